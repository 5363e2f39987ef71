/*
 * Keeps the map-search screen's state: restaurants grouped into map markers, a carousel list
 * ordered by distance from a clicked marker, and an id-keyed restaurant table. renderWallMap
 * groups restaurants by exact coordinates and sorts each group by reward, highest first. It passes
 * the groups to GoogleMapResetUtility, then builds one MarkerItem per group, swapping the group
 * matching lastClickedMarkerItem for that item. The carousel getters read the list stored by
 * sortRestaurantDistances and search availableRestaurantMarkers, which
 * setAvailableRestaurantMarkers must fill first. Business details and the dine-in promo load in
 * viewModelScope and are published through a SharedFlow and a StateFlow.
 */
package com.vc.voco.features.search.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.utils.mapMarkerClustering.MarkerItem
import com.vc.voco.features.homeActivation.viewModels.RestaurantActivationState
import com.vc.voco.features.search.states.GoogleMapResetUtility
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(
    private val searchRepo: SearchRepo,
    private val googleMapResetUtility: GoogleMapResetUtility = GoogleMapResetUtility(),
) : ViewModel() {
    /**
     * A SharedFlow with no replay, so an emission reaches only collectors that are subscribed at
     * that moment.
     */
    private val _restaurantSharedFlow =
        MutableSharedFlow<Resource<RestaurantActivationState>>()
    val restaurantSharedFlow: SharedFlow<Resource<RestaurantActivationState>> =
        _restaurantSharedFlow.asSharedFlow()

    /**
     * Starts as Loading and keeps the latest promo result for any later collector.
     */
    private val _persistentPromoStateFlow = MutableStateFlow<Resource<ApplicablePromo>>(Resource.Loading())
    val persistentPromoStateFlow: StateFlow<Resource<ApplicablePromo>> =
        _persistentPromoStateFlow.asStateFlow()

    /**
     * Null until sortRestaurantDistances runs and again after clearMapCarousal; while null, both
     * carousel getters return null.
     */
    private var mapCarousalRestaurants: ArrayList<Restaurant>? = null
    var lastClickedMarkerItem: MarkerItem? = null
    /**
     * Keyed by restaurant id in the order of the last setRestaurantList call; a duplicate id keeps
     * its first position but the last restaurant.
     */
    val restaurantListHash = LinkedHashMap<Int, Restaurant>()
    private var availableRestaurantMarkers: List<MarkerItem>? = null
    var isViewPortUpdated: MutableLiveData<Boolean> = MutableLiveData()

    fun clearMapCarousal() {
        mapCarousalRestaurants = null
    }

    fun getNextRestaurantForMapCarousal(carousalIndex: Int): Restaurant? {
        return try {
            // There is no wrap-around here: with 3 entries and carousalIndex 2, get(3) throws and
            // the catch returns null.
            mapCarousalRestaurants?.get(carousalIndex + 1)
        } catch (e: Exception) {
            null
        }
    }

    fun fetchBusiness(index: Int? = null, source: ActivationSource, id: String?) {
        viewModelScope.launch {
            // A null id is sent to the repository as "0".
            when (val response = searchRepo.fetchBusiness(id ?: "0")) {
                is Resource.Failure -> {
                    _restaurantSharedFlow.emit(Resource.Failure(response.throwable))
                }
                is Resource.Loading -> { }
                is Resource.Success -> {
                    // A null index is stored as position 0.
                    val result = RestaurantActivationState(
                        restaurant = response.data,
                        position = index ?:0,
                        activationSource = source
                    )
                    _restaurantSharedFlow.emit(Resource.Success(data = result))
                }
            }
        }
    }

    fun getPersistentPromoForDineIn() {
        viewModelScope.launch {
            val persistentPromoList = searchRepo.getPersistentPromoForDineIn()
            // The repository result is cast to the promo type and becomes the flow's current
            // value.
            @Suppress("UNCHECKED_CAST")
            _persistentPromoStateFlow.emit(persistentPromoList as Resource<ApplicablePromo>)
        }
    }
    fun setRestaurantList(arrayList: ArrayList<Restaurant>) {
        // Cleared first so the table holds only restaurants from the latest list.
        restaurantListHash.clear()
        arrayList.forEach {
            restaurantListHash[it.id] = it
        }
    }

    fun updateRestaurantMarker(updatedMarker: MarkerItem) {
        // Matches on the id of each marker's getRestaurant(); when no markers are set this is null
        // and nothing is updated, including the table.
        val listToUpdate=availableRestaurantMarkers?.indexOfFirst { it.getRestaurant().id == updatedMarker.getRestaurant().id }
        listToUpdate?.let {
            val updateList = availableRestaurantMarkers?.toMutableList()
            // An index of -1 (id not found) leaves the copied list unchanged, but the
            // userActivation copy below still runs.
            if (it >= 0) updateList?.set(it, updatedMarker)
            availableRestaurantMarkers = updateList
            // Each restaurant in the updated marker passes its userActivation to the table entry
            // with the same id; ids missing from the table are skipped.
            updatedMarker.getRestaurants().forEach { restaurant ->
                restaurantListHash[restaurant.id]?.userActivation = restaurant.userActivation
            }
        }
    }

    /**
     * Returns the restaurant's position inside its marker's group, not the marker's index; 0 means
     * both first in its group and not found.
     */
    fun findPinPosition(business: Restaurant): Int {
        availableRestaurantMarkers?.forEach { markerItem ->
            markerItem.getRestaurants().forEachIndexed { index, restaurant ->
                if (restaurant.id == business.id) {
                    return index
                }
            }
        }
        return 0
    }

    fun sortRestaurantDistances(clickedRestaurantMarker: MarkerItem, restaurantList: List<Restaurant>): List<Restaurant> {
        val sortedRestaurants = ArrayList<Restaurant>()
        // Sorts by squared distance in degrees, which keeps the same order as true distance. With
        // the click at (0,0), (1,1) scores 2 and (0,2) scores 4, so (1,1) comes first; ties keep
        // input order.
        sortedRestaurants.addAll(restaurantList.sortedBy {
            (it.latitude - clickedRestaurantMarker.getRestaurant().latitude) * (it.latitude - clickedRestaurantMarker.getRestaurant().latitude) +
                    (it.longitude - clickedRestaurantMarker.getRestaurant().longitude) * (it.longitude - clickedRestaurantMarker.getRestaurant().longitude)
        })
        // Stored as the carousel list read by the two carousel getters.
        mapCarousalRestaurants = sortedRestaurants
        return sortedRestaurants
    }

    fun getRestaurantMarkerAtIndexFromMapCarousal(index: Int): MarkerItem? {
        return try {
            // The index wraps: with 4 entries, index 5 reads entry 1. An empty list makes the
            // modulo throw and a negative index makes get throw; both end in null.
            mapCarousalRestaurants?.get(index % mapCarousalRestaurants!!.size)?.let { restaurant ->
                val restaurantId = restaurant.id
                availableRestaurantMarkers?.forEach {
                    // The first marker whose pair reports the restaurant gets the pair's second
                    // value as selectedIndex and is returned.
                    val indexPair = it.isRestaurantPresent(restaurantId)
                    if (indexPair.first) {
                        it.selectedIndex = indexPair.second
                        return it
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    fun resetSelectionIndexForCarousalMarkers() {
        availableRestaurantMarkers?.forEach {
             it.selectedIndex = 0
        }
    }

    fun setAvailableRestaurantMarkers(availableRestaurantMarkers: List<MarkerItem>) {
        this.availableRestaurantMarkers = availableRestaurantMarkers
    }

    fun getAvailableRestaurantMarkers(): List<MarkerItem>? {
        return availableRestaurantMarkers
    }

    /**
     * Each marker is drawn with options built from its marketText; the Marker objects the map
     * returns are not kept.
     */
    fun addMarkersToGoogleMap(markerItems: List<MarkerItem>, context: Context, googleMap: GoogleMap) {
        markerItems.forEach { markerItem ->
            googleMap.addMarker(
                markerItem.getMarkerOptions(
                    context,
                    markerItem.marketText
                )
            )
        }
    }

    private fun getMarkerItemFromRestaurantList(
        data: List<Restaurant>,
        searchResultVM: SearchResultViewModel
    ): MarkerItem {
        // Position and title come from the first restaurant, which after getSortByRewardDesc is
        // the highest-rewarded one. An empty group throws here and the caller's catch handles it.
        val lat = data[0].latitude
        val long = data[0].longitude
        val id: String = data[0].id.toString()
        // Rewards 5 and 8 in one group give the marker a reward of 8.
        val maxAmount = data.maxOf { it.reward }
        val markerItem = MarkerItem(
            lat,
            long,
            data,
            title = id,
            snippet = "Restaurant",
            reward = maxAmount,
            anchorX = 0.5f,
            anchorY = 0.74f,
            marketText = searchResultVM.getMarkerText(data[0], data.maxOf { it.reward })
        )
        return markerItem
    }
    private fun getMarkersFromRestaurantsHash(
        restaurantsHash: Collection<List<Restaurant>>,
        searchResultVM: SearchResultViewModel
    ): MutableList<MarkerItem> {
        return try {
            val restaurantMarkerItems = mutableListOf<MarkerItem>()
            // A group whose title (first restaurant id) equals the clicked marker's title is
            // skipped so callers can append the clicked item itself without a duplicate.
            val existingMarkerItem= lastClickedMarkerItem
            restaurantsHash.forEach { restaurants ->
                val markerItem = getMarkerItemFromRestaurantList(restaurants, searchResultVM)
                if (existingMarkerItem==null || existingMarkerItem.title != markerItem.title)
                    restaurantMarkerItems.add(markerItem)
            }

            return restaurantMarkerItems
        } catch (e: Exception) {
            // Any failure, such as an empty group, is recorded and an empty list is returned, so
            // the map gets no markers from this call.
            FirebaseCrashlytics.getInstance()
                .recordException(NullPointerException("getMarkersFromRestaurantsHash()${e?.printStackTrace()}"))
            mutableListOf<MarkerItem>()
        }
    }

    private fun getGroupByLatLong(data: List<Restaurant>): Collection<List<Restaurant>> {
        val groupByLatLong = mutableMapOf<String, MutableList<Restaurant>>()
        data.forEach {
            // Restaurants share a group only when both coordinates are exactly equal: (1.0,2.0)
            // twice forms one group, (1.0,2.00001) another. Groups keep first-appearance order.
            val key = "${it.latitude},${it.longitude}"
            if (!groupByLatLong.containsKey(key)) {
                groupByLatLong[key] = mutableListOf(it)
            } else {
                groupByLatLong[key]?.add(it)
            }
        }
        return groupByLatLong.values
    }

    private fun getSortByRewardDesc(data: List<Restaurant>): List<Restaurant> {
        // Equal rewards keep their input order.
        return if (data.isNotEmpty()) data.sortedByDescending { it.reward } else data
    }

    fun renderWallMap(restaurants: ArrayList<Restaurant>, searchResultVM: SearchResultViewModel): List<MarkerItem> {
        val restaurantsHash = getGroupByLatLong(restaurants)
            .map { getSortByRewardDesc(it) }
        // A failure in the reset utility is recorded and rendering continues.
        runCatching {
            googleMapResetUtility.onNewDataReceived(restaurantsHash)
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Crash on renderWallMap(): $it"))
        }

        val restaurantMarkerItems = getMarkersFromRestaurantsHash(restaurantsHash, searchResultVM)

        // The clicked marker always goes last, after the rebuilt markers.
        if(lastClickedMarkerItem!=null)
            restaurantMarkerItems.add(lastClickedMarkerItem!!)
        return restaurantMarkerItems
    }

    fun getPreviouslyLoadedMarkers(searchResultVM: SearchResultViewModel): List<MarkerItem> {
        // Rebuilds markers from the groups the reset utility last stored, without grouping or
        // sorting again.
        val restaurantMarkerItems =
            getMarkersFromRestaurantsHash(googleMapResetUtility.restaurantHash.value, searchResultVM)

        if(lastClickedMarkerItem!=null)
            restaurantMarkerItems.add(lastClickedMarkerItem!!)
        return restaurantMarkerItems
    }
}
