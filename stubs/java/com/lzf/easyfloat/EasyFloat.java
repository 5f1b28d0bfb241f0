// Stand-in for EasyFloat's com.lzf.easyfloat.EasyFloat (not served by any registry): show() adds
// the inflated layout to the WindowManager (an overlay window, or an app window over an Activity)
// under its tag; dismiss(tag) removes it. The window does not follow drags.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, Builder> floats = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void dismiss(String tag) {
        Builder f = floats.remove(tag);
        if (f != null) {
            f.windowManager.removeView(f.view);
            if (f.callbacks != null) {
                f.callbacks.dismiss();
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private String tag;
        private OnFloatCallbacks callbacks;
        private int layoutId;
        private OnInvokeView invokeView;
        private View view;

        Builder(Context context) {
            this.context = context;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            params.type = context instanceof Activity ? WindowManager.LayoutParams.TYPE_APPLICATION
                    : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGravity(int gravity) {
            return setGravity(gravity, 0, 0);
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            params.gravity = gravity;
            params.x = offsetX;
            params.y = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            params.width = widthMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = heightMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            return this;
        }

        /** ALL_TIME is the only pattern, and an overlay window already stays over every screen. */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public void show() {
            if (floats.containsKey(tag)) {
                created(false, "a float with tag " + tag + " is already shown");
                return;
            }
            view = LayoutInflater.from(context).inflate(layoutId, null);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            // No permission is asked for here: without the overlay permission addView throws and
            // createdResult reports false. The library checks that permission and asks the user
            // first.
            try {
                windowManager.addView(view, params);
            } catch (RuntimeException e) {
                // no overlay permission (BadTokenException) or no window to attach to
                created(false, e.toString());
                return;
            }
            floats.put(tag, this);
            created(true, null);
            if (callbacks != null) {
                callbacks.show(view);
            }
        }

        private void created(boolean isCreated, String msg) {
            if (callbacks != null) {
                callbacks.createdResult(isCreated, msg, isCreated ? view : null);
            }
        }
    }
}
