/*
 * Shows one family member's report: a header with avatar, nickname and id, and a list of report
 * rows for a month. Both arrive through nofityUpdateUi. MineModel's user lookup answers with type
 * 7, and FamilyModel's report request, issued by PageLimitDelegate, answers with any other type.
 * The user_id and month intent extras drive both requests.
 */
package com.norletix.family.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.app_ui.widget.recyclear.DividerItemDecoration;
import com.app_ui.widget.titlebar.TitleBar;
import com.raltedex.live.R;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.UserModel;
import com.norletix.common.base.LBaseActivity;
import com.norletix.common.utils.PageLimitDelegate;
import com.norletix.common.widget.MyLinearLayoutManager;
import com.norletix.family.adapter.FamilyDetailListAdapter;
import com.norletix.family.presenter.DetailItemBean;
import com.norletix.family.presenter.FamilyDetailListBean;
import com.norletix.family.presenter.FamilyModel;
import com.norletix.navigation.model.MineModel;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.norletix.utils.view.HeadLayout;

public class FamilyDataDetailActivity extends LBaseActivity implements OkHttpRequest {

    private MineModel mineModel;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.header_img)
    HeadLayout header_img;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * loadData ignores the page number and rereads both extras on every call, so each load fetches
     * the whole report. It casts baseModel, so it only works once initData has assigned the
     * FamilyModel.
     */
    PageLimitDelegate<DetailItemBean> pageLimitDelegate = new PageLimitDelegate<DetailItemBean>(new PageLimitDelegate.DataProvider() {
        @Override
        public void loadData(int page) {
            String user_id = getIntent().getStringExtra("user_id");
            String month = getIntent().getStringExtra("month");
            ((FamilyModel) baseModel).get_society_report_detail(user_id, month);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData touches the bound views, so it must follow setContentView.
        setContentView(R.layout.activity_family_data_detail);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setLeftIcon(R.mipmap.ic_white_left_back);
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        // The FamilyModel is assigned before the delegate is attached, so any load the delegate
        // starts can use it.
        baseModel = new FamilyModel(this, this);

        FamilyDetailListAdapter adapter = new FamilyDetailListAdapter();
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        Rect rect = new Rect();
        rect.top = (int) getResources().getDimension(com.app_ui.R.dimen.dp_8);
        recycler.addItemDecoration(new DividerItemDecoration(this, 0, R.color.color_e8e4e7));
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        pageLimitDelegate.attach(refresh, recycler, adapter);
        mineModel = new MineModel(this, this);

        String user_id = getIntent().getStringExtra("user_id");
        // Concatenating with "" turns a missing extra into the text "null". The reply comes back
        // to nofityUpdateUi as type 7.
        mineModel.getOtherUserInfo(null, user_id + "", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mineModel is created in initData, so this relies on initData having run.
        mineModel.clear();
    }

    @Override
    public void nofityUpdateUi(int type, LzyResponse data, View v) {
        super.nofityUpdateUi(type, data, v);
        // Type 7 is the user-info reply: it fills the name, title and id text, then loads the
        // avatar.
        if (type == 7) {
            App_userinfoActModel app_userinfoActModel = (App_userinfoActModel) data.data;
            UserModel userModel = app_userinfoActModel.getUser();
            name_tv.setText(userModel.getNick_name());
            titleBar.setTitle(userModel.getNick_name(), Color.WHITE);
            id_tv.setText(getResources().getString(R.string.id_text) + userModel.getUser_id());

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) header_img.getLayoutParams();

            boolean hasFrame = header_img.loadHeader(userModel.getHead_image(), (int) userModel.getTicket(), userModel.getUser_level(),
                    userModel.getMy_vip(), false, userModel.getUser_id(), userModel.getAvatar_frame());
            // When loadHeader reports a frame, the avatar shrinks to 80% and its left margin is
            // zeroed in the existing layout params object.
            if (hasFrame) {
                header_img.setScaleX(0.8f);
                header_img.setScaleY(0.8f);
                layoutParams.leftMargin = 0;
            }
        } else {
            // Any other type is read as the report list. Because loadData fetches everything at
            // once, paging is turned off before the rows are set.
            pageLimitDelegate.setPageEnable(false);
            FamilyDetailListBean familyDetailListBean = (FamilyDetailListBean) data.data;
            pageLimitDelegate.setData(familyDetailListBean.getList());
        }
    }

}
