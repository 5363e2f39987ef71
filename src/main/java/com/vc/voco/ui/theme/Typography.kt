/*
 * Builds the app's Material 3 Typography from three bundled font families, assigning a size,
 * weight, family, letter spacing and line height to each of the fifteen text roles. Compose
 * resolves each style's fontWeight against the family's declared Font entries. A requested weight
 * with no exact file falls back to the nearest declared weight. Sizes do not follow role names:
 * headlineSmall (14sp) is smaller than titleLarge (22sp), and displayMedium (24sp) is smaller than
 * headlineLarge (32sp).
 */
package com.vc.voco.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.vc.voco.ui.R

/**
 * Declares black, bold, regular and semibold files. A request for a weight not listed, such as
 * Medium, is served by the nearest declared file rather than failing.
 */
private val lyonTextFontFamily =
    FontFamily(
        Font(R.font.lyon_text_black, FontWeight.Black),
        Font(R.font.lyon_text_bold, FontWeight.Bold),
        Font(R.font.lyon_text_regular, FontWeight.Normal),
        Font(R.font.lyon_text_semibold, FontWeight.SemiBold)
    )

/**
 * Has five weights, but only displayMedium and displaySmall use this family, and both ask for
 * Normal, so they load the regular display file.
 */
private val lyonDisplayFontFamily =
    FontFamily(
        Font(R.font.lyon_display_black, FontWeight.Black),
        Font(R.font.lyon_display_bold, FontWeight.Bold),
        Font(R.font.lyon_display_light, FontWeight.Light),
        Font(R.font.lyon_display_medium, FontWeight.Medium),
        Font(R.font.lyon_display_regular, FontWeight.Normal)
    )

/**
 * Declares only a Normal file, yet styles below request Medium, 450 and Bold from it. All of those
 * resolve to this single file, and Compose's default font synthesis may draw Bold as a synthetic
 * emboldening of it.
 */
private val circularStdBookFontFamily =
    FontFamily(
        Font(R.font.circular_std_book, FontWeight.Normal)
    )

/**
 * Spacing and line heights are in sp, so they scale with the user's font size together with the
 * text. For example, displayLarge pairs 57sp text with a 64sp line and -0.2sp tracking to tighten
 * the largest text. bodyMedium's weight of 450 falls between Normal (400) and Medium (500). The
 * explicit call here resolves to the Material Typography constructor, while other code in this
 * package that names Typography gets this value.
 */
val Typography =
    Typography(
        displayLarge =
            TextStyle(
                fontSize = 57.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = (-0.2).sp,
                lineHeight = 64.sp
            ),
        displayMedium =
            TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = lyonDisplayFontFamily,
                letterSpacing = 0.0.sp,
                lineHeight = 40.sp
            ),
        displaySmall =
            TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = lyonDisplayFontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 28.sp
            ),
        headlineLarge =
            TextStyle(
                fontSize = 32.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.0.sp,
                lineHeight = 40.sp
            ),
        headlineMedium =
            TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.0.sp,
                lineHeight = 36.sp
            ),
        headlineSmall =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp
            ),
        titleLarge =
            TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.0.sp,
                lineHeight = 28.sp
            ),
        titleMedium =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp
            ),
        titleSmall =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.1.sp,
                lineHeight = 20.sp
            ),
        bodyLarge =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp
            ),
        bodyMedium =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(450),
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 24.sp
            ),
        bodySmall =
            TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 16.sp
            ),
        labelLarge =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.1.sp,
                lineHeight = 20.sp
            ),
        labelMedium =
            TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 16.sp
            ),
        labelSmall =
            TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = circularStdBookFontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 16.sp
            )
    )
