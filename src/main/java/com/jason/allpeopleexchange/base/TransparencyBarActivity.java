/*
 * On Android 5.0 and later, makes the status bar transparent and lets the layout draw beneath it.
 * Earlier versions return without changing anything.
 */
package com.jason.allpeopleexchange.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * 透明状态栏，内容延伸到状态栏下面
 */
public class TransparencyBarActivity extends BaseActivity {

    /**
     * @param dark true 状态栏文字和图标为深色，false 为浅色
     */
    public void setBarColor(boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status-bar icons need Android 6.0; on 5.x a dark request is ignored and the icons
        // stay light.
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
