/*
 * Shows a two-column grid of short videos that is paged through a shared PageLimitDelegate. An
 * optional target user id comes from the fragment arguments. When it is present, the title is
 * hidden and the id is sent with every page request. The delegate asks MomentsModel for each page.
 * The model's response comes back through nofityUpdateUi, which hands the list to the delegate,
 * and then through httpLoadFinal, which sets the empty view and ends the refresh or load-more
 * state. Tapping a cell opens that video's detail screen.
 */
package com.norletix.navigation.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app_ui.widget.recyclear.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.raltedex.xianrou.model.QKSmallVideoListModel;
import com.raltedex.xianrou.model.QKTabSmallVideoModel;
import com.norletix.common.base.LBaseFragment;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.utils.PageLimitDelegate;
import com.norletix.common.widget.MyGridLayoutManager;
import com.norletix.navigation.adapter.SmallVideosAdapter;
import com.norletix.navigation.model.MomentsModel;
import com.norletix.utils.http.LzyResponse;
import com.my.toolslib.StringUtils;

import java.util.List;

public class MomentsFragment extends LBaseFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.root_view)
    ViewGroup root_view;
    @BindView(R.id.title_tv)
    TextView title_tv;
    /**
     * Read from the arguments in onViewCreated; stays null when the no-argument factory was used.
     */
    private String to_user_id;
    /**
     * The provider reads baseModel and to_user_id when it is called, not when it is built. Both
     * must therefore be set in onViewCreated before attach hands the delegate its views.
     */
    PageLimitDelegate<QKSmallVideoListModel> pageLimitDelegate = new PageLimitDelegate<>(new PageLimitDelegate.DataProvider() {
        @Override
        public void loadData(int page) {
            ((MomentsModel) baseModel).getSmallvideoList(page, to_user_id);
        }
    });

    public static MomentsFragment newInstance() {
        Bundle args = new Bundle();
        MomentsFragment fragment = new MomentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the id under "to_user_id", the key onViewCreated reads back.
     */
    public static MomentsFragment newInstance(String to_user_id) {
        Bundle args = new Bundle();
        args.putString("to_user_id", to_user_id);
        MomentsFragment fragment = new MomentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        to_user_id = getArguments().getString("to_user_id");
        // A non-empty id means the grid shows one user's videos, so the section title is hidden.
        if (!StringUtils.isNull(to_user_id)) {
            title_tv.setVisibility(View.GONE);
        }
        // Must be assigned before attach below, because the delegate's provider casts baseModel to
        // MomentsModel.
        baseModel = new MomentsModel(this, getActivity());
        SmallVideosAdapter mQuickAdapter = new SmallVideosAdapter();
        mQuickAdapter.setOnItemClickListener(this::onItemClick);
        recycler.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        recycler.setAdapter(mQuickAdapter);

        // Each item gets half the margin on its left and right and the full margin below. For
        // example, 24 px gives 12 px per side and 24 px at the bottom.
        int margin = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_12);
        Rect rect = new Rect();
        rect.left = rect.right = margin / 2;
        rect.bottom = margin;
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), rect));
        pageLimitDelegate.attach(swipeLayout, recycler, mQuickAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_moments;
    }

    @Override
    public void nofityUpdateUi(int requestType, LzyResponse response, View view) {
        super.nofityUpdateUi(requestType, response, view);

        // Assumes every response for this fragment carries a QKTabSmallVideoModel. Pages that fail
        // isOk are not passed to the delegate.
        QKTabSmallVideoModel smallVideo = (QKTabSmallVideoModel) response.data;
        if (smallVideo.isOk()) {
            List<QKSmallVideoListModel> list = smallVideo.getList();
            pageLimitDelegate.setData(list);
        }
    }

    @Override
    public void httpLoadFinal(int requestType) {
        super.httpLoadFinal(requestType);
        // The empty view is set only after the first page, so an empty first result shows the
        // no-data layout.
        if (pageLimitDelegate.page == 1) {
            if (root_view != null) {
                pageLimitDelegate.getQuickAdapter().setEmptyView(R.layout.not_data_view, root_view);
            }
        }
        // After ButterKnife unbinds the view, root_view is null, so a late response does not touch
        // the detached list.
        if (root_view != null) {
            pageLimitDelegate.loadComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is cast to the video model, and its weibo id selects the detail page.
        QKSmallVideoListModel video = (QKSmallVideoListModel) adapter.getItem(position);
        CommonIntent.startXRUserDynamicDetailVideoActivity(getActivity(), video.getWeibo_id());
    }
}
