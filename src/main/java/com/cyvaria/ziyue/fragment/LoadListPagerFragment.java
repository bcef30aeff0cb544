/*
 * Abstract base for a paged pull-to-refresh list whose responses are of a BaseListResult type
 * handled through IRequestHandler. It keeps a page size of 10, the loaded items and a page counter
 * that starts at 1.
 */
package com.cyvaria.ziyue.fragment;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.frame.IRequestHandler;
import com.cyvaria.ziyue.model.BaseListResult;
import com.cyvaria.ziyue.view.pulltorefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：加载更多的listview界面
 */
public abstract class LoadListPagerFragment<T extends BaseListResult> extends BaseListFragment implements IRequestHandler<T> {

    /** 页面中显示的条目数 */
    int pageSize = 10;
    @Bind(R.id.prlv_list_pager)
    protected PullToRefreshListView mLv_pager;

    /** 列表项 */
    protected List items = new ArrayList();

    /** 当前页index */
    private int currentPage = 1;

}
