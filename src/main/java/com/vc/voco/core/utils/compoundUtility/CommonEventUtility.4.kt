package com.vc.voco.core.utils.compoundUtility

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.Constants
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.viewModels.maps.mapVM.MapVM
import java.util.Date
import org.koin.core.component.KoinComponent

/**
 * Builds the attribute map for each analytics event and hands it to commonEventService.logAppEvent
 * under a fixed event name. Most events share the same base fields: eventVersion 1, a timestamp,
 * userId, appVersion, device location and a plain "version" key of 1. The two toggle/tap events
 * near the end send only a few keys.
 */
class CommonEventUtility(
    private val commonEventService: CommonEventService,
    private val prefManager: SeatedPrefManager
) : KoinComponent {

    // region Discovery — Search

    fun sendSearchBarTapEvent(modality: String) {
        val attributes = HashMap<String, Any?>().apply {
            // eventVersion and the literal "version" key below are separate entries, and both are
            // always 1 in every event that sets them.
            put(CommonEventConstants.SearchBarTapAttributes.eventVersion.rawValue, 1)
            put(CommonEventConstants.SearchBarTapAttributes.modality.rawValue, modality)
            // The 'Z' in the pattern is a quoted literal, so the pattern itself does no zone
            // conversion. Whether the text is UTC depends on the flags passed to
            // convertDateToString.
            put(
                CommonEventConstants.SearchBarTapAttributes.timestamp.rawValue,
                SeatedDateTimeUtils.convertDateToString(
                    Date(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    false,
                    false,
                    true
                )
            )
            // userId is left out entirely when no "user_id" is stored. When one is present it must
            // be a decimal integer string, since toInt() throws on anything else.
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.SearchBarTapAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            // A fixed literal, so every event in this class reports this same app version.
            put(
                CommonEventConstants.SearchBarTapAttributes.appVersion.rawValue,
                "5.49.13"
            )
            // market comes from the city picker at the moment of the call, not from the user's
            // location.
            put(
                CommonEventConstants.SearchBarTapAttributes.market.rawValue,
                PickerUtility.getSelectedCityName()
            )
            // Latitude and longitude are added together or not at all. Both are absent until a
            // location has been retrieved.
            SeatedLocationServices.lastRetrievedLocation()?.let {
                put(
                    CommonEventConstants.SearchBarTapAttributes.userLocationLatitude.rawValue,
                    it.latitude
                )
                put(
                    CommonEventConstants.SearchBarTapAttributes.userLocationLongitude.rawValue,
                    it.longitude
                )
            }
            // Added under a raw string key rather than a CommonEventConstants entry.
            put("version", 1)
        }
        commonEventService.logAppEvent("search_bar_tap", attributes)
    }

    /**
     * numberOfResults is sent as given; the caller decides what counts as a result.
     */
    fun sendSearchCTAEvent(searchKey: String, modality: String, numberOfResults: Int) {
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.SearchCTAAttributes.eventVersion.rawValue, 1)
            put(CommonEventConstants.SearchCTAAttributes.modality.rawValue, modality)
            put(CommonEventConstants.SearchCTAAttributes.searchKey.rawValue, searchKey)
            put(CommonEventConstants.SearchCTAAttributes.numberOfResults.rawValue, numberOfResults)
            put(
                CommonEventConstants.SearchCTAAttributes.timestamp.rawValue,
                SeatedDateTimeUtils.convertDateToString(
                    Date(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    false,
                    false,
                    true
                )
            )
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.SearchCTAAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            put(
                CommonEventConstants.SearchCTAAttributes.appVersion.rawValue,
                "5.49.13"
            )
            put(
                CommonEventConstants.SearchCTAAttributes.market.rawValue,
                PickerUtility.getSelectedCityName()
            )
            SeatedLocationServices.lastRetrievedLocation()?.let {
                put(
                    CommonEventConstants.SearchCTAAttributes.userLocationLatitude.rawValue,
                    it.latitude
                )
                put(
                    CommonEventConstants.SearchCTAAttributes.userLocationLongitude.rawValue,
                    it.longitude
                )
            }
            put("version", 1)
        }
        commonEventService.logAppEvent("search_cta", attributes)
    }

    fun sendCityChangeEvent(fromCity: String?, toCity: String?) {
        // No event is logged unless both cities are known. Unlike the search events, no market
        // attribute is added here.
        if (fromCity == null || toCity == null) return
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.CityChangeAttributes.eventVersion.rawValue, 1)
            put(CommonEventConstants.CityChangeAttributes.fromCity.rawValue, fromCity)
            put(CommonEventConstants.CityChangeAttributes.toCity.rawValue, toCity)
            put(
                CommonEventConstants.CityChangeAttributes.timestamp.rawValue,
                SeatedDateTimeUtils.convertDateToString(
                    Date(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    false,
                    false,
                    true
                )
            )
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.CityChangeAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            put(
                CommonEventConstants.CityChangeAttributes.appVersion.rawValue,
                "5.49.13"
            )
            SeatedLocationServices.lastRetrievedLocation()?.let {
                put(
                    CommonEventConstants.CityChangeAttributes.userLocationLatitude.rawValue,
                    it.latitude
                )
                put(
                    CommonEventConstants.CityChangeAttributes.userLocationLongitude.rawValue,
                    it.longitude
                )
            }
            put("version", 1)
        }
        commonEventService.logAppEvent("city_change", attributes)
    }

    /**
     * searchPosition is passed through unchanged, so its base (0 or 1) is whatever the caller
     * uses.
     */
    fun sendPopularSearchTapEvent(searchKey: String, modality: String, searchPosition: Int) {
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.PopularSearchTapAttributes.eventVersion.rawValue, 1)
            put(CommonEventConstants.PopularSearchTapAttributes.searchKey.rawValue, searchKey)
            put(CommonEventConstants.PopularSearchTapAttributes.modality.rawValue, modality)
            put(
                CommonEventConstants.PopularSearchTapAttributes.searchPosition.rawValue,
                searchPosition
            )
            put(
                CommonEventConstants.PopularSearchTapAttributes.timestamp.rawValue,
                SeatedDateTimeUtils.convertDateToString(
                    Date(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    false,
                    false,
                    true
                )
            )
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.PopularSearchTapAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            put(
                CommonEventConstants.PopularSearchTapAttributes.appVersion.rawValue,
                "5.49.13"
            )
            put(
                CommonEventConstants.PopularSearchTapAttributes.market.rawValue,
                PickerUtility.getSelectedCityName()
            )
            SeatedLocationServices.lastRetrievedLocation()?.let {
                put(
                    CommonEventConstants.PopularSearchTapAttributes.userLocationLatitude.rawValue,
                    it.latitude
                )
                put(
                    CommonEventConstants.PopularSearchTapAttributes.userLocationLongitude.rawValue,
                    it.longitude
                )
            }
            put("version", 1)
        }
        commonEventService.logAppEvent("popular_search_tap", attributes)
    }
    // endregion

    // region Map View Events

    fun sendMapPinTapEvent(
        restaurants: List<Restaurant>,
        selectedIndex: Int,
        mapPinType: CommonEventConstants.MapPinType,
        monthlyFavoriteActivatedCount: Int?
    ) {
        // selectedIndex must be a valid index into restaurants. The reward, city, surge and
        // activation fields all read restaurants[selectedIndex], so an empty list or out-of-range
        // index throws.
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.MapPinTapAttributes.eventVersion.rawValue, 1)
            // businessId changes type with the list size: a single id when there is exactly one
            // restaurant, otherwise a list of every id. For example, 3 restaurants with
            // selectedIndex 1 sends 3 ids here, numberOfBusinesses 3, and element 1's reward, city
            // and surge flag.
            put(
                CommonEventConstants.MapPinTapAttributes.businessId.rawValue,
                if (restaurants.size == 1) restaurants[selectedIndex].id
                else restaurants.map { it.id }
            )
            put(
                CommonEventConstants.MapPinTapAttributes.rewardPercentageDineIn.rawValue,
                restaurants[selectedIndex].reward
            )
            put(
                CommonEventConstants.MapPinTapAttributes.timestamp.rawValue,
                SeatedDateTimeUtils.convertDateToString(
                    Date(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    false,
                    false,
                    true
                )
            )
            put(
                CommonEventConstants.MapPinTapAttributes.businessLocation.rawValue,
                restaurants[selectedIndex].city.name
            )
            put(
                CommonEventConstants.MapPinTapAttributes.numberOfBusinesses.rawValue,
                restaurants.size
            )
            put(
                CommonEventConstants.MapPinTapAttributes.isDineInSurging.rawValue,
                restaurants[selectedIndex].isSurging
            )
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.MapPinTapAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            put(
                CommonEventConstants.MapPinTapAttributes.appVersion.rawValue,
                "5.49.13"
            )
            SeatedLocationServices.lastRetrievedLocation()?.let {
                put(
                    CommonEventConstants.MapPinTapAttributes.userLocationLatitude.rawValue,
                    it.latitude
                )
                put(
                    CommonEventConstants.MapPinTapAttributes.userLocationLongitude.rawValue,
                    it.longitude
                )
            }
            put(
                CommonEventConstants.MapPinTapAttributes.MapPinType.rawValue,
                mapPinType.rawValue
            )
            // This A/B variant value is the constant "filter_view" in every event.
            put(CommonEventConstants.MapPinTapAttributes.ABVariantMapFilterView.rawValue, "filter_view")
            // Activated means the selected restaurant has any userActivation, whether or not it
            // has a marketing list.
            put(
                CommonEventConstants.MapPinTapAttributes.activatedStatus.rawValue,
                restaurants[selectedIndex].userActivation != null
            )
            // activatedSource is only present when the activation came with a marketingList. An
            // activated restaurant without one still reports activatedStatus true.
            restaurants[selectedIndex].userActivation?.marketingList?.let { marketingList ->
                put(
                    CommonEventConstants.MapPinTapAttributes.activatedSource.rawValue,
                    marketingList.id
                )
            }
            // A null count is sent as 0, so "unknown" and "none" look the same downstream.
            put(
                CommonEventConstants.MapPinTapAttributes.monthlyFavoritesActivatedCount.rawValue,
                monthlyFavoriteActivatedCount ?: 0
            )
            put("version", 1)
        }
        commonEventService.logAppEvent("map_pin_tap", attributes)
    }

    /**
     * mapCenter is expected to be formatted by the caller; it is logged as the given string.
     */
    fun sendMapViewEvent(
        selectedCity: String,
        numberOfPins: Int,
        mapCenter: String,
        mapPinType: CommonEventConstants.MapPinType
    ) {
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.MapViewAttributes.eventVersion.rawValue, 1)
            put(CommonEventConstants.MapViewAttributes.selectedCity.rawValue, selectedCity)
            put(CommonEventConstants.MapViewAttributes.numberOfPins.rawValue, numberOfPins)
            put(CommonEventConstants.MapViewAttributes.mapCenter.rawValue, mapCenter)
            put(
                CommonEventConstants.MapViewAttributes.timestamp.rawValue,
                SeatedDateTimeUtils.convertDateToString(
                    Date(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    false,
                    false,
                    true
                )
            )
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.MapViewAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            put(
                CommonEventConstants.MapViewAttributes.appVersion.rawValue,
                "5.49.13"
            )
            SeatedLocationServices.lastRetrievedLocation()?.let {
                put(
                    CommonEventConstants.MapViewAttributes.userLocationLatitude.rawValue,
                    it.latitude
                )
                put(
                    CommonEventConstants.MapViewAttributes.userLocationLongitude.rawValue,
                    it.longitude
                )
            }
            put(
                CommonEventConstants.MapViewAttributes.MapPinType.rawValue,
                mapPinType.rawValue
            )
            // Same fixed A/B variant value as in map_pin_tap.
            put(CommonEventConstants.MapViewAttributes.ABVariantMapFilterView.rawValue, "filter_view")
            put("version", 1)
        }
        commonEventService.logAppEvent("map_view", attributes)
    }

    fun sendMapPinToggleEvent(mapPinType: CommonEventConstants.MapPinType) {
        // Carries only the target pin type and "version": no timestamp, user, app version or
        // location.
        val attributes = hashMapOf<String, Any?>(
            CommonEventConstants.MapPinToggleAttributes.ToPin.rawValue to mapPinType.rawValue,
            "version" to 1
        )
        commonEventService.logAppEvent("map_pin_toggle", attributes)
    }
    // endregion

    // region Filter Events

    fun sendFilterIconTapEvent(source: MapVM.HomeTabTopVCOptions) {
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.FilterIconTapAttributes.eventVersion.rawValue, 1)
            // source is logged by its rawValue, not by the enum name.
            put(CommonEventConstants.FilterIconTapAttributes.source.rawValue, source.rawValue)
            put(
                CommonEventConstants.FilterIconTapAttributes.timestamp.rawValue,
                SeatedDateTimeUtils.convertDateToString(
                    Date(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    false,
                    false,
                    true
                )
            )
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.FilterIconTapAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            put(
                CommonEventConstants.FilterIconTapAttributes.appVersion.rawValue,
                "5.49.13"
            )
            SeatedLocationServices.lastRetrievedLocation()?.let {
                put(
                    CommonEventConstants.FilterIconTapAttributes.userLocationLatitude.rawValue,
                    it.latitude
                )
                put(
                    CommonEventConstants.FilterIconTapAttributes.userLocationLongitude.rawValue,
                    it.longitude
                )
            }
            put("version", 1)
        }
        commonEventService.logAppEvent("filter_icon_tap", attributes)
    }

    fun sendRewardFilterTapEvent() {
        // Only the "version" key is sent; this event carries no other attributes.
        commonEventService.logAppEvent("reward_filter_tap", hashMapOf("version" to 1))
    }

    fun sendFilterCategoryViewEvent(
        fromCategory: Constants.SearchFiltersKeys,
        toCategory: Constants.SearchFiltersKeys
    ) {
        // The fixed fields go in through hashMapOf, and the optional user and location fields are
        // added in apply afterwards. Both categories use categoryViewEventValue rather than
        // rawValue.
        val attributes = hashMapOf<String, Any?>(
            CommonEventConstants.FilterCategoryViewAttributes.eventVersion.rawValue to 1,
            CommonEventConstants.FilterCategoryViewAttributes.timestamp.rawValue to SeatedDateTimeUtils.convertDateToString(
                Date(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                false,
                false,
                true
            ),
            CommonEventConstants.FilterCategoryViewAttributes.fromCategory.rawValue to fromCategory.categoryViewEventValue,
            CommonEventConstants.FilterCategoryViewAttributes.toCategory.rawValue to toCategory.categoryViewEventValue
        ).apply {
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.FilterCategoryViewAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            put(
                CommonEventConstants.FilterCategoryViewAttributes.appVersion.rawValue,
                "5.49.13"
            )
            SeatedLocationServices.lastRetrievedLocation()?.let {
                put(
                    CommonEventConstants.FilterCategoryViewAttributes.userLocationLatitude.rawValue,
                    it.latitude
                )
                put(
                    CommonEventConstants.FilterCategoryViewAttributes.userLocationLongitude.rawValue,
                    it.longitude
                )
            }
            put("version", 1)
        }
        commonEventService.logAppEvent("filter_category_view", attributes)
    }
    // endregion


}
