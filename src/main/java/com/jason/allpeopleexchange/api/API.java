/*
 * Holds the server endpoint URLs as string constants, each made by appending a path to BASE. BASE
 * comes from the api.base system property or falls back to a default, so one property moves every
 * endpoint at once. Nothing here sends a request; it only names addresses. Constants are grouped
 * under feature banners, and several paths come in numbered or paired variants such as setPaswrd1
 * and setPaswrd2 or confirmWinner1 and confirmWinner2.
 */
package com.jason.allpeopleexchange.api;

/**
 * Endpoint URLs, built from BASE when the class loads. BASE can be pointed elsewhere with
 * -Dapi.base=... (the system property api.base).
 */
public class API {
    /**
     * BASE must stay above every constant that uses it, since using its simple name earlier in a
     * static initializer is an illegal forward reference. Its value must end with a slash because
     * each path is appended with no separator: a base ending in Wap instead of Wap/ would make
     * LOGIN end in WapSingle/login. Because getProperty runs at run time, none of these values is
     * a compile-time constant. Callers read them from this class instead of inlining them, and the
     * property must be set before the class is first used.
     */
    public static final String BASE = System.getProperty("api.base", "https://www.exchange-mall.example/Wap/");

    //************公用获取************
    //获取验证码
    public static final String SEND_SMS = BASE + "Single/sendsams";
    //版本升级
    public static final String VERSION_CODE = BASE + "Single/sversion";
    //微信充值M
    public static final String RECHARGE_WX = BASE + "Tobits/getPayOrder";
    //支付宝充值M
    public static final String RECHARGE_ZFB = BASE + "jason/openAlipay";
    //支付宝同步
    public static final String RECHARGE_ZFB_RESULT = BASE + "jason/aliPayisOk";
    //公告
    public static final String ANNOUNCE = BASE + "Jason/getAllNounce";
    //注册协议
    public static final String REGISTER_PROTOCOL = BASE + "Single/regXieyi";

    //************登录注册************
    //登录
    public static final String LOGIN = BASE + "Single/login";
    //注册
    public static final String REGISTER = BASE + "Single/register";
    //忘记密码
    public static final String FORGET_PWD = BASE + "Single/pasRetrieve";
    //获取个人信息
    public static final String USER_INFO = BASE + "Single/getUser";
    //修改昵称
    public static final String CHANGE_NICK = BASE + "Single/setNickName";
    //修改登录密码（有旧密码）
    public static final String CHANGE_PWD_1 = BASE + "Single/setPaswrd1";
    //修改登录密码（无旧密码）
    public static final String CHANGE_PWD_2 = BASE + "Single/setPaswrd2";
    //修改手机（有旧手机）
    public static final String CHANGE_PHONE_1 = BASE + "Single/editMobile1";
    //修改手机（无旧手机）
    public static final String CHANGE_PHONE_2 = BASE + "Single/editMobile2";
    //更换头像
    public static final String CHANGE_ICON = BASE + "Single/upload_avatar";
    //验证手机号
    public static final String VERIFY_PHONE = BASE + "Single/mobile";
    //服务协议
    public static final String SERVICE_PROTOCOL = BASE + "Single/fuwuxieyi";

    //**************消息接口****************
    //消息列表
    public static final String MESSAGE_LIST = BASE + "Single/messages";

    //*************钱包**************
    //余额转赠
    public static final String MONEY_SHIFT = BASE + "Single/inviteToFuyuan";
    //余额转入明细
    public static final String MONEY_LIST = BASE + "Single/inviteMoenyLog";
    //余额明细
    public static final String MONEY_DETAIL = BASE + "Single/fateLists";
    //余额提现
    public static final String MONEY_KITING = BASE + "Single/invite_dowithdraw";
    //我的红包
    public static final String MY_REDBAG = BASE + "Lottery/coupon";
    //已使用红包
    public static final String MY_REDBAG_USE = BASE + "Lottery/usedcoupon";

    //**************邀好友***************
    //分享文案
    public static final String INVITE = BASE + "Single/invate";
    //邀请人记录
    public static final String INVITE_RECORD = BASE + "Single/inviteUserList";

    //***************PK********************
    //PK区域
    public static final String PK_REGION = BASE + "Jason/pkZone";

    //****************帮助******************
    //帮助列表
    public static final String HELP_LIST = BASE + "Single/gethelpList";
    //快递物流
    public static final String LOGISTICS = BASE + "Single/kuaidi";


