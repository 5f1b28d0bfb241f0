/*
 * Runs a random one-to-one match screen: a non-cancelable dialog whose ViewPager2 steps through
 * random local cover images while a host list is fetched. It then lands on a randomly chosen host
 * and counts down into a call. getMatchList fills list and isFinish. The page callback watches the
 * scroll and, once the request has finished, appends a -1 marker whose binding picks the host,
 * animates both avatars and starts a Timer. The Timer posts to handler, which ticks countdown and
 * finally calls startCall, and that call dismisses the dialog. Any dismissal runs clear(), which
 * drops the callback, the timer, pending messages and the sound.
 */
package com.norletix.navigation.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.library.utils.LogUtil;
import com.raltedex.library.utils.SDPackageUtil;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.navigation.bean.OneVOneBean;
import com.norletix.navigation.bean.OneVOneListBean;
import com.norletix.utils.AudioPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 一对一随机匹配动画
 */

public class OneVOneMatchDialog {
    private Dialog dialog;
    private Context context;
    private TextView match_tv;
    private TextView price_tv;
    private ImageView head_01;
    private ImageView head_02;
    /**
     * Drawable resource ids for the pages, with -1 as a single end marker that turns its page into
     * the matched host.
     */
    private ArrayList<Integer> datas;
    private View lightning_view;
    private ViewPager2 view_pager;
    private MyPagerHelper pagerHelper;
    /**
     * The host chosen when the -1 page binds, and later passed to startCall by handler.
     */
    private OneVOneBean bean;
    private int type;
    /**
     * Hosts from the last ok reply, with the current user removed. It is null until such a reply
     * arrives.
     */
    private List<OneVOneBean> list;
    /**
     * Set to false when a request starts and to true in onFinish. The scroll callback appends the
     * end marker only once it is true.
     */
    private boolean isFinish = false;
    AudioPlayer player;
    private ViewPager2.OnPageChangeCallback callback;

