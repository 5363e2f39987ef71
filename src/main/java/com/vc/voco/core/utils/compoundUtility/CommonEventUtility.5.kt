package com.vc.voco.core.utils.compoundUtility

import android.location.Location
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.NeighborhoodFilter
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SortFilter
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.features.search.views.rewardRange.RewardRangeUiManager
import java.util.Date
import org.koin.core.component.KoinComponent

// Sends the filter, restaurant detail page and restaurant view analytics events.
class CommonEventUtility(
    private val commonEventService: CommonEventService,
    private val prefManager: SeatedPrefManager,
) : KoinComponent {

    /**
     * Logs "filters_applied". Null or empty inputs leave their keys out entirely, so the payload's
     * key set varies from call to call.
     */
    fun sendFiltersAppliedEvent(
        cuisinesSelected: List<CuisineFilter>?,
        sort: SortFilter?,
        neighborhoodSelected: List<NeighborhoodFilter>?,
        priceSelected: Int?,
        moodSelected: List<MoodFilter>?,
        bookingSelected: String?,
        restaurantCount: Int?,
        position: Int?,
        shareableList: ShareableListItem?,
        source: CommonEventConstants.FilterAppliedSource?,
        specialFilterTags: List<String>? = null,
        rewardRangeValues:RewardRangeUiManager.RangeValues? = null
    ) {
        // The map holds non-null values only, so every optional argument below is added only when
        // present and is never sent as null.
        val params = hashMapOf<String, Any>(
            CommonEventConstants.FilterCTAAttributes.eventVersion.rawValue to 1,
            CommonEventConstants.FilterCTAAttributes.timestamp.rawValue to SeatedDateTimeUtils.convertDateToString(
                Date(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                false,
                false,
                true
            )
        )

        if (restaurantCount != null) {
            params[CommonEventConstants.FilterCTAAttributes.restaurantCount.rawValue] = restaurantCount
        }
        // Empty lists are treated like null: no key is sent, rather than an empty array.
        if (cuisinesSelected?.isNotEmpty() == true) {
            params[CommonEventConstants.FilterCTAAttributes.cuisinesSelected.rawValue] = cuisinesSelected.map { it.filterName }
        }
        sort?.name?.let {
            params[CommonEventConstants.FilterCTAAttributes.sortSelected.rawValue] = it
        }
        shareableList?.let {
            params[CommonEventConstants.FilterCTAAttributes.shareableListSelected.rawValue] = "${it.name}"
        }

        if (neighborhoodSelected?.isNotEmpty() == true) {
            params[CommonEventConstants.FilterCTAAttributes.neighborhoodSelected.rawValue] = neighborhoodSelected.map { it.name }
        }
        priceSelected?.let {
            params[CommonEventConstants.FilterCTAAttributes.priceSelected.rawValue] = it
        }
        if (moodSelected?.isNotEmpty() == true) {
            params[CommonEventConstants.FilterCTAAttributes.moodSelected.rawValue] = moodSelected.map { it.filterName }
        }

        if (specialFilterTags?.isNotEmpty() == true) {
            // toString() sends the tags as one bracketed string under the filterName key, e.g.
            // ["a", "b"] becomes "[a, b]".
            params[CommonEventConstants.FilterCTAAttributes.filterName.rawValue] = specialFilterTags.toString()
        }
        bookingSelected?.let {
            params[CommonEventConstants.FilterCTAAttributes.bookingSelected.rawValue] = it
        }
        // The stored id must parse as a decimal Int. If it does not, toInt() throws
        // NumberFormatException and no event is logged. A missing id only omits the key.
        prefManager.getString("user_id")?.let {
            params[CommonEventConstants.FilterCTAAttributes.userId.rawValue] = it.toInt()
        }
        params[CommonEventConstants.FilterCTAAttributes.appVersion.rawValue] = "5.49.13"

        // With no last known location, both coordinate keys are omitted together.
        val location: Location? = SeatedLocationServices.lastRetrievedLocation()
        location?.let {
            params[CommonEventConstants.FilterCTAAttributes.userLocationLatitude.rawValue] = it.latitude
            params[CommonEventConstants.FilterCTAAttributes.userLocationLongitude.rawValue] = it.longitude
        }

        source?.let {
            params[CommonEventConstants.FilterCTAAttributes.source.rawValue] = it.rawValue
        }

        position?.let {
            params[CommonEventConstants.FilterCTAAttributes.position.rawValue] = it
        }
        rewardRangeValues?.let {
            // Both bounds are sent as whole-number strings, not numbers. toInt() drops any
            // fraction, so 12.7 becomes "12".
            params[CommonEventConstants.FilterCTAAttributes.rewardSelectedLower.rawValue] = "${it.startThumb.toInt()}"
            params[CommonEventConstants.FilterCTAAttributes.rewardSelectedUpper.rawValue] = "${it.endThumb.toInt()}"
        }
        // A plain "version" key is sent in addition to eventVersion. Both are 1.
        params["version"] = 1

        commonEventService.logAppEvent("filters_applied", params)
    }

    /**
     * Logs "filters_canceled". It uses the same shared keys as sendFiltersAppliedEvent but never
     * sends position, source, special tags or reward range.
     */
    fun sendFiltersCanceledEvent(
        cuisinesSelected: List<CuisineFilter>?,
        sort: SortFilter?,
        neighborhoodSelected: List<NeighborhoodFilter>?,
        priceSelected: Int?,
        moodSelected: List<MoodFilter>?,
        bookingSelected: String?,
        restaurantCount: Int,
        shareableList: ShareableListItem? = null
    ) {
        val params = hashMapOf<String, Any>(
            CommonEventConstants.FilterCTAAttributes.eventVersion.rawValue to 1,
            CommonEventConstants.FilterCTAAttributes.timestamp.rawValue to SeatedDateTimeUtils.convertDateToString(
                Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false, false, true
            )
        )

        // restaurantCount is non-null here, so this key is always present, unlike in the applied
        // event.
        params[CommonEventConstants.FilterCTAAttributes.restaurantCount.rawValue] = restaurantCount

        if (cuisinesSelected?.isNotEmpty() == true) {
            params[CommonEventConstants.FilterCTAAttributes.cuisinesSelected.rawValue] = cuisinesSelected.map { it.filterName }
        }

        sort?.name?.let {
            params[CommonEventConstants.FilterCTAAttributes.sortSelected.rawValue] = it
        }

        shareableList?.let {
            params[CommonEventConstants.FilterCTAAttributes.shareableListSelected.rawValue] = "${it.name}"
        }

        if (neighborhoodSelected?.isNotEmpty() == true) {
            params[CommonEventConstants.FilterCTAAttributes.neighborhoodSelected.rawValue] = neighborhoodSelected.map { it.name }
        }

        priceSelected?.let {
            params[CommonEventConstants.FilterCTAAttributes.priceSelected.rawValue] = it
        }

        if (moodSelected?.isNotEmpty() == true) {
            params[CommonEventConstants.FilterCTAAttributes.moodSelected.rawValue] = moodSelected.map { it.filterName }
        }

        bookingSelected?.let {
            params[CommonEventConstants.FilterCTAAttributes.bookingSelected.rawValue] = it
        }

        prefManager.getString("user_id")?.let {
            params[CommonEventConstants.FilterCTAAttributes.userId.rawValue] = it.toInt()
        }

        params[CommonEventConstants.FilterCTAAttributes.appVersion.rawValue] = "5.49.13"

        val location: Location? = SeatedLocationServices.lastRetrievedLocation()
        location?.let {
            params[CommonEventConstants.FilterCTAAttributes.userLocationLatitude.rawValue] = it.latitude
            params[CommonEventConstants.FilterCTAAttributes.userLocationLongitude.rawValue] = it.longitude
        }

        params["version"] = 1

        commonEventService.logAppEvent("filters_canceled", params)
    }

    /**
     * Builds the base map shared by every restaurant detail event. Each call reads a fresh
     * timestamp and the current location.
     */
    private fun populateBIRPhase4params(restaurant: Restaurant, isNotSnakeCase: Boolean = true): HashMap<String, Any> {
        val params = hashMapOf<String, Any>(
            CommonEventConstants.BIRRDPEventsAttributes.eventVersion.rawValue to 1
        )

        // When false, business city, id and name are left out. Every caller shown uses the default
        // of true.
        if (isNotSnakeCase) {
            params[CommonEventConstants.BIRRDPEventsAttributes.businessCity.rawValue] = restaurant.city.name
            params[CommonEventConstants.BIRRDPEventsAttributes.businessId.rawValue] = restaurant.id
            params[CommonEventConstants.BIRRDPEventsAttributes.businessName.rawValue] = restaurant.name
        }
        prefManager.getString("user_id")?.let {
            params[CommonEventConstants.BIRRDPEventsAttributes.userId.rawValue] = it.toInt()
        }
        // Timestamp keys are written as strings in the pattern shown, such as
        // "2020-01-31T09:05:00.000Z". The 'Z' is a literal character.
        params[CommonEventConstants.BIRRDPEventsAttributes.timestamp.rawValue] = SeatedDateTimeUtils.convertDateToString(
            Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false, false, true
        )
        params[CommonEventConstants.BIRRDPEventsAttributes.appVersion.rawValue] = "5.49.13"

        val location: Location? = SeatedLocationServices.lastRetrievedLocation()
        location?.let {
            params[CommonEventConstants.BIRRDPEventsAttributes.userLocationLatitude.rawValue] = it.latitude
            params[CommonEventConstants.BIRRDPEventsAttributes.userLocationLongitude.rawValue] = it.longitude
        }
        return params
    }

    /**
     * Each of the detail sub-events below is the base map plus source and "version". Only the
     * event name differs.
     */
    fun sendGetDirectionsTapEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("get_directions_tap", params)
    }

    fun sendMenuPageViewEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("menu_page_view", params)
    }

    fun sendOpenHoursViewEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("open_hours_view", params)
    }

    fun sendReviewsScreenEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("reviews_screen_view", params)
    }

    fun sendRDPMapViewEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("rdp_map_view", params)
    }

    fun sendRDPViewEvent(
        source: CommonEventConstants.RDPSourceName,
        sourceSuffix: String? = null,
        restaurant: Restaurant,
        offering: String,
        carouselProperties: CarouselProperties? = null,
        shareableListId: Int? = null,
        shareableListName: String? = null,
        monthlyFavoriteActivatedCount: Int?
    ) {
        // The map returned by populateCarouselProperties replaces params. Every key after this
        // line goes into that returned map and overwrites any key of the same name.
        var params = populateBIRPhase4params(restaurant)
        params = populateCarouselProperties(carouselProperties, params)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.format(sourceSuffix)
        params[CommonEventConstants.RDPViewAttributes.offering.rawValue] = offering
        shareableListId?.let {
            params[CommonEventConstants.RDPViewAttributes.shareableListId.rawValue] = it
        }
        shareableListName?.let {
            params[CommonEventConstants.RDPViewAttributes.shareableListName.rawValue] = it
        }
        // primaryCuisine is always sent, unlike the optional keys around it.
        params[CommonEventConstants.RDPViewAttributes.primaryCuisine.rawValue] = restaurant.primaryCuisine.name
        if (restaurant.goodFor.isNotEmpty()) {
            // The list is sent as its toString() text, not as an array.
            params[CommonEventConstants.RDPViewAttributes.greatFor.rawValue] = restaurant.goodFor.toString()
        }
        // A rating of 0 or below counts as absent, and no key is sent. The review count below
        // follows the same rule.
        if (restaurant.placesRating > 0) {
            params[CommonEventConstants.RDPViewAttributes.googleRating.rawValue] = restaurant.placesRating
        }
        if (restaurant.placesReviewCount > 0) {
            params[CommonEventConstants.RDPViewAttributes.numberOfGoogleReviews.rawValue] = restaurant.placesReviewCount
        }
        params[CommonEventConstants.RDPViewAttributes.atmosphereSectionEnabled.rawValue] = restaurant.atmosphereImages.isNotEmpty()
        params[CommonEventConstants.RDPViewAttributes.newRdpABVariant.rawValue] = "variant1"
        // True whenever an activation exists, even if it has no marketing list. In that case
        // activatedSource is simply omitted.
        params[CommonEventConstants.RDPViewAttributes.activatedStatus.rawValue] = restaurant.userActivation != null
        restaurant.userActivation?.marketingList?.let {
            params[CommonEventConstants.RDPViewAttributes.activatedSource.rawValue] = it.id
        }
        // A null count is reported as 0, so this key is always present.
        params[CommonEventConstants.RDPViewAttributes.monthlyFavoritesActivatedCount.rawValue] = monthlyFavoriteActivatedCount ?: 0
        params["version"] = 1
        commonEventService.logAppEvent("rdp_view", params)
    }
}
