/*
 * Reads the current screen width in dp from the composition's configuration and returns it as a
 * plain Float.
 */
package com.vc.voco.ui.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

@Composable
fun getScreenWidthInDp(): Float {
    // LocalConfiguration.current मिळवा
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    return Dp(screenWidthDp.toFloat()).value
}
