package com.vc.voco.core.session

import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.util.SeatedDateTimeUtils
import java.util.Calendar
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
    private val USER_DATE = "pref_date"
    private val USER_TIME = "pref_time"
    private val DEFAULT_PARTY_SIZE = 2
    private val DEFAULT_TIME = "19:00"

    enum class PickerUtilityActiveSource {
        search,
        rdp
    }

    var pickerUtilityActiveSource: PickerUtilityActiveSource = PickerUtilityActiveSource.search
        private set

    fun setPickerUtilityActiveSource(source: PickerUtilityActiveSource) {
        pickerUtilityActiveSource = source
    }

    //the party size picked by the user; 2 until one is saved
    var partySize: Int
        get() = pickerPreferences.getInt(USER_PARTY_SIZE, DEFAULT_PARTY_SIZE)
        set(value) {
            savePartySize(value)
        }

    @JvmName("partySizeOf")
    fun getPartySize(): Int = partySize

    //the date picked by the user as yyyy-MM-dd; today until one is saved
    val date: String
        get() = pickerPreferences.getString(USER_DATE, SeatedDateTimeUtils.convertDateToString(Calendar.getInstance().time, "yyyy-MM-dd"))!!

    @JvmName("dateOf")
    fun getDate(): String = date

    //the time picked by the user as HH:mm; 19:00 until one is saved
    val time: String
        get() = pickerPreferences.getString(USER_TIME, DEFAULT_TIME)!!

    @JvmName("timeOf")
    fun getTime(): String = time

    /**
     * The date (yyyy-MM-dd) of the next half-hour slot from now; after 23:30 that is tomorrow.
     */
    val nextTime: String
        get() {
            val calendar = Calendar.getInstance()
            if (calendar[Calendar.MINUTE] < 30) {
                calendar[Calendar.MINUTE] = 30
            } else {
                calendar.add(Calendar.HOUR_OF_DAY, 1)
                calendar[Calendar.MINUTE] = 0
            }
            return SeatedDateTimeUtils.convertDateToString(calendar.time, "yyyy-MM-dd")
        }

    // isToBackEnd marks a value the user picked himself; the value is saved on the device either way
    fun savePartySize(partySize: Int, isToBackEnd: Boolean = false) {
        pickerPreferences.put(USER_PARTY_SIZE, partySize)
    }

    fun saveDate(date: String, isToBackEnd: Boolean = false) {
        pickerPreferences.put(USER_DATE, date)
    }

    fun saveTime(time: String, isToBackEnd: Boolean = false) {
        pickerPreferences.put(USER_TIME, time)
    }

    private var savedPartySize: Int? = null
    private var savedDate: String? = null
    private var savedTime: String? = null
    private var savedExpandedAvailabilityPartySize: Int? = null

    /**
     * Keeps a copy of the picked party size, date and time, so that a sheet that changes them can
     * put them back with reinstateData. The restaurant the picker is opened for (either restaurant
     * model) changes nothing in what is kept.
     */
    fun saveData(restaurant: Any? = null) {
        savedPartySize = partySize
        savedDate = date
        savedTime = time
    }

    //puts back the values kept by saveData; nothing happens when none were kept
    fun reinstateData() {
        savedPartySize?.let { savePartySize(it) }
        savedDate?.let { saveDate(it) }
        savedTime?.let { saveTime(it) }
        savedPartySize = null
        savedDate = null
        savedTime = null
        pickerUtilityActiveSource = PickerUtilityActiveSource.search
    }

    fun saveExpandedAvailabilityPartySize() {
        savedExpandedAvailabilityPartySize = partySize
    }

    fun reinstateExpandedPartySize() {
        savedExpandedAvailabilityPartySize?.let { savePartySize(it) }
        savedExpandedAvailabilityPartySize = null
    }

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

    fun saveSelectedCityName(cityName: String) {
        pickerPreferences.put(USER_CITY_NAME, cityName)
    }

    val selectedCityAbbreviation: String
        get() = pickerPreferences.getString(
            USER_CITY_ABBREVIATION,
            ""
        )!!

    fun saveSelectedCityAbbreviation(abbreviation: String) {
        pickerPreferences.put(USER_CITY_ABBREVIATION, abbreviation)
    }

    /**
     * Only ever sets the flag to true, and nothing in this object resets it.
     */
    fun cityChanged() {
        pickerPreferences.put(USER_CITY_CHANGED, true)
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
