/*
 * Fragment that switches between loading, error, empty and content views inside one FrameLayout.
 * Each show method sets state, inflates its view the first time and adds it to the container.
 * updateViewStates then shows only the view matching state and hides the others. The presenter
 * drives these LoadView methods, starting from loadData in onCreateView, and a tap on the error
 * view calls loadData again. Subclasses supply the content layout and fill it in onDataLoaded.
 */
package com.cyvaria.ziyue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

public abstract class LoadPagerFragment<T extends PagerPresenter, M> extends BaseFragment<T> implements LoadView<M> {

    protected static final int STATE_INIT = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_ERROR = 2;
    protected static final int STATE_EMPTY = 3;
    public static final int STATE_CONTENT = 4;

    // 帧布局容器,用于切换界面
    protected FrameLayout container;

    // 加载中界面
    protected View loadingView;

    // 加载出错界面
    protected View errorView;

    // Content为空显示
    protected View emptyView;

    // Content界面View
    protected View contentView;

    public M data;

    /**
     * Starts at STATE_INIT, which updateViewStates treats like loading.
     */
    public int state = STATE_INIT;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_load_pager;
    }


    @Override
    protected void loadData() {
        // Called from onCreateView right after the presenter is created, so createPresenter must
        // not return null here.
        presenter.loadData();
    }

    @Override
    protected void bindViews() {
        // Replaces BaseFragment's ButterKnife binding; subclass fields are bound later in
        // showData, once the content view exists.
        container = (FrameLayout) rootView.findViewById(R.id.fl_load_pager);
    }

    @Override
    public void showLoading() {
        state = STATE_LOADING;
        if (loadingView == null) {
            // Inflated, animated and added only once; later calls only change visibility.
            loadingView = View.inflate(getContext(), R.layout.pager_loading, null);
            ImageView ivLoading = (ImageView) loadingView.findViewById(R.id.iv_loading);
            ivLoading.setBackgroundResource(R.drawable.page_loading);
            AnimationDrawable animation = (AnimationDrawable) ivLoading.getBackground();
            animation.start();
            container.addView(loadingView);
        }
        updateViewStates();
    }

    @Override
    public void showData(M data) {
        this.data = data;
        state = STATE_CONTENT;
        if (contentView == null) {
            contentView = View.inflate(getContext(), getContentLayoutId(), null);
            container.addView(contentView);
        }
        // Binding against rootView after the content view is added lets ButterKnife find views
        // inside the content layout; it runs on every showData.
        ButterKnife.bind(this, rootView);
        onDataLoaded(data);

        updateViewStates();
    }

    @Override
    public void showEmpty() {
        state = STATE_EMPTY;
        if (emptyView == null) {
            emptyView = View.inflate(getContext(), getEmptyLayoutId(), null);
            ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_pager_empty);
            if (ivEmpty != null) {
                ivEmpty.setImageResource(getEmptyImageRes());
            }

            container.addView(emptyView);
            onEmptyViewCreated();
        } else {
            // A reused empty view is re-added when it is detached from container, first leaving
            // any other parent, because a View can have only one parent.
            if (emptyView.getParent() != container) {
                if (emptyView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) emptyView.getParent();
                    if (parent != null) {
                        parent.removeView(emptyView);
                    }
                }
                container.addView(emptyView);
            }
        }
        updateViewStates();
    }

    protected int getEmptyImageRes() {
        return R.mipmap.load_empty;
    }

    // 空view创建后立即做事
    protected void onEmptyViewCreated() {

    }

    protected int getEmptyLayoutId() {
        return R.layout.pager_empty;
    }

    @Override
    public void showError() {
        state = STATE_ERROR;
        if (errorView == null) {
            errorView = View.inflate(getContext(), R.layout.pager_error, null);
            container.addView(errorView);

            // A retry only calls loadData again; the presenter then chooses the next state.
            errorView.setOnClickListener(this::onRetry);
        } else {
            if (errorView.getParent() != container) {

                if (errorView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) errorView.getParent();
                    if (parent != null) {
                        parent.removeView(errorView);
                    }
                }
                container.addView(errorView);
            }
        }

        updateViewStates();
    }

    private void onRetry(View view) {
        loadData();
    }

    protected abstract void onDataLoaded(M data);

    public abstract int getContentLayoutId();

    /**
     * Views never inflated are skipped. For example, STATE_ERROR shows errorView and hides the
     * loading, empty and content views.
     */
    public void updateViewStates() {
        if (loadingView != null) {
            loadingView.setVisibility((state == STATE_INIT || state == STATE_LOADING) ? View.VISIBLE : View.GONE);
        }

        if (errorView != null) {
            errorView.setVisibility((state == STATE_ERROR) ? View.VISIBLE : View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility((state == STATE_EMPTY) ? View.VISIBLE : View.GONE);
        }

        if (contentView != null) {
            contentView.setVisibility((state == STATE_CONTENT) ? View.VISIBLE : View.GONE);
        }
    }

    public int getState() {
        return state;
    }
}
