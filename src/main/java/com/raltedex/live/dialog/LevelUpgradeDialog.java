/*
 * Shows a congratulation when the stored user's level has risen above the level remembered in
 * MMKV, then remembers the new level.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.live.R;
import com.raltedex.live.dao.UserModelDao;
import com.tencent.mmkv.MMKV;

/** Congratulates the user on a level above the one he had at the last check. */
public class LevelUpgradeDialog extends LevelLoginFirstDialog {

    public LevelUpgradeDialog(Activity activity, int level) {
        super(activity, activity.getString(R.string.live_level_upgrade, level));
    }

    public static void checkLevelUpgrade(Activity activity) {
        int level = UserModelDao.query().getUser_level();
        int last = MMKV.defaultMMKV().decodeInt("level_upgrade_level", 0);
        if (level > last) {
            // On the first check the remembered level is 0, so the level is only saved. For
            // example, a first check at 5 saves 5, and a later check at 6 shows the dialog. A
            // lower level changes nothing.
            if (last > 0) {
                new LevelUpgradeDialog(activity, level).show();
            }
            MMKV.defaultMMKV().encode("level_upgrade_level", level);
        }
    }
}
