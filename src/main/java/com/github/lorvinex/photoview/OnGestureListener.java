/*
 * Package-private callbacks reporting drag deltas, fling start and velocity, and scale about a
 * focus point.
 */
package com.github.lorvinex.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
