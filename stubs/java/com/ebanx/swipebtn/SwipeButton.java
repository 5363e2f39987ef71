/*
 * Stand-in for com.ebanx.swipebtn.SwipeButton of the swipe-button library (com.ebanx:swipe-button), in the
 * customised form the app uses; no registry serves it here. A small working version: a track (this view's
 * background) with a sliding button that carries the chevron drawable and a centred label. Dragging the
 * button past 85% of the track, or a click, activates it and calls the OnActiveListener.
 */
package com.ebanx.swipebtn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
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
    public boolean performClick() {
        super.performClick();
        activate();
        return true;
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
                if (Math.abs(moved) < 10f) {
                    return performClick();
                }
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
