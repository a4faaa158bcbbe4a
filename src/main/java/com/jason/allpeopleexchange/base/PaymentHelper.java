/*
 * Copies the data block of a WXPayBean into a WeChat PayReq and sends it through the WeChat SDK.
 * If the WeChat app is not installed, it shows a toast and stops instead.
 */
package com.jason.allpeopleexchange.base;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信App支付
 */
public class PaymentHelper {

    public void startWeChatPay(Activity activity, WXPayBean bean) {
        WXPayBean.DataBean data = bean.getData();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("请先安装微信");
            return;
        }
        // Registration comes after the install check and before sendReq, using the same app id the
        // API was created with.
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        // Every field is copied unchanged from the reply, and the getters turn any missing value
        // into an empty string.
        req.sign = data.getSign();
        api.sendReq(req);
    }
}
