/*
 * Wraps a value as loading, success or failure; a failure keeps its throwable and may still carry
 * data.
 */
package com.bribenor.data.resource

sealed class Resource<T>(open val data: T?) {
    data class Success<T>(override val data: T) : Resource<T>(data)
    data class Failure<T>(val throwable: Throwable, override val data: T? = null) : Resource<T>(data)
    data class Loading<T>(override val data: T? = null) : Resource<T>(data)
}
