/*
 * Names the platform from the device API level, for example "Android 34".
 */
package com.zenrera.analytics

import android.os.Build

internal class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
}
