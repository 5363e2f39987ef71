/*
 * Callback given both MotionEvents and both velocities of a fling, returning a boolean.
 */
package com.github.lorvinex.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
