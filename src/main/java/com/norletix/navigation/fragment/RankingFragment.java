/*
 * Builds the ranking tabs, a pager of RankingTwoFragment pages whose count depends on the
 * is_lucky_ranking setting. Three pages are always added: consumption with an extra argument of 1,
 * plain consumption, and contribution. A lucky page is added only when the setting is positive.
 * The titles field starts with four entries and is replaced by a three-entry array when the lucky
 * page is left out, so titles and pages stay the same length. The first selected tab comes from
 * the host activity's "index" intent extra, which defaults to the first tab.
 */
package com.norletix.navigation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app_ui.widget.viewpager.ViewPagerFragmentAdapter;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.norletix.common.base.LBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends LBaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;

    public static RankingFragment newInstance() {
        Bundle args = new Bundle();
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int is_lucky_ranking = InitActModelDao.newInstance().query().is_lucky_ranking;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RankingTwoFragment.newInstance("consumption", 1));
        fragments.add(RankingTwoFragment.newInstance("consumption"));
        fragments.add(RankingTwoFragment.newInstance("contribution"));
        //lucky
        if (is_lucky_ranking > 0) {
            fragments.add(RankingTwoFragment.newInstance("lucky"));
        } else {
            titles = new String[]{
                    App.getApplication().getString(R.string.Points),
                    App.getApplication().getString(R.string.live_ranking_tab_merits_text),
                    App.getApplication().getString(R.string.live_ranking_tab_contribution_text)
            };
        }
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments));
        tab_layout.setViewPager(viewPager, titles);
        // Reads the extra from the host activity's intent, so any activity hosting this fragment
        // can choose the opening tab.
        int index = getActivity().getIntent().getIntExtra("index", 0);
        tab_layout.setCurrentTab(index);
    }

    /**
     * Field initialisers run at construction, before onViewCreated, even though this field is
     * declared below it. App.getApplication() must therefore already return the application when
     * the fragment is created.
     */
    private String[] titles = {
            App.getApplication().getString(R.string.Points),
            App.getApplication().getString(R.string.live_ranking_tab_merits_text),
            App.getApplication().getString(R.string.live_ranking_tab_contribution_text),
            App.getApplication().getString(R.string.Lucky_Star)
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ranking;
    }
}
