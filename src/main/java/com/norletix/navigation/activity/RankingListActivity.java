package com.norletix.navigation.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norletix.navigation.fragment.RankingFragment;

/** The ranking screen: holds RankingFragment, which opens at the tab named by the extra "index". */
public class RankingListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, RankingFragment.newInstance()).commit();
        }
    }
}
