/*
 * Hosts a tabbed pager with two OneVOneFragment lists, type 0 under the NEW title and type 1 under
 * Call_Me. Titles and fragments are paired by position. Visibility reported through
 * setUserVisibleHint is recorded, because that callback can arrive before the view exists, and
 * onViewCreated checks the stored value again.
 */
package com.norletix.navigation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app_ui.widget.viewpager.ViewPagerFragmentAdapter;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.norletix.common.base.LBaseFragment;
import com.norletix.one_v_one.dialog.FristTip1V1Dialog;

import java.util.ArrayList;
import java.util.List;

public class OneVOneParentFragment extends LBaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;

    private FristTip1V1Dialog dialog;
    private boolean isVisibleToUser;


    public static OneVOneParentFragment newInstance() {
        return new OneVOneParentFragment();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept so that onViewCreated can act on visibility that was reported before the view was
        // created.
        this.isVisibleToUser = isVisibleToUser;
        showVisibleDialog();
    }

    private void showVisibleDialog() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isVisibleToUser) {
            showVisibleDialog();
        }
        String[] titles = {
                App.getApplication().getString(R.string.NEW),
                App.getApplication().getString(R.string.Call_Me)
        };
        List<Fragment> fragments = new ArrayList<>();
        // Child fragments are managed through getChildFragmentManager, so their lifecycle follows
        // this fragment.
        fragments.add(OneVOneFragment.newInstance(0));
        fragments.add(OneVOneFragment.newInstance(1));
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments));
        // The titles array must have one entry per fragment, in the same order.
        tab_layout.setViewPager(viewPager, titles);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.one_one_parent_fragment;
    }
}
