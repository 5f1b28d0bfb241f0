package com.raltedex.live.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.my.toolslib.DateUtil;
import com.raltedex.live.R;
import com.raltedex.live.dao.UserModelDao;
import com.tencent.mmkv.MMKV;

/** Greets the user with his level on the first start of a day. Also the frame of the other level dialogs: a text and OK. */
public class LevelLoginFirstDialog extends LiveBaseDialog {

    public LevelLoginFirstDialog(Activity activity, CharSequence text) {
        super(activity);
        setContentView(R.layout.dialog_level);
        ((TextView) findViewById(R.id.context_tv)).setText(text);
        findViewById(R.id.ok_bt).setOnClickListener(v -> dismiss());
    }

    /** Shows the dialog at the day's first call and then answers true. */
    public static boolean checkFirstLoginVeryDay(Activity activity) {
        String today = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        if (today.equals(MMKV.defaultMMKV().getString("level_login_day", ""))) {
            return false;
        }
        MMKV.defaultMMKV().encode("level_login_day", today);
        new LevelLoginFirstDialog(activity, activity.getString(R.string.live_level_login_first, UserModelDao.query().getUser_level())).show();
        return true;
    }
}
