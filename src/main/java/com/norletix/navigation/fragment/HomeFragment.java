/*
 * Builds the home screen's tab strip and pager from the cached init configuration and the stored
 * user, and shows or hides shortcut views by config flags. onViewCreated registers for events,
 * then initData fills titleModels, wraps it in a CategoryPageAdapter, ties the ViewPager to the
 * SlidingTabLayout, opens position 1 and asks the server for the user's info to decide whether the
 * game shortcut appears. titleModels and pageAdapter are shared state, read later by select1V1Tab
 * and by the city-selection event handler, so those only act after initData has run. Every view
 * field is assigned by HomeFragment_ViewBinding.
 */
package com.norletix.navigation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.ESelectLiveFinish;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.model.UserModel;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norletix.common.base.LBaseFragment;
import com.norletix.common.intent.CommonIntent;
import com.norletix.live.model.HomeTabTagModel;
import com.norletix.navigation.adapter.CategoryPageAdapter;
import com.norletix.navigation.dialog.EamingsBottomSheetDialog;
import com.norletix.navigation.dialog.Tips1V1Dialog;
import com.my.toolslib.DateUtil;
import com.my.toolslib.EmptyDeal;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */


public class HomeFragment extends LBaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.select_live_view)
    View select_live_view;
    @BindView(R.id.eamings_linear)
    View eamings_linear;
    @BindView(R.id.diamonds_tv)
    TextView diamonds_tv;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    /**
     * Invite shortcut: shown when invite_config is 1, hidden otherwise, and always hidden when
     * shenhe is 1.
     */
    @BindView(R.id.free_img)
    View free_img;
    /**
     * Game shortcut: only made visible after the user-info request succeeds and the user's level
     * reaches the configured payment level.
     */
    @BindView(R.id.game_img)
    View game_img;
    /**
     * Tab models in display order; the index here matches the pager and tab index, which
     * select1V1Tab and the city handler depend on.
     */
    private ArrayList<HomeTabTitleModel> titleModels;
    private CategoryPageAdapter pageAdapter;

    /**
     * Passes an empty arguments bundle; the fragment reads all of its inputs from the stored
     * config rather than from arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering first lets onEventMainThread receive city-selection events for tabs built by
        // initData.
        initEventBus();
        initData();

    }

    @Override
    public void initData() {
        super.initData();

        // The shenhe check after this block overrides the invite_config result, so shenhe 1 hides
        // the shortcut even when invite_config is 1.
        if (InitActModelDao.newInstance().query().invite_config == 1) {
            free_img.setVisibility(View.VISIBLE);
        } else {
            free_img.setVisibility(View.GONE);
        }
        if (InitActModelDao.newInstance().query().shenhe == 1){
            free_img.setVisibility(View.GONE);
        }

        // Created once and emptied on each run (a recreated view runs this again); the tabs below
        // are appended in display order.
        if(titleModels == null){
            titleModels = new ArrayList<>();
        }
        titleModels.clear();



        // Followed tab, id -1, always first unless the shenhe branch below clears the list.
        HomeTabTitleModel homeTabTitleModel = new HomeTabTitleModel();
        homeTabTitleModel.setClassified_id(-1);
        homeTabTitleModel.setTitle(getActivity().getString(R.string.user_center_followed));
        titleModels.add(homeTabTitleModel);
        // City tab, id 0, titled with the current filter city. It is only added in the normal
        // branch, where it lands at index 1.
        HomeTabTitleModel   mHomeTabTitleModel = new HomeTabTitleModel();
        mHomeTabTitleModel.setClassified_id(0);
        String   city = LiveFilterModel.get().getCity();
        mHomeTabTitleModel.setTitle(city);

        // Live tab, id -3, built up front but only added in the normal branch.
        HomeTabTitleModel liveTabModel = new HomeTabTitleModel();
        liveTabModel.setClassified_id(-3);
        liveTabModel.setTitle(getActivity().getString(R.string.live));


        InitActModel mInitActModel = InitActModelDao.newInstance().query();
        // Three layouts: a new user gets followed plus "new" (-6); shenhe 1 gets only videos (-7);
        // otherwise followed, city, tags, live, then the server's video categories.
        if(mInitActModel.isNewUser==1){
            HomeTabTitleModel newTabModel = new HomeTabTitleModel();
            newTabModel.setClassified_id(-6);
            newTabModel.setTitle(getActivity().getString(R.string.NEW));
            titleModels.add(newTabModel);
        }else {

            // Clearing drops the followed tab, so this layout has exactly one tab.
            if (mInitActModel.shenhe == 1){
                titleModels.clear();
                HomeTabTitleModel videosTabModel = new HomeTabTitleModel();
                videosTabModel.setClassified_id(-7);
                videosTabModel.setTitle(getActivity().getString(R.string.Videos));
                titleModels.add(videosTabModel);
            }else {

                    titleModels.add(mHomeTabTitleModel);

                    if (mInitActModel !=null ){
                        List<HomeTabTagModel> homeTabTagModels = mInitActModel.getTag_list();
                        if (homeTabTagModels !=null&& homeTabTagModels.size()>0){
                            for (HomeTabTagModel homeTabTagModel : homeTabTagModels){
                                HomeTabTitleModel mmTab = new HomeTabTitleModel();
                                mmTab.setType(1);
                                // Tag tabs are marked with type 1 and use the tag id as their id;
                                // a non-numeric tag_id throws NumberFormatException out of
                                // initData before the pager is set up.
                                mmTab.setClassified_id(Integer.parseInt(homeTabTagModel.tag_id));
                                mmTab.setTitle(homeTabTagModel.title);
                                titleModels.add(mmTab);
                            }
                        }
                    }

                    titleModels.add(liveTabModel);

                    if (mInitActModel != null) {
                        // Server-supplied categories are appended unchanged after the live tab.
                        List<HomeTabTitleModel> models = mInitActModel.getVideo_classified();
                        if (!EmptyDeal.isEmpy(models)) {
                            titleModels.addAll(models);
                        }
                    }
                }
            }

            // Titles are copied in the same order as titleModels so tab i is labelled with model
            // i.
            String[] titles = new String[titleModels.size()];
            for (int i = 0; i < titleModels.size(); i++) {
                titles[i] = titleModels.get(i).getTitle();
            }
            pageAdapter = new CategoryPageAdapter(getChildFragmentManager(), titleModels);

            viewPager.setAdapter(pageAdapter);
            // With saving disabled, the pager does not restore its page from instance state, so a
            // rebuilt view always starts from the setCurrentItem call below.
            viewPager.setSaveEnabled(false);
            tab_layout.setViewPager(viewPager, titles);
            tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Only position 1 turns the ranking entry on; selecting other tabs leaves its
                    // visibility as it was.
                    if(position==1){
                        select_live_view.setVisibility(View.VISIBLE);

                    }
                    if (InitActModelDao.newInstance().query().shenhe == 1){
                        select_live_view.setVisibility(View.INVISIBLE);
                    }
                    // Sends the tab's shown title with a prefix, for example "home>" followed by
                    // the city name, which a city selection may have changed since setup.
                    CommonInterface.send_msg("home>" + tab_layout.getTitleView(position).getText());
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            // Opens the city tab in the normal layout or the "new" tab for new users; with the
            // single shenhe tab, ViewPager clamps the index to 0.
            viewPager.setCurrentItem(1, false);
            select_live_view.setVisibility(View.VISIBLE);
            if (InitActModelDao.newInstance().query().shenhe == 1) {
                select_live_view.setVisibility(View.INVISIBLE);
            }


            // The result only affects game_img; a failed request or a response that is not ok
            // leaves it unchanged.
            CommonInterface.requestMyUserInfo(new AppRequestCallback<App_userinfoActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                    if (actModel.isOk()) {

                        int payment_type_lv = InitActModelDao.newInstance().query().getPayment_type_lv();
                        UserModel user = UserModelDao.query();
                        // For example, level 5 with a payment level of 3 shows the shortcut, while
                        // level 2 leaves it as it was.
                        if (user.getUser_level() >= payment_type_lv) {
                            game_img.setVisibility(View.VISIBLE);
                        }
                        if (InitActModelDao.newInstance().query().shenhe == 1) {
                            game_img.setVisibility(View.INVISIBLE);
                        }


                    }
                }
            });

        }

        /**
         * Finds the first tab whose title equals the one-on-one string and selects it; if nothing
         * matches or initData has not run, the current tab stays.
         */
        public void select1V1Tab() {
            if (titleModels == null) {
                return;
            }
            for (int i = 0; i < titleModels.size(); i++) {
                String title = titleModels.get(i).getTitle();
                String oneOnOneTitle = getResources().getString(R.string.one_on_one_text);
                boolean isMatch = oneOnOneTitle.equals(title);
                if (isMatch) {
                    tab_layout.setCurrentTab(i);
                    break;
                }
            }
        }

        /**
         * One handler for the four bound views; each id opens its own screen or dialog.
         */
        @OnClick({R.id.select_live_view, R.id.eamings_linear, R.id.game_img, R.id.free_img})
        public void onClick (View v){
            switch (v.getId()) {
                case R.id.eamings_linear:
                    new EamingsBottomSheetDialog(getActivity()).show();
                    break;
                case R.id.select_live_view:
                    CommonIntent.startRankingListActivity(getActivity());
                    break;
                case R.id.game_img:
                    CommonIntent.startGameListActivity(getActivity());
                    break;
                case R.id.free_img:
                    CommonIntent.startInvitationRewardActivity(getActivity());
                    break;
            }
        }

        /**
         * Reveals the earnings panel for users below a ticket threshold and above a user-id
         * threshold, with all values taken from the config as strings.
         */
        public void showEamingsDialog () {
            try {
                InitActModel mInitActModel = InitActModelDao.newInstance().query();
                UserModel mUserModel = UserModelDao.query();

                long mTicket =   mUserModel.getTicket() ;
                // For example, setting1 "100" plus 50 tickets is 150, below setting9 "200", and
                // user id 1001 exceeds setting5 "1000", so the panel shows. A null value or an
                // unparsable number throws inside the try, which is swallowed, so the panel keeps
                // its previous state.
                if (Integer.parseInt(mInitActModel.withdrawal_new_setting1) + mTicket < Integer.parseInt(mInitActModel.withdrawal_new_setting9) && Integer.parseInt(mUserModel.getUser_id()) > Integer.parseInt(mInitActModel.withdrawal_new_setting5)) {
                    eamings_linear.setVisibility(View.VISIBLE);
                    diamonds_tv.setText(mInitActModel.withdrawal_new_setting1);
                    BigDecimal bs = new BigDecimal(mInitActModel.withdrawal_new_setting1);
                    BigDecimal money = bs.multiply(new BigDecimal(mInitActModel.withdrawal_new_setting2));
                    seek_bar.setProgress(60);

                }
            } catch (Exception e) {
            }
            // Runs after the try whatever happened inside it, so shenhe 1 always ends with the
            // panel gone.
            if (InitActModelDao.newInstance().query().shenhe == 1) {
                eamings_linear.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the one-on-one tip at most once per value of DateUtil.getDay(), and only when
         * App.isShow1V1 is set.
         */
        private void showTips1V1Dialog () {
            if (!App.isShow1V1) {
                return;
            }
            MMKV mmkv = MMKV.defaultMMKV();
            int day = DateUtil.getDay();

            // The stored day defaults to 0 when nothing has been saved yet.
            int cacheTips = mmkv.decodeInt("show_tips", 0);
            if (day == cacheTips) {
                return;
            }
            // The day is saved before the dialog opens, so dismissing the dialog still counts as
            // shown for that day.
            mmkv.encode("show_tips", day);
            Tips1V1Dialog tips1V1Dialog = new Tips1V1Dialog();
            tips1V1Dialog.setOnClickCall(new Tips1V1Dialog.OnClickCall() {
                @Override
                public void onClick(boolean ok) {
                    if (ok) {
                        // Accepting the tip jumps straight to tab index 3 without animation.
                        tab_layout.setCurrentTab(3, false);
                    }
                }
            });
            tips1V1Dialog.show(getChildFragmentManager(), "Tips1V1Dialog");
        }

        /**
         * 选择城市完成
         */
        public void onEventMainThread (ESelectLiveFinish event){
            String city = event.model.getCity();
            // Tab 1 is the city tab only in the normal branch of initData.
            if (titleModels == null || titleModels.size() < 2 || titleModels.get(1).getClassified_id() != 0) {
                return;
            }
            // Relabels the existing tab in place instead of rebuilding the tab list.
            TextView titleView = tab_layout.getTitleView(1);
            if (titleView != null) {
                titleView.setText(city);
            }
            if (pageAdapter != null) {
                // Only a page the adapter has already created is refiltered by sex and city; if
                // none is cached yet, only the title changes.
                LiveListFragment fragment = (LiveListFragment) pageAdapter.getCachedFragmentByPosition(1);
                if (fragment == null) {
                    return;
                }
                if (fragment instanceof LiveListFragment) {
                    fragment.filter(event.model.getSex(), city);
                }
            }
        }


    }
