/*
 * Shows a full-width retry prompt whose outcome is reported through a RetryDialogCall from the
 * dismiss listener rather than from the click handlers. The retry button sets isConfirm before
 * dismissing, so the listener calls confirm. The close view, or any other dismissal, finds the
 * flag false and calls cancel, and the flag is then reset for the next showing. The text setters
 * may run before show, which prefixes the first line with a network error string when the second
 * line is empty and isErr is set.
 */
package com.norletix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.live.R;
import com.my.toolslib.StringUtils;

public class RetryDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private RetryDialogCall retryDialogCall;

    private TextView title_tv, context_tv, context_tv2;
    private Button retry_bt;
    private View close_view;
    /**
     * Defaults to true, so the error prefix is applied unless setErr(false) is called before show.
     */
    private boolean isErr = true;
    /**
     * Only the retry button sets it, and only the dismiss listener reads and clears it.
     */
    private boolean isConfirm;

    public RetryDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    public void setContextStr(String context) {
        if (context_tv != null) {
            context_tv.setText(context);
        }

    }

    public void setContextStr2(String context) {
        if (context_tv2 != null) {
            // Making the second line visible with text also stops show from rewriting the first
            // line, since show rewrites only when this text is empty.
            context_tv2.setVisibility(View.VISIBLE);
            context_tv2.setText(context);
        }
    }

    public void setContextColor(int color) {
        if (context_tv2 != null) {
            context_tv2.setTextColor(color);
        }
        if (context_tv != null) {
            context_tv.setTextColor(color);
        }
    }

    public void setBtStr(String s) {
        // Text that StringUtils.isNull reports as null leaves the current label unchanged.
        if (retry_bt == null || StringUtils.isNull(s)) {
            return;
        }
        retry_bt.setText(s);
    }

    public void setRetryDialogCall(RetryDialogCall retryDialogCall) {
        this.retryDialogCall = retryDialogCall;
    }

    public void setErr(boolean err) {
        isErr = err;
    }

    private void init() {
        isConfirm = false;
        dialog = new Dialog(activity, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.retry_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);

        title_tv = dialog.findViewById(R.id.title_tv);
        retry_bt = dialog.findViewById(R.id.retry_bt);
        close_view = dialog.findViewById(R.id.close_view);
        context_tv = dialog.findViewById(R.id.context_tv);
        context_tv2 = dialog.findViewById(R.id.context_tv2);

        close_view.setOnClickListener(this::onClick);
        retry_bt.setOnClickListener(this::onClick);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
        // Every dismissal path, including dissmiss called from outside, ends here, so this is the
        // single place the outcome is reported.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (retryDialogCall != null) {
                    if (isConfirm) {
                        retryDialogCall.confirm();
                    } else {
                        retryDialogCall.cancel();
                    }
                }
                // Reset so that a later dismissal without a retry tap reports cancel.
                isConfirm = false;
            }
        });
    }

    public boolean isErr() {
        return isErr;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // Rewriting happens only when the second line is empty. The prefix is added to
            // whatever context_tv holds at that moment. For example, "timeout" becomes the error
            // string, a space, then "timeout". Showing again without calling setContextStr keeps
            // the one prefix.
            if (StringUtils.isNull(context_tv2.getText().toString())) {
                String s = context_tv.getText().toString();
                String err_str = activity.getResources().getString(R.string.sorry_network_error);
                if (!StringUtils.isNull(s)) {
                    // The startsWith check keeps repeated show calls from stacking the prefix, and
                    // with isErr false the text is written back unchanged.
                    if (isErr && !s.startsWith(err_str + " ")) {
                        context_tv.setText(err_str + " " + s);
                    } else {
                        context_tv.setText(s);
                    }
                }
                context_tv.setGravity(Gravity.CENTER);
            }
        }
    }

    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface RetryDialogCall {
        public void confirm();

        public void cancel();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.retry_bt) {
            // Set before dissmiss because the dismiss listener reads it to choose confirm over
            // cancel.
            isConfirm = true;
        }
        dissmiss();
    }

    public void setGoneCloseView() {
        if (close_view != null) {
            // INVISIBLE keeps the close view's space in the layout while the title becomes
            // visible.
            close_view.setVisibility(View.INVISIBLE);
            title_tv.setVisibility(View.VISIBLE);
        }
    }

}
