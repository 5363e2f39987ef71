/*
 * Turns an error value of a given type into a user-facing message.
 */
package app.radio

interface ErrorMapper<ErrorType> {
    fun getErrorMessage(errorType: ErrorType): String
}
