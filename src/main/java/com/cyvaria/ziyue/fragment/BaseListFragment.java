package com.cyvaria.ziyue.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

/**
 * 列表界面的基类: 加载中、出错、空数据和内容四种界面放在一个 FrameLayout 里, 一次只显示一种.
 * The content view is built and bound (ButterKnife) when the view is created, so initView and
 * setListeners can use the bound list at once; the empty view is built on first use. Subclasses
 * start the request in loadData and their subscriber stores the answer in result and shows
 * content, empty or error.
 */
public abstract class BaseListFragment<T> extends BaseFragment {

    /**
     * 最近一次加载的结果; null until a request has answered.
     */
    protected T result;

    // 帧布局容器,用于切换界面
    protected FrameLayout container;

    // 加载中界面
    protected View loadingView;

    // 加载出错界面
    protected View errorView;

    // 内容为空界面
    protected View emptyView;

    // 内容界面
    protected View contentView;

    @Override
    public View createView() {
        container = new FrameLayout(activity);
        // Added before the content, so the content sits above it. updateViews keeps only one
        // visible.
        loadingView = View.inflate(activity, R.layout.pager_loading, null);
        container.addView(loadingView);
        contentView = createContentView();
        // Bound before initView, so initView can use the bound fields.
        ButterKnife.bind(this, contentView);
        container.addView(contentView);
        initView();
        // The content stays hidden until an answer arrives.
        showLoading();
        return container;
    }

    @Override
    public void init() {
        initData();
    }

    @Override
    protected void initListeners() {
        setListeners();
    }

    /**
     * 首次加载: shows the loading view and starts the request.
     */
    protected void initData() {
        // Used for the first load and for a retry from the error view.
        showLoading();
        loadData();
    }

    /**
     * 请求数据; the subscriber calls showContent, showEmpty or showError with the answer.
     */
    protected abstract void loadData();

    protected abstract View createContentView();

    /**
     * Called once the content view is bound, before any data has arrived.
     */
    protected abstract void initView();

    protected abstract View createEmptyView();

    protected void setListeners() {
    }

    public void showLoading() {
        updateViews(loadingView);
    }

    public void showContent() {
        updateViews(contentView);
    }

    public void showEmpty() {
        // Built on first use and added once. Later calls reuse it.
        if (emptyView == null) {
            emptyView = createEmptyView();
            container.addView(emptyView);
        }
        updateViews(emptyView);
    }

    /**
     * Tapping the error view loads again from the start.
     */
    public void showError() {
        if (errorView == null) {
            errorView = View.inflate(activity, R.layout.pager_error, null);
            errorView.setOnClickListener(this::onRetry);
            container.addView(errorView);
        }
        updateViews(errorView);
    }

    private void onRetry(View view) {
        initData();
    }

    /**
     * Shows the given view and hides the others.
     */
    private void updateViews(View shown) {
        // Views not yet built are null and skipped.
        for (View view : new View[]{loadingView, errorView, emptyView, contentView}) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * rootView is cleared with the bound views, so a subscriber that answers later can see that
     * the views are gone; the empty and error views go too, so the next container builds its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        rootView = null;
        emptyView = null;
        errorView = null;
    }
}
