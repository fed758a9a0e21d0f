/*
 * 占位实现：support-vectordrawable 28.0.0 的 VectorDrawableCompat（Maven Central 不提供该 AAR）。
 * appcompat 在 API 24 以上只用它做类型判断与创建；这里把绘制交给平台自己的 VectorDrawable。
 */
package android.support.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class VectorDrawableCompat extends Drawable {

    private final Drawable platform;

    private VectorDrawableCompat(Drawable platform) {
        this.platform = platform;
    }

    public static VectorDrawableCompat create(Resources res, int resId, Resources.Theme theme) {
        return new VectorDrawableCompat(res.getDrawable(resId, theme));
    }

    public static VectorDrawableCompat createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs,
                                                          Resources.Theme theme) throws XmlPullParserException, IOException {
        return new VectorDrawableCompat(Drawable.createFromXmlInner(r, parser, attrs, theme));
    }

    @Override
    public void draw(Canvas canvas) {
        platform.setBounds(getBounds());
        platform.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        platform.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        platform.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return platform.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return platform.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return platform.getIntrinsicHeight();
    }
}
