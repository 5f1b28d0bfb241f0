/*
 * Subclasses supply the layout and may change the theme, cancelability and window. onCreateDialog
 * inflates the layout, builds the dialog in that theme, applies the cancel flag and lets the
 * subclass adjust the window last.
 */
package com.norletix.utils.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** Base of the dialog fragments: getLayoutId() is the content, in the getDialogStyle() theme. */
public abstract class AbsDialogFragment extends DialogFragment {
    private View rootView;

    protected abstract int getLayoutId();

    protected int getDialogStyle() {
        return com.app_ui.R.style.dialog;
    }

    protected boolean canCancel() {
        return true;
    }

    protected void setWindowAttributes(Window window) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because it becomes the dialog's content root. It is kept for
        // findViewById below.
        rootView = getLayoutInflater().inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(requireActivity(), getDialogStyle());
        dialog.setContentView(rootView);
        // One flag drives both cancel on back press and cancel on an outside touch.
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Works only after onCreateDialog has set rootView. The cast is unchecked, so a wrong T
        // fails at the caller's assignment.
        return (T) rootView.findViewById(id);
    }
}
