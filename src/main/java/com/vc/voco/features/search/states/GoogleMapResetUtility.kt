/*
 * Holds the latest grouped restaurant lists in a StateFlow that observers collect through
 * restaurantHash.
 */
package com.vc.voco.features.search.states

import com.bribenor.data.dto.Restaurant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class GoogleMapResetUtility {

    private val _restaurantHash = MutableStateFlow<Collection<List<Restaurant>>>(arrayListOf())
    val restaurantHash: StateFlow<Collection<List<Restaurant>>> = _restaurantHash.asStateFlow()


    fun onNewDataReceived(newData: Collection<List<Restaurant>>){
        // The whole collection is replaced; StateFlow skips emitting when the new value equals the
        // current one.
        _restaurantHash.update {
            newData
        }
    }
}
