/*
 * 占位实现：商城后端服务器的本地替身（不是真正的服务器）—— 收益、利润、业绩接口。
 */
package shopserver;

class MineApi {

    static void register(ShopServer s) {
    }
}
