/*
 * Reads and writes the token in a private preferences file named "user" through the application
 * context. The preferences are looked up again on each call.
 */
package com.jason.allpeopleexchange.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jason.allpeopleexchange.app.App;

/**
 * 登录用户的token，存在SharedPreferences里；未登录时为""
 */
public class UserCache {

    private static SharedPreferences getSp() {
        return App.getmContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return getSp().getString("token", "");
    }

    public static void setToken(String token) {
        // apply writes to disk asynchronously, but getToken sees the new value at once.
        getSp().edit().putString("token", token).apply();
    }
}
