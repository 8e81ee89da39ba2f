/*
 * A TextView that shifts its whole drawing so that a left compound drawable and the text sit
 * together in the centre of the view's width, instead of the drawable sitting at the left edge.
 */
package com.ixvafen.openpage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadioText extends TextView {
    public RadioText(Context context) {
        super(context);
    }

    public RadioText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Center the left drawable together with the text horizontally
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                TextPaint textPaint = getPaint();
                String text = getText().toString();
                float textWidth = textPaint.measureText(text);
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // The content block is the text width plus the drawable's width plus the padding
                // between them. For a 300-pixel view with 100-pixel text, a 40-pixel drawable and
                // 10 pixels of padding, the block is 150, so the canvas moves right by (300 - 150)
                // / 2 = 75.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }


}
