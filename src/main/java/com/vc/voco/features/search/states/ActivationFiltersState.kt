package com.vc.voco.features.search.states

import com.bribenor.data.dto.ActivationFilter

/**
 * The activation filter pills: every filter, the one selected, the monthly favourites counts, and
 * the selection callback (filter, tapped on a pill).
 */
data class ActivationFiltersState(
    val filters: List<ActivationFilter> = emptyList(),
    val selectedFilter: ActivationFilter? = null,
    val activatedCount: Int = 0,
    val activationsLimit: Int = 25,
    var triggerScrollToStart: Boolean = false,
    val onFilterSelected: (ActivationFilter, Boolean) -> Unit
)
