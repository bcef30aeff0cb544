/*
 * Base for list-row holders. The constructor builds the row view through the subclass's
 * createView, binds annotated fields with ButterKnife, then calls initListeners, so both hooks can
 * use the views. Later, setData records the list, position and adapter, picks the current item and
 * hands off to bindData.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;

import java.util.List;

/**
 * 继承关系的对象用于Holder<p> 子类都需要重写抽象方法
 */
public abstract class BaseHolder<T> {

    public Activity activity;
    protected ViewGroup parent;
    protected View itemView;
    /**
     * 当前adapter的数据列表
     */
    protected List<T> items;
    /**
     * 记录当前显示数据中的位置
     */
    public int position;
    /**
     * 当前位置对应的数据
     */
    public T item;
    /**
     * 记录当前绑定的adapter
     */
    public BaseHolderAdapter<T> adapter;

    public BaseHolder() {
        this(null);
    }

    public BaseHolder(Activity activity) {
        this(activity, null);
    }

    /**
     * Superclass constructors run first, so subclass fields with initializers are not yet assigned
     * while createView and initListeners run here.
     */
    public BaseHolder(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
        this.itemView = createView();
        ButterKnife.bind(this, itemView);
        initListeners();
    }

    //view的初始化,子类重写
    protected abstract View createView();

    protected void initListeners() {
    }

    public View getItemView() {
        return itemView;
    }

    public void setData(List<T> items, int position, BaseHolderAdapter<T> adapter) {
        this.position = position;
        this.items = items;
        this.adapter = adapter;
        // Null or out-of-range input leaves item holding the previous row's value, and bindData is
        // still called.
        if (items != null && position >= 0 && position < items.size()) {
            item = items.get(position);
        }

        bindData(items, position, adapter);
    }

    //数据绑定,子类重写
    protected abstract void bindData(List<T> items, int position, BaseHolderAdapter<T> adapter);
}
