/*
 * Divides a pixel count by density: 300f at density 2.0 gives 150f.
 */
package com.vc.voco.ui.extension

import android.content.Context

fun Float.toDp(context: Context): Float {
    return this / context.resources.displayMetrics.density
}
