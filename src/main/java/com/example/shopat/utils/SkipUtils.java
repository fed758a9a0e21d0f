/*
 * Centralises screen navigation for the shop app. Each static method builds an explicit Intent for
 * one target Activity, copies its arguments into extras under fixed string keys, and starts it
 * from the caller. The keys written here ("pid", "bean", "id", "tableName", "flag" and the rest)
 * are the contract with each target screen. That screen must read each key back with the same name
 * and the matching typed getter, or it gets the getter's default. Several screens have overloads
 * that send different sets of extras, so the target tells the variants apart by which extras are
 * present. The customer-service methods build their Intent through the helpdesk IntentBuilder
 * instead, optionally adding a queue and visitor details, and getChatIntent returns that Intent
 * without starting it.
 */
package com.example.shopat.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.shopat.activity.AddAreaActivity;
import com.example.shopat.activity.CartInvalidActivity;
import com.example.shopat.activity.ForgetPwdActivity;
import com.example.shopat.activity.GoodsListActivity;
import com.example.shopat.activity.GoodsListSearchActivity;
import com.example.shopat.activity.HomeAboutTxtActivity;
import com.example.shopat.activity.HomeAboutVideoActivity;
import com.example.shopat.activity.HomeActivity;
import com.example.shopat.activity.HomeOfficialActivity;
import com.example.shopat.activity.HomeSaleActivity;
import com.example.shopat.activity.HomeSystemNoticeActivity;
import com.example.shopat.activity.HomeTeamIntroActivity;
import com.example.shopat.activity.LogRegActivity;
import com.example.shopat.activity.LoginActivity;
import com.example.shopat.activity.LogisticsActivity;
import com.example.shopat.activity.MiddleDetailActivity;
import com.example.shopat.activity.MiddleSearchActivity;
import com.example.shopat.activity.MiddleSearchCollectActivity;
import com.example.shopat.activity.MiddleSearchOutActivity;
import com.example.shopat.activity.MineAchievePersonActivity;
import com.example.shopat.activity.MineAchievePersonDetailActivity;
import com.example.shopat.activity.MineAchievePersonHistoryActivity;
import com.example.shopat.activity.MineAchieveTeamActivity;
import com.example.shopat.activity.MineAchieveTeamDetailActivity;
import com.example.shopat.activity.MineAchieveTeamHistoryActivity;
import com.example.shopat.activity.MineAutarkyActivity;
import com.example.shopat.activity.MineCancelActivity;
import com.example.shopat.activity.MineCertificateActivity;
import com.example.shopat.activity.MineCollectOutOrderActivity;
import com.example.shopat.activity.MineExamineCollectActivity;
import com.example.shopat.activity.MineExamineOutActivity;
import com.example.shopat.activity.MineIncomeAccountActivity;
import com.example.shopat.activity.MineIncomeAccountDetailActivity;
import com.example.shopat.activity.MineIncomeAccountNoteActivity;
import com.example.shopat.activity.MineIncomeActivity;
import com.example.shopat.activity.MineIncomeRecordDetailActivity;
import com.example.shopat.activity.MineInviteActivity;
import com.example.shopat.activity.MineOrderChangeActivity;
import com.example.shopat.activity.MineOrderRefundActivity;
import com.example.shopat.activity.MineProfitActivity;
import com.example.shopat.activity.MineProfitDetailActivity;
import com.example.shopat.activity.MineProfitHistoryActivity;
import com.example.shopat.activity.MineQuestionActivity;
import com.example.shopat.activity.MineSettingActivity;
import com.example.shopat.activity.MineSettingAutographActivity;
import com.example.shopat.activity.MineSettingRealActivity;
import com.example.shopat.activity.MineSettingUserNameActivity;
import com.example.shopat.activity.MineSuggestActivity;
import com.example.shopat.activity.MineSuggestListActivity;
import com.example.shopat.activity.MineTeamActivityCopy;
import com.example.shopat.activity.MineTeamDetailActivity;
import com.example.shopat.activity.MineUpdatePwdActivity;
import com.example.shopat.activity.MyLookImgActivity;
import com.example.shopat.activity.MyWebView2;
import com.example.shopat.activity.NoticeDetailActivity;
import com.example.shopat.activity.OrderActivity;
import com.example.shopat.activity.OrderAllActivity;
import com.example.shopat.activity.OrderDetailActivity;
import com.example.shopat.activity.OrderLogisticListActivity;
import com.example.shopat.activity.OrderPayActivity;
import com.example.shopat.activity.OrderPayCompleteActivity;
import com.example.shopat.activity.OrderPayPrescriptActivity;
import com.example.shopat.activity.OrderRefundListActivity;
import com.example.shopat.activity.OrderSearchListActivity;
import com.example.shopat.activity.OrderShareActivity;
import com.example.shopat.activity.PDFActivity;
import com.example.shopat.activity.ReceiveNoticeDetailActivity;
import com.example.shopat.activity.RegisterActivity;
import com.example.shopat.activity.ShopAreaActivity;
import com.example.shopat.activity.ShopDetailActivity;
import com.example.shopat.activity.Web2Activity;
import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.root.AddressRoot;
import com.example.shopat.root.CartListRoot;
import com.example.shopat.root.GoodDetailRoot;
import com.example.shopat.root.HomeSystemNoticeRoot;
import com.example.shopat.root.IncomeAccountListRoot;
import com.example.shopat.root.IncomeRecordListRoot;
import com.example.shopat.root.LoginRoot;
import com.example.shopat.root.MineRoot;
import com.example.shopat.root.ProfitListRoot;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;

