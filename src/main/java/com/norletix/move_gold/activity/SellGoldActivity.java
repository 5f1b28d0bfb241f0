/*
 * Builds the gold bars screen: a title bar, a ViewPager holding a sale fragment and a records
 * fragment, and a sliding tab strip bound to that pager. The tab titles are listed in the same
 * order as the fragments, so the first tab names the sale page and the second names the records
 * page.
 */
package com.norletix.move_gold.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.app_ui.widget.titlebar.TitleBar;
import com.app_ui.widget.viewpager.ViewPagerFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.norletix.move_gold.fragment.SellGoldFragment;
import com.norletix.move_gold.fragment.SellGoldRecordFragment;
import com.raltedex.live.R;

import java.util.Arrays;

/** The gold bars screen: the sale and its records, as two tabs. */
public class SellGoldActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_gold);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.Sell_Gold_Bars));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(),
                Arrays.asList(SellGoldFragment.newInstance(), SellGoldRecordFragment.newInstance())));
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(viewPager,
                new String[]{getString(R.string.Sell_Gold_Bars), getString(R.string.Sell_records)});
    }
}
