/*
 * Draws a run of text on a filled rounded rectangle, with the same padding on its left and right,
 * as a replacement span. getSize and draw measure the text the same way, so the width the layout
 * reserves matches the box that is painted. The nested ClickableSpanWithListener is a separate
 * span that passes a tap on to an OnClickListener.
 */
package com.teltero.api.ait;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundBackgroundColorClickSpan extends ReplacementSpan {
    private int cornerRadius;
    private int backgroundColor;
    private int textColor;
    private int padding;
    //构造函数，传入背景色、文字颜色、圆角半径、内边距、点击监听
    public RoundBackgroundColorClickSpan(int b, int tc, int r, int p, OnClickListener mListener) {
        backgroundColor = b;
        textColor = tc;
        cornerRadius = r;
        padding = p;
        this.mListener=mListener;
    }

    /**
     * The box runs from the line's top to its bottom and is the text width plus twice the padding
     * wide. The text baseline stays at y, and the paint is left set to textColor afterwards.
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
     * The width is the text width plus padding on both sides, truncated to int: 40.6 px of text
     * with padding 8 gives 56. fm is not changed, so the line height comes from the paint.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // 获取要设置背景的文字宽度
        float width = paint.measureText(text.subSequence(start, end).toString());
        // 返回span的宽度，包括内边距
        return (int) (padding + width + padding);
    }
    private OnClickListener mListener;

    /**
     * A plain ClickableSpan that calls the listener on a tap; with a null listener a tap does
     * nothing.
     */
    public static class ClickableSpanWithListener extends ClickableSpan {
        private OnClickListener mListener;

        public ClickableSpanWithListener(OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            // 调用接口方法
            if (mListener != null) {
                mListener.onClick();
            }
        }
    }

    public interface OnClickListener {
        void onClick();
    }
}
