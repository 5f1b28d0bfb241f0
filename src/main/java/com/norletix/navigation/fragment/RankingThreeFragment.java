package com.norletix.navigation.fragment;

import androidx.fragment.app.Fragment;

/** Holds the ranking type whose rows show the amount won (RankListAdapter). */
public class RankingThreeFragment extends Fragment {
    public static String won_test = "lucky";
}
