package com.vc.voco.core.session

import com.bribenor.data.prefs.SeatedPrefManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PickerUtility : KoinComponent {
    private val pickerPreferences: SeatedPrefManager by inject()
    private val USER_CITY_ID = "pref_city_id"
    private val USER_CITY_NAME = "pref_city_name"
    private val USER_CITY_ABBREVIATION = "pref_city_abbreviation"
    private val DEFAULT_CITY_ID = "2"
    private val USER_CITY_CHANGED = "pref_city_changed"
    private val USER_PARTY_SIZE = "pref_party_size"

    /**
     * With replay = 1 the last event is kept, so a collector that subscribes after an emit still
     * receives it.
     */
    private val _defaultLatLongUpdateEventChannel = MutableSharedFlow<Unit>(replay = 1)
    val defaultLatLongUpdateEventChannel: SharedFlow<Unit> =
        _defaultLatLongUpdateEventChannel
            .asSharedFlow()

    fun saveCityId(cityId: String) {
        pickerPreferences.put(USER_CITY_ID, cityId)
    }

    /**
     * Falls back to DEFAULT_CITY_ID when nothing is saved. rawCityId reads the key without this
     * default.
     */
    val cityId: String
        get() = pickerPreferences.getString(
            USER_CITY_ID,
            DEFAULT_CITY_ID
        )!!

    @JvmName("cityIdOf")
    fun getCityId(): String = cityId

    /**
     * Null when the stored id is not numeric.
     */
    val cityIdAsLong: Long?
        get() = cityId.toLongOrNull()

    val rawCityId: String?
        get() = pickerPreferences.getString(USER_CITY_ID)

    val selectedCityName: String
        get() = pickerPreferences.getString(USER_CITY_NAME, "")!!

    @JvmName("selectedCityNameOf")
    fun getSelectedCityName(): String = selectedCityName

    fun saveSelectedCityName(abb: String) {
        pickerPreferences.put(USER_CITY_NAME, abb)
    }

    val selectedCityAbbreviation: String
        get() = pickerPreferences.getString(
            USER_CITY_ABBREVIATION,
            ""
        )!!

    fun saveSelectedCityAbbreviation(abb: String) {
        pickerPreferences.put(USER_CITY_ABBREVIATION, abb)
    }

    /**
     * Only ever sets the flag to true, and nothing in this object resets it.
     */
    fun cityChanged() {
        pickerPreferences.put(USER_CITY_CHANGED, true)
    }

    val partySize: Int
        get() = pickerPreferences.getInt(USER_PARTY_SIZE, 2)

    @JvmName("partySizeOf")
    fun getPartySize(): Int = partySize

    fun savePartySize(partySize: Int, isToBackEnd: Boolean = false) {
        pickerPreferences.put(USER_PARTY_SIZE, partySize)
    }

    val isCityChanged: Boolean
        get() = pickerPreferences.getBoolean(USER_CITY_CHANGED, false)

    fun sendDefaultLatLongUpdateEventChannel(coroutineScope: CoroutineScope) {
        // Launched in the caller's scope so callers need not suspend. The event is not emitted if
        // that scope is cancelled first.
        coroutineScope.launch {
            _defaultLatLongUpdateEventChannel.emit(Unit)
        }
    }
}
