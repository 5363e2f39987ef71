/*
 * Callback receiving the tapped ImageView and the x and y of a photo tap.
 */
package com.github.lorvinex.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);

}
