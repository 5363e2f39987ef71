/*
 * A fun interface that maps a Context to a StepFinishListener, so a lambda can implement it.
 */
package enrollment

import android.content.Context
import app.callbacks.StepFinishListener

fun interface ErrorHandlerProvider {
    fun createErrorHandlerProvider(context: Context): StepFinishListener
}
