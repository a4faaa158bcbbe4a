/*
 * Shows a modal progress dialog for the length of a request. It is shown in onStart only if the
 * activity is still alive and dismissed in onFinish, while CommonCallBack still handles the reply
 * itself.
 */
package com.jason.allpeopleexchange.base;

import android.app.Activity;
import android.app.ProgressDialog;

import com.jason.allpeopleexchange.app.App;
import com.lzy.okgo.request.Request;

/**
 * 请求过程中显示加载框的接口回调；不传Activity时用最上面的Activity
 */
public abstract class DialogCallBack extends CommonCallBack {

    private Activity mActivity;
    private ProgressDialog mDialog;

    public DialogCallBack() {
        // Captures the most recently resumed activity when the callback is constructed; if there
        // is none, no dialog is shown.
        this(App.getActivity());
    }

    public DialogCallBack(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onStart(Request<String> request) {
        super.onStart(request);
        if (mActivity != null && !mActivity.isFinishing()) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // mDialog stays null when onStart skipped the dialog, so this check also covers that case.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
