/*
 * Keeps a cache of cities loaded from SearchRepo and applies a chosen city to PickerUtility and to
 * the repository's saved coordinates. fetchData collects the repository's city flow into a
 * synchronized list and publishes each Resource through cityObservable, and cityDialogState
 * derives a loading or error dialog from it. setCity, onLocationDenied and fetchCityByLocation all
 * look cities up in that cache, so they only find matches after fetchData has filled it. Applying
 * a city saves its id, name, abbreviation and coordinates, then fires the lat/long update event.
 */
package com.vc.voco.features.search.viewmodels

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.City
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.dialog.DialogState
import com.vc.voco.ui.widget.button.ButtonState
import java.net.HttpURLConnection
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for city related stuff.
 */
class CityPickerViewModel(private val searchRepo: SearchRepo) : ViewModel() {

    val cityObservable: MutableStateFlow<Resource<List<City>>> = MutableStateFlow(Resource.Loading())

    /**
     * Loading gives a "Loading" dialog whose Retry button is disabled and spinning. A Failure
     * whose status is not 401 gives "Error!" with the throwable's message. Success, or a 401
     * Failure, gives null, so no dialog is shown. Dismissing the dialog or pressing Retry calls
     * fetchData again.
     */
    val cityDialogState = cityObservable.map {
        val isError = it is Resource.Failure
        val isUnauthorizedOrSuccess = ((it is Resource.Failure && (it.throwable as SeatedNetworkErrorModel).statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
                || it is Resource.Success)
        if (!isUnauthorizedOrSuccess) {
            val message = (it as? Resource.Failure)?.throwable?.message ?: "Loading cities..."
            val isLoading = it is Resource.Loading
            DialogState(
                onDismissRequest = ::fetchData,
                title = if (isError) "Error!" else "Loading",
                body = message,
                cta = ButtonState(
                    text = "Retry",
                    onClick = ::fetchData,
                    enabled = !isLoading,
                    isLoading = isLoading
                )
            )
        } else null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Guarded by its own monitor. Readers go through cities(), which takes a copy under the lock.
     */
    private val listOfCity = ArrayList<City>()

    val city: Int
        get() {
            return PickerUtility.cityId.toInt()
        }


    /**
     * Clears the cached list of cities.
     */
    fun reset() {
        synchronized(listOfCity) { listOfCity.clear() }
        SeatedLogger.d("City Flow Reset Bug: cityViewModel reset data.")

    }


    /**
     * Fetches the list of cities, unless it is already loaded.
     */
    fun fetchData() {
        // The emptiness check is the only guard against reloading, so a call after reset() or
        // after a failed load starts a new collection.
        if (listOfCity.isEmpty())
            viewModelScope.launch(Dispatchers.IO) {
                val citiesFlow = searchRepo.getCities()
                // Every emission clears the cache first. Loading and Failure therefore leave it
                // empty, and only Success refills it.
                citiesFlow.collectLatest {
                    synchronized(listOfCity) {
                        listOfCity.clear()
                        if (it is Resource.Success)
                            listOfCity.addAll(it.data)
                    }
                    cityObservable.emit(it)
                }
            }
    }


    /**
     * Falls back to the user's preferred city (or city "2") unless the city was changed,
     * in which case the picked city is applied again.
     */
    fun onLocationDenied() {
        // With no change, the user's preferred city is applied, falling back to id "2". If neither
        // is cached, nothing is saved. After a change, PickerUtility.cityId is reapplied.
        if (!PickerUtility.isCityChanged) {
            val savedCity =
                cities().find { it.id.toString() == searchRepo.getUserPreferredCityId() }

            savedCity?.let {
                updateCityPref(it, it.latitude, it.longitude)
            } ?: run {
                val nyc = cities().find { it.id.toString() == "2" }
                nyc?.let {
                    updateCityPref(it, it.latitude, it.longitude)
                }
            }

        } else {
            val selectedCity = cities().find { it.id.toString() == PickerUtility.cityId }
            selectedCity?.let {
                updateCityPref(it, it.latitude, it.longitude)
            }
        }
    }


    /**
     * Set the city using city id from either location settings(if selected) or from user picker.
     */
    fun setCity(selectedCityId: Int, location: Location?) {
        // Marks the city as changed before either branch runs, so a later onLocationDenied
        // reapplies this pick instead of the preferred city.
        PickerUtility.cityChanged()
        location?.let {
            PickerUtility.saveCityId(selectedCityId.toString())
            fetchCityByLocation(location)
        } ?: updateCityDataAndFetchAvailabilitySlot(selectedCityId)
    }

    /**
     * Update the city.
     * Save its id, name, abbreviation and lat long to user preferences.
     * Send the lat long update event.
     */
    private fun updateCityDataAndFetchAvailabilitySlot(cityId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The id is saved before the loop, which then matches cached cities against the value
            // read back. If no city matches, only the id is stored, but the event is still sent.
            PickerUtility.saveCityId(cityId.toString())
            for (it in cities()) {
                if (it.id.toString() == PickerUtility.cityId) {
                    PickerUtility.saveSelectedCityName(it.name)
                    PickerUtility.saveSelectedCityAbbreviation(it.abbreviation)
                    searchRepo.saveCityLongLat(it.latitude, it.longitude)
                    break
                }
            }
            PickerUtility.sendDefaultLatLongUpdateEventChannel(this)
        }
    }

    fun fetchCityByLocation(location: Location) {
        // Picks the id passed to the lookup. rawCityId is used if it is still cached, otherwise
        // "2". With no rawCityId, the preferred id is used, or "2". Example: rawCityId "7" missing
        // from the cache sends "2".
        PickerUtility.rawCityId?.let { rawCityId ->
            if (checkIfCityIsStillEnabled(rawCityId))
                fetchLocationForDineIn(location, rawCityId)
            else fetchLocationForDineIn(location, "2")
        } ?: fetchLocationForDineIn(location, searchRepo.getUserPreferredCityId() ?: "2")
    }

    private fun fetchLocationForDineIn(location: Location, cityId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // On Failure, the error is tagged with its endpoint and the preferred or picked city
            // is applied instead.
            when (val result = searchRepo.fetchLocationForDineIn(location, cityId)) {
                is Resource.Failure -> {
                    (result.throwable as SeatedNetworkErrorModel).endPoint = "/v1/location/searching-point"
                    onLocationDenied()
                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    result.data.geoPoint.run {
                        // A null or exactly 0.0 coordinate is reported to Crashlytics, and nothing
                        // is saved.
                        if ((latitude == null || longitude == null) || latitude == 0.0 || longitude == 0.0) {
                            FirebaseCrashlytics.getInstance().recordException(Throwable("LocationResultsResponse Latitude: $latitude, Longitude:$longitude"))
                            return@launch
                        }

                        // The returned cityId must exist in the cache, otherwise the result is
                        // dropped silently.
                        val city = cities().find {
                            it.id.toString() == result.data.cityId.toString()
                        } ?: return@launch

                        updateCityPref(city, latitude ?: 0.0, longitude ?: 0.0)
                    }
                }
            }
        }
    }

    private fun updateCityPref(city: City, latitude: Double, longitude: Double) {
        // Changes the JVM default time zone for the whole process, so later date handling anywhere
        // uses the city's zone.
        TimeZone.setDefault(TimeZone.getTimeZone(city.timezoneFormatted))
        PickerUtility.saveCityId(city.id.toString())
        PickerUtility.saveSelectedCityName(city.name)
        PickerUtility.saveSelectedCityAbbreviation(city.abbreviation)
        searchRepo.saveCityLongLat(latitude, longitude)
        PickerUtility.sendDefaultLatLongUpdateEventChannel(viewModelScope)
    }

    private fun checkIfCityIsStillEnabled(cityId: String): Boolean {
        return cities().any { it.id.toString() == cityId }
    }

    /**
     * Returns a snapshot, so callers can iterate while fetchData clears and refills the list.
     */
    private fun cities(): List<City> = synchronized(listOfCity) { listOfCity.toList() }

    /**
     * Both getters delegate to searchRepo, which receives coordinates through saveCityLongLat.
     */
    fun getCityLat() = searchRepo.getCityLat()

    fun getCityLong() = searchRepo.getCityLong()
}
