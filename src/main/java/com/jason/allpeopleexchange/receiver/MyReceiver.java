/*
 * Receives broadcasts from the JPush push SDK and branches on the intent action string.
 * Registration, notification-received, rich-push and connection actions are only logged. An opened
 * notification has its extra JSON parsed, and MessageDetailsActivity is started with that JSON's
 * title, time and content. A custom message goes to processCustomMessage, which stores the extra
 * in the static mStr and shows a full-screen popup via showKrikPop when its zhongjiang field is
 * "1". Any exception escaping the dispatch is logged and swallowed, so a bad push cannot crash the
 * receiver.
 */
package com.jason.allpeopleexchange.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.app.App;
import com.jason.allpeopleexchange.ui.activity.MessageDetailsActivity;
import com.jason.allpeopleexchange.ui.activity.ObtainRecordActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush-----------";

    /**
     * Kept in fields so the click listeners can dismiss the popup; each showKrikPop call replaces
     * both.
     */
    private PopupWindow krikWindow;
    private View krikView;

    /**
     * Static, so it holds the extra JSON of the latest custom message across receiver instances.
     */
    private static String mStr;


    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // getExtras() returns null for an intent without extras; the first bundle access then
            // throws, and the outer catch logs it.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                String strContent = bundle.getString("cn.jpush.android.ALERT");//通知原文本
                String strTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");//通知标题
                Log.e(TAG, "strContent" + strContent);
                Log.e(TAG, "strTitle" + strTitle);
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the key is absent.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
                try {
                    // getString throws JSONException if title, time or content is missing, which
                    // lands in the catch below and shows the failure toast instead of opening the
                    // details.
                    JSONObject jsonobject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));

                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // activity.
                    context.startActivity(new Intent(context, MessageDetailsActivity.class)
                            .putExtra("title", jsonobject.getString("title"))
                            .putExtra("time", jsonobject.getString("time"))
                            .putExtra("content", jsonobject.getString("content"))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));


                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "push json is fail");
                    ToastUtils.show("打开详情失败");
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Catch-all for the whole dispatch, covering a null bundle and errors thrown from
            // showKrikPop.
            e.printStackTrace();
            Log.e(TAG,"抛出异常：" +e.getMessage());
        }

    }

    //保存自定义消息，中奖时弹出提示
    private void processCustomMessage(Context context, Bundle bundle) {

        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "收到了自定义消息--------->:message：" + message);
        Log.e(TAG, "收到了自定义消息@@消息extra是extras：" + extras);
        mStr = extras;
        try {
            JSONObject jsonobject = new JSONObject(mStr);
            // Only the exact string "1" triggers the popup; a missing zhongjiang key throws
            // JSONException and nothing is shown.
            if (jsonobject.getString("zhongjiang").equals("1")) {
                showKrikPop(jsonobject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the win popup with the activity from App.getActivity() rather than the receiver's
     * context; the look button opens ObtainRecordActivity from that same activity.
     */
    private void showKrikPop(String name) {

        krikView = LayoutInflater.from(App.getActivity()).inflate(R.layout.pop_main_krik, null, false);
        // Full-screen and focusable, so the popup takes key input while it is shown.
        krikWindow = new PopupWindow(krikView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tv_mainKrik_name_pop = krikView.findViewById(R.id.tv_mainKrik_name_pop);

        tv_mainKrik_name_pop.setText(name);

        // The empty listener makes the full-screen root consume taps, so touching the dimmed area
        // does nothing; only the look and close buttons dismiss it here.
        krikView.findViewById(R.id.relative_mainKrik_parent_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        krikView.findViewById(R.id.iv_mainKrik_look_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                krikWindow.dismiss();
                App.getActivity().startActivity(new Intent(App.getActivity(), ObtainRecordActivity.class));
            }
        });

        krikView.findViewById(R.id.iv_mainKrik_close_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                krikWindow.dismiss();
            }
        });

        // PopupWindow honours outside touches and Back dismissal only when a background drawable
        // is set, hence a transparent one.
        krikWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        krikWindow.setOutsideTouchable(true);
        krikWindow.setTouchable(true);
        // Without clipping, the window may extend past the screen bounds, such as over the status
        // bar.
        krikWindow.setClippingEnabled(false);
        krikWindow.showAtLocation(krikView, Gravity.BOTTOM, 0, 0);
    }
}
