/*
 * Callback reporting a scale factor and the focus point it applies about.
 */
package com.github.lorvinex.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);

}
