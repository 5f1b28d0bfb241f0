package com.norletix.shop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norletix.shop.fragment.RidesFragment;

/** The shop: the rides on sale. */
public class ShopActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RidesFragment()).commit();
        }
    }
}
