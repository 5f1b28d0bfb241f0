/*
 * Shows the shop's rides in a RecyclerView and hands paging and pull-to-refresh to a
 * PageLimitDelegate. The delegate is given getListData and calls it with a page number. Each
 * answer goes back to the delegate, either as that page's list or as a failed load. The adapter
 * renders each ride as its name, a price line and an icon.
 */
package com.norletix.shop.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norletix.common.base.LBaseFragment;
import com.norletix.common.utils.PageLimitDelegate;
import com.norletix.common.widget.MyLinearLayoutManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.shop.bean.RidesBean;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;

/**
 * The shop's rides: a paged list of the rides on sale, pulled down to load it again.
 */
public class RidesFragment extends LBaseFragment {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.recyclear)
    RecyclerView recyclear;

    private PageLimitDelegate<RidesBean.RideBean> pageLimitDelegate;

    @Override
    public int getLayoutRes() {
        return R.layout.rides_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyAdapter myAdapter = new MyAdapter();
        recyclear.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        recyclear.setAdapter(myAdapter);
        // getListData reports into this field, so the delegate must exist before attach ties the
        // refresh layout, list and adapter to it and loading can start.
        pageLimitDelegate = new PageLimitDelegate<>(this::getListData);
        pageLimitDelegate.attach(refresh, recyclear, myAdapter);
    }

    private void getListData(int page) {
        CommonInterface.requestShopRides(page, new AppRequestCallback<RidesBean>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // A response the server marks as not OK counts as a failed load for the delegate,
                // and the server's error text is shown as a long toast.
                if (actModel.isOk()) {
                    pageLimitDelegate.setData(actModel.list);
                } else {
                    pageLimitDelegate.loadMoreFail();
                    ToastUtils.longToast(actModel.getError());
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                // Keeps the base callback's error handling, then tells the delegate the load
                // failed.
                super.onError(resp);
                pageLimitDelegate.loadMoreFail();
            }
        });
    }

    class MyAdapter extends BaseQuickAdapter<RidesBean.RideBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.rides_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, RidesBean.RideBean model) {
            holder.setText(R.id.name_tv, model.name)
                    .setText(R.id.price_tv, mContext.getString(R.string.rides_price, model.diamonds, model.days));
            GlideImgManager.glideLoader(mContext, model.icon, holder.getView(R.id.icon_img));
        }
    }
}
