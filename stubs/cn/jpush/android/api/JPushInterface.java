// Stand-in for the JPush SDK's JPushInterface (the push service): setAlias only keeps the
// alias; nothing is registered and nothing is ever pushed.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
