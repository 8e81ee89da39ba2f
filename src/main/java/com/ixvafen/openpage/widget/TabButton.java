package com.ixvafen.openpage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.ixvafen.openpage.R;

/**
 * Radio button whose compound drawables are all drawn at one square size, taken from the "size"
 * attribute.
 */
public class TabButton extends RadioButton {
    // 20 when the "size" attribute is not set
    private int mDrawableSize = 20;

    public TabButton(Context context) {
        super(context);
        initView(context, null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // Attributes are read by raw index rather than by the R.styleable constants, so reordering
        // the styleable breaks the mapping.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.TabButton);
        int count = ta.getIndexCount();
        Drawable drawableLeft = null, drawableTop = null, drawableRight = null, drawableBottom = null;
        // Indexes within R.styleable.TabButton: 0 bottom, 1 left, 2 right, 3 top, 4 size
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    drawableBottom = ta.getDrawable(attr);
                    break;
                case 1:
                    drawableLeft = ta.getDrawable(attr);
                    break;
                case 2:
                    drawableRight = ta.getDrawable(attr);
                    break;
                case 3:
                    drawableTop = ta.getDrawable(attr);
                    break;
                case 4:
                    mDrawableSize = ta.getDimensionPixelSize(4,
                            20);
                    break;
            }
        }

        ta.recycle();
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop,
                drawableRight, drawableBottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (left != null) {
            left.setBounds(0,0,mDrawableSize,mDrawableSize);
        }
        if (right != null) {
            right.setBounds(0,0,mDrawableSize,mDrawableSize);
        }
        if (top != null) {
            top.setBounds(0,0,mDrawableSize,mDrawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0,0,mDrawableSize,mDrawableSize);
        }
        // setCompoundDrawables keeps the bounds set here, where the intrinsic variant would reset
        // them.
        setCompoundDrawables(left,top,right,bottom);
    }
}