    //**********************获取实物，虚拟币，手机币**************
    //获取实物
    public static final String GET_KIND = BASE + "Single/confirmAddres";
    /**
     * GET_KIND_MSG and GET_VIRTUAL differ only in the trailing 1 or 2 of confirmWinner. Swapping
     * them sends the request to the other server action, and since both are plain strings nothing
     * catches the swap at compile time.
     */
    public static final String GET_KIND_MSG = BASE + "Single/confirmWinner1";
    public static final String GET_VIRTUAL = BASE + "Single/confirmWinner2";
    public static final String FLOW_KITING = BASE + "Single/flowToTel";
    public static final String FLOW_KITING_RECORD = BASE + "Single/flowOrder";
    public static final String FLOW_GOLD = BASE + "Single/flowToDuiBaoBi";
    public static final String FLOW_GOLD_RECORD = BASE + "Single/flowToTelHistory";
    //赠送
    public static final String SEND_DETECTION = BASE + "Single/giving_mobile";
    public static final String TO_SEND = BASE + "Single/dogiving";
    //兑宝币
    public static final String GET_REDORD = BASE + "Single/ta_winnerLists";
    /**
     * JOIN_REDORD and ME_JOIN_REDORD differ only by the ta_ prefix on ownerLists, as GET_REDORD
     * and MY_GET_RECORD do on winnerLists. The four constants must be matched carefully to the
     * screens that use them.
     */
    public static final String JOIN_REDORD = BASE + "Single/ta_ownerLists";
    public static final String ME_JOIN_REDORD = BASE + "Single/ownerLists";
    public static final String TO_MONEY = BASE + "Single/toMoney";
    //我的中奖纪录
    public static final String MY_GET_RECORD = BASE + "Single/winnerLists";

    //**************分类**************
    public static final String CATEGORY_1 = BASE + "Jason/getAllCate";
    public static final String CATEGORY_2 = BASE + "Jason/getAllGoods";
    public static final String HOME_GOODS = BASE + "Jason/goodsList";
    public static final String NOTICE_LIST = BASE + "Jason/getNotice";
    public static final String IS_NEW_BAG = BASE + "Jason/getNewCoupon";
    public static final String BANNER_LIST = BASE + "Single/bannerList";


    /****充值***/
    public static final String RECHARGE_LIST = BASE + "jason/recharge";
    public static final String RECHARGE_ORDER = BASE + "jason/getOrdersn";
    public static final String RECHARGE_COMMIT = BASE + "jason/rechargeSave";
    /**
     * RECHARGE_RESULT resolves to exactly the same URL as RECHARGE_ZFB_RESULT in the shared group.
     * Code using either reaches the same endpoint, and a change to that path has to be made in
     * both constants.
     */
    public static final String RECHARGE_RESULT = BASE + "jason/aliPayisOk";


    //************
    //查询中奖号码
    public static final String QUERY_WINNING = BASE + "Jason/userIsWinner";


    //**************商品详情***************
    //商品详情
    public static final String GOODS_DETAIL = BASE + "goods/goodsInfo";
    public static final String GOODS_DETAIL_TAKE_RECORD = BASE + "goods/getJoinLists";
    //可使用红包
    public static final String ORDERS_REDBAG = BASE + "Jason/getUseCoupon";
    public static final String TAKE_PERSON = BASE + "goods/joinLists";
    //我的中奖纪录
    public static final String MY_GOOD = BASE + "Single/winnerOrder";
    //赠送商品详情
    public static final String SEND_DETAIL = BASE + "goods/givingGoodsInfo";
    //参与人次
    public static final String TAKE_PERSON_DETAIL = BASE + "goods/showCodes";
    //往期揭晓
    public static final String PAST_PUBLISH = BASE + "goods/getPastLists";
    //走势图
    public static final String TRENDCHART = BASE + "goods/kaijiangqushi";
    //立即购买
    public static final String ORDERS_PAY = BASE + "Jason/quickBuy";
    //确认收货
    public static final String SURE_RECEIVING = BASE + "Lottery/sureorder";

    /**************收货地址***************/
    public static final String CITY_AREA = BASE + "Single/getCityArea";
    public static final String ADDRESS_LIST = BASE + "Single/selAddress";
    public static final String ADDRESS_ADD = BASE + "Single/inserAddres";
    public static final String ADDRESS_EDIT = BASE + "Single/saveAdress";
    public static final String ADDRESS_DEF = BASE + "Single/setDefaultAddr";
    public static final String ADDRESS_DEL = BASE + "Single/delAddress";
    public static final String BIND_ZFB = BASE + "Single/setUserAlipay";

    /**
     * These three sit outside the banner groups but are built from BASE like the rest, so
     * overriding api.base moves them too.
     */
    public static final String RECHARGE_ALIPAY2 = BASE + "jason/webAliPay";
    public static final String RECHARGE_ALI_ZFB = BASE + "Tobits/alipay_wap";
    public static final String WECHAT_PAY = BASE + "Tobits/wepay_app";

}
