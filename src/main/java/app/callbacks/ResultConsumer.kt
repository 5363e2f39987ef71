/*
 * Receives one typed flow result, which may be null, through accept.
 */
package app.callbacks

interface ResultConsumer<T : FlowResult?> {
    fun accept(value: T)
}
