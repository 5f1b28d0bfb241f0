/*
 * Builds the whole host card in the constructor: the cover is loaded through GlideImgManager with
 * the default 1v1 mipmap passed in, then the name and price are set. show() only displays the
 * dialog that was already built.
 */
package com.norletix.one_v_one.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.navigation.bean.OneVOneBean;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;

/** A 1v1 host's card: the cover, the name and the price a minute. */
public class User1V1InfoDialog {
    private final Activity activity;
    private final Dialog dialog;

    public User1V1InfoDialog(Activity activity, OneVOneBean bean) {
        this.activity = activity;
        dialog = new Dialog(activity, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.user_1v1_info_dialog);
        GlideImgManager.glideLoader(activity, bean.getDefault_cover(), (ImageView) dialog.findViewById(R.id.cover_img), R.mipmap._1v1_cover_defualt);
        ((TextView) dialog.findViewById(R.id.name_tv)).setText(bean.getNick_name());
        ((TextView) dialog.findViewById(R.id.price_tv)).setText(bean.getPrice() + " " + App.getApplication().getString(R.string.GB_min));
    }

    public void show() {
        // A finishing activity or an already visible dialog makes show() do nothing, so repeated
        // taps don't stack the card.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
