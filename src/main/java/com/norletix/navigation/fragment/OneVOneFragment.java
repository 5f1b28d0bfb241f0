/*
 * Lists one-to-one call hosts in a two-column grid that is paged through PageLimitDelegate with
 * duplicate removal on. The "type" argument (0 or 1 from the parent pager) is passed to both the
 * adapter and every onePayList request. A loading view is shown until the first page finishes,
 * then the no-data layout replaces it. Taps on child views of a cell pick the action: the avatar
 * or name opens the user's home page, the call button checks status and diamond balance before
 * starting a call, and the cover opens an info dialog. The user's own entry is redirected to a
 * message dialog instead.
 */
package com.norletix.navigation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.R;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.model.LiveRoomModel;
import com.norletix.common.base.LBaseFragment;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.utils.PageLimitDelegate;
import com.norletix.common.widget.MyGridLayoutManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.navigation.adapter.OneVOneListAdapter;
import com.norletix.navigation.bean.OneVOneBean;
import com.norletix.navigation.bean.OneVOneListBean;
import com.norletix.navigation.model.OneVOneModel;
import com.norletix.one_v_one.dialog.User1V1InfoDialog;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;

public class OneVOneFragment extends LBaseFragment implements OkHttpRequest, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    private OneVOneListAdapter adapter;
    @BindView(R.id.root_view)
    FrameLayout root_view;
    private int type;

    /**
     * The provider re-reads "type" from the arguments on each load, so the field always matches
     * the bundle.
     */
    PageLimitDelegate<OneVOneBean> pageLimitDelegate = new PageLimitDelegate<>(new PageLimitDelegate.DataProvider() {
        @Override
        public void loadData(int page) {
            type = getArguments().getInt("type");
            ((OneVOneModel) baseModel).onePayList(page, type);
        }
    });

    public static OneVOneFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OneVOneFragment fragment = new OneVOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before attach so that the provider's cast to OneVOneModel has a model to use.
        baseModel = new OneVOneModel(this, getContext());
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        type = getArguments().getInt("type");
        adapter = new OneVOneListAdapter(type);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The loading layout stays in place until httpLoadFinal swaps in the no-data layout after
        // page one.
        if (root_view != null) {
            adapter.setEmptyView(R.layout.loading_view, root_view);
        }
        pageLimitDelegate.setRemoveDuplicate(true);
        pageLimitDelegate.attach(refreshLayout, recyclerView, adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }


    @Override
    public int getLayoutRes() {
        return R.layout.one_v_one_fragment;
    }

    @Override
    public void nofityUpdateUi(int requestType, LzyResponse response, View view) {
        super.nofityUpdateUi(requestType, response, view);
        OneVOneListBean listBean = (OneVOneListBean) response.data;
        /**
         * 不能为1时 才能显示
         */
        if (InitActModelDao.newInstance().query().shenhe == 1) {
            listBean.getList().clear();
        }
        pageLimitDelegate.fillData(listBean.getList(), false);
    }

    @Override
    public void httpLoadFail(String error) {
        super.httpLoadFail(error);
        // Lets the delegate end its load-more state on a failed request.
        pageLimitDelegate.loadMoreFail();
    }

    @Override
    public void httpLoadFinal(int requestType) {
        super.httpLoadFinal(requestType);
        // Stops here once the fragment has left its activity, because the views may already be
        // unbound.
        if (isDetached()) {
            return;
        }
        if (root_view != null) {
            if (pageLimitDelegate.page == 1) {
                pageLimitDelegate.getQuickAdapter().setEmptyView(R.layout.not_data_view02, root_view);
            }
            pageLimitDelegate.loadComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's data list by the clicked position.
        OneVOneBean oneVOneBean = (OneVOneBean) adapter.getData().get(position);
        if (view.getId() == R.id.header_img || view.getId() == R.id.name_tv) {
            //头像  或者  名字
            if (oneVOneBean.getUser_id() == Integer.parseInt(UserModelDao.query().getUser_id())) {
                CommonIntent.startGetVipDialog(getActivity(), getResources().getString(R.string.yourself_1v1_msg_text));
            } else {
                LiveRoomModel model = new LiveRoomModel();
                model.setUser_id("" + oneVOneBean.getUser_id());
                model.setHead_image(oneVOneBean.getHead_image());
                CommonIntent.startLiveUserHomeActivity(model.getUser_id(), model.getHead_image(), getActivity());
            }
        }
        // The child ids are distinct, so at most one of these three branches runs for a click.
        if (view.getId() == R.id.call_view) {
            //呼叫的
            if (oneVOneBean.getUser_id() == Integer.parseInt(UserModelDao.query().getUser_id())) {
                //自己
                CommonIntent.startGetVipDialog(getActivity(), getResources().getString(R.string.yourself_1v1_msg_text));
                return;
            }
            if (oneVOneBean.getStatus() == 2 || oneVOneBean.getStatus() == 3) {
                //在线
                if (UserModelDao.query().getDiamonds() >= oneVOneBean.getPrice()) {
                    CommonIntent.startViewerCallActivity(getActivity(), oneVOneBean.getUser_id(), oneVOneBean.getPrice(), oneVOneBean.getDefault_cover(), false);
                } else {
                    ToastUtils.longToast(getResources().getString(R.string.live_insufficient_balance));
                    CommonIntent.startLiveRechargeDiamondsActivity(getActivity());
                }
            } else if (oneVOneBean.getStatus() == 1) {
                //忙碌中
                ToastUtils.longToast(getResources().getString(R.string.call_busy_text));

            } else {
                //离线
                ToastUtils.longToast(getResources().getString(R.string.call_offline_text));
            }
        }
        if (view.getId() == R.id.cover_img) {
            //封面
            User1V1InfoDialog user1V1InfoDialog = new User1V1InfoDialog(getActivity(), oneVOneBean);
            user1V1InfoDialog.show();
        }
    }
}
