/*
 * Adds a shorthand that starts another activity by its class, using an explicit Intent with no
 * extras.
 */
package com.jason.allpeopleexchange.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every activity.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