import java.util.ArrayList;

/**
 * 界面跳转工具
 */
public class SkipUtils {
    //注册
    public static void toRegisterActivity(Activity activity) {
        // Plain launches like this one carry no extras, so the target starts from its own
        // defaults, and because no flags are set the new screen is pushed on top of the caller in
        // the same task.
        Intent in = new Intent(activity, RegisterActivity.class);
        activity.startActivity(in);
    }

    //找回密码
    public static void toForgetPwdActivity(Activity activity) {
        Intent in = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivity(in);
    }

    //注册登录
    public static void toLogRegActivity(Activity activity) {
        Intent in = new Intent(activity, LogRegActivity.class);
        activity.startActivity(in);
    }

    /**
     * 去登录页
     *
     * @param activity
     */
    public static void toLoginActivity(Activity activity) {
        Intent in = new Intent(activity, LoginActivity.class);
        activity.startActivity(in);
    }

    /**
     * 系统通知
     *
     * @param activity
     */
    public static void toSystemNoticeActivity(Activity activity) {
        Intent in = new Intent(activity, HomeSystemNoticeActivity.class);
        activity.startActivity(in);
    }

    /**
     * 常见问题页
     *
     * @param activity
     */
    public static void toMineQuestionActivity(Activity activity) {
        Intent in = new Intent(activity, MineQuestionActivity.class);
        activity.startActivity(in);
    }

    /**
     * 搜索页
     *
     * @param activity
     */
    public static void toMiddleSearchActivity(Activity activity) {
        Intent in = new Intent(activity, MiddleSearchActivity.class);
        activity.startActivity(in);
    }

    /**
     * 失效页
     *
     * @param activity
     */
    public static void toCartInvalidActivity(Activity activity) {
        Intent in = new Intent(activity, CartInvalidActivity.class);
        activity.startActivity(in);
    }

    //通知详情
    public static void toNoticeDetailActivity(Activity activity, String title, String time, String content) {
        Intent in = new Intent(activity, NoticeDetailActivity.class);
        // Three separate strings are sent here, while the overload below sends one bean under
        // "bean" instead, so after this call "bean" is absent, after that one the three string
        // keys are absent, and a missing string extra reads back as null.
        in.putExtra("title", title);
        in.putExtra("time", time);
        in.putExtra("content", content);
        activity.startActivity(in);
    }

    //通知详情
    public static void toNoticeDetailActivity(Activity activity, HomeSystemNoticeRoot.DataBean.ListBean bean) {
        Intent in = new Intent(activity, NoticeDetailActivity.class);
        // For this putExtra call to compile, the bean type must implement Serializable or
        // Parcelable, and the target has to read it back with the getter for whichever one it is.
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }

    //公司官网
    public static void toOfficialActivity(Activity activity) {
        Intent in = new Intent(activity, HomeOfficialActivity.class);
        activity.startActivity(in);
    }

    //主页面
    public static void toUIActivity(Activity activity) {
        // This is the same launch as toHomeActivity and carries no "flag" extra, so HomeActivity
        // gets whatever default it passes when reading "flag".
        Intent in = new Intent(activity, HomeActivity.class);
        activity.startActivity(in);
    }

    //去主页
    public static void toUIActivity(Context mContext) {
        // Accepts any Context rather than an Activity, so it can be called from code that holds no
        // Activity reference.
        Intent in = new Intent(mContext, HomeActivity.class);
        mContext.startActivity(in);
    }

    //处方笺支付
    public static void toPayPrescriptActivity(Activity activity, String orderId, String total) {
        // toPrescriptPayActivity below builds an identical Intent. Both send "orderId" and "total"
        // as strings, so the total arrives exactly as the caller formatted it, e.g. "12.50" stays
        // that text.
        Intent in = new Intent(activity, OrderPayPrescriptActivity.class);
        in.putExtra("orderId", orderId);
        in.putExtra("total", total);
        activity.startActivity(in);
    }

    //处方笺支付
    public static void toPrescriptPayActivity(Activity activity, String orderId, String total) {
        Intent in = new Intent(activity, OrderPayPrescriptActivity.class);
        in.putExtra("orderId", orderId);
        in.putExtra("total", total);
        activity.startActivity(in);
    }

