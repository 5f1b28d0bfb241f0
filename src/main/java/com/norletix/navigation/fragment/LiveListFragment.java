/*
 * Shows one category of live rooms or videos as a two-column grid, with an optional image banner
 * above it. The fragment reads classified_id, title and type from its arguments in initData, which
 * runs before loading() once the view exists. Id -7 shows a local video list with no paging; every
 * other id attaches a HotListAdapter to pageLimitDelegate, whose loader asks the HomeModel for
 * each page. HomeModel replies come back through nofityUpdateUi by tag: tag 2 fills the banner,
 * and any other tag is filtered and handed to the delegate. httpLoadFinal then ends the page load
 * and swaps the empty view.
 */
package com.norletix.navigation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dialog.LiveTipoffTypeDialog;
import com.raltedex.live.event.EImOnNewMessages;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveRoomModel;
import com.norletix.common.base.LBaseFragment;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.utils.PageLimitDelegate;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.common.widget.MyGridLayoutManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.navigation.adapter.HotListAdapter;
import com.norletix.navigation.adapter.VideosListAdapter;
import com.norletix.navigation.model.HomeModel;
import com.norletix.utils.FirebaseAnalyticsUtil;
import com.norletix.utils.http.LzyResponse;
import com.my.toolslib.DisplayUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.Iterator;
import java.util.List;

/**
 * Module:  LiveListFragment
 * <p>
 * Description:直播列表数据
 */

