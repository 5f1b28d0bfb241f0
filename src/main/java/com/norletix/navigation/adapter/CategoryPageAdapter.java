/*
 * Supplies the home pager with one LiveListFragment per HomeTabTitleModel in titles, built from
 * that tab's classified id, title and type. Each page that the pager instantiates is kept in a
 * SparseArray keyed by position and removed when the pager destroys it. That lets
 * getCachedFragmentByPosition return the fragment now on screen for a tab without creating a new
 * one.
 */
package com.norletix.navigation.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norletix.navigation.fragment.LiveListFragment;
import com.raltedex.live.model.HomeTabTitleModel;

import java.util.ArrayList;

/** The home tabs' pages: a live list for each tab, of the tab's category and type. */
public class CategoryPageAdapter extends FragmentPagerAdapter {
    private final ArrayList<HomeTabTitleModel> titles;
    /**
     * Filled only by instantiateItem and emptied only by destroyItem, so it holds exactly the
     * pages the pager currently keeps.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    @SuppressWarnings("deprecation")
    public CategoryPageAdapter(FragmentManager fm, ArrayList<HomeTabTitleModel> titles) {
        super(fm);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        HomeTabTitleModel title = titles.get(position);
        return LiveListFragment.newInstance(title.getClassified_id(), title.getTitle(), title.getType());
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super.instantiateItem can return a fragment the FragmentManager already holds instead of
        // a new getItem result, so the instance cached here is the one actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the entry first means the cache never hands out a page the pager has let go.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page's fragment while the pager holds it, else null. */
    public Fragment getCachedFragmentByPosition(int position) {
        return fragments.get(position);
    }
}