    //首页
    public static void toHomeActivity(Activity activity) {
        Intent in = new Intent(activity, HomeActivity.class);
        activity.startActivity(in);
    }

    //首页焦点图去主页
    public static void toHomeFocusActivity(Context mContext) {
        Intent in = new Intent(mContext, HomeActivity.class);
        // HomeActivity gets an int "flag": 1 here, 2 from toCateActivity, 3 from toMiddleActivity
        // and 4 from toCartActivity, and no flag at all from toHomeActivity and toUIActivity.
        // These numbers are the only thing that separates the launches, so they must stay in step
        // with what HomeActivity reads with getIntExtra.
        in.putExtra("flag", 1);
        mContext.startActivity(in);
    }

    //购物车
    public static void toCartActivity(Activity activity) {
        Intent in = new Intent(activity, HomeActivity.class);
        in.putExtra("flag", 4);
        activity.startActivity(in);
    }

    //治沙中心
    public static void toMiddleActivity(Activity activity) {
        Intent in = new Intent(activity, HomeActivity.class);
        in.putExtra("flag", 3);
        activity.startActivity(in);
    }

    //分类
    public static void toCateActivity(Activity activity) {
        Intent in = new Intent(activity, HomeActivity.class);
        in.putExtra("flag", 2);
        activity.startActivity(in);
    }

    //设置页
    public static void toSettingActivity(Context mContext, MineRoot.DataBean bean) {
        // The parameter is a Context, so the same new-task rule applies when it is not an Activity.
        Intent in = new Intent(mContext, MineSettingActivity.class);
        // MineRoot.DataBean is also the type sent as "bean" to the income, certificate, team,
        // achievement, profit and autarky screens, so changing its fields affects every one of
        // those targets.
        in.putExtra("bean", bean);
        mContext.startActivity(in);
    }

    //用户名
    public static void toUserNameActivity(Activity activity, String nick) {
        Intent in = new Intent(activity, MineSettingUserNameActivity.class);
        // The current value goes under "nick". A null argument is stored as a null extra and reads
        // back as null.
        in.putExtra("nick", nick);
        activity.startActivity(in);
    }

    //签名
    public static void toAutographActivity(Activity activity, String sign) {
        Intent in = new Intent(activity, MineSettingAutographActivity.class);
        in.putExtra("sign", sign);
        activity.startActivity(in);
    }

    //实名认证
    public static void toRealActivity(Activity activity, boolean isReal) {
        Intent in = new Intent(activity, MineSettingRealActivity.class);
        // Sent as a boolean, so the target must use getBooleanExtra. toWebViewActivity opens this
        // same class with a "url" string and no "isReal", and in that case
        // getBooleanExtra("isReal", d) returns d.
        in.putExtra("isReal", isReal);
        activity.startActivity(in);
    }

    //去认证
    public static void toWebViewActivity(Activity activity, String url) {
        Intent in = new Intent(activity, MineSettingRealActivity.class);
        in.putExtra("url", url);
        activity.startActivity(in);
    }

    //特价管理
    public static void toHomeSaleActivity(Activity activity) {
        Intent in = new Intent(activity, HomeSaleActivity.class);
        activity.startActivity(in);
    }

    //修改密码
    public static void toUpdatePwdActivity(Activity activity) {
        Intent in = new Intent(activity, MineUpdatePwdActivity.class);
        activity.startActivity(in);
    }

    //个人中心-注销账号
    public static void toMineCancelActivity(Activity activity) {
        Intent in = new Intent(activity, MineCancelActivity.class);
        activity.startActivity(in);
    }

    //商品列表
    public static void toGoodsListActivity(Activity activity, String id, String className) {
        Intent in = new Intent(activity, GoodsListActivity.class);
        // The id parameter is stored under the key "classId", not "id", so the key differs from
        // the parameter name.
        in.putExtra("classId", id);
        in.putExtra("className", className);
        activity.startActivity(in);
    }

    //商品搜索列表
    public static void toGoodsSearchListActivity(Activity activity, String name) {
        Intent in = new Intent(activity, GoodsListSearchActivity.class);
        // The search text goes under "name" as given, so an empty or null string is passed through
        // for the target to handle.
        in.putExtra("name", name);
        activity.startActivity(in);
    }

    //商品详情
    public static void toGoodDetailActivity(Context mContext, String goodsId) {
        Intent in = new Intent(mContext, ShopDetailActivity.class);
        // ShopDetailActivity reads the product id from "pid" in every variant. This shortest one
        // leaves "isSale", "type" and "spikeId" unset, so reading them returns the target's
        // defaults.
        in.putExtra("pid", goodsId);
        mContext.startActivity(in);
    }

