/*
 * Keeps the state of the activation filter pills and turns taps on them into events for the owner
 * through onEvent. On creation, and when asked, it fetches the picked city's top-activated metrics
 * and monthly specials lists in parallel. It then builds a filter list that always starts with a
 * monthly favorites entry and publishes it, with the counts, through a StateFlow. Taps arrive
 * through the onFilterSelected callback stored in that state: inactive filters are sent to sheet
 * events, while the rest select a filter or toggle the current one off. Clearing drops the
 * selection and asks the pills to scroll back to the start.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.ActivationFilter
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.resource.Resource
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.homeActivation.useCase.GetAllMonthlySpecialsListsUseCase
import com.vc.voco.features.homeActivation.useCase.GetTopActivatedMetricsUseCase
import com.vc.voco.features.search.states.ActivationFiltersState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ActivationFiltersViewModel(
    private val onEvent: (Event) -> Unit,
    val getAllMonthlySpecialsListUseCase: GetAllMonthlySpecialsListsUseCase,
    val getTopActivatedMetricsUseCase: GetTopActivatedMetricsUseCase,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {

    /**
     * Property initializers and init blocks run in declaration order, so _state must stay above
     * the init block that starts the first fetch.
     */
    private val _state = MutableStateFlow(ActivationFiltersState(onFilterSelected = ::onFilterSelected))
    val state: StateFlow<ActivationFiltersState> = _state

    /**
     * Events passed to onEvent: FilterSelected for a new selection, the two Inactive events for
     * sheets, and ClearSelection whenever the selection is dropped.
     */
    sealed interface Event {
        data class FilterSelected(
            val filter: ActivationFilter,
            val inactiveFilterSheetEnabled: Boolean
        ) : Event

        data class OnInactiveMonthlySpecialsSelected(
            val filter: ActivationFilter
        ): Event
        data object OnInactiveMonthlyFavouritesSelected: Event
        data class ClearSelection(val updateData: Boolean): Event
    }

    init {
        fetchMonthlySpecialListsFilters(city = PickerUtility.getCityId())
    }

    /**
     * Reads the shared metrics once and copies only the activated count; the filters' isActivated
     * flags stay as they were until the next fetch.
     */
    fun updateMonthlyFavoriteFilter(){
        val monthlyFavoritesMetrics = MonthlyFavoritesUtility.activationMetrics.value
        viewModelScope.launch {
            _state.update { current ->
                current.copy(
                    activatedCount = monthlyFavoritesMetrics.numberOfActivatedBusinesses ?: 0
                )
            }
        }
    }
    /**
     * A failed favorites call still yields an inactive favorites filter, with the count set to 0
     * and the limit to 25. A failed specials call leaves that entry as the only filter. The
     * callback runs on Main after the state update, so it sees the new filters.
     */
    fun fetchMonthlySpecialListsFilters(city: String, executeAfterFetching :(()->Unit)? = null){
        viewModelScope.launch(Dispatchers.IO){
            // Both calls start before either is awaited, so they run at the same time.
            val monthlyFavoriteDef = async {getTopActivatedMetricsUseCase.invoke(city)}
            val monthlySpecialsDef = async {getAllMonthlySpecialsListUseCase.invoke(city)}
            val monthlyFavoriteMetrics = monthlyFavoriteDef.await()
            val monthlySpecials = monthlySpecialsDef.await()
            if(monthlyFavoriteMetrics is Resource.Success){
                // The shared favorites metrics change only on success; a failure keeps their
                // earlier value.
                MonthlyFavoritesUtility.updateActivatedMetricsUsingCountApi(monthlyFavoriteMetrics)
            }
            val filters = buildList {
                add(
                    ActivationFilter(
                        id = -1,
                        type = ActivationType.TOP_ACTIVATION,
                        name = "Monthly Favorites",
                        isActivated =  (monthlyFavoriteMetrics.data?.numberOfActivatedBusinesses ?: 0) != 0
                    )
                )
                if(monthlySpecials is Resource.Success){
                    addAll(monthlySpecials.data.map { list ->
                        ActivationFilter(
                            id = list.id,
                            type = ActivationType.LIST_ACTIVATION,
                            name = list.name.orEmpty(),
                            description = list.description.orEmpty(),
                            isActivated = list.userActivated == true
                        )
                    })
                }
            }
            // Replaces the filter list wholesale but keeps selectedFilter, which may now name a
            // filter that is no longer listed.
            _state.update { current ->
                current.copy(
                    filters = filters,
                    activatedCount = monthlyFavoriteMetrics.data?.numberOfActivatedBusinesses ?: 0,
                    activationsLimit = monthlyFavoriteMetrics.data?.activationsLimit ?: 25
                )
            }
            withContext(Dispatchers.Main){
                executeAfterFetching?.invoke()
            }
        }
    }

    fun fetchFilterAndApply(filterId: Long){
        val city = PickerUtility.getCityId()
        fetchMonthlySpecialListsFilters(city){
            // If the id is missing after the refresh, nothing is selected and no event is sent.
            val filter = state.value.filters.firstOrNull{ it.id == filterId }?: return@fetchMonthlySpecialListsFilters
            // Passing isActivated means an inactive filter skips the sheet checks and is selected
            // directly. overrideCurrentSelected keeps an already selected id from toggling off.
            onFilterSelected(filter, isSourcePillClick = false, inactiveFilterSheetEnabled = filter.isActivated, overrideCurrentSelected = true)
        }
    }

    private fun onFilterSelected(
        filter: ActivationFilter,
        isSourcePillClick: Boolean = false,
        inactiveFilterSheetEnabled: Boolean = true,
        overrideCurrentSelected: Boolean = false
    ) {
        // For example, a list filter with isActivated false sends
        // OnInactiveMonthlySpecialsSelected and a click event, and leaves the selection unchanged.
        // Favorites checks the current activatedCount rather than the filter's own flag.
        if(inactiveFilterSheetEnabled){
            if(filter.type == ActivationType.TOP_ACTIVATION && state.value.activatedCount == 0){
                onEvent(Event.OnInactiveMonthlyFavouritesSelected)
                sendListFilterClickEvent(filter)
                return
            }else if(filter.type == ActivationType.LIST_ACTIVATION && !filter.isActivated){
                onEvent(Event.OnInactiveMonthlySpecialsSelected(filter))
                sendListFilterClickEvent(filter)
                return
            }
        }
        var isSame = false
        // isSame is set inside the lambda, which may rerun on contention, so it reflects the
        // attempt that was stored. For example, if id 7 is selected and 7 is tapped again, the
        // selection becomes null and ClearSelection(true) follows.
        _state.update { current ->
            isSame = current.selectedFilter?.id == filter.id && !overrideCurrentSelected
            val newSelected = if (isSame) null else filter
            current.copy(selectedFilter = newSelected)
        }

        if (isSame) {
            onEvent(Event.ClearSelection(true))
            scrollFiltersToStart()
        } else {
            onEvent(Event.FilterSelected(filter, inactiveFilterSheetEnabled))
            // On this path the click event is sent only for pill taps, while the inactive paths
            // above always send it.
            if(isSourcePillClick){
                sendListFilterClickEvent(filter)
            }
        }
    }

    /**
     * ClearSelection and the scroll request are sent even when nothing was selected.
     */
    fun removeFilters(updateData: Boolean){
        if(_state.value.selectedFilter != null){
            _state.value = _state.value.copy(selectedFilter = null)
        }
        onEvent(Event.ClearSelection(updateData))
        scrollFiltersToStart()
    }

    /**
     * Only sets the flag to true; nothing in this class sets it back to false.
     */
    private fun scrollFiltersToStart() {
        _state.update { current ->
            current.copy(triggerScrollToStart = true)
        }
    }
    fun getSelectedFilter(): ActivationFilter? {
        return _state.value.selectedFilter
    }

    private fun sendListFilterClickEvent(selectedFilter: ActivationFilter){
        commonEventUtility.sendListPillClickEvent(
            activatedStatus = selectedFilter.isActivated,
            listType = selectedFilter.type,
            // The monthly favorites filter uses -1 as its id and is sent without a list id
            listId = if(selectedFilter.id == -1L) null else selectedFilter.id
        )
    }
}
