/*
 * Declares lookups of a drawable, color or dimension by resource id.
 */
package com.vc.voco.core.manager.resource

import android.graphics.drawable.Drawable

interface ResourceProvider {
    fun getDrawable(resId: Int): Drawable
    fun getColor(resId: Int): Int
    fun getDimension(resId: Int): Float
}
