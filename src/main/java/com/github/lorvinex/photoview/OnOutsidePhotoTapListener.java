/*
 * Callback receiving the ImageView when a tap is reported outside the photo.
 */
package com.github.lorvinex.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);

}
