/*
 * A fun interface that maps a Context to an IntroRouter, so a lambda can implement it.
 */
package enrollment

import android.content.Context
import app.routing.IntroRouter

fun interface ErrorHandlerFactory {
    fun createErrorHandler(context: Context): IntroRouter
}
