package com.norletix.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A live room screen that is known by its IM group (extra "group_id"). The room itself is not part
 * of this app's source.
 */
public class LiveBaseActivity extends AppCompatActivity {

    public int getGroupId() {
        return getIntent().getIntExtra("group_id", 0);
    }
}
