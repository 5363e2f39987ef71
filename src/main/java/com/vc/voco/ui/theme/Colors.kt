/*
 * Fixed ARGB color constants; the leading byte is alpha, so 0x80 makes the last one about half
 * opaque.
 */
package com.vc.voco.ui.theme

import androidx.compose.ui.graphics.Color

val Black292929 = Color(0xFF292929)
val WhiteFFFDF9 = Color(0xFFFFFDF9)
val YellowFCD867 = Color(0xFFFCD867)
val Black3A363D = Color(0xFF3A363D)
val Brown50OpacityFFFDF9 = Color(0x80FFFDF9)
