/*
 * Collects the app's fixed strings in one place: server endpoint addresses built by appending a
 * path to Base, named event keys, stored-value keys, and a few standalone values. Every field of
 * an interface is implicitly public, static and final, so callers read them as Constant.Name or
 * inherit them by implementing the interface. Each Base + path field is a constant expression, so
 * its full text is fixed when the code is built, and classes that read it carry that text
 * themselves; editing Base only reaches them once they are rebuilt. There are no methods or
 * mutable state, and the only ordering rule is that Base stays above every field that uses it,
 * since an initializer cannot refer forward to a field declared later.
 */
package com.example.shopat.utils;

/**
 * Only constant fields live here, so the interface serves as a namespace rather than a contract.
 */
public interface Constant {
    String Base = "https://api.shop.example";

    /* 登录接口 */
    String Url_Login = Base + "/api/member/user/login";   //用户登录
    /**
     * The WeChat code login goes to the /api/pay group, not /api/member/user like the password
     * login above it.
     */
    String Url_LoginWxCode = Base + "/api/pay/weiXinLogin";  //微信登录
    /**
     * Payments come in pairs: ordinary orders use /api/member/order, while the prescription
     * variants use /api/PrePay, so picking the wrong member of a pair sends the payment to the
     * other flow.
     */
    String Url_AliPay = Base + "/api/member/order/aliPay";  //阿里支付
    String Url_AliPayPrescript = Base + "/api/PrePay/aliPay";  //阿里支付 处方
    String Url_WxPay = Base + "/api/member/order/wechatPay";  //微信支付
    String Url_WxPayPrescript = Base + "/api/PrePay/WeiXinPay";  //微信支付 处方
    String Url_GetRealData = Base + "/api/member/getRealName";  //实名信息
    String Url_GetBankList = Base + "/api/member/getBank";  //银行卡列表
    /**
     * The address resolves to Base + /api/member/getCard; the path is what the server sees,
     * whatever the field name suggests.
     */
    String Url_SubmitBank = Base + "/api/member/getCard";  //绑定银行卡
    String Url_SubmitMineReal = Base + "/api/member/realNameAuthen";  //实名认证提交
    String Url_DeleteBank = Base + "/api/member/delCard";  //删除银行卡


    /* 主接口 */
    String Url_Alarm = Base + "/user/alarm";  //测试接口
    String Url_GetHomeBanner = Base + "/api/cms/slide/list";  //首页轮播图
    String Url_GetProduct = Base + "/api/goods/getProduct";  //入驻产品
    String Url_GetHomeAbout = Base + "/api/cms/about/us";  //关于我们
    String Url_GetOfficial = Base + "/api/cms/material/list";  //官方通知
    /**
     * Batch upload sits under /api/common while the single upload below sits under /api/cms, so
     * the two differ by more than the plural.
     */
    String Url_GetImgFiles = Base + "/api/common/uploads";  //图片批量上传
    String Url_GetImgFile = Base + "/api/cms/upload";  //图片上传
    String Url_Register_Code = Base + "/api/member/sms/send";  //获取验证码
    String Url_Register = Base + "/api/member/user/register";  //注册
    String Url_InviteMsg = Base + "/api/member/user/invite";  //注册 邀请信息
    /**
     * The change and reset paths differ by one letter, changePwd versus changePd, so swapping the
     * fields silently calls the other endpoint.
     */
    String Url_Update_Pwd = Base + "/api/member/user/changePwd";  //密码更改
    String Url_ForgetPwd = Base + "/api/member/user/changePd";  //忘记密码


    /* 地址接口 */
    String Url_GetAddress = Base + "/api/member/address/list";  //地址列表
    String Url_AddAddress = Base + "/api/member/address/add";  //地址添加
    String Url_MrAddress = Base + "/api/member/address/default";  //默认地址
    String Url_EditAddress = Base + "/api/member/address/change";  //修改地址
    String Url_DelAddress = Base + "/api/member/address/remove";  //删除地址


    /* 商品接口 */
    String Url_GetGoodsList = Base + "/api/goods/goodsListByClass";  //商品列表
    /**
     * The segment goods appears twice, giving Base + /api/goods/goods/getDetail.
     */
    String Url_GetGoodDetail = Base + "/api/goods/goods/getDetail";  //商品详情
    String Url_GetGoodsSearchList = Base + "/api/goods/findGoods";  //商品搜索列表
    String Url_GetSaleSpike = Base + "/api/goods/getSpike";   //秒杀
    String Url_GetSaleGroup = Base + "/api/goods/getGroupGoods";   //拼团


