/*
 * Stand-in for com.ebanx.swipebtn.SwipeButton of the swipe-button library (com.ebanx:swipe-button), in the
 * customised form the app uses; no registry serves it here. A small working version: a track (this view's
 * background) with a sliding button, as wide as the track is high, that carries the chevron drawable, and a
 * centred label. It keeps the size its layout gives it and shows the layout's android:text (with its
 * android:textSize and android:textColor). Only a swipe activates it: dragging the button past 85% of the
 * track calls the OnActiveListener; a tap does nothing.
 */
package com.ebanx.swipebtn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SwipeButton extends RelativeLayout {
    private final ImageView swipeButtonInner;
    private final TextView centerText;
    private OnActiveListener onActiveListener;
    private float textOpacity = 1f;
    private float initialX;

    public SwipeButton(Context context) {
        this(context, null, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerText = new TextView(context);
        centerText.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(centerText, textParams);
        swipeButtonInner = new ImageView(context);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        addView(swipeButtonInner, buttonParams);
        setClickable(true);
        // The layout's label and its look: android:textSize, android:textColor, android:text (ids in ascending order).
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text}, defStyleAttr, 0);
        if (a.hasValue(0)) centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
        ColorStateList color = a.getColorStateList(1);
        if (color != null) centerText.setTextColor(color);
        centerText.setText(a.getText(2));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The sliding button is a square as high as the track.
        LayoutParams buttonParams = (LayoutParams) swipeButtonInner.getLayoutParams();
        if (buttonParams.width != getMeasuredHeight()) {
            buttonParams.width = getMeasuredHeight();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    public void setText(CharSequence text) {
        centerText.setText(text);
    }

    public float getTextOpacity() {
        return textOpacity;
    }

    public void setTextOpacity(float textOpacity) {
        this.textOpacity = textOpacity;
        centerText.setAlpha(textOpacity);
    }

    /** The fork's setter: the sliding button's drawable, with the black chevron. */
    public void setButtonBackgroundWithAnimationChevronBlack(Drawable drawable) {
        swipeButtonInner.setBackground(drawable);
    }

    /** The fork's setter: the sliding button's drawable, with the white chevron, and its inner padding. */
    public void setButtonBackgroundWithAnimationChevronWhite(Drawable drawable, float padding) {
        swipeButtonInner.setBackground(drawable);
        int p = (int) padding;
        swipeButtonInner.setPadding(p, p, p, p);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.max(0f, event.getX() - initialX);
                swipeButtonInner.setTranslationX(Math.min(dx, Math.max(0, getWidth() - swipeButtonInner.getWidth())));
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getX() - initialX;
                swipeButtonInner.setTranslationX(0f);
                if (getWidth() > 0 && moved >= getWidth() * 0.85f) {
                    activate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                swipeButtonInner.setTranslationX(0f);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void activate() {
        if (onActiveListener != null) {
            onActiveListener.onActive();
        }
    }
}
