/*
 * Parses each reply body as JSON and routes it by its status field: "y" goes to mySuccess, and
 * anything else shows the server's msg as a toast and goes to myFailure. Transport errors show a
 * fixed network-failure toast and also go to myFailure, so subclasses only implement the two
 * callbacks.
 */
package com.jason.allpeopleexchange.base;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口回调：返回的status为"y"时走mySuccess，否则提示msg并走myFailure；网络错误也走myFailure
 */
public abstract class CommonCallBack extends StringCallback {

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        // These empty defaults mean a body that is not valid JSON or has no status takes the
        // failure branch.
        String status = "";
        String msg = "";
        try {
            JSONObject object = new JSONObject(body);
            status = object.optString("status");
            msg = object.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the exact lowercase string "y" counts as success.
        if (status.equals("y")) {
            mySuccess(body);
        } else {
            ToastUtils.show(msg);
            myFailure(body);
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        ToastUtils.show("网络链接失败");
        myFailure(response.body());
    }

    public abstract void mySuccess(String body);

    public abstract void myFailure(String body);
}
