/*
 * A RadioButton whose compound drawables are all drawn as squares of one configurable size. The
 * constructors read drawableLeft, drawableTop, drawableRight, drawableBottom and size from the
 * TabButton styleable attributes. The overridden setCompoundDrawablesWithIntrinsicBounds then
 * replaces each drawable's own bounds with that square before passing it to setCompoundDrawables.
 */
package com.ixvafen.openpage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.ixvafen.openpage.R;

public class TabButton extends RadioButton {
    // 20 when the "size" attribute is not set
    private int mDrawableSize = 20;

    public TabButton(Context context) {
        super(context);
        // The field initializer for mDrawableSize runs only after super returns, so any call to
        // the override made from inside the superclass constructor sees 0; initView runs
        // afterwards with the proper size.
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
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.TabButton);
        // getIndexCount covers only the attributes actually set, so an unset drawable stays null
        // and an unset size keeps its default.
        int count = ta.getIndexCount();
        Drawable drawableLeft = null, drawableTop = null, drawableRight = null, drawableBottom = null;
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.TabButton_drawableBottom:
                    drawableBottom = ta.getDrawable(attr);
                    break;
                case R.styleable.TabButton_drawableLeft:
                    drawableLeft = ta.getDrawable(attr);
                    break;
                case R.styleable.TabButton_drawableRight:
                    drawableRight = ta.getDrawable(attr);
                    break;
                case R.styleable.TabButton_drawableTop:
                    drawableTop = ta.getDrawable(attr);
                    break;
                case R.styleable.TabButton_size:
                    // Converts the dimension to whole pixels, so 24dp on a screen with density 2
                    // gives 48.
                    mDrawableSize = ta.getDimensionPixelSize(attr, 20);
                    break;
            }
        }

        // Called only after every value has been read; the TypedArray must not be used after this.
        ta.recycle();
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop,
                drawableRight, drawableBottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Each bounds rectangle runs from 0,0 to the size in both directions, so every drawable
        // ends up square whatever its intrinsic shape.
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
        setCompoundDrawables(left,top,right,bottom);
    }
}