    /* 购物车接口 */
    String Url_AddCart = Base + "/api/member/cart/add";  //添加购物车
    String Url_GetCartList = Base + "/api/member/cart/list";  //购物车列表
    String Url_EditCartNum = Base + "/api/member/cart/addAndSub";  //增加或减少
    String Url_DelCart = Base + "/api/member/cart/cartRemove";  //删除购物车
    /**
     * Resolves to /api/member/cart/enter, a separate endpoint from Url_OrderOk, which also carries
     * a cart-order note but points at /api/order/addCartOrder.
     */
    String Url_OrderCreate = Base + "/api/member/cart/enter";  //购物车创建订单
    String Url_GetCartInvalidList = Base + "/api/member/cart/listAntonym";  //失效列表


    /* 个人中心接口 */
    String Url_GetMineSetting = Base + "/api/member/user/userDetail";  //个人信息
    String Url_UpdateMineSetting = Base + "/api/member/user/update";  //更改信息
    String Url_GetMineService = Base + "/api/cms/personal/list";  //客服电话
    String Url_GetMineQuestion = Base + "/api/cms/qa/list";  //常见问题
    String Url_GetMineTeam = Base + "/api/member/team/list";  //个人团队
    String Url_GetMineTeamNum = Base + "/api/member/team/num";  //个人团队人数
    String Url_GetMineInvite = Base + "/api/member/code/list";  //邀请码

    /* 积分接口 */
    String Url_GetProfitDate = Base + "/api/orderProfit/userTop";  //积分数据
    String Url_GetProfitList = Base + "/api/orderProfit/userList";  //积分列表
    /**
     * Shares its note with the field above but resolves to userComList rather than userList.
     */
    String Url_GetProfitDetailList = Base + "/api/orderProfit/userComList";  //积分列表


    /* 业绩接口 */
    String Url_GetTeamDate = Base + "/api/member/team/achieve";  //业绩数据
    String Url_GetTeamList = Base + "/api/member/achieve/list";  //业绩列表
    String Url_GetTeamDetailList = Base + "/api/member/achieve/info";  //业绩详情列表
    /**
     * The header figures for the detail page come from infoTop, separate from the list at info.
     */
    String Url_GetTeamDetailDate = Base + "/api/member/achieve/infoTop";  //业绩标题


    /* 收益接口 */
    String Url_GetIncomeDate = Base + "/api/orderCom/profit";  //收益标题
    /**
     * The income group all lives under /api/orderCom, alongside the review group further down.
     */
    String Url_GetIncomeAccountList = Base + "/api/orderCom/moneyUserList";  //到账明细
    String Url_GetIncomeApplyList = Base + "/api/orderCom/profitList";  //收益申请列表
    String Url_GetIncomeApplyOperate = Base + "/api/orderCom/profitConfirm";  //收益申请操作
    String Url_GetIncomeFrozenMineList = Base + "/api/orderCom/futureList";  //我的待收
    String Url_GetIncomeFrozenList = Base + "/api/orderCom/frozenList";  //冻结积分
    String Url_GetIncomeRecordList = Base + "/api/orderCom/recodeUserList";  //提现记录列表
    String Url_GetIncomeRecordDetail = Base + "/api/orderCom/recodeComList";  //提现记录详情列表


    /* 自营接口 */
    String Url_GetAutarkyData = Base + "/api/orderProfit/summary";  //自营标题


    /* 眼镜商接口 */
    String Url_GetPersonDate = Base + "/api/member/personal/infoTop";  //眼镜商数据
    String Url_GetPersonList = Base + "/api/member/personal/infoByUser";  //眼镜商列表
    String Url_GetPersonListHistory = Base + "/api/member/personal/info";  //历史订单处方列表
    /**
     * The my variants, myInfoTop and myInfo, are separate endpoints from infoTop and infoByUser
     * above.
     */
    String Url_GetPersonDetailDate = Base + "/api/member/personal/myInfoTop";  //眼镜商数据
    String Url_GetPersonDetailList = Base + "/api/member/personal/myInfo";  //眼镜商列表


    /* 审核接口 */
    String Url_GetAccountDetail = Base + "/api/orderCom/moneyUserComList";  //审核 到账明细
    String Url_GetAccountNoteList = Base + "/api/orderCom/myRecodeList";  //审核 收益申请列表
    String Url_GetAccountNoteDate = Base + "/api/orderCom/myRecodeHead";  //审核 收益标题
    /**
     * A single endpoint covers both approving and rejecting a withdrawal.
     */
    String Url_GetAccountSubmit = Base + "/api/orderCom/agreeOrReject";  //提现审核


