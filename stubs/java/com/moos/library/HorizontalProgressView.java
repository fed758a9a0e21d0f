// 占位实现 / stand-in for the HorizontalProgressView library's HorizontalProgressView: 一条横向进度条（灰底红条），
// startProgressAnimation 在 1 秒内从起始进度走到结束进度（0–100）。结束进度取布局里不带命名空间的
// end_progress 属性（如 end_progress="60"），没写时为 0。
package com.moos.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float startProgress;
    private final float endProgress;
    private float progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String end = attrs == null ? null : attrs.getAttributeValue(null, "end_progress");
        endProgress = end == null ? 0 : Float.parseFloat(end);
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
        progress = startProgress;
        invalidate();
    }

    public void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(startProgress, endProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(rect, r, r, paint);
        rect.right = getWidth() * Math.max(0, Math.min(100, progress)) / 100f;
        paint.setColor(0xFFE83632);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
