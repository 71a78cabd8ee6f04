/*
 * Draws text over a rounded rectangle with equal left and right padding, in the same way as
 * RoundBackgroundColorClickSpan but without a listener. getSize reports the padded width, so the
 * layout leaves room for the box.
 */
package com.teltero.api.ait;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int cornerRadius;
    private int backgroundColor;
    private int textColor;
    private int padding;
    //构造函数，传入背景色、文字颜色、圆角半径、内边距
    public RoundBackgroundColorSpan(int b, int tc, int r, int p) {
        backgroundColor = b;
        textColor = tc;
        cornerRadius = r;
        padding = p;
    }

    /**
     * The rectangle fills the full line height from top to bottom, and the paint's color stays
     * textColor after drawing.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 获取要设置背景的文字宽度
        float width = paint.measureText(text.subSequence(start, end).toString());
        // 创建个矩形匹配span内容
        RectF rect = new RectF(x , top, x + width+padding*2, bottom);
        // 设置背景颜色
        paint.setColor(backgroundColor);
        // 把背景绘制到画布上
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // 设置文字颜色
        paint.setColor(textColor);
        // 绘制文字并限制在给定的内边距内
        canvas.drawText(text, start, end, x + padding, y, paint);
    }



    /**
     * Returns the measured text width plus 2 × padding, cut to int: 30.2 + 6 + 6 gives 42. The
     * font metrics are left as the paint gives them.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // 获取要设置背景的文字宽度
        float width = paint.measureText(text.subSequence(start, end).toString());
        // 返回span的宽度，包括内边距
        return (int) (padding + width + padding);
    }
}