    /* 提现接口 */
    String Url_GetDirectly = Base + "/api/member/team/under";  //提现 直属用户


    /* 系统公告接口 */
    String Url_GetSystemDetail = Base + "/api/cms/noticeSys/info";  //公告详情
    String Url_GetSystemNotice = Base + "/api/cms/noticeSys/list";  //系统公告


    /* 我的处方接口 */
    String Url_OrderChange = Base + "/api/order/modifyGood";  //处方更改


    /* 我的订单接口 */
    String Url_GetOrderNum = Base + "/api/order/orderNumber";  //订单数字
    String Url_WuLiu = Base + "/api/order/express/message";  //查询物流信息
    /**
     * Differs from Url_WuLiu above: message looks up tracking details, shopCodeList returns the
     * list.
     */
    String Url_WuLiuList = Base + "/api/order/shopCodeList";  //物流列表
    String Url_OrderShare = Base + "/api/order/exhibitionOrder";  //秀病历
    String Url_GetOrderTip = Base + "/api/order/newOrder";  //新订单提示
    String Url_OrderMsg = Base + "/api/order/getOrderListNum";  //状态
    String Url_OrderDetail = Base + "/api/order/getOrderById";  //详情
    String Url_OrderSearchList = Base + "/api/order/searchOrderList";  //搜索列表
    /**
     * Plain listing and keyword search are separate endpoints, getOrderList and searchOrderList.
     */
    String Url_OrderList = Base + "/api/order/getOrderList";  //列表
    String Url_OrderOkProduct = Base + "/api/order/addOrder";  //产品创建订单
    String Url_OrderOperate = Base + "/api/order/ReceivGood";  //收货确认 退货
    /**
     * Creating an order from the cart uses /api/order/addCartOrder, while creating one straight
     * from a product uses addOrder just above.
     */
    String Url_OrderOk = Base + "/api/order/addCartOrder";  //购物车创建订单
    String Url_OrderRemove = Base + "/api/order/removeOrder";  //订单删除
    String Url_OrderRefundMsg = Base + "/api/order/orderInformation";  //退货状态信息
    String Url_OrderRefund = Base + "/api/order/backGood";  //全部退货
    /**
     * Returning a whole order and returning part of it are separate endpoints, backGood and
     * partBackGood.
     */
    String Url_OrderRefundPart = Base + "/api/order/partBackGood";  //部分退货


    /* 商城首页接口 */
    String Url_GetClassList = Base + "/api/goods/class/list";  //商品分类列表表


    /* 生活首页接口 */
    String Url_GetHomeAboutTxt = Base + "/api/cms/about/list";  //关于页面文字
    String Url_GetHomeAboutVideo = Base + "/api/cms/video/list";  //关于页面视频
    String Url_GetHomeNotice = Base + "/api/cms/notice/list";  //消息列表
    String Url_GetHomeRecommend = Base + "/api/goods/recommend";  //推荐产品
    String Url_GetClassBigList = Base + "/api/goods/smallClassList";  //产品分类大类
    String Url_GetHomeCate = Base + "/api/blog/category";  //首页分类列表
    /**
     * Shares its note with the category field above but resolves to searchByCategory, not
     * category.
     */
    String Url_GetHomeList = Base + "/api/blog/searchByCategory";  //首页分类列表

    /* 物物交换首页接口 */
    String Url_GetMineMsg = Base + "/api/member/user/info";  //个人信息
    String Url_GetMineSubmit = Base + "/api/cms/suggest/add";  //意见反馈和个人建议 提交
    /**
     * Submitting and listing feedback share the /api/cms/suggest group, add and getList.
     */
    String Url_GetMineSuggestList = Base + "/api/cms/suggest/getList";  //意见反馈和个人建议
    String Url_MineCancel = Base + "/api/member/delFlag";  //账号注销


    /* 物物交换首页接口 */
    String Url_GetTeamIntroduce = Base + "/api/cms/tim/list";  //我们的团队介绍
    /**
     * This group reads from the getSOrder family under /api/order, and the two confirm paths below
     * differ only by the ByUser suffix.
     */
    String Url_GetMiddleCollect = Base + "/api/order/getSOrderList";  //收过来的货
    String Url_GetMiddleOutTotal = Base + "/api/order/getSOrderListSum";  //出给别人货
    String Url_GetCollectOutOrder = Base + "/api/order/getSOrderListByUser";  //出给别人货 订单
    String Url_GetMiddleCollectOperate = Base + "/api/order/confirmShou";  //收货确认 退货
    String Url_GetMiddleUserOperate = Base + "/api/order/confirmShouByUser";  //收货确认 出给别人货

