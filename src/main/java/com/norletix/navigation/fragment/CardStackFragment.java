/*
 * Shows a paged list of one-on-one call entries as a swipeable card stack. onViewCreated builds
 * the adapter for the given type, sets up a card layout driven by a touch helper, and asks
 * OneVOneModel for page 1. The model reports back through the OkHttpRequest callbacks, and
 * nofityUpdateUi appends each result to one list shared by the adapter and the swipe callback.
 * Taps on child views of a card open a profile, start a paid call, or show an info dialog.
 */
package com.norletix.navigation.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedex.live.R;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.model.LiveRoomModel;
import com.norletix.common.base.LBaseFragment;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.widget.ToastUtils;
import com.norletix.navigation.adapter.OneVOneCardAdapter;
import com.norletix.navigation.bean.OneVOneBean;
import com.norletix.navigation.bean.OneVOneListBean;
import com.norletix.navigation.model.OneVOneModel;
import com.norletix.one_v_one.dialog.User1V1InfoDialog;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.lin.cardlib.CardLayoutManager;
import com.lin.cardlib.CardSetting;
import com.lin.cardlib.CardTouchHelperCallback;
import com.lin.cardlib.OnSwipeCardListener;
import com.lin.cardlib.utils.ReItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

public class CardStackFragment extends LBaseFragment implements OkHttpRequest, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.root_view)
    FrameLayout root_view;

    private int type;
    private int page = 1;
    private CardTouchHelperCallback helperCallback;

    /**
     * The type travels in the arguments Bundle, so it is still there when Android recreates the
     * fragment.
     */
    public static CardStackFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CardStackFragment cardStackFragment = new CardStackFragment();
        cardStackFragment.setArguments(bundle);
        return cardStackFragment;
    }

    private OneVOneCardAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model gets this fragment as its callback, so responses come back through
        // nofityUpdateUi.
        baseModel = new OneVOneModel(this, getContext());
        type = getArguments().getInt("type");
        adapter = new OneVOneCardAdapter(type);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The loading layout stays visible until the adapter has data. It is only attached when
        // root_view was bound.
        if (root_view != null) {
            adapter.setEmptyView(R.layout.loading_view, root_view);
        }

        CardSetting cardSetting = new CardSetting();

        // direction flags: 1 = up, 2 = down, 4 = left, 8 = right
        cardSetting.setSwipeListener(new OnSwipeCardListener<OneVOneBean>() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, int direction) {
                switch (direction) {
                    case ReItemTouchHelper.RIGHT:
                        Log.e("aaa", "swiping direction=right");
                        break;
                    case ReItemTouchHelper.LEFT:
                        Log.e("aaa", "swiping direction=left");
                        break;
                    case ReItemTouchHelper.UP:
                        Log.e("aaa", "swiping direction=up");
                        break;
                    case ReItemTouchHelper.DOWN:
                        Log.e("aaa", "swiping direction=down");
                        break;
                }
            }

            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, OneVOneBean o, int direction) {

                switch (direction) {
                    case ReItemTouchHelper.RIGHT:
                        Toast.makeText(getActivity(), "swipe right out", Toast.LENGTH_SHORT).show();
                        break;
                    case ReItemTouchHelper.LEFT:
                        Toast.makeText(getActivity(), "swipe left out", Toast.LENGTH_SHORT).show();
                        break;
                    case ReItemTouchHelper.UP:
                        Toast.makeText(getActivity(), "swipe up out ", Toast.LENGTH_SHORT).show();
                        break;
                    case ReItemTouchHelper.DOWN:
                        Toast.makeText(getActivity(), "swipe down out", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onSwipedClear() {
                Toast.makeText(getActivity(), "cards are consumed", Toast.LENGTH_SHORT).show();
            }
        });
        // The callback starts with an empty list. nofityUpdateUi replaces it with the adapter's
        // data once a page arrives.
        helperCallback = new CardTouchHelperCallback<OneVOneBean>(recyclerView, new ArrayList<>(), cardSetting);

        ReItemTouchHelper itemTouchHelper = new ReItemTouchHelper(helperCallback);
        // The layout manager and the touch helper share cardSetting, so swipe behaviour and card
        // layout follow the same settings.
        CardLayoutManager lm = new CardLayoutManager(itemTouchHelper, cardSetting);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
        type = getArguments().getInt("type");
        OneVOneModel model = (OneVOneModel) baseModel;
        // The request uses the page and type fields, with page at 1.
        model.onePayList(page, type);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.card_stack_fragment;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    List<OneVOneBean> beanList;

    @Override
    public void nofityUpdateUi(int wichFlag, LzyResponse lzyResponse, View requestView) {
        super.nofityUpdateUi(wichFlag, lzyResponse, requestView);
        // Every response is treated as a list page, whatever wichFlag is.
        OneVOneListBean listBean = (OneVOneListBean) lzyResponse.data;
        // Only the first response creates beanList and hands it to the adapter. Later responses
        // add to the same list.
        if (beanList == null) {
            beanList = new ArrayList<>();
            adapter.setNewData(beanList);
        }
        beanList.addAll(listBean.getList());
        adapter.notifyDataSetChanged();
        // The swipe callback gets the adapter's current data after each page, so swipes work on
        // the cards being shown.
        helperCallback.setDataList(adapter.getData());
    }


    @Override
    public void httpLoadFail(String msg) {
        super.httpLoadFail(msg);
    }

    @Override
    public void httpLoadFinal(int wichFlag) {
        super.httpLoadFinal(wichFlag);
        if (isDetached()) {
            return;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which is the list filled by nofityUpdateUi.
        OneVOneBean bean = (OneVOneBean) adapter.getData().get(position);
        if (view.getId() == R.id.header_img || view.getId() == R.id.name_tv) {//头像点击
            // The card's numeric user id is compared with the logged-in user's id, which is parsed
            // from a string. A tap on your own card shows the VIP dialog message instead of a
            // profile.
            if (bean.getUser_id() == Integer.parseInt(UserModelDao.query().getUser_id())) {
                CommonIntent.startGetVipDialog(getActivity(), getResources().getString(R.string.yourself_1v1_msg_text));
                return;
            }

            // The LiveRoomModel only carries the id as a string and the head image into
            // startLiveUserHomeActivity.
            LiveRoomModel roomModel=new LiveRoomModel();
            roomModel.setUser_id(bean.getUser_id()+"");
            roomModel.setHead_image(bean.getHead_image());
            CommonIntent.startLiveUserHomeActivity(roomModel.getUser_id(),roomModel.getHead_image(),getActivity());
        }


        // Call flow: your own card shows the VIP dialog. Status 2 or 3 goes on to the balance
        // check. Status 1 shows the busy toast. Any other status shows the offline toast.
        if (view.getId() == R.id.call_view) {
            if (bean.getUser_id() == Integer.parseInt(UserModelDao.query().getUser_id())) {
                CommonIntent.startGetVipDialog(getActivity(), getResources().getString(R.string.yourself_1v1_msg_text));
            } else {
                if (bean.getStatus() == 2 || bean.getStatus() == 3) {//在线
                    // Example: with price 60, a balance of 60 starts the call. A balance of 50
                    // shows the low-balance toast and opens diamond recharge.
                    if (UserModelDao.query().getDiamonds() >= bean.getPrice()) {
                        CommonIntent.startViewerCallActivity(getActivity(), bean.getUser_id(), bean.getPrice(), bean.getDefault_cover(), false);
                    } else {
                        ToastUtils.longToast(getResources().getString(R.string.live_insufficient_balance));
                        CommonIntent.startLiveRechargeDiamondsActivity(getActivity());
                    }
                } else {
                    if (bean.getStatus() == 1) {
                        ToastUtils.longToast(getResources().getString(R.string.call_busy_text));
                    } else {
                        ToastUtils.longToast(getResources().getString(R.string.call_offline_text));
                    }
                }
            }
        }

        // These checks are separate ifs, but each tests a different view id, so one tap triggers
        // at most one branch.
        if (view.getId() == R.id.cover_img) {
            new User1V1InfoDialog(getActivity(), bean).show();
        }
    }


}
