package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The private chat with one user (extra "extra_user_id"; also "tips", "head_img", "page_type",
 * "withdraw_tips", "withdraw_images"). The chat screen is not part of this app's source.
 */
public class LivePrivateChatActivity extends AppCompatActivity {
}