    /* App升级 */
    String Event_upDate = "upDate";  //App升级

    /* 首页颜色事件 */
    String Event_home_cate = "homeCate";  //首页分类
    /**
     * Event values are bare names with no Base prefix; anything matching on them compares exact,
     * case-sensitive text, so each event needs a value no other event uses.
     */
    String Event_home_mine = "homeMine";  //首页我的
    String Event_home_middle = "homeMiddle";  //首页商城
    String Event_home_module = "homeModule";  //首页更改 底部模块
    String Event_cart_dialog_delete = "cartDelete";  //购物车删除事件
    /**
     * A request event and its success event have different values, so a listener can tell the
     * attempt apart from its outcome.
     */
    String Event_cart_dialog_delete_success = "cartDeleteSuccess";  //购物车删除事件成功
    String Event_cart_invalid_delete_all = "cartInvalidDeleteAll";  //失效购物车全部删除事件
    String Event_cart_invalid_delete = "cartInvalidDelete";  //失效购物车删除事件
    String Event_order_refresh = "orderRefresh";  //订单更改事件
    String Event_order_dialog_cancel = "orderCancel";  //订单取消事件
    String Event_order_dialog_cancel_success = "orderCancelSuccess";  //订单取消成功事件
    String Event_order_dialog_delete = "orderDelete";  //订单删除事件
    String Event_order_confirm = "orderConfirm";  //订单确认事件
    String Event_order_pay = "orderPayOk";  //订单支付成功事件
    /**
     * The prescription payment event has its own value, so listeners for ordinary payment success
     * do not receive it.
     */
    String Event_order_pay_prescript = "orderPayOkPrescript";  //订单支付成功处方事件

    /* 审核事件 */
    String Event_approval_submit = "approvalSubmit";  //审核提交事件
    String Event_approval_agree = "approvalAgree";  //审核通过事件
    String Event_approval_agree_not = "approvalAgreeNot";  //审核不通过事件

    /* 眼镜商审核事件 */
    String Event_examine_update = "examineUpdate";  //眼镜商审核更改事件

    /* 患者信息 事件 */
    String Event_patient_delete = "patientDelete";  //患者删除事件

    String Event_spike_end = "spikeEnd";  //秒杀支付完成事件
    String Event_save_img = "saveImg";  //保存图片事件
    String Event_group_end = "groupEnd";  //团购支付完成事件
    String Event_article_focus = "articleFocus";  //文章 文章添加关注事件
    String Event_article_comment = "articleComment";  //文章 评论事件
    String Event_income_operate = "incomeOperate";  //收益冻结申请事件
    /**
     * The three income events share a note but hold distinct values: incomeOperate,
     * incomeOperateDialogAgree and incomeOperateDialogRefuse.
     */
    String Event_income_dialog_agree = "incomeOperateDialogAgree";  //收益冻结申请事件
    String Event_income_dialog_refuse = "incomeOperateDialogRefuse";  //收益冻结申请事件
    String Event_account_withdraw = "accountWithDraw";  //提现申请单条审核完成事件
    String Event_withdraw_dialog_single = "accountWithDrawSingle";  //提现申请审核 单条 同意事件
    /**
     * The withdrawal approval events differ only by suffix (Single, Person, PersonDetail, All), so
     * a listener must match the full string to tell them apart.
     */
    String Event_withdraw_dialog_person = "accountWithDrawPerson";  //提现申请审核 当前用户 同意事件
    String Event_withdraw_dialog_person_detail = "accountWithDrawPersonDetail";  //提现申请审核 当前用户明细 同意事件
    String Event_withdraw_dialog_all = "accountWithDrawAll";  //提现申请审核 批量 同意事件
    String Event_login_success = "loginSuccess";  //登录成功事件
    String Event_user_logout = "userLogout";  //登录退出事件
    String Event_collect_dialog_delete = "collectDelete";  //收货删除事件
    String Event_foot_dialog_delete = "footDelete";  //足迹删除事件
    String Event_bank_select = "bankSelect";  //银行卡选择事件
    String Event_user_bank = "userBank";  //银行卡绑定事件
    String Event_user_bank_delete = "userBankDelete";  //银行卡删除事件
    String Event_coupon = "coupon";  //优惠券使用事件
    String Event_login_wx = "wxLogin";  //微信登录事件
    String Event_login_wx_success = "wxLoginSuccess";  //微信登录成功
    /**
     * The name puts wx before login, unlike the two fields above; only the value wxLoginFail
     * matters when events are matched.
     */
    String Event_wx_login_fail = "wxLoginFail";  //微信登录失败


