// 占位实现 / stand-in for the ZCountDownView library's CountDownView: 一排“时:分:秒”文字，setCountTime 给剩余秒数，
// startCountDown 起每秒用 Handler 减一并刷新，到 0 时停下并调 CountDownEndListener。其余 set 方法设各段文字的样式。
package cc.ibooker.zcountdownviewlib;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class CountDownView extends LinearLayout {

    private final TextView hourTv, hourColonTv, minuteTv, minuteColonTv, secondTv;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long countTime;
    private CountDownEndListener endListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            countTime--;
            showTime();
            if (countTime > 0) {
                handler.postDelayed(this, 1000);
            } else if (endListener != null) {
                endListener.onCountDownEnd();
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hourTv = addText("00");
        hourColonTv = addText(":");
        minuteTv = addText("00");
        minuteColonTv = addText(":");
        secondTv = addText("00");
    }

    private TextView addText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private void showTime() {
        long t = Math.max(0, countTime);
        hourTv.setText(String.format(Locale.US, "%02d", t / 3600));
        minuteTv.setText(String.format(Locale.US, "%02d", t / 60 % 60));
        secondTv.setText(String.format(Locale.US, "%02d", t % 60));
    }

    /** 剩余秒数 */
    public CountDownView setCountTime(long seconds) {
        countTime = seconds;
        showTime();
        return this;
    }

    public CountDownView startCountDown() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        return this;
    }

    public CountDownView setCountDownEndListener(CountDownEndListener listener) {
        endListener = listener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    // 宽高为像素，0 表示按内容
    private CountDownView size(TextView tv, int width, int height) {
        tv.setLayoutParams(new LayoutParams(width > 0 ? width : LayoutParams.WRAP_CONTENT,
                height > 0 ? height : LayoutParams.WRAP_CONTENT));
        return this;
    }

    public CountDownView setHourTvBackgroundRes(int resId) {
        hourTv.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setHourTvTextColorHex(String color) {
        hourTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourTvGravity(CountDownViewGravity gravity) {
        hourTv.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourTvTextSize(float size) {
        hourTv.setTextSize(size);
        return this;
    }

    public CountDownView setHourTvPadding(int left, int top, int right, int bottom) {
        hourTv.setPadding(left, top, right, bottom);
        return this;
    }

    public CountDownView setHourColonTvBackgroundColorHex(String color) {
        hourColonTv.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourColonTvSize(int width, int height) {
        return size(hourColonTv, width, height);
    }

    public CountDownView setHourColonTvTextColorHex(String color) {
        hourColonTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourColonTvGravity(CountDownViewGravity gravity) {
        hourColonTv.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourColonTvTextSize(float size) {
        hourColonTv.setTextSize(size);
        return this;
    }

    public CountDownView setMinuteTvBackgroundRes(int resId) {
        minuteTv.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setMinuteTvTextColorHex(String color) {
        minuteTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteTvTextSize(float size) {
        minuteTv.setTextSize(size);
        return this;
    }

    public CountDownView setMinuteTvPadding(int left, int top, int right, int bottom) {
        minuteTv.setPadding(left, top, right, bottom);
        return this;
    }

    public CountDownView setMinuteColonTvSize(int width, int height) {
        return size(minuteColonTv, width, height);
    }

    public CountDownView setMinuteColonTvTextColorHex(String color) {
        minuteColonTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteColonTvTextSize(float size) {
        minuteColonTv.setTextSize(size);
        return this;
    }

    public CountDownView setSecondTvBackgroundRes(int resId) {
        secondTv.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setSecondTvTextColorHex(String color) {
        secondTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setSecondTvTextSize(float size) {
        secondTv.setTextSize(size);
        return this;
    }

    public CountDownView setSecondTvPadding(int left, int top, int right, int bottom) {
        secondTv.setPadding(left, top, right, bottom);
        return this;
    }

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    public enum CountDownViewGravity {
        GRAVITY_CENTER(Gravity.CENTER);

        final int gravity;

        CountDownViewGravity(int gravity) {
            this.gravity = gravity;
        }
    }
}
