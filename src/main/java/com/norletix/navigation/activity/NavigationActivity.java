/*
 * Builds a bottom-tab screen from a ViewPager of fragments and a CommonTabLayout, and runs the
 * start-up work of a logged-in session: permissions, push-token upload, update and level checks,
 * location upload and log upload. onCreate calls initEventBus, initViews and initData in that
 * order, and the tab set and visible header views depend on whether InitActModelDao reports shenhe
 * as 1. A LivePrivateChatBusiness is created on the first new-message event and reloaded on every
 * resume, and its callback opens the invitation dialog. Event-bus handlers show confirm dialogs
 * for IM login failure and forced offline, and the latest one is kept in the dialog field so that
 * onDestroy can dismiss it.
 */
package com.norletix.navigation.activity;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app_ui.widget.viewpager.ViewPagerFragmentAdapter;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.app.XLogApp;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.model.BaseActModel;
import com.raltedex.hybrid.service.AppUpgradeHelper;
import com.raltedex.lib.dialog.ISDDialogConfirm;
import com.raltedex.lib.dialog.impl.SDDialogBase;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.LiveIniter;
import com.raltedex.live.R;
import com.raltedex.live.business.LivePrivateChatBusiness;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.dialog.LevelLoginFirstDialog;
import com.raltedex.live.dialog.LevelUpgradeDialog;
import com.raltedex.live.dialog.common.AppDialogConfirm;
import com.raltedex.live.event.EIMInvitationSuccess;
import com.raltedex.live.event.EIMLoginError;
import com.raltedex.live.event.EImOnForceOffline;
import com.raltedex.live.event.EImOnNewMessages;
import com.raltedex.live.event.ERefreshMsgUnReaded;
import com.raltedex.live.googlemap.GoogleMapManager;
import com.raltedex.live.model.Deal_send_propActModel;
import com.raltedex.live.model.LiveGiftModel;
import com.raltedex.live.model.UserModel;
import com.raltedex.live.model.custommsg.MsgModel;
import com.raltedex.live.utils.AnimIMUserIds;
import com.raltedex.live.utils.LiveVideoChecker;
import com.raltedex.live.view.unread.LiveC2CTotalUnreadTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.BottomTab;
import com.norletix.common.base.LBaseActivity;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.widget.ToastUtils;
import com.norletix.dialog.OpenGPSDialog;
import com.norletix.navigation.fragment.HomeFragment;
import com.norletix.navigation.fragment.MineFragment;
import com.norletix.navigation.fragment.OneVOneMatchFragment;
import com.norletix.navigation.fragment.OneVOneParentFragment;
import com.norletix.payouts.bean.WithdrawSendMsgActModel;
import com.norletix.utils.AnthorStateEnum;
import com.norletix.utils.LocationUtils;
import com.norletix.utils.big_gift.GiftTaskUtils;
import com.norletix.utils.log.WriterLogUtil;
import com.norletix.utils.up_logs.UploadLogs;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.my.toolslib.DisplayUtils;
import com.my.toolslib.StringUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.sunday.eventbus.SDEventManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mmkv.MMKV;
import com.test.PingUtils;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends LBaseActivity {
    @BindView(R.id.msg_text)
    LiveC2CTotalUnreadTextView msg_text;
    @BindView(R.id.msg_view)
    View msg_view;
    @BindView(R.id.msg_layout)
    View msg_layout;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.search_view)
    View search_view;
    @BindView(R.id.rank_search_view)
    View rank_search_view;
    /**
     * The default five-tab set; index 2 has drawable 0 in both icon arrays because that slot is
     * the placeholder page. initViews replaces all three arrays with three-entry versions when
     * shenhe is 1, and setTabData reads them by the same index, so the three arrays must keep
     * equal lengths.
     */
    String[] tabTitles = new String[]{"", "", "", "", ""};
    int[] selDrawable = new int[]{R.mipmap.ic_live_tab_live_selected, R.mipmap.ic_live_tab_video_selected
            , 0, R.mipmap.ic_live_tab_match_selected, R.mipmap.ic_live_tab_me_selected};
    int[] unselDrawable = new int[]{R.mipmap.ic_live_tab_live_normal, R.mipmap.ic_live_tab_video_normal, 0, R.mipmap.ic_live_tab_match_normal, R.mipmap.ic_live_tab_me_normal};
    @BindView(R.id.home_top_view)
    View home_top_view;
    /**
     * Holds only the most recently created confirm dialog: each IM error event builds a new one
     * and overwrites this field, so onDestroy can dismiss just the last one.
     */
    private AppDialogConfirm dialog;

    /**
     * Created lazily by onEventMainThread(EImOnNewMessages) and then reused; onResume reloads
     * history only once it exists.
     */
    private LivePrivateChatBusiness mChatBusiness;
    /**
     * Public flag tracking whether the message entry is meant to be shown; set false in shenhe
     * mode and flipped on page changes in the non-is_3_5 branch.
     */
    public boolean isShowMsg = true;
    boolean isEIMLoginSuccess = false;
    /**
     * Only three callbacks do anything here: history load, append and index lookup. Both open the
     * same invitation dialog, from history or from a live message; the other callbacks are left
     * empty.
     */
    private LivePrivateChatBusiness.LivePrivateChatBusinessCallback mPrivateChatBusinessCallback = new LivePrivateChatBusiness.LivePrivateChatBusinessCallback() {
        @Override
        public void onLoadHistoryMessageSuccess(List<MsgModel> datas, V2TIMMessage v2TIMMessage) {
            // Shows the invitation dialog with the newest loaded message, the last element, and
            // only when LiveIniter reports that an invitation animation message exists. An empty
            // or null list does nothing.
            if (datas != null && datas.size() >= 1) {
                if (LiveIniter.getInstance().isHaveInvitationAnimMsg()) {
                    getInvitationMsgDialog().setMsgModel(datas.get(datas.size() - 1)).show();
                }
            }

        }

        @Override
        public void onLoadHistoryMessageError() {

        }

        @Override
        public void onRequestUserInfoSuccess(UserModel responseInfo) {

        }

        @Override
        public void onRequestSendGiftPrivateSuccess(Deal_send_propActModel actModel, LiveGiftModel model) {

        }

        @Override
        public void onBsShowProgress(String msg) {

        }

        @Override
        public void onBsHideProgress() {

        }

        @Override
        public void onAdapterAppendData(MsgModel model) {
            // A message opens the dialog only when all four checks pass: it is not locally posted,
            // it is private, it is an invitation, and the activity is resumed (isResume is set in
            // onResume and cleared in onPause). This keeps the dialog from appearing over other
            // screens.
            if (!model.isLocalPost()) {
                if (model.isPrivateMsg()) {
                    if (model.isInvitationMsg() && isResume) {
                        getInvitationMsgDialog().setMsgModel(model).show();
                    }
                }
            }
        }

        @Override
        public int onAdapterIndexOf(MsgModel model) {
            // Always answers index 0, whatever the model.
            return 0;
        }

        @Override
        public void onAdapterUpdateData(int index, MsgModel model) {
        }

        @Override
        public void onAdapterUpdateData(int index) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These App-wide flags and the dark/translucent status-bar settings are applied before
        // super.onCreate and setContentView, so they are in place before the base class builds the
        // window.
        App.startCallServiced = false;
        setDark(LBaseActivity.WHITE);
        setStateTranslucent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        App.getApplication().isInited = true;
        // Asks for the notification permission with an empty result callback, so the screen
        // behaves the same whether it is granted or denied.
        PermissionX.init(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

                    }
                });
        // Order matters: event registration happens before views are built, and initViews must run
        // before initData, because tab and fragment setup reads the shenhe value and fills the
        // fragments list that showEamingsDialog later indexes.
        initEventBus();
        initViews();
        initData();
        //主页接收到了分享的消息
        if (!StringUtils.isNull(App.push_room_id)) {
            // A pending shared room id, held as a string on App, is parsed to an int and handed to
            // LiveVideoChecker for that room.
            new LiveVideoChecker(NavigationActivity.this).check(Integer.parseInt(App.push_room_id));
        }
        FirebaseCrashlytics.getInstance().setUserId(UserModelDao.getUserId());
        // Calls the invitation handler directly rather than waiting for the bus, so the
        // private-chat business is created and history is loaded right at start-up.
        onEventMainThread(new EIMInvitationSuccess());
        //添加礼物任务
        GiftTaskUtils.newInstance().getGiftList();
        //对下次写入日志进行配置
        WriterLogUtil.newInstance().setSwitchMap(InitActModelDao.newInstance().query().log_config);
        // Log upload starts here, after the switch map for later log writes has been configured
        // from the init model's log_config.
        new UploadLogs();
        XLogApp.getLogModel().upLoadAllLog();
        withdrawSendMsg();
        CommonInterface.initBlindBox();
    }

    /**
     * Forwards to the new-message handler with a freshly built event, so invitation success and
     * new messages share the same lazy chat setup.
     */
    public final void onEventMainThread(EIMInvitationSuccess event) {
        //IM登录成功之后，才能初始化红点和彩蛋的消息，这里直接复用新消息的处理
        Log.i("AppHttpUtil==", "onEventMainThread");
        onEventMainThread(new EImOnNewMessages());

    }

    /**
     * When shenhe is 1 the handler returns before creating any chat business, so no history load
     * or invitation dialog happens. If reading the init model throws, the exception is swallowed
     * and the handler goes on as if shenhe were not 1.
     */
    public void onEventMainThread(EImOnNewMessages event) {
        // 审核测试时不要显示红点
        try {
            if (InitActModelDao.newInstance().query().shenhe == 1) {
                return;
            }
        } catch (Exception e) {

        }

        // The first call creates the business once, then sets the invitation user id, requests
        // user info and loads up to 100 history messages. Later calls reuse the same instance and
        // only forward events.
        if (mChatBusiness == null) {
            mChatBusiness = new LivePrivateChatBusiness(mPrivateChatBusinessCallback);
            mChatBusiness.setInvitationUserId(AnimIMUserIds.getInvitationAnimId());
            mChatBusiness.requestUserInfo();
            mChatBusiness.loadHistoryMessage(100, null);

        }
        // Only events carrying a message are passed on, so the synthetic event from the invitation
        // handler just triggers the setup above.
        if (event.msg != null) {
            mChatBusiness.onEventMainThread(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isDestroy is checked by the IM login error handler so that no dialog is built after
        // destruction.
        isDestroy = true;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        CommonInterface.send_msg("home");
        PingUtils.postPing();
        //审核开启时底部导航栏只有三个界面
        int shenhe = InitActModelDao.newInstance().query().shenhe;
        //审核开启屏蔽即时聊天
        if (shenhe == 1) {
            tabTitles = new String[]{"", "", ""};
            selDrawable = new int[]{R.mipmap.ic_live_tab_live_selected, 0, R.mipmap.ic_live_tab_me_selected};
            unselDrawable = new int[]{R.mipmap.ic_live_tab_live_normal, 0, R.mipmap.ic_live_tab_me_normal};
        }
        // Fragment order must match tab indices. With shenhe not 1 the pages are Home 0,
        // OneVOneParent 1, placeholder 2, OneVOneMatch 3, Mine 4; with shenhe 1 they are Home 0,
        // placeholder 1, Mine 2.
        fragments.add(HomeFragment.newInstance());
        //如果已开启审核开启屏蔽即时聊天
        if (InitActModelDao.newInstance().query().shenhe != 1) {
            fragments.add(OneVOneParentFragment.newInstance());
        }
        //中间位置的占位界面
        fragments.add(new Fragment());
        //审核开启屏蔽即时聊天
        if (InitActModelDao.newInstance().query().shenhe != 1) {
            fragments.add(OneVOneMatchFragment.newInstance());
        }
        fragments.add(MineFragment.newInstance());
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 5 keeps every page of this at most five-page list alive once created, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(5);
        //审核开启屏蔽即时聊天
        if (InitActModelDao.newInstance().query().shenhe != 1) {
            // Marks index 2, the placeholder, as a tab that cannot become selected. In shenhe mode
            // it is not marked, and onTabSelect instead sends a selection of index 1 back to the
            // previous page.
            tab_layout.setNotSelectIndex(2);
        }
        // setTabData must run after the arrays above are final, because it builds one tab per
        // tabTitles entry.
        setTabData(tab_layout, tabTitles, selDrawable, unselDrawable);
        //绑定视图的事件
        bindTabEvent(tab_layout, viewPager);
        // Adds the press-scale animator to the parent view of each tab title, skipping index 2.
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            //底部导航的第3个位置不加按压动画
            TextView v = tab_layout.getTitleView(i);
            if (i == 2) {
                continue;
            }
            View header = ((View) v.getParent());
            header.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this, R.drawable.bm_selector_press_scale_out));
        }
        msg_text.setTag(R.string.id_text, 1);
        // When is_3_5 is true, the one-to-one call dialog is requested through App with argument 0
        // as soon as the views are built.
        if (is_3_5) {
            App.getApplication().showOneVOneCallDialog(0);
        }
    }

    boolean isDestroy;

    /**
     * Delegates to the first fragment, expected to be HomeFragment. Any exception is swallowed,
     * for example an index error if this runs before initViews has filled the fragments list, or a
     * cast error if index 0 holds another type.
     */
    public void showEamingsDialog() {
        try {
            ((HomeFragment) fragments.get(0)).showEamingsDialog();
        } catch (Exception e) {

        }
    }

    @Override
    public void initData() {
        super.initData();
        // Reports LOGIN_STATE first. The FCM token is fetched asynchronously and uploaded only on
        // success; a failure adds no listener here, so nothing is reported.
        CommonInterface.changeStatus(AnthorStateEnum.LOGIN_STATE.getCode());
        //获取推送token并上报
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                CommonInterface.requestUser_apns(NavigationActivity.this, token, null);
            }
        });
        // The location flow is throttled inside showLocation, so calling it on each create does
        // not prompt again within the interval.
        showLocation();
        List<String> perList = new ArrayList<>();
        perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        perList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        perList.add(Manifest.permission.RECORD_AUDIO);
        perList.add(Manifest.permission.CAMERA);
        perList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // Requests storage, audio, camera and audio-settings permissions together; the result is
        // ignored, so the app continues even if some are denied.
        PermissionX.init(this).permissions(perList).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

            }
        });
        checkUpdate();
        // The first-login and level checks run here and again from onNewIntent, so bringing this
        // activity back with a new intent repeats them.
        initFirstLoginAndUpGrade();
        App.getApplication().initSystemListener();
    }

    //检查更新
    private void checkUpdate() {
        AppUpgradeHelper helper = new AppUpgradeHelper(NavigationActivity.this, this);
        helper.check(0);
    }

    /**
     * Builds one BottomTab per index i from tabTitles[i], selDrawable[i] and unSelDrawable[i];
     * both drawable arrays need at least tabTitles.length entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setTabData(CommonTabLayout tl, String[] tabTitles, int[] selDrawable, int[] unSelDrawable) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(BottomTab.createTab(tabTitles[i], selDrawable[i], unSelDrawable[i]));
        }
        tl.setTabData(tabEntities);
    }

    /**
     * Last page accepted in shenhe mode, used to undo a tap on the placeholder at index 1.
     */
    int oldPosition = 0;

    private void bindTabEvent(final CommonTabLayout tl, final ViewPager viewPager) {
        //审核开启屏蔽即时聊天
        if (InitActModelDao.newInstance().query().shenhe == 1) {
            search_view.setVisibility(View.GONE);
            msg_layout.setVisibility(View.GONE);
            isShowMsg = false;
        }
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager switches first. In shenhe mode a tap on index 1 then snaps back to
                // oldPosition without animation and leaves oldPosition unchanged. Example: on page
                // 2, tap 1, the pager briefly targets 1 and returns to 2.
                viewPager.setCurrentItem(position);
                //审核开启屏蔽即时聊天
                if (InitActModelDao.newInstance().query().shenhe == 1) {
                    if (position == 1) {
                        viewPager.setCurrentItem(oldPosition, false);
                    }
                    if (position != 1) {
                        oldPosition = position;
                    }
                }
                // Sends a navigation tag for the first and last tab. The last index comes from
                // tabTitles.length, so it is 4 with five tabs and 2 with three.
                if (position == 0) {
                    CommonInterface.send_msg("home>Live List");
                } else if (position == (tabTitles.length - 1)) {
                    CommonInterface.send_msg("home>Me");
                }
            }

            @Override
            public void onTabReselect(int position) {


            }
        });
        //监听滑动事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes. Visibility is set several times below,
                // and the last write wins: with is_3_5 true and position 1, search_view is first
                // set GONE and then VISIBLE again.
                tl.setCurrentTab(position);
                if (position == 0) {
                    search_view.setBackgroundResource(R.mipmap.ic_home_search);
                } else {
                    search_view.setVisibility(View.GONE);
                }
                // Page 3 stretches the top header to 410 dp with the ranking background; every
                // other page sets it back to 223 dp with the home background.
                if (position == 3) {
                    ViewGroup.LayoutParams layoutParams = home_top_view.getLayoutParams();
                    int height = new DisplayUtils().dp2px(NavigationActivity.this, 410);
                    layoutParams.height = height;
                    home_top_view.setBackgroundResource(R.mipmap.ranking_list_header_bg);
                } else {
                    home_top_view.getLayoutParams().height = new DisplayUtils().dp2px(NavigationActivity.this, 223);
                    home_top_view.setBackgroundResource(R.mipmap.bg_home_top);
                }


                // With is_3_5 true, pages 3 and 4 hide the message and search entries and all
                // other pages show them.
                if (is_3_5) {
                    if (position == 4 || position == 3) {
                        msg_view.setVisibility(View.GONE);
                        search_view.setVisibility(View.GONE);
                    } else {
                        msg_view.setVisibility(View.VISIBLE);
                        search_view.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without is_3_5, only page 0 keeps the message entry visible and sets
                    // isShowMsg true. An ERefreshMsgUnReaded carrying the view's current unread
                    // model is posted on every page change, and page 3 shows the rank search view.
                    if (position == 0 || position == 1) {
                        search_view.setVisibility(View.VISIBLE);
                    } else {
                        search_view.setVisibility(View.GONE);
                    }

                    if (position == 0) {
                        //当前切换到了直播列表界面
                        isShowMsg = true;
                        msg_view.setVisibility(View.VISIBLE);
                        msg_layout.setVisibility(View.VISIBLE);
                        search_view.setVisibility(View.VISIBLE);
                    } else {
                        isShowMsg = false;
                        msg_layout.setVisibility(View.INVISIBLE);
                        msg_view.setVisibility(View.INVISIBLE);
                        search_view.setVisibility(View.INVISIBLE);
                    }

                    ERefreshMsgUnReaded e = new ERefreshMsgUnReaded();
                    e.model = msg_text.getMsgUnReaded();
                    SDEventManager.post(e);

                    if (position == 3) {
                        rank_search_view.setVisibility(View.VISIBLE);
                    } else {
                        rank_search_view.setVisibility(View.GONE);
                    }
                }


                //审核开启屏蔽即时聊天
                if (InitActModelDao.newInstance().query().shenhe == 1) {
                    if (position != 0) {
                        msg_view.setVisibility(View.GONE);
                    } else {
                        msg_view.setVisibility(View.VISIBLE);
                    }
                    search_view.setVisibility(View.GONE);
                    msg_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Never reassigned in this class, so it keeps its initial value true.
     */
    private boolean is_3_5 = true;
    /**
     * Filled only by initViews; a tab index and a page index refer to the same entry.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * One handler for three bound views: the create-live button also sends a click tag before
     * opening the entrance screen, and the message and search views open the chat list and user
     * search.
     */
    @OnClick({R.id.iv_tab_create_live, R.id.msg_view, R.id.search_view})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_tab_create_live) {
            CommonInterface.send_msg("click create live button");
            CommonIntent.startQKCreateEntranceActivity(this);
        } else if (id == R.id.msg_view) {
            CommonIntent.startLiveChatC2CActivity(this);
        } else if (id == R.id.search_view) {
            CommonIntent.startLiveSearchUserActivity(this);
        }
    }

    /**
     * Time of the last back press that showed the exit toast.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 2000 ms after the previous recorded press only shows a toast and
        // records the time; a press within 2000 ms reports EXIT_APP_STATE and ends the process.
        // Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the toast
        // twice. mExitTime starts at 0, so the first press always toasts.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The 2 * 1000 ms window is measured against mExitTime, which is reset only when the
            // toast is shown, so a third quick press after an exit toast still exits.
            if (System.currentTimeMillis() - mExitTime > 2 * 1000) {
                ToastUtils.longToast(getResources().getText(R.string.live_press_again_to_exit));
                mExitTime = System.currentTimeMillis();
            } else {
                CommonInterface.changeStatus(AnthorStateEnum.EXIT_APP_STATE.getCode());
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFirstLoginAndUpGrade();

    }

    /**
     * checkFirstLoginVeryDay is evaluated first and checkLevelUpgrade follows in either branch, so
     * the level check runs on each call.
     */
    private void initFirstLoginAndUpGrade() {
        if (LevelLoginFirstDialog.checkFirstLoginVeryDay(this)) {
            LevelUpgradeDialog.checkLevelUpgrade(this);
        } else {
            LevelUpgradeDialog.checkLevelUpgrade(this);
        }
    }


    public void onEventMainThread(final EIMLoginError event) {
        // Returns without a dialog if the activity is finishing or already destroyed, since a
        // dialog on a dead window cannot be shown.
        if (isFinishing() || isDestroy) {
            return;
        }
        // The dialog cannot be dismissed by back or an outside touch, so the user must pick one of
        // the two buttons.
        dialog = new AppDialogConfirm(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        String text = this.getResources().getString(R.string.im_login_failed);
        // The error code and message are appended right after the base text, and only when errMsg
        // is non-empty; for code 6208 and message "x" the suffix is "6208x". An empty errMsg hides
        // the code as well.
        if (!TextUtils.isEmpty(event.errMsg)) {
            text += event.errCode + event.errMsg;
        }
        dialog.setTextContent(text)
                .setTextCancel(this.getResources().getString(R.string.cancel_text))
                .setTextConfirm(this.getResources().getString(R.string.ok_text));
        dialog.setCallback(new ISDDialogConfirm.Callback() {

                    @Override
                    public void onClickCancel(View v, SDDialogBase dialog) {
                        try {
                            WriterLogUtil.newInstance().writeLoginOut("直播间内IM登录错误，弹窗是否重新登录的弹窗，手动点了取消：errCode=" + event.errCode + "errMsg=" + event.errMsg);
                        } catch (Exception e) {
                        }
                        // Cancel writes a log line first, swallowing any logging error so the
                        // logout still happens, and then calls logout(false). Confirm calls
                        // startContext(null) instead.
                        App.getApplication().logout(false);
                    }

                    @Override
                    public void onClickConfirm(View v, SDDialogBase dialog) {
                        AppRuntimeWorker.startContext(null);
                    }
                }).show();
    }

    /**
     * Unlike the login-error handler, this one has no finishing or destroyed check and does not
     * set the dialog non-cancelable.
     */
    public void onEventMainThread(EImOnForceOffline event) {
        dialog = new AppDialogConfirm(this);
        dialog.setTextTitle(getString(R.string.user_center_notice));
        dialog.setTextContent(getString(R.string.live_your_account_is_logged_in_on_another_device));
        dialog.setTextCancel(getString(R.string.user_center_cancel));
        dialog.setTextConfirm(getString(R.string.user_center_confirm));
        dialog.setCallback(new ISDDialogConfirm.Callback() {

                    @Override
                    public void onClickCancel(View v, SDDialogBase dialog) {
                        try {
                            WriterLogUtil.newInstance().writeLoginOut("IM被另一个设备挤掉线：");
                        } catch (Exception e) {
                        }
                        // Cancel here logs out with true, whereas the login-error cancel uses
                        // false.
                        App.getApplication().logout(true);
                    }

                    @Override
                    public void onClickConfirm(View v, SDDialogBase dialog) {
                        AppRuntimeWorker.startContext(null);
                    }
                }).show();
    }

    @Override
    public void applyPermissionFail() {
        // Permission hooks of the base activity: a denial only shows the location-disabled toast,
        // and a grant asks GoogleMapManager for the last known location.
        super.applyPermissionFail();
        ToastUtils.longToast(getString(R.string.live_you_disabled_location_access));
    }

    @Override
    public void applyPermissionSuccess() {
        super.applyPermissionSuccess();
        GoogleMapManager.getInstance().getLastLocation(this);
    }

    /**
     * True between onResume and onPause; the chat callback uses it to open invitation dialogs only
     * on a visible screen.
     */
    boolean isResume;

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Each resume starts the call service and, if the chat business exists, clears its last
        // message and reloads 100 history messages, which can open the invitation dialog again
        // through onLoadHistoryMessageSuccess.
        CommonIntent.startCallService(this);
        if (mChatBusiness != null) {
            mChatBusiness.setLastMsg(null);
            mChatBusiness.loadHistoryMessage(100, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        CommonInterface.changeStatus(AnthorStateEnum.END_LIVE_STATE.getCode());
        Log.i("OkGo", "onCreate");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("OkGo", "onRestart");
        // Each return from the stopped state reports END_LIVE_STATE.
        CommonInterface.changeStatus(AnthorStateEnum.END_LIVE_STATE.getCode());

    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }


    //获取定位
    private void showLocation(){
        // Runs the location flow at most once per 4 * 60 * 1000 = 240000 ms, tracked by the MMKV
        // key show_location_time. Example: last run at 0 and now at 100000 skips the flow; now at
        // 250000 runs it. A stored value of 0 also runs it.
        long currentTimeMills = System.currentTimeMillis();
        long lastLocationTime = MMKV.defaultMMKV().decodeLong("show_location_time",0);
        if(lastLocationTime==0||currentTimeMills-lastLocationTime>=4*60*1000){
            try {
                // Any exception from the permission request is swallowed, and the timestamp is
                // still saved afterwards, so a failed attempt also starts the 4-minute wait.
                doShowLocation();
            }catch (Exception e){

            }
            MMKV.defaultMMKV().encode("show_location_time",currentTimeMills);
            // The GPS dialog depends only on whether GPS is on, not on the permission result. Its
            // confirm opens the system location-source settings and its cancel does nothing.
            if(!LocationUtils.getInstance(this).isOpenGPS()){
                OpenGPSDialog openGPSDialog = new OpenGPSDialog(this);
                openGPSDialog.setScenePriceTipsCall(new OpenGPSDialog.ScenePriceTipsCall() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                openGPSDialog.show();
            }
        }
    }

    private void doShowLocation() {
        // PermissionX shows the reason dialog when a request is denied and the settings dialog
        // when it is permanently denied. The address lookup starts only if both fine and coarse
        // location are granted.
        PermissionX.init(NavigationActivity.this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.Reminder_Turning_location_on_so_you_can_find_more_nearby_hosts_and_streaming), getResources().getString(R.string.ok_text), getResources().getString(R.string.cancel_text));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, getResources().getString(R.string.Please_go_to_Settings_location_access_in_order_to_find_nearby_streamings), getResources().getString(R.string.ok_text), getResources().getString(R.string.cancel_text));
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            LocationUtils instance = LocationUtils.getInstance(NavigationActivity.this);
                            instance.setAddressCallback(new LocationUtils.AddressCallback() {
                                @Override
                                public void onGetAddress(Address address) {
                                    // A null address ends the lookup with no upload. Otherwise
                                    // country, admin area and locality are sent in that order, and
                                    // the result is ignored apart from the base onFinish.
                                    if (address == null) {
                                        return;
                                    }
                                    //address中读取到的省市
                                    String adminArea = address.getAdminArea();
                                    String locality = address.getLocality();
                                    String country = address.getCountryName();
                                    //这里上传下定位信息
                                    CommonInterface.save_location_new(country,adminArea, locality, new AppRequestCallback<BaseActModel>() {
                                        @Override
                                        protected void onSuccess(SDResponse resp) {
                                            Log.i("", "");
                                        }

                                        @Override
                                        protected void onFinish(SDResponse resp) {
                                            super.onFinish(resp);
                                        }
                                    });
                                }

                                @Override
                                public void onGetLocation(double latitude, double longitude) {

                                }
                            });
                            // getLocation is called after the callback is set, so the address
                            // result arrives through onGetAddress.
                            instance.getLocation();
                        }
                    }
                });
    }

    /**
     * When the response is OK and carries a sender id, that id, the message pictures, the words
     * and the head image are stored on App together. A sender id that StringUtils.isNull treats as
     * empty stores none of the four, so earlier values stay.
     */
    private void withdrawSendMsg(){
        CommonInterface.withdrawSendMsg(new AppRequestCallback<WithdrawSendMsgActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if(actModel.isOk()){
                    String senderId = actModel.getSender_id();
                    if(StringUtils.isNull(senderId)){
                        return;
                    }
                    App.getApplication().senderId = senderId;
                    App.getApplication().msgPics = actModel.getMsg_pics();
                    App.getApplication().msgWords = actModel.getMsg_words();
                    App.getApplication().head_image = actModel.getHead_image();
                }
            }
        });
    }
}
