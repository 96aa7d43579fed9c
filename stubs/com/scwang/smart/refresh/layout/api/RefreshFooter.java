// Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smart.refresh.layout.api): the view
// shown at the bottom while more rows load.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter {
}
