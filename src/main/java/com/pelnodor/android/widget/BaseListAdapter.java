package com.pelnodor.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基础列表适配器。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Row being bound. It is set just before bindItem, so findViewById and setTextAt address that
     * row only during bindItem.
     */
    protected View currentView;
    /**
     * 布局填充器。
     */
    protected LayoutInflater inflater;
    /**
     * 上下文。
     */
    private Context context;
    /**
     * 项目。
     */
    private List<T> items;
    /**
     * 布局资源标识。
     */
    protected int layoutId;

    /**
     * 构造方法。
     *
     * @param context  上下文
     * @param layoutId 布局资源
     */
    public BaseListAdapter(Context context, int layoutId) {
        this(context, new ArrayList<T>(), layoutId);
    }

    /**
     * 构造方法。
     *
     * @param context  上下文
     * @param items    项集
     * @param layoutId 布局资源
     */
    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        // The list is kept, not copied; outside changes need notifyDataSetChanged.
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(this.context);
    }

    public <V extends View> V findView(View parent, int id) {
        return ViewHolder.<V>findCachedView(parent, id);
    }

    /**
     * 获取项集。
     *
     * @return 项集
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 设置指定控件的文本。
     *
     * @param viewId 控件标识
     * @param text   文本
     */
    public void setTextAt(int viewId, CharSequence text) {
        // Throws NullPointerException if no view with that id exists in the current row.
        TextView textView = findViewById(viewId);
        textView.setText(text);
    }

    /**
     * 初始化视图。
     *
     * @param position 位置
     * @param item     项目
     */
    protected abstract void bindItem(int position, T item);

    /**
     * 添加项目。
     *
     * @param item 项目
     */
    public synchronized void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * 替换所有项目。
     *
     * @param newItems 新项目集
     */
    public synchronized void replaceAll(Collection<? extends T> newItems) {
        items.clear();
        // A null collection leaves the adapter empty.
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * 从当前视图中获取指定的视图。
     *
     * @param viewId 视图标识
     * @param <K>    返回的视图类型
     * @return 指定的视图
     */
    public <K extends View> K findViewById(int viewId) {
        return findView(currentView, viewId);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        // Must come before bindItem, which reads the row through currentView.
        currentView = convertView;
        bindItem(position, getItem(position));
        return convertView;
    }
}
