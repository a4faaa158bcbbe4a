package com.jason.allpeopleexchange.utils;

import com.jason.allpeopleexchange.entity.ZfbPayResultBean;

/**
 * 充值订单的支付状态：RECHARGE_RESULT与RECHARGE_ZFB_RESULT是同一接口，回复即ZfbPayResultBean，
 * data.c_status为"1"表示已支付。
 */
public class PayResultBean extends ZfbPayResultBean {
}
