/*
 * Callback receiving the x and y deltas of a view drag.
 */
package com.github.lorvinex.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);

}