    public OneVOneMatchDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        dialog = new Dialog(context, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.one_v_one_match_dialog);
        dialog.setCanceledOnTouchOutside(false);//点外面是否可以取消显示
        // The back key cannot close it either, so only dissmiss() ends the match: after a failed
        // or empty request, or after the countdown.
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);//设置边距为0
        dialog.getWindow().setAttributes(layoutParams);
        // Every dismissal, including dialog.dismiss() inside dissmiss(), runs clear(). This stops
        // the timer, queued ticks and sound however the dialog closes.
        dialog.setOnDismissListener(dialog -> clear());
        initView();
        initDatas();
    }

    private void initDatas() {

        datas = updateDatas();
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        view_pager.setAdapter(adapter);

        pagerHelper = new MyPagerHelper();
        // The helper receives the pager, the current item, 500 and the last index. setTotal below
        // moves that last index as batches are appended.
        pagerHelper.setCurrentItem(view_pager, view_pager.getCurrentItem(), 500, datas.size() - 1);

        callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Once -1 is present no more pages are added, so the marker stays the last page.
                if (datas.contains(-1)) {//已经被更新过
                    return;
                }
                // Refilling starts when the scroll reaches the third page from the end. With 8
                // items, position 5 triggers it.
                if (position >= datas.size() - 3) {
                    if (isFinish) {
                        // The request is done, so one marker page is inserted at the end. Binding
                        // that page picks the host.
                        datas.add(-1);
                        adapter.notifyItemInserted(datas.size() - 1);
                    } else {
                        // Still waiting for the request: another batch of 8 covers extends the
                        // scroll, and the helper's total becomes the new last index, 15 after the
                        // first refill.
                        datas.addAll(updateDatas());
                        adapter.notifyDataSetChanged();
                        pagerHelper.setTotal(datas.size() - 1);
                    }
                }
            }
        };
        view_pager.registerOnPageChangeCallback(callback);
        // Requested only after the callback is registered, so the scroll cannot end before the
        // callback can see isFinish.
        getMatchList();

    }

    public void onPauseAudio(){
        // player exists only after show(), so these calls do nothing before the first show.
        if (player != null)
        player.pause();
    }

    public void onResumeAudio(){
        if (player != null)
        player.resume();
    }

    private ArrayList<Integer> updateDatas() {
        ArrayList<Integer> datas = new ArrayList<>();
        List<Integer> list = new ArrayList<>();
        try {
            // Looks up cover_1v1_1 to cover_1v1_46 by name in the app package, so list index i-1
            // holds cover i.
            for (int i = 1; i <= 46; i++) {
                String content = "cover_1v1_" + i;
                list.add(App.getApplication().getResources().getIdentifier(content, "mipmap", SDPackageUtil.getPackageName()));
            }
            // Picks eight distinct indexes in 0..45; the HashSet iteration order decides the page
            // order.
            Set<Integer> indexs = random(8, 46);
            for (int index : indexs) {
                datas.add(list.get(index));
            }
        } catch (Exception e) {
            LogUtil.i("");
        }
        return datas;
    }

    private void getMatchList() {
        isFinish = false;
        CommonInterface.getMatchList(type, new AppRequestCallback<OneVOneListBean>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // A reply that arrives after the dialog closed is dropped, and list keeps its
                // previous value.
                if (!dialog.isShowing()) return;
                if (actModel.isOk()) {
                    list = actModel.getList();
                    if (list != null) {
                        Iterator<OneVOneBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            OneVOneBean next = iterator.next();
                            // The current user is left out by comparing the id, turned into a
                            // string, with the stored user id.
                            if (("" + next.getUser_id()).equals(UserModelDao.getUserId())) {
                                iterator.remove();
                            }
                        }
                    }
                    // An empty list after filtering ends the match with a toast, just as a non-ok
                    // reply does.
                    if (list == null || list.size() <= 0) {
                        ToastUtils.longToast(App.getApplication().getResources().getString(R.string.No_suitable_host_found_please_try_again));
                        dissmiss();
                    }
                } else {
                    ToastUtils.longToast(App.getApplication().getResources().getString(R.string.No_suitable_host_found_please_try_again));
                    dissmiss();
                }

            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // The error toast shows the throwable's text, then the match closes.
                ToastUtils.longToast(resp.getThrowable().toString());
                dissmiss();
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                isFinish = true;
            }
        });
    }

    private void initView() {
        match_tv = dialog.findViewById(R.id.match_tv);
        price_tv = dialog.findViewById(R.id.price_tv);
        head_01 = dialog.findViewById(R.id.head_01);
        head_02 = dialog.findViewById(R.id.head_02);
        lightning_view = dialog.findViewById(R.id.lightning_view);
        view_pager = dialog.findViewById(R.id.view_pager);
        // Swiping is disabled, so page changes come only from code.
        view_pager.setUserInputEnabled(false);
    }

    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // The player is created once and reused; the match sound restarts on every show.
            if (player == null)
                player = new AudioPlayer();
            player.play(context, R.raw.one_v_one_sound);
        }
    }

    public void dissmiss() {
        // When the Activity is finishing, this returns without running clear() or dismiss().
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            // clear() runs here before dismiss, and the dismiss listener then runs it a second
            // time.
            clear();
            dialog.dismiss();
        }
    }

    private void clear() {
        view_pager.unregisterOnPageChangeCallback(callback);
        if (timer != null)
            timer.cancel();
        if (handler != null)
            handler.removeMessages(1);
        if (player != null)
            player.stop();
    }

    /**
     * Draws from [0, end) until count distinct values are collected. count must not exceed end or
     * the loop never finishes, and end must be positive for nextInt. For example, random(1, 5)
     * returns one value such as {3}.
     */
    private Set<Integer> random(int count, int end) {
        Set<Integer> set = new HashSet<>();
        Random rand = new Random();
        while (set.size() < count) {
            int a = rand.nextInt(end);
            set.add(a);
        }
        return set;
    }
    /**
     * Starts at 3: the first tick shows 2, the second shows 1, and the third reaches 0 and starts
     * the call.
     */
    int countdown = 3;
    Timer timer;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * dialog. The Timer thread therefore posts here instead of touching views itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks that arrive after the dialog closed do nothing.
            if (!dialog.isShowing())
                return;
            countdown--;
            // At zero the timer and any queued tick are stopped, so startCall runs only once.
            if (countdown == 0) {
                startCall(bean);
                timer.cancel();
                handler.removeMessages(1);
            } else {
                String str = App.getApplication().getResources().getString(R.string.Entering_the_call_room_in, "" + countdown);
                match_tv.setText(Html.fromHtml(str));
            }
        }
    };


    class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.one_v_one_match_dialog_item, parent, false);
            return new VH(view);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Pages bound after the dialog has closed stay blank, and the marker page then picks
            // no host.
            if (!dialog.isShowing()) return;
            if (datas.get(position) != -1) {
                holder.iv.setImageResource(datas.get(position));
            } else {
                // random(1, n) yields a single index in [0, n); the loop just takes that one
                // element.
                Set<Integer> indexs = random(1, list.size());
                int index = 0;
                for (int number : indexs) {
                    index = number;
                }
                bean = list.get(index);

                GlideImgManager.glideLoader(context, bean.getDefault_cover(), holder.iv, R.mipmap.def_cover);

                price_tv.setText(bean.getPrice() + " " + App.getApplication().getResources().getString(R.string.GB_min));
                // countdown is still 3 at this point, so the first text shows 3.
                String str = App.getApplication().getResources().getString(R.string.Entering_the_call_room_in, "" + countdown);
                match_tv.setText(Html.fromHtml(str));
                GlideImgManager.glideLoader(context, bean.getHead_image(), head_01);
                GlideImgManager.glideLoader(context, UserModelDao.getUserHeadImage(), head_02);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(400);
                // The avatars slide in from 800 px on the left and on the right to their layout
                // positions over 400 ms, slowing near the end.
                ObjectAnimator head_01_animator = ObjectAnimator.ofFloat(head_01, "translationX", -800, 0);
                ObjectAnimator head_02_animator = ObjectAnimator.ofFloat(head_02, "translationX", 800, 0);
                animatorSet.playTogether(head_01_animator, head_02_animator);
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // The heads and the lightning view become visible as the slide begins.
                        head_01.setVisibility(View.VISIBLE);
                        head_02.setVisibility(View.VISIBLE);
                        lightning_view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        // Listeners are removed so that the end of the slide is handled once.
                        animation.removeAllListeners();
                        if (!dialog.isShowing()) return;
                        // Ticks start 2000 ms after the slide ends and repeat every 1200 ms. The
                        // counts of 2, 1 and 0 therefore land at about 2.0, 3.2 and 4.4 seconds.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(1);
                            }
                        }, 2000, 1200);
                    }
                });
                animatorSet.start();
            }

        }

        class VH extends RecyclerView.ViewHolder {
            ImageView iv;

            public VH(View view) {
                super(view);
                iv = view.findViewById(R.id.iv);
            }
        }
    }

    private void restartMatch(){
    }

    private void startCall(OneVOneBean bean) {
        // Status 2 or 3 with diamonds at least equal to the price starts the call, with false as
        // the last argument. Too few diamonds shows a toast and opens recharge. Status 1 and every
        // other value only show a toast.
        if (bean.getStatus() == 2 || bean.getStatus() == 3) {
            if (UserModelDao.query().getDiamonds() >= bean.getPrice()) {
                CommonIntent.startViewerCallActivity((Activity) context, bean.getUser_id(), bean.getPrice(), bean.getDefault_cover(), false);
            } else {
                ToastUtils.longToast(context.getResources().getString(R.string.live_insufficient_balance));
                CommonIntent.startLiveRechargeDiamondsActivity((Activity) context);
            }
        } else if (bean.getStatus() == 1){
            ToastUtils.longToast(context.getResources().getString(R.string.call_busy_text));
        }else{
            ToastUtils.longToast(context.getResources().getString(R.string.call_offline_text));
        }
        // Every outcome closes the match dialog, which through clear() also stops the timer and
        // the sound.
        dissmiss();
    }

}
