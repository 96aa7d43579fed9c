/*
 * Builds a grouped task section: a LinearLayout that inflates a title and a RecyclerView, then
 * shows TaskItemBean rows through a TaskAwardAdapter. setData forwards new rows to the adapter,
 * setTitle sets the heading, and clicks go through a TaskItemClickListener that is given this
 * view.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.bean.TaskItemBean;

import java.util.ArrayList;
import java.util.List;

import app.pay.image.TaskItemClickListener;
import app.award.ui.TaskAwardAdapter;

public class TaskItemView extends LinearLayout {

    public TextView titleView;
    public RecyclerView recyclerView;
    public TaskAwardAdapter adapter;
    /**
     * The adapter is created with this list, so it starts out empty until setData is called.
     */
    public List<TaskItemBean> items = new ArrayList<>();
    public OnTaskItemClickListener clickListener;

    public TaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 读取标签上的配置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskItemView);
        if (typedArray != null) {
            typedArray.getString(0);
            typedArray.recycle();
        }
        // The layout is inflated without a parent, so addView below gives it this LinearLayout's
        // default layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_task_item, null);
        titleView = inflate.findViewById(R.id.tvTitle);
        recyclerView = inflate.findViewById(R.id.rcv);
        adapter = new TaskAwardAdapter(R.layout.item_task_award, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyLayoutId(R.id.tv_task_empty);
        // The adapter's click handler is built around this view, separate from the clickListener
        // field that setOnTaskItemClickListener sets.
        adapter.clickListener = new TaskItemClickListener(this);
        addView(inflate);
    }

    public void setData(List<TaskItemBean> data) {
        adapter.setItems(data);
    }

    public void setOnTaskItemClickListener(OnTaskItemClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * 设置分组标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Declares no methods, so a listener only acts as a marker held in clickListener.
     */
    public interface OnTaskItemClickListener {
    }


}
