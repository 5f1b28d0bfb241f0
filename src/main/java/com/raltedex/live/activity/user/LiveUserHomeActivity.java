package com.raltedex.live.activity.user;

import androidx.appcompat.app.AppCompatActivity;

/** A user's home page (extras "extra_user_id", "extra_head_image"); the page is not part of this app's source. */
public class LiveUserHomeActivity extends AppCompatActivity {
}
