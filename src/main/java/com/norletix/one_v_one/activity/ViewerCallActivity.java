package com.norletix.one_v_one.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The viewer's side of a paid 1v1 call (extras "extra_user_id", "extra_price", "extra_cover",
 * "extra_from_call_card"). The call screen itself is not part of this app's source.
 */
public class ViewerCallActivity extends AppCompatActivity {
}