    //商品详情
    public static void toGoodDetailActivity(Context mContext, String goodsId, boolean isSale) {
        Intent in = new Intent(mContext, ShopDetailActivity.class);
        // Each wider overload adds extras on top of the previous one: first isSale, then type,
        // then spikeId.
        in.putExtra("pid", goodsId);
        in.putExtra("isSale", isSale);
        mContext.startActivity(in);
    }

    //商品详情
    public static void toGoodDetailActivity(Context mContext, String goodsId, boolean isSale, String type) {
        Intent in = new Intent(mContext, ShopDetailActivity.class);
        in.putExtra("pid", goodsId);
        in.putExtra("isSale", isSale);
        in.putExtra("type", type);
        mContext.startActivity(in);
    }

    //商品详情
    public static void toGoodDetailActivity(Context mContext, String goodsId, String spikeId, boolean isSale, String type) {
        Intent in = new Intent(mContext, ShopDetailActivity.class);
        // In this overload spikeId comes second, before isSale. Since goodsId and spikeId are both
        // Strings, swapping them at a call site still compiles and sends the values under the
        // wrong keys.
        in.putExtra("pid", goodsId);
        in.putExtra("spikeId", spikeId);
        in.putExtra("isSale", isSale);
        in.putExtra("type", type);
        mContext.startActivity(in);
    }

    //接收通知详情
    public static void toReceiveDetailActivity(Activity activity, String noticeSysId) {
        Intent in = new Intent(activity, ReceiveNoticeDetailActivity.class);
        in.putExtra("noticeSysId", noticeSysId);
        activity.startActivity(in);
    }

    //商品详情页
    public static void toShopDetailActivity(Activity activity, String goodsId) {
        Intent in = new Intent(activity, ShopDetailActivity.class);
        // Builds the same Intent as toGoodDetailActivity(Context, String), but takes an Activity.
        in.putExtra("pid", goodsId);
        activity.startActivity(in);
    }

    //支付成功页
    public static void toPayCompleteActivity(Activity activity) {
        Intent in = new Intent(activity, OrderPayCompleteActivity.class);
        activity.startActivity(in);
    }

    //订单页
    public static void toOrderActivity(Activity activity, ArrayList<String> addressIds, ArrayList<String> cartIds, String totalNum, String totalMoney, String result) {
        Intent in = new Intent(activity, OrderActivity.class);
        // This is the checkout variant that sends id lists, and it sends no "bean". ArrayList is
        // Serializable, so the lists go through putExtra(String, Serializable), while the count
        // and money travel as strings. OrderActivity therefore receives one of three different
        // extra sets depending on the overload used.
        in.putExtra("addressIds", addressIds);
        in.putExtra("cartIds", cartIds);
        in.putExtra("totalNum", totalNum);
        in.putExtra("totalMoney", totalMoney);
        in.putExtra("result", result);
        activity.startActivity(in);
    }

    //订单页
    public static void toOrderActivity(Activity activity, GoodDetailRoot.DataBean.ProductListBean bean, ArrayList<CartListRoot.DataBean> listBean, String type, String spikeId) {
        Intent in = new Intent(activity, OrderActivity.class);
        // "bean" here is a ProductListBean, while the next overload stores a
        // GoodDetailRoot.DataBean under the same key. The receiver has to cast according to the
        // other extras present: "type"/"spikeId" in this variant, "aBean" in the next.
        in.putExtra("bean", bean);
        in.putExtra("listBean", listBean);
        in.putExtra("type", type);
        in.putExtra("spikeId", spikeId);
        activity.startActivity(in);
    }

    /**
     * This variant adds an address bean under "aBean" and sends neither "type" nor "spikeId", so
     * both read back null in the target.
     */
    public static void toOrderActivity(Activity activity, GoodDetailRoot.DataBean bean, ArrayList<CartListRoot.DataBean> listBean, AddressRoot.DataBean aBean) {
        Intent in = new Intent(activity, OrderActivity.class);
        in.putExtra("bean", bean);
        in.putExtra("listBean", listBean);
        in.putExtra("aBean", aBean);
        activity.startActivity(in);
    }

    /**
     * Sends the same "id"/"tableName" pair as toOrderChangeActivity, toOrderDetailActivity and
     * toMiddleDetailActivity, so a caller holding one id and table name can open any of those
     * screens with identical arguments.
     */
    public static void toOrderShareActivity(Activity activity, String id, String tableName) {
        Intent in = new Intent(activity, OrderShareActivity.class);
        in.putExtra("id", id);
        in.putExtra("tableName", tableName);
        activity.startActivity(in);
    }

    //申请退款
    public static void toOrderChangeActivity(Activity activity, String id, String tableName) {
        Intent in = new Intent(activity, MineOrderChangeActivity.class);
        in.putExtra("id", id);
        // tableName is passed through untouched alongside the id. A null for either is stored as a
        // null extra.
        in.putExtra("tableName", tableName);
        activity.startActivity(in);
    }

