/*
 * Drives a shown state from two sources: the pager's visibility hint, and the resume and pause
 * lifecycle. Both feed setShown, which reports only changes, so onVisible and onInVisible
 * alternate and lzyLoad runs at most once per fragment instance. The layout is inflated and bound
 * in onCreateView and unbound in onDestroyView. The model's network reports land in the
 * OkHttpRequest callbacks, where a failure that carries a code falls back to the one-argument
 * form.
 */
package com.norletix.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.model.Progress;
import com.norletix.common.widget.LoadDialogUtils;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.sunday.eventbus.SDEventManager;

import java.io.File;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutRes() and binds its views (ButterKnife), tells
 * onVisible / onInVisible when the fragment is shown to the user or hidden (in a pager: its page
 * selected or left) and lzyLoad the first time it is shown, and takes its model's reports.
 */
public abstract class LBaseFragment extends Fragment implements OkHttpRequest {
    protected BaseModel baseModel;
    private Unbinder unbinder;
    /**
     * The last state reported to onVisible or onInVisible; it is false until the fragment is first
     * shown.
     */
    private boolean shown;
    /**
     * Survives onDestroyView, so a rebuilt view does not run lzyLoad again.
     */
    private boolean loaded;

    public abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only stored; onResume reads it back, so a page is never
        // reported as shown while it is paused.
        if (isResumed()) {
            setShown(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setShown(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause hides the fragment, even the page that is visible, so leaving the screen
        // reports onInVisible.
        setShown(false);
    }

    private void setShown(boolean show) {
        if (show == shown) {
            return;
        }
        shown = show;
        if (show) {
            onVisible();
            // On the first showing, onVisible runs before lzyLoad.
            if (!loaded) {
                loaded = true;
                lzyLoad();
            }
        } else {
            onInVisible();
        }
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    /** Runs once, the first time the fragment is shown. */
    public void lzyLoad() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initEventBus() {
        SDEventManager.register(this);
    }

    /** Shows the loading dialog until the request ends (httpLoadFinal). */
    public void loading() {
        LoadDialogUtils.showDialog(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SDEventManager.unregister(this);
    }

    @Override
    public void nofityUpdateUi(int what, LzyResponse response, View view) {
    }

    @Override
    public void httpLoadFinal(int what) {
        LoadDialogUtils.dissmiss();
    }

    @Override
    public void downLoadFinish(File file) {
    }

    @Override
    public void httpLoadFail(String error) {
    }

    @Override
    public void httpLoadFail(String error, int what) {
        // Subclasses can override just the one-argument form to handle every failure.
        httpLoadFail(error);
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void tokenInvalid() {
    }
}
