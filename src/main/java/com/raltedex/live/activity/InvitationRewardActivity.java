package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The invitation reward page; the page is not part of this app's source. */
public class InvitationRewardActivity extends AppCompatActivity {
}