    /**
     * The single boolean is stored under the key "b" and must be read back with getBooleanExtra
     * using that exact key.
     */
    public static void toShopAreaActivity(Activity activity, boolean b) {
        Intent in = new Intent(activity, ShopAreaActivity.class);
        in.putExtra("b", b);
        activity.startActivity(in);
    }

    /**
     * 战队介绍
     *
     * @param activity
     */
    public static void toTeamIntroActivity(Activity activity) {
        Intent in = new Intent(activity, HomeTeamIntroActivity.class);
        activity.startActivity(in);
    }

    /**
     * 新增地址
     *
     * @param activity
     */
    public static void toAddAreaActivity(Activity activity, AddressRoot.DataBean dataBean) {
        Intent in = new Intent(activity, AddAreaActivity.class);
        // A null dataBean is accepted by putExtra and reads back as null in the target. Otherwise
        // the bean's type must be Serializable or Parcelable, as with the other bean extras.
        in.putExtra("dataBean", dataBean);
        activity.startActivity(in);
    }

    /**
     * 关于我们-图文
     *
     * @param activity
     */
    public static void toAboutTxtActivity(Activity activity) {
        Intent in = new Intent(activity, HomeAboutTxtActivity.class);
        activity.startActivity(in);
    }

    /**
     * 关于我们-视频
     *
     * @param activity
     */
    public static void toAboutVideoActivity(Activity activity) {
        Intent in = new Intent(activity, HomeAboutVideoActivity.class);
        activity.startActivity(in);
    }

    /**
     * 订单支付页面
     *
     * @param activity
     */
    public static void toPayActivity(Activity activity, String orderId, String total) {
        Intent in = new Intent(activity, OrderPayActivity.class);
        in.putExtra("orderId", orderId);
        in.putExtra("total", total);
        activity.startActivity(in);
    }

    /**
     * 全部订单
     *
     * @param activity
     */
    public static void toOrderAllActivity(Activity activity, int position) {
        Intent in = new Intent(activity, OrderAllActivity.class);
        // position is an int extra read with getIntExtra. If the key were missing, the reader's
        // default would be used instead.
        in.putExtra("position", position);
        activity.startActivity(in);
    }

    /**
     * 售后订单
     *
     * @param activity
     */
    public static void toOrderRefundListActivity(Activity activity) {
        Intent in = new Intent(activity, OrderRefundListActivity.class);
        activity.startActivity(in);
    }

    /**
     * 搜索订单
     *
     * @param activity
     */
    public static void toOrderSearchListActivity(Activity activity) {
        Intent in = new Intent(activity, OrderSearchListActivity.class);
        activity.startActivity(in);
    }

    /**
     * 订单详情
     *
     * @param activity
     */
    public static void toOrderDetailActivity(Activity activity, String id, String tableName) {
        Intent in = new Intent(activity, OrderDetailActivity.class);
        in.putExtra("id", id);
        in.putExtra("tableName", tableName);
        activity.startActivity(in);
    }

    /**
     * 治沙中心详情
     *
     * @param activity
     */
    public static void toMiddleDetailActivity(Activity activity, String id, String tableName) {
        Intent in = new Intent(activity, MiddleDetailActivity.class);
        in.putExtra("id", id);
        in.putExtra("tableName", tableName);
        activity.startActivity(in);
    }

    /**
     * 售后
     *
     * @param activity
     */
    public static void toOrderRefundActivity(Activity activity, String id) {
        Intent in = new Intent(activity, MineOrderRefundActivity.class);
        // This overload sends only "id". The four-argument one below also adds "num" and
        // "tableName", so after this call those two read back null.
        in.putExtra("id", id);
        activity.startActivity(in);
    }

    /**
     * 售后
     *
     * @param activity
     */
    public static void toOrderRefundActivity(Activity activity, String id, String num, String tableName) {
        Intent in = new Intent(activity, MineOrderRefundActivity.class);
        // num is a string, so a quantity such as 2 arrives as the text "2" and any arithmetic
        // needs parsing on the receiving side.
        in.putExtra("id", id);
        in.putExtra("num", num);
        in.putExtra("tableName", tableName);
        activity.startActivity(in);
    }

    /**
     * 物流追踪列表
     *
     * @param activity
     */
    public static void toLogisticsListActivity(Activity activity, String id) {
        Intent in = new Intent(activity, OrderLogisticListActivity.class);
        // The id goes under "orderId" here, whereas toLogisticsActivity below puts its id under
        // "id", so the two screens expect different keys.
        in.putExtra("orderId", id);
        activity.startActivity(in);
    }

    /**
     * 物流详情
     *
     * @param activity
     */
    public static void toLogisticsActivity(Activity activity, String id) {
        Intent in = new Intent(activity, LogisticsActivity.class);
        in.putExtra("id", id);
        activity.startActivity(in);
    }

