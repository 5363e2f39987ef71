/*
 * Internal contract for components that begin their work through one start call.
 */
package fidel.api

internal interface Startable {
    fun start()
}
