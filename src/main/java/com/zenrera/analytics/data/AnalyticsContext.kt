/*
 * Holds the app Context that preference storage reads; assign it before first use.
 */
package com.zenrera.analytics.data

import android.content.Context

internal object AnalyticsContext {
    lateinit var appContext: Context
}