    /**
     * 邀请海报
     *
     * @param activity
     */
    public static void toMineInviteActivity(Activity activity) {
        Intent in = new Intent(activity, MineInviteActivity.class);
        activity.startActivity(in);
    }

    /**
     * 收益首页
     *
     * @param activity
     */
    public static void toMineIncomeActivity(Activity activity, MineRoot.DataBean bean) {
        Intent in = new Intent(activity, MineIncomeActivity.class);
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }


    /**
     * 意见反馈
     *
     * @param activity
     */
    public static void toMineSuggestActivity(Activity activity) {
        Intent in = new Intent(activity, MineSuggestActivity.class);
        activity.startActivity(in);
    }

    /**
     * 意见反馈列表
     *
     * @param activity
     */
    public static void toMineSuggestListActivity(Activity activity) {
        Intent in = new Intent(activity, MineSuggestListActivity.class);
        activity.startActivity(in);
    }


    /**
     * 收益明细详情
     *
     * @param activity
     * @param searchTime
     * @param toUser
     * @param bean
     */
    public static void toMineIncomeRecordActivity(Activity activity, String searchTime, String toUser, IncomeRecordListRoot.DataBean.ListBean bean) {
        Intent in = new Intent(activity, MineIncomeRecordDetailActivity.class);
        // searchTime and toUser travel as separate strings alongside the record bean, so the
        // target can have the list's context without reading it from the bean.
        in.putExtra("searchTime", searchTime);
        in.putExtra("toUser", toUser);
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }

    /**
     * 申请提现
     *
     * @param activity
     */
    public static void toMineIncomeAccountActivity(Activity activity, String money) {
        Intent in = new Intent(activity, MineIncomeAccountActivity.class);
        // The balance is sent as a string under "money". Nothing is parsed here, so any numeric
        // conversion happens in the target.
        in.putExtra("money", money);
        activity.startActivity(in);
    }

    /**
     * 账户历史详情
     *
     * @param activity
     */
    public static void toMineIncomeAccountDetailActivity(Activity activity, IncomeAccountListRoot.DataBean.ListBean bean) {
        Intent in = new Intent(activity, MineIncomeAccountDetailActivity.class);
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }

    /**
     * 提现须知
     *
     * @param activity
     */
    public static void toMineIncomeAccountNoteActivity(Activity activity) {
        Intent in = new Intent(activity, MineIncomeAccountNoteActivity.class);
        activity.startActivity(in);
    }

    /**
     * 荣誉证书
     *
     * @param activity
     */
    public static void toMineCertActivity(Activity activity, MineRoot.DataBean bean) {
        Intent in = new Intent(activity, MineCertificateActivity.class);
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }

    /**
     * 我的团队
     *
     * @param activity
     */
    public static void toMineTeamActivity(Activity activity, MineRoot.DataBean bean) {
        // The target class is MineTeamActivityCopy, and the bean is the same MineRoot.DataBean
        // used by the other personal-center screens.
        Intent in = new Intent(activity, MineTeamActivityCopy.class);
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }

    /**
     * 下一级团队
     *
     * @param activity
     */
    public static void toMineTeamDetailActivity(Activity activity, String id) {
        Intent in = new Intent(activity, MineTeamDetailActivity.class);
        in.putExtra("id", id);
        activity.startActivity(in);
    }

    /**
     * 个人总业绩
     *
     * @param activity
     */
    public static void toMineAchievePersonActivity(Activity activity, MineRoot.DataBean bean, float person) {
        Intent in = new Intent(activity, MineAchievePersonActivity.class);
        in.putExtra("bean", bean);
        // person is a float, so it must be read with getFloatExtra. Bundle checks the stored type,
        // so reading it with getDoubleExtra or getIntExtra returns that getter's default rather
        // than the value.
        in.putExtra("person", person);
        activity.startActivity(in);
    }

    /**
     * 个人业绩某天
     *
     * @param activity
     */
    public static void toMineAchievePersonDetailActivity(Activity activity, AchieveTeamListRoot.DataBean.ListBean bean) {
        Intent in = new Intent(activity, MineAchievePersonDetailActivity.class);
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }

    /**
     * 个人业绩某天
     *
     * @param activity
     */
    public static void toMineAchievePersonDetailActivity(Activity activity, AchieveTeamListRoot.DataBean.ListBean bean, String historyDate) {
        Intent in = new Intent(activity, MineAchievePersonDetailActivity.class);
        // Adding historyDate is the only difference from the overload above. That overload leaves
        // it unset, so getStringExtra("historyDate") returns null there.
        in.putExtra("bean", bean);
        in.putExtra("historyDate", historyDate);
        activity.startActivity(in);
    }

