/*
 * Reads optional styled attributes from a TypedArray as nullable values: each helper wraps the
 * matching androidx OrThrow getter in runCatching, so a missing or unreadable attribute yields
 * null instead of an exception.
 */
package com.vc.voco.core.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface

import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getIntOrThrow
import androidx.core.content.res.getResourceIdOrThrow

/**
 * Null comes back both when the attribute holds no resource id and when ResourcesCompat cannot
 * load a font for that id.
 */
fun TypedArray.getFontFamilyOrNull(context: Context, @StyleableRes index: Int): Typeface? = runCatching {
    ResourcesCompat.getFont(context, getResourceIdOrThrow(index))
}.getOrNull()


fun TypedArray.getColorOrNull(index: Int): Int? = runCatching { getColorOrThrow(index) }.getOrNull()

fun TypedArray.getTextSizeInPxOrNull(index: Int): Int? =
    runCatching { getDimensionPixelSizeOrThrow(index) }.getOrNull()

fun TypedArray.getIntOrNull(index: Int): Int? = runCatching { getIntOrThrow(index) }.getOrNull()
