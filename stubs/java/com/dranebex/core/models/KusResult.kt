// Stand-in for the support-chat SDK's result type (com.dranebex.core.models.KusResult), which no
// registry serves: a success with its data or an error with its exception.
package com.dranebex.core.models

sealed class KusResult<out T> {
    data class Success<out T>(val data: T) : KusResult<T>()
    data class Error(val exception: Exception) : KusResult<Nothing>()

    val dataOrNull: T?
        get() = (this as? Success<T>)?.data
}