    /**
     * 团队业绩
     *
     * @param activity
     * @param team
     */
    public static void toMineAchieveTeamActivity(Activity activity, MineRoot.DataBean bean, float team) {
        Intent in = new Intent(activity, MineAchieveTeamActivity.class);
        in.putExtra("bean", bean);
        // team is a float like person in toMineAchievePersonActivity, with the same requirement to
        // use getFloatExtra.
        in.putExtra("team", team);
        activity.startActivity(in);
    }

    /**
     * 团队业绩详情
     *
     * @param activity
     */
    public static void toMineAchieveTeamDetailActivity(Activity activity, AchieveTeamListRoot.DataBean.ListBean bean) {
        Intent in = new Intent(activity, MineAchieveTeamDetailActivity.class);
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }

    /**
     * 团队业绩某天
     *
     * @param activity
     */
    public static void toMineAchieveTeamDetailActivity(Activity activity, AchieveTeamListRoot.DataBean.ListBean bean, String historyDate) {
        Intent in = new Intent(activity, MineAchieveTeamDetailActivity.class);
        in.putExtra("bean", bean);
        in.putExtra("historyDate", historyDate);
        activity.startActivity(in);
    }

    /**
     * 个人收益
     *
     * @param activity
     */
    public static void toMineProfitActivity(Activity activity, MineRoot.DataBean bean, String profit) {
        Intent in = new Intent(activity, MineProfitActivity.class);
        in.putExtra("bean", bean);
        // profit travels as a string here, unlike the float person and team values sent to the
        // achievement screens.
        in.putExtra("profit", profit);
        activity.startActivity(in);
    }

    /**
     * 收益详情
     *
     * @param activity
     * @param bean
     */
    public static void toMineProfitDetailActivity(Activity activity, ProfitListRoot.DataBean.ListBean bean) {
        Intent in = new Intent(activity, MineProfitDetailActivity.class);
        in.putExtra("bean", bean);
        activity.startActivity(in);
    }

    public static void toMineProfitDetailActivity(Activity activity, ProfitListRoot.DataBean.ListBean bean, String historyDate) {
        // As with the achievement detail overloads, historyDate is the only extra this adds over
        // the one-bean variant.
        Intent in = new Intent(activity, MineProfitDetailActivity.class);
        in.putExtra("bean", bean);
        in.putExtra("historyDate", historyDate);
        activity.startActivity(in);
    }

    /**
     * 历史收益
     *
     * @param activity
     */
    public static void toMineProfitHistoryActivity(Activity activity) {
        Intent in = new Intent(activity, MineProfitHistoryActivity.class);
        activity.startActivity(in);
    }

    /**
     * 收货点
     *
     * @param activity
     */
    public static void toMineCollectActivity(Activity activity) {
        Intent in = new Intent(activity, MineExamineCollectActivity.class);
        activity.startActivity(in);
    }

    /**
     * 发货点
     *
     * @param activity
     */
    public static void toMineOutActivity(Activity activity) {
        Intent in = new Intent(activity, MineExamineOutActivity.class);
        activity.startActivity(in);
    }

    /**
     * 收货点搜索
     *
     * @param activity
     */
    public static void toMiddleCollectSearchActivity(Activity activity, String ss) {
        Intent in = new Intent(activity, MiddleSearchCollectActivity.class);
        // The tab status goes under "ss", the same key the collect-out order page uses for its
        // own "ss" value.
        in.putExtra("ss", ss);
        activity.startActivity(in);
    }

    /**
     * 发货点搜索
     *
     * @param activity
     */
    public static void toMiddleOutSearchActivity(Activity activity, String ss) {
        Intent in = new Intent(activity, MiddleSearchOutActivity.class);
        in.putExtra("ss", ss);
        activity.startActivity(in);
    }

    /**
     * 待审核发货订单
     *
     * @param activity
     * @param memberUserId
     * @param to_user
     * @param ss
     * @param orderSn
     * @param startTime
     * @param endTime
     */
    public static void toMineCollectOutOrderActivity(Activity activity, String memberUserId, String to_user, String ss, String orderSn, String startTime, String endTime) {
        Intent in = new Intent(activity, MineCollectOutOrderActivity.class);
        // All six filters are strings, and each null one is stored as a null extra. The target
        // therefore receives exactly the filters the caller had, e.g. a null orderSn together with
        // a set startTime and endTime.
        in.putExtra("memberUserId", memberUserId);
        in.putExtra("to_user", to_user);
        in.putExtra("ss", ss);
        in.putExtra("orderSn", orderSn);
        in.putExtra("startTime", startTime);
        in.putExtra("endTime", endTime);
        activity.startActivity(in);
    }

    /**
     * 个人业绩历史记录
     *
     * @param activity
     */
    public static void toMineAchievePersonHistoryActivity(Activity activity) {
        Intent in = new Intent(activity, MineAchievePersonHistoryActivity.class);
        activity.startActivity(in);
    }

