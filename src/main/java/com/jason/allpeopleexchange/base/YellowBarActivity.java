/*
 * From Android 5.0 on, paints the status bar with the yellow_f56 color for each activity that
 * extends this class, right after the base onCreate. Older versions keep the theme's bar color.
 */
package com.jason.allpeopleexchange.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.jason.allpeopleexchange.R;

/**
 * 黄色状态栏
 */
public class YellowBarActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.yellow_f56));
        }
    }
}
