// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smart.refresh.footer): a line of
// text shown at the bottom while more rows load.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        // Fixed text; the library's changes with the load state.
        setText("正在加载...");
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