    /**
     * 团队业绩历史记录
     *
     * @param activity
     */
    public static void toMineAchieveTeamHistoryActivity(Activity activity) {
        Intent in = new Intent(activity, MineAchieveTeamHistoryActivity.class);
        activity.startActivity(in);
    }

    /**
     * 自营页
     *
     * @param activity
     */
    public static void toMineAutarkyActivity(Activity activity, MineRoot.DataBean bean, float person) {
        Intent in = new Intent(activity, MineAutarkyActivity.class);
        // Uses the same "bean" and float "person" keys as toMineAchievePersonActivity, so the same
        // typed getters apply.
        in.putExtra("bean", bean);
        in.putExtra("person", person);
        activity.startActivity(in);
    }

    /**
     * webView
     *
     * @param activity
     * @param url
     */
    public static void toMyWebActivity(Activity activity, String url, String title) {
        Intent in = new Intent(activity, MyWebView2.class);
        // Three viewer launches take the same "url" and "title" pair and differ only in target
        // class: MyWebView2 here, and Web2Activity and PDFActivity below.
        in.putExtra("url", url);
        in.putExtra("title", title);
        activity.startActivity(in);
    }

    public static void toWebFileActivity(Activity activity, String url, String title) {
        Intent in = new Intent(activity, Web2Activity.class);
        in.putExtra("url", url);
        in.putExtra("title", title);
        activity.startActivity(in);
    }

    public static void toPDFActivity(Activity activity, String url, String title) {
        Intent in = new Intent(activity, PDFActivity.class);
        in.putExtra("url", url);
        in.putExtra("title", title);
        activity.startActivity(in);
    }

    /**
     * Builds the chat Intent without starting it, leaving the caller to decide how and when to
     * launch it. Otherwise it matches toChatActivity.
     */
    public static Intent getChatIntent(Activity activity) {
        return new IntentBuilder(activity)
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .setTitleName("示例商城客服")
                .build();
    }

    /**
     * 去客服
     */
    public static void toChatQueueActivity(Activity activity) {
        // Unlike the other chat variants, this one always routes to a fixed queue name and also
        // calls setShowUserNick(true).
        Intent intent = new IntentBuilder(activity)
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .setScheduleQueue(ContentFactory.createQueueIdentityInfo("爱团"))
                .setTitleName("示例商城客服")
                .setShowUserNick(true)
                .build();
        activity.startActivity(intent);
    }

    /**
     * 去客服(会跳到默认,然后自己切换)
     */
    public static void toChatActivity(Activity activity) {
        Intent intent = new IntentBuilder(activity)
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .setTitleName("示例商城客服")
                .build();
        activity.startActivity(intent);
    }

    /**
     * 客服中制定某个组(spike/regimental_business)
     *
     * @param queue
     */
    public static void toChatQueueActivity(Activity activity, String queue) {
        // The queue string goes to createQueueIdentityInfo unchanged. Nothing here checks it
        // against any list of queues.
        Intent intent = new IntentBuilder(activity)
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .setScheduleQueue(ContentFactory.createQueueIdentityInfo(queue))
                .setTitleName("示例商城客服")
                .build();
        activity.startActivity(intent);
    }

    /**
     * 客服中制定某个组(spike/regimental_business)和订单号
     *
     * @param queue
     */
    public static void toChatQueueActivity(Activity activity, String queue, String orderSn, String orderTime, String logisticsNum, String goodName, String address) {
        // Reads the stored login record. bean is dereferenced below without a check, so this
        // method requires saved login data before it is called.
        LoginRoot.DataBean bean = SharedPreferencesUtils.getUserRoot(activity);

        // The helpdesk visitor-info fields hold labelled order details: the order number goes in
        // name, the order time in phone, the goods name in companyName and the address in
        // description. Each value is prefixed with a fixed label, and the user's stored name
        // becomes the nickname.
        Intent intent = new IntentBuilder(activity)
                .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                .setScheduleQueue(ContentFactory.createQueueIdentityInfo(queue))
                .setTitleName("示例商城客服")
                .setVisitorInfo(ContentFactory
                        .createVisitorInfo(null)
                        .nickName(bean.getName())
                        .name("订单号:" + orderSn)
                        .phone("下单时间:" + orderTime)
                        .companyName("商品名称:" + goodName)
                        .description("收货地址:" + address))
                .build();
        activity.startActivity(intent);
    }

    public static void toLookImgActivity(Activity activity, int position, ArrayList<String> images) {
        Intent in = new Intent(activity, MyLookImgActivity.class);
        in.putExtra("position", position);
        // The list is written with putStringArrayListExtra, so the target should read it with
        // getStringArrayListExtra. position travels as a separate int.
        in.putStringArrayListExtra("images", images);
        // makeSceneTransitionAnimation with no shared elements yields an options Bundle for an
        // activity-level transition. Passing it to startActivity applies that transition, and the
        // call needs API 21 or higher at runtime.
        Bundle options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
        activity.startActivity(in, options);
    }
}
