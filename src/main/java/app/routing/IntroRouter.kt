package app.routing

import android.content.Context

/**
 * Moves the card linking flow on from the given context.
 */
interface IntroRouter {
    fun navigate(context: Context)
}