    /* 获取Intent常量 */
    String Event_user_autograph = "userAutograph";  //更改个性签名
    /**
     * Fields listed under this heading still use the Event_ prefix; like the others, each is a
     * plain value compared by its text.
     */
    String Event_user_name = "userName";  //更改用户名字
    String Event_user_msg = "userMsg";  //更改用户信息
    String Event_user_phone = "userPhone";  //更改用户手机号
    String Event_user_pwd = "userPwd";  //更改用户密码
    String Event_user_real = "userReal";  //实名成功事件
    String Event_user_withdraw = "userWithdraw";  //提现申请
    String Event_order_create = "orderCreate";  //创建订单事件
    String Event_order_change = "orderChange";  //更改订单事件
    String Event_collect_agree = "collectAgree";  //收货确认事件
    String Event_collect_refuse = "collectRefuse";  //收货拒绝事件
    String Event_good_confirm = "goodConfirm";  //商品确认事件
    String Event_good_comment = "goodComment";  //商品评论事件
    String Event_good_refund = "goodRefund";  //商品退款事件
    String Event_good_end = "goodEnd";  //商品订单完成退款事件
    String Event_good_refund_confirm = "goodRefundConfirm";  //商品退款完成事件
    String Event_collect_operate = "collectOperate";  //我收过来的
    /**
     * Search and user variants add a suffix to the collectAgree and collectRefuse values, so each
     * stays distinct from the base event.
     */
    String Event_collect_agree_search = "collectAgreeSearch";  //分享同意事件 搜索
    String Event_collect_refuse_search = "collectRefuseSearch";  //分享拒绝事件 搜索
    String Event_collect_agree_user = "collectAgreeUser";  //同意事件 我想要的东西
    String Event_collect_refuse_user = "collectRefuseUser";  //拒绝事件 我想要的东西
    String Event_collect_update = "collectUpdate";  //发布更改事件
    String Event_enclosure_dialog_delete = "enclosureDelete";  //物物交换图片删除事件
    String Event_area = "area";  //收货地址事件
    String Event_area_update = "areaUpdate";  //收货更改事件
    String Event_area_create = "areaCreate";  //收货创建事件
    String Event_area_delete = "areaDelete";  //收货删除事件
    /**
     * Holds the same text, areaDelete, as Event_area_delete above, so anything keyed on the value
     * treats the two fields as one event.
     */
    String Event_area_dialog_delete = "areaDelete";  //收货删除事件

    /* 物物交换更新时间常量 */
    String Event_home_user_share_update = "homeUserShareUpdate";  //物物交换个人分享时间变更

    /* SharedPreferences常量 */
    String SP_Login = "isLogin";
    /**
     * These keys are matched by exact text, so changing a value here, rather than renaming the
     * field, cuts it off from anything already saved under the old string.
     */
    String SP_Company = "Company";
    String SP_City = "City";
    String SP_County = "County";
    String SP_token = "token";
    String SP_userId = "userId";
    String SP_name = "name";
    String SP_mobile = "mobile";
    String SP_grade = "grade";   //用户级别
    /**
     * Only the user level and empno keys carry notes; the area and company keys that follow are
     * plain names.
     */
    String SP_empno = "empno";   //业务位置
    String SP_companyName = "companyName";
    String SP_companyId = "companyId";
    String SP_areaName = "areaName";
    String SP_areaId = "areaId";
    String SP_areaPhone = "areaPhone";
    String SP_areaPro = "areaPro";
    String SP_areaCity = "areaCity";
    String SP_areaCounty = "areaCounty";
    String SP_areaAddress = "areaAddress";
    String SP_cabinetId = "cabinetId";
    String SP_pic = "pic";

    /**
     * The only int in the interface, so it is compared with == rather than by string value.
     */
    int City_Result_Code = 10000;
    String SP_total = "total";
    /**
     * The field name and its value differ (APPLY holds Apply_AliPay), so code searching by value
     * will not find it under the field's name.
     */
    String APPLY = "Apply_AliPay";
    /**
     * Formed from the app package prefix com.example.shopat plus .fileprovider; any place that
     * names this authority must use the identical text.
     */
    String AUTHORITY = "com.example.shopat.fileprovider";

}
