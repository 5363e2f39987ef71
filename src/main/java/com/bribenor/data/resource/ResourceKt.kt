/*
 * Runs a suspending block and wraps its outcome in Resource, either as a flow that emits Loading
 * first or as one returned value; errors pass through doOnFailure.
 */
@file:JvmName("ResourceKt")

package com.bribenor.data.resource

import com.bribenor.data.api.doOnFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

inline fun <T> getAsResourceFlow(crossinline block: suspend () -> T): Flow<Resource<T>> = flow {
    emit(Resource.Loading())
    runCatching { block() }
        .onSuccess { value -> emit(Resource.Success(value)) }
        .onFailure { err ->
            emit(
                Resource.Failure(
                    doOnFailure(err)
                )
            )
        }
}


suspend inline fun <T> toResource(crossinline block: suspend () -> T): Resource<T> =
    try {
        Resource.Success(block())
    } catch (e: Exception) {
        Resource.Failure(doOnFailure(e))
    }
