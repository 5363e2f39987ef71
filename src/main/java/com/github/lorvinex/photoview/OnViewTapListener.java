/*
 * Callback receiving the tapped View and the x and y of the tap.
 */
package com.github.lorvinex.photoview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);

}
