package paystub;

/**
 * 占位实现：微信支付 / 支付宝的本地替身（不是真的支付服务）。
 * 不做任何扣款；默认回答"用户取消支付"（1）。只有测试自己调用 setAnswer 才能让它回答别的结果
 * （2 支付失败，3 支付成功）。
 */
public class Billing {

    public static final int CANCELLED = 1;
    public static final int FAILED = 2;
    public static final int PAID = 3;

    private static int answer = CANCELLED;

    /** 仅供测试调用 */
    public static void setAnswer(int result) {
        answer = result;
    }

    /** channel: wx / ali；order: 服务器给出的下单参数 */
    public static int pay(String channel, String order) {
        // Both arguments are ignored and only the stored answer comes back, whereas a real WeChat
        // Pay or Alipay call acts on the given order.
        return answer;
    }
}
