/*
 * Drives the one-to-one matching screen. A 3D tag cloud shows 50 avatars drawn at random from 68
 * bundled images. Three entry buttons each open a matching dialog with a match type, and the
 * newest dialog's audio is paused and resumed with the fragment. On becoming visible, the fragment
 * clears the application-wide isMatch flag and shows a tip dialog once per fragment instance. On
 * becoming invisible, it sets the flag again.
 */
package com.norletix.navigation.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.hybrid.app.App;
import com.raltedex.library.utils.LogUtil;
import com.raltedex.library.utils.SDPackageUtil;
import com.raltedex.live.R;
import com.norletix.common.base.LBaseFragment;
import com.norletix.navigation.dialog.OneVOneMatchDialog;
import com.norletix.navigation.dialog.OneVOneTipDialog02;
import com.moxun.tagcloudlib.view.TagCloudView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class OneVOneMatchFragment extends LBaseFragment {

    @BindView(R.id.tag_cloud)
    TagCloudView tag_cloud;
    /**
     * Holds only the most recent dialog, so only that one gets the pause and resume audio calls.
     */
    private OneVOneMatchDialog dialog;


    public static OneVOneMatchFragment newInstance() {
        return new OneVOneMatchFragment();
    }

    @OnClick({R.id.linear01, R.id.linear02, R.id.linear03})
    public void onClick(View view) {
        // linear01 maps to 1 and linear02 to 2. linear03 has no case, so it keeps type 0.
        int match_type = 0;
        switch (view.getId()) {
            case R.id.linear01:
                match_type = 1;
                break;
            case R.id.linear02:
                match_type = 2;
                break;
        }
        dialog = new OneVOneMatchDialog(getActivity(), match_type);
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.onPauseAudio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog != null) {
            dialog.onResumeAudio();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private List<Integer> datas = new ArrayList<>();
    /**
     * An instance field, so a new fragment instance shows the tip again.
     */
    private boolean isShowedGuide;

    @Override
    public void onVisible() {
        super.onVisible();
        // The flag is false while this page is visible and true after onInVisible.
        App.getApplication().isMatch = false;
        if (!isShowedGuide) {
            isShowedGuide = true;
            new OneVOneTipDialog02(getActivity()).show();
        }
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        App.getApplication().isMatch = true;
    }

    @Override
    public void initData() {
        super.initData();

        List<Integer> lst = new ArrayList<>();
        try {
            // Resource names run from headimage_1v1_1 to headimage_1v1_68. getIdentifier returns 0
            // for any name the package lacks.
            for (int i = 1; i <= 68; i++) {
                String name = "headimage_1v1_" + i;
                lst.add(App.getApplication().getResources().getIdentifier(name, "mipmap", SDPackageUtil.getPackageName()));
            }
            // The drawn indices fall in 0..67, so every lst.get stays inside the 68 entries.
            Set<Integer> randoms = random(50, 68);
            // A recreated view runs this again; the cloud keeps its 50 avatars.
            datas.clear();
            for (Integer item : randoms) {
                datas.add(lst.get(item));
            }
        } catch (Exception e) {
            // On any exception, the cloud below gets whatever datas holds at that point, possibly
            // nothing.
            LogUtil.i("");
        }

        ViewTagsAdapter viewTagsAdapter = new ViewTagsAdapter(datas);
        tag_cloud.setAdapter(viewTagsAdapter);
    }

    /**
     * Loops until `number` distinct values in [0, bound) are collected. number must not exceed
     * bound, or the loop never ends.
     */
    private Set<Integer> random(int number, int bound) {
        Set<Integer> hashSet = new HashSet<>();
        Random random = new Random();
        // Repeated draws are absorbed by the set. With 49 of 68 values already taken, each draw
        // adds a new value only 19 times in 68.
        while (hashSet.size() < number) {
            int i = random.nextInt(bound);
            hashSet.add(i);
        }
        // HashSet order is not the draw order, so the avatar sequence follows the set's iteration
        // order.
        return hashSet;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tagcloud;
    }

}
