package com.zenrera.analytics

/**
 * Android platform for getPlatform; each call makes a new AndroidPlatform.
 */
internal fun getPlatform(): Platform = AndroidPlatform()
