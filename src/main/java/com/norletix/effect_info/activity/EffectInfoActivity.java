/*
 * Shows a monthly earnings report: a calendar with qualifying days marked, plus totals for hours,
 * diamonds and points, and a count of effective days. getData asks EffectInfoModel for one year
 * and month, shows a loading dialog, and sets the month label and arrow visibility. The response
 * arrives in nofityUpdateUi, and httpLoadFinal closes the dialog. The arrow buttons scroll the
 * calendar, and its month-change listener calls getData again, which is why initViews runs before
 * the first request.
 */
package com.norletix.effect_info.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app_ui.widget.titlebar.TitleBar;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.live.R;
import com.raltedex.live.view.LoadDialogUtils;
import com.norletix.common.base.LBaseActivity;
import com.norletix.effect_info.bean.EffectInfoBean;
import com.norletix.effect_info.model.EffectInfoModel;
import com.norletix.utils.http.LzyResponse;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.my.toolslib.DateUtil;
import com.my.toolslib.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收益详情界面
 */
public class EffectInfoActivity extends LBaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.total_hours_tv)
    TextView total_hours_tv;
    @BindView(R.id.total_diamonds_tv)
    TextView total_diamonds_tv;
    @BindView(R.id.effective_day_tv)
    TextView effective_day_tv;
    @BindView(R.id.next_bt)
    ImageButton next_bt;
    @BindView(R.id.last_bt)
    ImageButton last_bt;
    @BindView(R.id.month_tv)
    TextView month_tv;
    @BindView(R.id.point_tv)
    TextView point_tv;
    @BindView(R.id.phone_text)
    TextView phone_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDark(WHITE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effec_info);
        initViews();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // The model is created once and reused if initData runs again.
        if (baseModel == null) {
            baseModel = new EffectInfoModel(this, this);
        }
        // Swiping between months is disabled and days cannot be selected, so month changes come
        // only from the arrow buttons.
        calendarView.setMonthViewScrollable(false);
        calendarView.setNoSelect(true);
        getData(calendarView.getCurYear(), calendarView.getCurMonth());
    }

    private void getData(int curYear, int curMonth) {
        ((EffectInfoModel) baseModel).getEffectInfo(curYear, curMonth);
        LoadDialogUtils.showDialog(this);
        int currentYear = DateUtil.getYear();
        int currentMonth = DateUtil.getMonth();
        // For the current month the forward arrow is hidden and the back arrow is shown.
        if (curYear == currentYear && curMonth == currentMonth) {
            month_tv.setText(getResources().getString(R.string.text_this_month));
            next_bt.setVisibility(View.INVISIBLE);
            last_bt.setVisibility(View.VISIBLE);
        } else {
            month_tv.setText(curMonth + " " + getResources().getString(R.string.text_month));
            next_bt.setVisibility(View.VISIBLE);
            // When compareWithTime returns 2 the back arrow is hidden. Values below 2 show it.
            int monthsBack = DateUtil.compareWithTime(curYear + "-" + curMonth, currentYear + "-" + currentMonth);
            if (monthsBack <= 2) {
                if (monthsBack == 2) {
                    last_bt.setVisibility(View.INVISIBLE);
                } else {
                    last_bt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar.setTitle(getResources().getString(R.string.text_live_reprots));
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                getData(year, month);
            }
        });
        InitActModel initActModel = InitActModelDao.newInstance().query();
        // An empty or null setting7 is replaced with a default number on the cached model object
        // before it is formatted into phone_text.
        if (StringUtils.isNull(initActModel.withdrawal_new_setting7)) {
            initActModel.withdrawal_new_setting7 = "+1 555 010 0000";
        }
        phone_text.setText(getString(R.string.effec_phone_text, initActModel.withdrawal_new_setting7));
    }

    /**
     * 构建带标记的日历日期
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        // Callers key the returned calendar by its toString, so two marks for the same date
        // collapse into one.
        return calendar;
    }

    @Override
    public void nofityUpdateUi(int what, LzyResponse response, View view) {
        super.nofityUpdateUi(what, response, view);
        // The counter is reset on every response, so switching months does not add onto the
        // previous month's count.
        effective_day = 0;
        // Only responses with what == 14 update the report. The hint text below is set for every
        // response.
        if (what == 14) {
            EffectInfoBean effectInfo = (EffectInfoBean) response.data;
            if (effectInfo.isOk()) {
                Map<String, Calendar> calendars = new HashMap<>();
                List<EffectInfoBean.EffectTime> items = effectInfo.getList();
                for (int i = 0; i < items.size(); i++) {
                    EffectInfoBean.EffectTime effectTime = items.get(i);
                    // Only days with at least one effective hour count toward effective_day. A day
                    // string is marked only if it splits on "-" into exactly three numeric parts,
                    // so a malformed string is still counted but not marked.
                    if (effectTime.effect_hour >= 1) {
                        effective_day++;
                        if (!StringUtils.isNull(effectTime.day)) {
                            String[] dateParts = effectTime.day.split("-");
                            if (dateParts.length == 3) {
                                Calendar schemeCalendar = getSchemeCalendar(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]), 0, "假");
                                calendars.put(schemeCalendar.toString(), schemeCalendar);
                            }
                        }
                    }
                }
                // The map replaces the calendar's marks with this response's qualifying days.
                calendarView.setSchemeDate(calendars);
            }
            total_hours_tv.setText(effectInfo.getHours());
            // Diamonds are truncated for display. With "1234.9" diamonds and a diamond2Points of
            // 100, the label shows 1234 and the points become 12.349, shown as 12.
            total_diamonds_tv.setText((int) Double.parseDouble(effectInfo.getDiamonds()) + "");
            int points = (int) (Double.parseDouble(effectInfo.getDiamonds()) / App.getApplication().diamond2Points);
            point_tv.setText(points + "");
            effective_day_tv.setText(effective_day + "");
        }
        // hosts_tv is looked up on each call, and Html.fromHtml renders the markup in the string
        // resource.
        TextView hosts_tv = findViewById(R.id.hosts_tv);
        hosts_tv.setText(Html.fromHtml(getResources().getString(R.string.All_your_live_data_will_be_updated_at_every_next_day)));
    }

    @OnClick({R.id.next_bt, R.id.last_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_bt: {
                // Scrolling the calendar fires its month-change listener, which reloads data
                // through getData.
                calendarView.scrollToNext(true);
            }
            break;
            case R.id.last_bt: {
                calendarView.scrollToPre(true);
            }
            break;
            default:
                break;
        }
    }

    /**
     * This field is shared by the reset and the counting loop in nofityUpdateUi.
     */
    private int effective_day;

    @Override
    public void httpLoadFinal(int what) {
        super.httpLoadFinal(what);
        // The loading dialog is dismissed when the request finishes.
        LoadDialogUtils.dissmiss();
    }
}
