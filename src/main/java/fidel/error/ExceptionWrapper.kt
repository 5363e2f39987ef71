/*
 * Wraps any exception as the cause of an internal Exception subtype.
 */
package fidel.error

internal class ExceptionWrapper(exception: Exception) : Exception(exception)
