package com.norletix.common.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list: pull to refresh loads page 1 again, scrolling to the end loads the next page. The
 * screen's DataProvider makes the request for a page; the answer comes back through fillData or
 * setData. A page that brings nothing ends the paging until the next refresh.
 */
public class PageLimitDelegate<T> {

    public interface DataProvider {
        void loadData(int page);
    }

    public int page = 1;
    private final DataProvider dataProvider;
    private SwipeRefreshLayout refreshLayout;
    private BaseQuickAdapter<T, ?> adapter;
    private boolean pageEnable = true;
    private boolean removeDuplicate;
    private boolean loading;
    private boolean hasMore = true;

    public PageLimitDelegate(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setPageEnable(boolean pageEnable) {
        this.pageEnable = pageEnable;
    }

    /** When on, a page's items that the list already holds are not added again. */
    public void setRemoveDuplicate(boolean removeDuplicate) {
        this.removeDuplicate = removeDuplicate;
    }

    /** Joins the views and loads page 1. */
    @SuppressWarnings("unchecked")
    public void attach(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        refreshPage();
    }

    public BaseQuickAdapter getQuickAdapter() {
        return adapter;
    }

    public void refreshPage() {
        page = 1;
        hasMore = true;
        loading = true;
        dataProvider.loadData(page);
    }

    private void loadMore() {
        if (!pageEnable || loading || !hasMore || page == 1 && adapter.getData().isEmpty()) {
            return;
        }
        loading = true;
        page++;
        dataProvider.loadData(page);
    }

    public void setData(List<T> data) {
        fillData(data, false);
    }

    /** A page's answer: page 1 replaces the list, later pages are added. noMore ends the paging. */
    public void fillData(List<T> data, boolean noMore) {
        List<T> items = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        if (page == 1) {
            adapter.setNewData(items);
        } else {
            if (removeDuplicate) {
                items.removeAll(adapter.getData());
            }
            adapter.addData(items);
        }
        hasMore = !noMore && data != null && !data.isEmpty();
        loadComplete();
    }

    /** The next page could not be had: stay on the page before it. */
    public void loadMoreFail() {
        if (page > 1) {
            page--;
        }
        loadComplete();
    }

    public void loadComplete() {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
