/*
 * Shows the withdrawal screen. initData reads the cached init settings, turns the first setting
 * into a point balance and a dollar amount, and fills the labels. Taps on four views are routed to
 * identity verification, the earnings report, a customer chat or live room creation. initData uses
 * the bound view fields, so the views must already be bound when onCreate calls it.
 */
package com.norletix.draw_money;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app_ui.widget.titlebar.TitleBar;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.live.R;
import com.raltedex.live.activity.LiveCreateRoomActivity;
import com.raltedex.live.activity.LivePrivateChatActivity;
import com.raltedex.live.model.App_Customer_ActModel;
import com.norletix.common.base.LBaseActivity;
import com.norletix.common.intent.CommonIntent;
import com.norletix.customer.C2CPageType;
import com.norletix.customer.CustomerModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现界面
 */
public class DrawMoneyActivity extends LBaseActivity {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.verification_linear)
    View verification_linear;
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.withdraw_tv)
    TextView withdraw_tv;
    @BindView(R.id.tv_gold02)
    TextView tv_gold02;
    @BindView(R.id.diamonds_tv)
    TextView diamonds_tv;
    @BindView(R.id.text_tv)
    TextView text_tv;
    @BindView(R.id.tv_total_gold)
    TextView tv_total_gold;
    @BindView(R.id.seek_bar)
    SeekBar seek_bar;
    @BindView(R.id.check)
    CheckBox check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_money);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        title_bar.setTitle(getResources().getString(R.string.Welcome_Diamond_Gift));
        // The seek bar is disabled, so it only shows the fixed progress set below and the user
        // cannot drag it.
        seek_bar.setEnabled(false);

        // A null model, a non-numeric setting or a zero divisor throws here. The remaining labels
        // are then skipped and keep what was already set, but the checkbox listener below is still
        // installed.
        try {
            InitActModel initActModel = InitActModelDao.newInstance().query();
            // This is integer division, so any remainder is dropped. For example, a setting1 of
            // "2500" with diamond2Points of 100 gives 25 points.
            int points = Integer.parseInt(initActModel.withdrawal_new_setting1) / App.getApplication().diamond2Points;
            balance_tv.setText(points + "");
            // setting2 is parsed as a decimal rate and multiplied by the whole point count. For
            // example, 25 × "0.1" gives 2.5, which %.2f formats as "2.50".
            BigDecimal dec = new BigDecimal(points).multiply(new BigDecimal(initActModel.withdrawal_new_setting2));
            tv_gold.setText(String.format("%.2f", dec));

            withdraw_tv.setText(points + "");
            balance_tv.setText(points + "");
            tv_gold02.setText(" ≈ $" + String.format("%.2f", dec));
            // setting3 is inserted into the _1_minute_ format string.
            diamonds_tv.setText(getString(R.string._1_minute_, initActModel.withdrawal_new_setting3));
            tv_total_gold.setText("$ " + initActModel.withdrawal_new_setting4);
            text_tv.setText(initActModel.withdrawal_new_setting6);
            seek_bar.setProgress(60);
        } catch (Exception e) {
            Log.i("", "");
        }

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box expands text_tv to up to 20 lines, and unchecking it collapses
                // the text back to 2.
                if (isChecked) {
                    text_tv.setMaxLines(20);
                } else {
                    text_tv.setMaxLines(2);
                }
            }
        });
    }

    /**
     * All four ids share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.go_live_view,
            R.id.report_bt,
            R.id.service_linear,
            R.id.verification_linear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verification_linear: {
                CommonIntent.startLiveUserCenterAuthentActivity(this);
            }
            break;
            case R.id.report_bt: {
                CommonIntent.startEffectInfoActivity(this);
            }
            break;
            case R.id.service_linear: {
                //与主播聊天
                CustomerModel.newInstance().getCustomer(new CustomerModel.CustomerCall() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(List<App_Customer_ActModel.CustomerList> mData) {
                        // A null or empty list does nothing. Otherwise the first entry whose
                        // nick_name contains "Host" or "host" is used, and the first entry is the
                        // fallback. For example, with [A, "night host", "Host B"] the loop stops
                        // at "night host".
                        if (mData != null && mData.size() > 0) {
                            App_Customer_ActModel.CustomerList chatUser = mData.get(0);
                            for (int i = 0; i < mData.size(); i++) {
                                App_Customer_ActModel.CustomerList personInfo = mData.get(i);
                                if (personInfo.nick_name.contains("Host") || personInfo.nick_name.contains("host")) {
                                    chatUser = personInfo;
                                    break;
                                }
                            }
                            // The chat screen gets the chosen entry's user id, tips and head
                            // image, plus the customer-chat page type code.
                            Intent intent = new Intent(DrawMoneyActivity.this, LivePrivateChatActivity.class);
                            intent.putExtra("extra_user_id", chatUser.user_id);
                            intent.putExtra("tips", chatUser.tips);
                            intent.putExtra("head_img", chatUser.head_image);
                            intent.putExtra("page_type", C2CPageType.CUSTOMER_CHAT.getCode());
                            startActivity(intent);
                        }
                    }
                }, false);
            }
            break;
            case R.id.go_live_view: {
                //直播
                Intent intent = new Intent(this, LiveCreateRoomActivity.class);
                startActivity(intent);
                // The activity is closed after launching room creation, so going back from there
                // does not return to this screen.
                finish();
            }
            break;
            default:
                break;
        }
    }
}
