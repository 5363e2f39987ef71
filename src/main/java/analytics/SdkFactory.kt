/*
 * Functional interface, so a lambda can create an SdkInitializer from an Android context.
 */
package analytics

import android.content.Context

internal fun interface SdkFactory {
    fun create(context: Context): SdkInitializer
}
