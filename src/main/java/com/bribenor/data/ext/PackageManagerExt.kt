/*
 * Fetches PackageInfo through the PackageInfoFlags overload on API 33 and later and the int-flags
 * overload before, asserting a non-null result.
 */
package com.bribenor.data.ext

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))!!
    } else {
        getPackageInfo(packageName, flags)!!
    }
