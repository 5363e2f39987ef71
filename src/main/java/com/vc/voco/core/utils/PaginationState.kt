/*
 * Immutable snapshot of a paged list, which starts as loading with no items and no fetch running.
 */
package com.vc.voco.core.utils

import com.bribenor.data.resource.Resource

data class PaginationState<T>(
    val response: Resource<List<T>> = Resource.Loading(),
    val hasMoreItems: Boolean = false,
    val totalItems: Long = 0,
    val fetchInProgress: Boolean = false
)
