/*
 * Binds NavigationActivity's tab layout, pager, message badge and header views to its fields, and
 * sends clicks on the search view, the message view and iv_tab_create_live to its onClick. One
 * constructor finds the views under the window's decor view. The other does the lookups and also
 * keeps each clickable view in a private field so that unbind can later detach its listener.
 * unbind clears the target reference before anything else, so it can run only once.
 */
package com.norletix.navigation.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.live.R;
import com.raltedex.live.view.unread.LiveC2CTotalUnreadTextView;
import com.flyco.tablayout.CommonTabLayout;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    /**
     * These three fields hold the views that got click listeners, so that unbind can remove those
     * listeners; they are not exposed to the activity.
     */
    private View view18e9;
    private View view18eb;
    private View viewa3a;

    public NavigationActivity_ViewBinding(NavigationActivity target) {
        // Searching from the decor view means every id bound below must exist somewhere in the
        // activity's window hierarchy, or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.search_view, "field 'search_view' and method 'onClick'");
        target.search_view = view;
        view18e9 = view;
        // All three listeners forward to the same target.onClick, so the activity must tell the
        // views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_view, "field 'msg_view' and method 'onClick'");
        target.msg_view = view;
        view18eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.msg_text = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msg_text'", LiveC2CTotalUnreadTextView.class);
        target.msg_layout = Utils.findRequiredView(source, R.id.msg_layout, "field 'msg_layout'");
        target.home_top_view = Utils.findRequiredView(source, R.id.home_top_view, "field 'home_top_view'");
        target.rank_search_view = Utils.findRequiredView(source, R.id.rank_search_view, "field 'rank_search_view'");
        // This view is bound only for its click; no activity field receives it, so only this
        // binding holds it.
        view = Utils.findRequiredView(source, R.id.iv_tab_create_live, "method 'onClick'");
        viewa3a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        // A second unbind finds target already null and fails here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout = null;
        target.viewPager = null;
        target.search_view = null;
        target.msg_view = null;
        target.msg_text = null;
        target.msg_layout = null;
        target.home_top_view = null;
        target.rank_search_view = null;

        // Removing the listeners drops the views' reference, held through the anonymous listeners,
        // to the cleared activity.
        view18e9.setOnClickListener(null);
        view18e9 = null;
        view18eb.setOnClickListener(null);
        view18eb = null;
        viewa3a.setOnClickListener(null);
        viewa3a = null;
    }
}
