/*
 * Loads a paged list one page at a time and gathers all items into one observable state. Each
 * fetch builds query parameters from the page counter and page size, then runs the supplied fetch
 * function in the caller's scope. On success it appends the extracted items, stores the metadata
 * and advances the counter. On failure it keeps the items already loaded. The page counter and the
 * running job are shared mutable state, which clear resets before a fresh first page is requested.
 */
package com.vc.voco.core.utils

import com.bribenor.data.dto.MetaData
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaginationHandler<T, R>(
    private val fetchPage: suspend (Map<String, String>) -> Resource<R>,
    private val extractItems: (R) -> List<T>,
    private val extractMetaData: (R) -> MetaData,
    private val pageNumberParam: Pair<String, Int> = Pair("pageNumber", 0),
    private val pageSizeParam: Pair<String, Int> = Pair("pageLimit", 10)
) {
    /**
     * Holds the gathered list and flags; only this class writes it, and callers read uiState.
     */
    private val _uiState = MutableStateFlow(PaginationState<T>())
    val uiState: StateFlow<PaginationState<T>> = _uiState

    /**
     * Next page to request. It starts at the configured first page number (0 with the defaults)
     * and moves forward only after a successful page.
     */
    private var currentPage: Int = pageNumberParam.second
    private var fetchJob: Job? = null

    fun fetchNextPage(scope: CoroutineScope, additionalQueryParams: Map<String, String> = mutableMapOf()) {
        val currentState = _uiState.value
        // Ignores the call while an earlier fetch is still marked in progress, so the same page is
        // not requested twice or appended out of order.
        if (currentState.fetchInProgress) return

        // On the first page the state is replaced outright, dropping any earlier list and
        // metadata. Later pages keep the current list visible while loading.
        if (currentPage == pageNumberParam.second) {
            _uiState.update { PaginationState(fetchInProgress = true) }
        } else if (currentState.response is Resource.Success) {
            _uiState.update { it.copy(response = Resource.Success(currentState.response.data), fetchInProgress = true) }
        } else {
            _uiState.update { it.copy(fetchInProgress = true) }
        }

        val queryParams = buildQueryParams(additionalQueryParams)
        fetchJob = scope.launch {
            val response = fetchPage(queryParams)
            when (response) {
                is Resource.Loading -> { /* No-op */ }
                is Resource.Success -> {
                    val newItems = extractItems(response.data)
                    val metaData = extractMetaData(response.data)
                    // Appends to the list captured before launch, so with 10 items held and 10
                    // returned, the state holds 20.
                    val updatedItems = (currentState.response.data ?: emptyList()) + newItems
                    _uiState.update {
                        PaginationState(
                            response = Resource.Success(updatedItems),
                            hasMoreItems = metaData.hasMoreItems,
                            totalItems = metaData.totalCount,
                            fetchInProgress = false
                        )
                    }
                    // The counter advances only here, so after a failed page the next call
                    // requests the same page number again.
                    currentPage++
                }
                is Resource.Failure -> {
                    // Keeps the earlier items alongside the error so the list can still be shown.
                    _uiState.update {
                        it.copy(
                            response = Resource.Failure(response.throwable, currentState.response.data),
                            fetchInProgress = false
                        )
                    }
                }
            }
        }
    }

    /**
     * With the defaults and the counter at 2, this gives pageNumber=2 and pageLimit=10. Extra
     * parameters are added last, so they replace either entry if they use the same key.
     */
    private fun buildQueryParams(additionalQueryParams: Map<String, String>): Map<String, String> {
        val queryParams = mutableMapOf(
            pageNumberParam.first to currentPage.toString(),
            pageSizeParam.first to pageSizeParam.second.toString()
        )
        queryParams.putAll(additionalQueryParams)
        return queryParams
    }

    /**
     * Restarts from the first page after cancelling the running fetch job and resetting the state.
     */
    fun freshApiCall(scope: CoroutineScope, additionalQueryParams: Map<String, String> = mutableMapOf()) {
        clear()
        fetchNextPage(scope, additionalQueryParams)
    }

    /**
     * Replaces one item in place. An index outside the list, or a state that is not a success,
     * leaves the state unchanged.
     */
    fun updateItem(index: Int, item: T) {
        _uiState.update {
            val response = it.response
            val updatedItemList = if (response is Resource.Success) response.data.toMutableList() else null
            if (updatedItemList != null && index >= 0 && index < updatedItemList.size) {
                updatedItemList[index] = item
                it.copy(response = Resource.Success(updatedItemList))
            } else {
                it
            }
        }
    }

    /**
     * Cancels the running job, restores the default state and rewinds the page counter to the
     * first page number.
     */
    fun clear() {
        cancelCurrentFetch()
        _uiState.value = PaginationState()
        currentPage = pageNumberParam.second
    }

    private fun cancelCurrentFetch() {
        fetchJob?.cancel()
        fetchJob = null
    }
}
