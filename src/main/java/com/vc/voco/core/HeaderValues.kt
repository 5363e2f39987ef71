/*
 * Header constants; device is read from Build.MODEL when the object first initializes.
 */
package com.vc.voco.core

import android.os.Build

object HeaderValues {
    val device: String = Build.MODEL
    const val flavor = "native_app_v1"
    const val platform = "android"
    const val build = 1053
}