public class LiveListFragment extends LBaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Category selector read from the arguments, defaulting to -1 when absent; the code gives
     * special meaning to -1, -2, -3, -6 and -7.
     */
    private int classified_id;
    private String title;
    /**
     * Passed to HotListAdapter and to requestCategoryVideo; initData forces it to 1 when
     * classified_id is 0.
     */
    private int type;
    /**
     * sex and city stay at 0 and null until filter sets them, which only happens for classified_id
     * -2.
     */
    private int sex;
    private String city;

    /**
     * Picks the request by classified_id at load time: -1 calls getFollowLiveList, -3
     * requestNewVideo, -6 requestIndexNormal, and any other value requestCategoryVideo with the
     * current type, sex and city (set by filter). The fields are read on every call, so initData
     * must set them before the first page loads.
     */
    PageLimitDelegate<MultiItemEntity> pageLimitDelegate = new PageLimitDelegate<>(new PageLimitDelegate.DataProvider() {
        @Override
        public void loadData(int page) {
            // The cast relies on initData having assigned a HomeModel to baseModel before any page
            // is requested.
            HomeModel baseModel = ((HomeModel) LiveListFragment.this.baseModel);
            if (classified_id == -1) {
                baseModel.getFollowLiveList(page);
            }else if (classified_id == -3){
                baseModel.requestNewVideo(page);
            }else if(classified_id == -6){
                baseModel.requestIndexNormal(page);
            } else {
                baseModel.requestCategoryVideo(page, classified_id, type, sex, city);
            }
        }
    });

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.root_view)
    FrameLayout root_view;
    @BindView(R.id.hot_banner)
    Banner hot_banner;


    /**
     * Packs the values that initData reads back; a fragment created without these arguments loads
     * as classified_id -1.
     */
    public static LiveListFragment newInstance(int classified_id, String title, int type) {
        Bundle args = new Bundle();
        args.putInt("classified_id", classified_id);
        args.putString("title", title);
        args.putInt("type", type);
        LiveListFragment fragment = new LiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 布局id
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_live_list;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs first so that baseModel and the list adapter exist before loading() is
        // called.
        initData();
        loading();
    }

    @Override
    public void initData() {
        super.initData();
        // The model is created before the arguments check, so it exists even when arguments are
        // null, but then no adapter or listener is attached.
        baseModel = new HomeModel(this, getActivity());
        Bundle arguments = getArguments();
        if (arguments == null) return;
        classified_id = arguments.getInt("classified_id", -1);
        // The -7 branch lists videos from HomeModel.getLocalVideo and never uses
        // pageLimitDelegate.
        if (classified_id == -7){//  本地视频
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Nothing is reloaded for the local list, so pull-to-refresh only stops the
                    // spinner.
                    refresh.setRefreshing(false);
                }
            });
            List<LiveRoomModel> localVideos =((HomeModel) baseModel).getLocalVideo();
            recycler.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
            VideosListAdapter videosListAdapter = new VideosListAdapter(-7);
            videosListAdapter.setNewData(localVideos );
            recycler.setAdapter(videosListAdapter);
            videosListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    // Position indexes the captured localVideos list, which is the same list
                    // handed to setNewData.
                    LiveRoomModel liveRoomModel = localVideos.get(position);
                    CommonInterface.send_msg("VideoPlayActivity>video_name="+liveRoomModel.getTitle());
                    CommonIntent.startVideoPlayActivity(getActivity(),liveRoomModel.getUrl());
                }
            });
            videosListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Object item = adapter.getItem(position);
                    if (item instanceof LiveRoomModel) {
                        new LiveTipoffTypeDialog(getActivity(), ((LiveRoomModel) item).getUser_id()).showCenter();
                    }
                }
            });
        }else {
            title = arguments.getString("title");
            type = arguments.getInt("type", 0);
            // classified is a local copy that only picks the branch below; classified_id keeps its
            // value. For example, id 0 sets type to 1, classified to -1 and takes the second
            // branch, yet loadData still calls requestCategoryVideo with id 0 and type 1.
            int classified = classified_id;
            if (classified == 0) {
                type = 1;
            }
            if (type == 1) {
                classified = -1;
            }
            // Both branches set up the grid, adapter, delegate and listeners the same way; they
            // differ only in whether setEmptyView comes before or after setAdapter.
            if (classified != -2 && classified != -1) {
                recycler.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
                HotListAdapter hotListAdapter = new HotListAdapter(type);
                recycler.setAdapter(hotListAdapter);
                if (root_view != null) {
                    // loading_view stays as the empty view until httpLoadFinal replaces it after
                    // the first page.
                    hotListAdapter.setEmptyView(R.layout.loading_view, root_view);
                }
                pageLimitDelegate.setRemoveDuplicate(true);
                // From here the delegate drives paging through the DataProvider above, using
                // refresh and recycler with this adapter.
                pageLimitDelegate.attach(refresh, recycler, hotListAdapter);
                hotListAdapter.setOnItemChildClickListener(this);
                hotListAdapter.setOnItemClickListener(this);
            } else {
                recycler.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
                HotListAdapter hotListAdapter = new HotListAdapter(type);
                if (root_view != null) {
                    hotListAdapter.setEmptyView(R.layout.loading_view, root_view);
                }
                recycler.setAdapter(hotListAdapter);
                pageLimitDelegate.setRemoveDuplicate(true);
                pageLimitDelegate.attach(refresh, recycler, hotListAdapter);
                hotListAdapter.setOnItemChildClickListener(this);
                hotListAdapter.setOnItemClickListener(this);
            }
        }

    }

    @Override
    public void httpLoadFail(String error, int what) {

    }

    @Override
    public void nofityUpdateUi(int tag, LzyResponse responseBody, View view) {
        super.nofityUpdateUi(tag, responseBody, view);
        // Replies that arrive after the fragment is detached or its views are unbound are dropped;
        // unbind sets hot_banner to null.
        if (isDetached()) return;
        if (hot_banner == null) return;
        if (hot_banner.getContext() == null) return;
        // Tag 2 carries banner data; tag 1 and every other tag get the same filtering and fillData
        // handling.
        if (tag == 1) {
            List<MultiItemEntity> body = (List<MultiItemEntity>) responseBody.data;
            // When the stored init model's shenhe is 1, each LiveRoomModel with getLive_in() equal
            // to 1 is removed through the iterator, which allows in-place removal. For example,
            // rooms with live_in 1, 0 and 1 leave one room, and items that are not LiveRoomModel
            // are always kept.
            if (InitActModelDao.newInstance().query().shenhe == 1) {
                for (Iterator<?> iterator = body.iterator(); iterator.hasNext(); ) {
                    Object object = iterator.next();
                    if (object instanceof LiveRoomModel) {
                        if (((LiveRoomModel) object).getLive_in() == 1) {
                            iterator.remove();
                        }
                    }
                }
            }
            pageLimitDelegate.fillData(body, false);
        } else if (tag == 2) {
            List<LiveBannerModel> body = (List<LiveBannerModel>) responseBody.data;
            // A null or empty banner list leaves the banner as it was.
            if (body != null && body.size() > 0) {
                setBanner(body);
            }
        } else {
            List<MultiItemEntity> body = (List<MultiItemEntity>) responseBody.data;
            if (InitActModelDao.newInstance().query().shenhe == 1) {
                for (Iterator<?> iterator = body.iterator(); iterator.hasNext(); ) {
                    Object object = iterator.next();
                    if (object instanceof LiveRoomModel) {
                        if (((LiveRoomModel) object).getLive_in() == 1) {
                            iterator.remove();
                        }
                    }
                }
            }
            pageLimitDelegate.fillData(body, false);
        }
    }


    @Override
    public void httpLoadFail(String message) {
        super.httpLoadFail(message);
        // The failure is passed on so the delegate can end its load-more state.
        pageLimitDelegate.loadMoreFail();
    }

    @Override
    public void httpLoadFinal(int tag) {
        super.httpLoadFinal(tag);
        if (isDetached()) return;
        if (root_view != null) {
            // After the first page the empty view becomes not_data_view02, so an empty category
            // shows the no-data layout instead of the loading one.
            if (pageLimitDelegate.page == 1) {
                pageLimitDelegate.getQuickAdapter().setEmptyView(R.layout.not_data_view02, root_view);
            }
            // loadComplete runs only while root_view is bound.
            pageLimitDelegate.loadComplete();
        }
    }


    public void onEventMainThread(EImOnNewMessages msg) {

    }

    /**
     * Only classified_id -2 reacts. It stores sex and city and reloads from the first page, and
     * loadData then passes them through its requestCategoryVideo branch.
     */
    public void filter(int sex, String city) {
        if (classified_id == -2) {
            this.sex = sex;
            this.city = city;
            pageLimitDelegate.refreshPage();
        }
    }

    private void setBanner(final List<LiveBannerModel> imgs) {
        if (hot_banner == null) return;
        // With shenhe equal to 1 the banner is hidden and none of the setup below runs.
        if (InitActModelDao.newInstance().query().shenhe == 1) {
            hot_banner.setVisibility(View.GONE);
            return;
        }
        hot_banner.setVisibility(View.VISIBLE);
        BannerImageAdapter<LiveBannerModel> adapter = new BannerImageAdapter<LiveBannerModel>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, LiveBannerModel data, int position, int size) {
                // Each image is loaded with an 8 dp value converted to pixels and
                // ic_banner_def_img as the default image.
                GlideImgManager.glideLoader(getActivity(),
                        data.getImage(), holder.imageView,
                        new DisplayUtils().dp2px(getActivity(), 8),
                        R.mipmap.ic_banner_def_img);
            }
        };
        // The lifecycle observer lets the banner follow this fragment's lifecycle while it loops.
        hot_banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        hot_banner.setDatas(imgs);
        hot_banner.isAutoLoop(true);
        // Auto-loop moves to the next image every 5000 ms.
        hot_banner.setLoopTime(5000);
        hot_banner.setIndicator(new CircleIndicator(getActivity()));
        hot_banner.start();
        hot_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes the same imgs list given to the adapter.
                CommonIntent.startBannerNextPage(getActivity(), imgs.get(position));
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof LiveRoomModel) {
            CommonIntent.startLiveActivity((LiveRoomModel) item, getActivity());
            // Analytics events fire only for the exact titles "Hot" and "Nearby"; other titles log
            // nothing.
            if ("Hot".equals(title)) {
                FirebaseAnalyticsUtil.hotClick();
            } else if ("Nearby".equals(title)) {
                FirebaseAnalyticsUtil.nearbyClick();
            }
        }
    }


    /**
     * 点击昵称进入个人页，点击举报弹出举报框
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the nickname and report views are handled; clicks on other child views do nothing.
        if (view.getId() == R.id.tv_nickname) {
            Object item = adapter.getItem(position);
            if (item instanceof LiveRoomModel) {
                LiveRoomModel liveRoomModel = ((LiveRoomModel) item);
                CommonIntent.startLiveUserHomeActivity(liveRoomModel.getUser_id(), liveRoomModel.getHead_image(), getActivity());
            }
        } else if (view.getId() == R.id.report_img) {
            Object item = adapter.getItem(position);
            if (item instanceof LiveRoomModel) {
                new LiveTipoffTypeDialog(getActivity(), ((LiveRoomModel) item).getUser_id()).showCenter();
            }
        }
    }

    /***
     * 直播结束，从列表移除该房间
     */
    private void onRoomClosed(String room_id) {

        // Each room id is turned into a string before comparing, so id 123 matches "123". Only the
        // first match is removed, and nothing is removed when the adapter is not a HotListAdapter,
        // as in the -7 local list.
        ToastUtils.longToast("结束直播" + room_id);
        if (recycler != null) {
            RecyclerView.Adapter recyclerAdapter = recycler.getAdapter();
            if (recyclerAdapter != null && recyclerAdapter instanceof HotListAdapter) {
                final List<MultiItemEntity> adapterData = ((HotListAdapter) recyclerAdapter).getData();
                if (!adapterData.isEmpty()) {
                    for (int i = 0; i < adapterData.size(); i++) {
                        MultiItemEntity multiItemEntity = adapterData.get(i);
                        if (multiItemEntity instanceof LiveRoomModel) {
                            if (TextUtils.equals("" + ((LiveRoomModel) multiItemEntity).getRoom_id(), room_id)) {
                                // The item is removed from the adapter's own list and then
                                // reported with notifyItemRemoved, so the grid animates the
                                // removal instead of rebuilding.
                                adapterData.remove(i);
                                recyclerAdapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
