/*
 * Feeds the tag cloud one ImageView per mipmap id in the list, each a 40dp square. Every tag has
 * popularity 0, and theme colour changes are ignored.
 */
package com.norletix.navigation.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.List;

/** The match tab's tag cloud: one round avatar (a mipmap id) a tag, all equally popular. */
public class ViewTagsAdapter extends TagsAdapter {
    private final List<Integer> mipmapResIds;

    public ViewTagsAdapter(List<Integer> mipmapResIds) {
        this.mipmapResIds = mipmapResIds;
    }

    @Override
    public int getCount() {
        return mipmapResIds.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // 40dp is converted to pixels and the cast truncates any fraction. For example, density
        // 3.0 gives 120 px and density 1.5 gives 60 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setImageResource(mipmapResIds.get(position));
        return view;
    }

    @Override
    public int getPopularity(int position) {
        return 0;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {
    }
}
