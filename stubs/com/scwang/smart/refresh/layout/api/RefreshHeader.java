// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smart.refresh.layout.api): the view
// shown at the top while a refresh runs.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
}
