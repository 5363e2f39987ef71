package com.zenrera.analytics

/**
 * Android actual for getPlatform; each call makes a new AndroidPlatform.
 */
internal actual fun getPlatform(): Platform = AndroidPlatform()
