/*
 * Builds a vertical list of plain text rows in a fixed order: a header with the diamond count, one
 * row per pay item in the list's order, and a closing row. Clicks read the listener field when
 * they happen, so rows built before setPayMentChoiceOnClickListener still work once it is called,
 * and do nothing while it is null.
 */
package com.norletix.recharge.view;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.PayItemModel;

import java.util.List;

/** The diamonds to buy, one row a pay method, and a row to go back. */
public class PayMentChoiceViewV2 extends LinearLayout {
    private PayMentChoiceOnClickListener listener;

    public interface PayMentChoiceOnClickListener {
        void payMentOnClick(PayItemModel payItemModel);

        void payMentBack();
    }

    public PayMentChoiceViewV2(Activity activity, long diamonds, List<PayItemModel> payItems) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // The header gets a null click handler and does nothing when tapped; for 500 diamonds it
        // reads "500 " followed by the diamond name string.
        addRow(diamonds + " " + activity.getString(R.string.diamond_name), null);
        for (PayItemModel item : payItems) {
            addRow(item.name, v -> {
                if (listener != null) listener.payMentOnClick(item);
            });
        }
        addRow(activity.getString(R.string.recharge_close), v -> {
            if (listener != null) listener.payMentBack();
        });
    }

    private void addRow(String text, OnClickListener onClick) {
        TextView row = new TextView(getContext());
        // The same 16dp padding, converted to pixels, goes on all four sides of each row.
        int padding = getResources().getDimensionPixelSize(com.app_ui.R.dimen.dp_16);
        row.setPadding(padding, padding, padding, padding);
        row.setTextColor(Color.BLACK);
        row.setText(text);
        row.setOnClickListener(onClick);
        addView(row);
    }

    public void setPayMentChoiceOnClickListener(PayMentChoiceOnClickListener listener) {
        this.listener = listener;
    }
}
