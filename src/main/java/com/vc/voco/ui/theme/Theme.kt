/*
 * Picks a Material 3 color scheme and wraps content in MaterialTheme with the shared shapes and
 * typography. SeatedTheme uses the device's dynamic colors only when asked and on Android 12 or
 * later, and otherwise falls back to the fixed dark or light scheme. The neutral provider always
 * uses the fixed light scheme, then overrides the text style and content color in scope.
 */
package com.vc.voco.ui.theme

import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle

private val LightColorScheme: ColorScheme = lightColorScheme(
    primary = YellowFCD867,
    onPrimary = Black292929,
    secondary = Black3A363D,
    onSecondary = WhiteFFFDF9,
    surface = WhiteFFFDF9,
    onSurface = Black292929,
    surfaceVariant = Black292929.copy(alpha = 0.05f),
)
private val DarkColorScheme: ColorScheme = darkColorScheme()

@Composable
fun SeatedTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val scheme = when {
        // Below API 31 this branch is skipped even when dynamic color is requested, so darkTheme
        // alone decides.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = scheme,
        shapes = Shapes,
        typography = Typography,
        content = content,
    )
}

@Composable
fun SeatedThemeNeutralStyleProvider(content: @Composable () -> Unit) {
    SeatedTheme(darkTheme = false, dynamicColor = false) {
        // Content draws with the default text style and an unspecified color unless it sets its
        // own.
        CompositionLocalProvider(
            LocalTextStyle provides TextStyle.Default,
            LocalContentColor provides Color.Unspecified,
        ) {
            content()
        }
    }
}
