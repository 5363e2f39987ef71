/*
 * Resolves string resources by id, either plainly or with format arguments.
 */
package app.contract

interface StringSource {
    fun getString(resId: Int): String
    fun getString(resId: Int, vararg args: Any): String
}
