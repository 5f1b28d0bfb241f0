package com.norletix.one_v_one.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Binding a phone number to the account. The screen is not part of this app's source. */
public class BindPhoneActivity extends AppCompatActivity {
}
