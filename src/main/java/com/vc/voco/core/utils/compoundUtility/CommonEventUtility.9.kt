package com.vc.voco.core.utils.compoundUtility

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.enums.ActivationType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ActivationCardLinkingAdoptionDismissedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ActivationCardLinkingAdoptionScreenViewAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.AtmosphereImageTapEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.BrowsePageViewEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.BrowsePageViewSourceName
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.FidelCardLinkingErrorAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.FidelCardLinkingUserCanceledAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.GoogleReviewsViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.HomeTabViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkCreditCardCTAEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkOutEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkOutTypeSourceName
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkedCardsScreenViewEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ListPillClickAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.MonthlyFavoritesDetailScreenSourceName
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.MonthlyFavoritesPageViewEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.MonthlyFavoritesRestaurantSwipeEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.MonthlySpecialPageViewEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.MonthlySpecialsSheetSourceName
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.PriorMonthPageViewAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.PriorMonthPageViewSource
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RDPTopImageTapEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RestaurantActivationAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RestaurantActivationSources
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.SeatedQuoteCarouselScrollEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListMapViewAttributes
import com.vc.voco.core.utils.firebaseUtility.FirebaseConstants
import java.util.Date
import org.koin.core.component.KoinComponent

/**
 * Every method builds a fresh map, adds "version" = 1, and passes it with a fixed event name to
 * commonEventService.logAppEvent. The methods keep no state between calls. Only the first six
 * methods use the two-argument call; the rest also pass FirebaseEventCondition.DoNotLog.
 */
class CommonEventUtility(private val commonEventService: CommonEventService) : KoinComponent {

    fun sendLinkCreditCardCTA(source: LinkCreditCardCTAEventSourceAttributes) {
        val params = hashMapOf<String, Any?>()
        params[LinkCreditCardCTAEventAttributes.source.rawValue] = source.rawValue
        // Every event carries version 1 under the plain "version" key, outside the attribute
        // enums.
        params["version"] = 1
        commonEventService.logAppEvent("link_credit_card_cta", params)
    }

    fun sendLinkedCardsScreenView(numberOfCardsLinked: Int) {
        val params = hashMapOf<String, Any?>()
        params[LinkedCardsScreenViewEventAttributes.numberOfCardsLinked.rawValue] = numberOfCardsLinked
        params["version"] = 1
        commonEventService.logAppEvent("linked_cards_screen_view", params)
    }

    fun logGoogleReviewsViewedRDP(restaurant: Restaurant) {
        val params = hashMapOf<String, Any?>()
        // A rating of zero or below leaves the key out, so it is never sent as 0. The review
        // count, id and name are always sent.
        if (restaurant.placesRating > 0) {
            params[GoogleReviewsViewedEventAttributes.googleRating.rawValue] = restaurant.placesRating
        }
        params[GoogleReviewsViewedEventAttributes.numberOfReviews.rawValue] = restaurant.placesReviewCount
        params[GoogleReviewsViewedEventAttributes.businessId.rawValue] = restaurant.id
        params[GoogleReviewsViewedEventAttributes.businessName.rawValue] = restaurant.name
        params["version"] = 1
        commonEventService.logAppEvent("google_reviews_viewed", params)
    }

    fun logRDPTopImageTap(restaurant: Restaurant, imageIndex: Int) {
        val params = hashMapOf<String, Any?>()
        // Positions are sent 1-based. Tapping the first image (index 0) logs position 1.
        val position = imageIndex + 1
        params[RDPTopImageTapEventAttributes.position.rawValue] = position
        // imageIndex must be a valid index into imagesForRDP. Kotlin's == compares with equals,
        // not identity, so the flag is true when the tapped image equals rdpImage. Both flags can
        // be true at once if rdpImage and image are equal.
        params[RDPTopImageTapEventAttributes.rdp_main_image.rawValue] =
            restaurant.rdpImage == restaurant.imagesForRDP[imageIndex]
        params[RDPTopImageTapEventAttributes.main_image.rawValue] =
            restaurant.image == restaurant.imagesForRDP[imageIndex]
        params[RDPTopImageTapEventAttributes.businessId.rawValue] = restaurant.id
        params[RDPTopImageTapEventAttributes.businessName.rawValue] = restaurant.name
        params["version"] = 1
        commonEventService.logAppEvent("rdp_top_image_tap", params)
    }

    fun logSeatedQuoteCarouselScroll(restaurant: Restaurant, reviewIndex: Int) {
        val params = hashMapOf<String, Any?>()
        // The review position is 1-based, as with the image taps.
        params[SeatedQuoteCarouselScrollEventAttributes.position.rawValue] = reviewIndex + 1
        params[SeatedQuoteCarouselScrollEventAttributes.businessId.rawValue] = restaurant.id
        params[SeatedQuoteCarouselScrollEventAttributes.businessName.rawValue] = restaurant.name
        params["version"] = 1
        commonEventService.logAppEvent("seated_quote_carousel_scroll", params)
    }

    fun logAtmosphereImageTap(restaurant: Restaurant, imageIndex: Int) {
        val params = hashMapOf<String, Any?>()
        params[AtmosphereImageTapEventAttributes.position.rawValue] = imageIndex + 1
        // Same rule as the RDP top image tap, but the index is into atmosphereImages. An index
        // that is valid for imagesForRDP may not be valid here.
        params[AtmosphereImageTapEventAttributes.rdp_main_image.rawValue] =
            restaurant.rdpImage == restaurant.atmosphereImages[imageIndex]
        params[AtmosphereImageTapEventAttributes.main_image.rawValue] =
            restaurant.image == restaurant.atmosphereImages[imageIndex]
        params[AtmosphereImageTapEventAttributes.businessId.rawValue] = restaurant.id
        params[AtmosphereImageTapEventAttributes.businessName.rawValue] = restaurant.name
        params["version"] = 1
        commonEventService.logAppEvent("atmosphere_image_tap", params)
    }

    fun sendShareableListMapViewEvent(shareableList: ShareableListItem) {
        val params = hashMapOf<String, Any?>()
        // Null fields are left out of the map rather than stored as null values. A non-null but
        // empty businessIds list still sends a count of 0.
        shareableList.cityName?.let {
            params[ShareableListMapViewAttributes.cityName.rawValue] = it
        }
        shareableList.businessIds?.let {
            params[ShareableListMapViewAttributes.numberOfBusinesses.rawValue] = it.size
        }
        params[ShareableListMapViewAttributes.shareableListId.rawValue] = shareableList.id
        shareableList.name?.let {
            params[ShareableListMapViewAttributes.shareableListName.rawValue] = it
        }
        params["version"] = 1
        commonEventService.logAppEvent("shareable_list_map_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendHomeTabViewEvent(monthlySpecialActivatedCount: Int?, monthlyFavoriteActivatedCount: Int?) {
        val params = hashMapOf<String, Any?>()
        // A null count is sent as 0, so "unknown" and "none activated" look the same in the event.
        params[HomeTabViewedEventAttributes.countCurrentActivatedMonthlyFavorites.rawValue] = monthlyFavoriteActivatedCount ?: 0
        params[HomeTabViewedEventAttributes.countCurrentActivatedMonthlySpecials.rawValue] = monthlySpecialActivatedCount ?: 0
        // The quoted 'Z' is a literal character in the pattern. It does not convert the time to
        // UTC by itself.
        val currentString = SeatedDateTimeUtils.convertDateToString(
            Date(),
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            false,
            false,
            true
        )
        params[HomeTabViewedEventAttributes.viewedTime.rawValue] = currentString
        params["version"] = 1
        commonEventService.logAppEvent("home_tab_viewed", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun logHomeScreenMonthlyFavoriteImageSwipe(restaurant: Restaurant, imageIndex: Int) {
        val params = hashMapOf<String, Any?>()
        // restaurantPosition is 1-based: index 2 logs 3.
        params[MonthlyFavoritesRestaurantSwipeEventAttributes.restaurantPosition.rawValue] = imageIndex + 1
        params[MonthlyFavoritesRestaurantSwipeEventAttributes.businessId.rawValue] = restaurant.id
        params["version"] = 1
        commonEventService.logAppEvent("monthly_favorites_restaurant_swipe", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendMonthlyFavoritesPageViewEvent(source: MonthlyFavoritesDetailScreenSourceName) {
        val params = hashMapOf<String, Any?>()
        params[MonthlyFavoritesPageViewEventAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("monthly_favorites_page_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendMonthlySpecialsPageView(source: MonthlySpecialsSheetSourceName, listId: Long) {
        val params = hashMapOf<String, Any?>()
        params[MonthlySpecialPageViewEventAttributes.source.rawValue] = source.rawValue
        params[MonthlySpecialPageViewEventAttributes.listId.rawValue] = listId
        params["version"] = 1
        commonEventService.logAppEvent("monthly_specials_page_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendLinkOutEvent(linkOutType: LinkOutTypeSourceName) {
        val params = hashMapOf<String, Any?>()
        params[LinkOutEventAttributes.linkoutType.rawValue] = linkOutType.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("link_out", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendPriorMonthPageViewEvent(source: PriorMonthPageViewSource, count: Int) {
        val params = hashMapOf<String, Any?>()
        params[PriorMonthPageViewAttributes.source.rawValue] = source.rawValue
        params[PriorMonthPageViewAttributes.priorMonthlyFavoriteRestaurantCount.rawValue] = count
        params["version"] = 1
        commonEventService.logAppEvent("prior_month_reactivation_page_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendListPillClickEvent(
        activatedStatus: Boolean,
        listType: ActivationType,
        listId: Long? = null
    ) {
        val params = hashMapOf<String, Any?>()
        params[ListPillClickAttributes.activatedStatus.rawValue] = activatedStatus
        // This when is exhaustive with no else branch. Adding an ActivationType constant stops
        // compilation here and at the activation event until it is mapped. The same enum maps to
        // "favorites"/"specials" here but "monthly_favorites"/"monthly_specials" there.
        val listTypeString = when (listType) {
            ActivationType.TOP_ACTIVATION -> "favorites"
            ActivationType.LIST_ACTIVATION -> "specials"
        }
        params[ListPillClickAttributes.listType.rawValue] = listTypeString
        // listId is optional, and null omits the key instead of sending null.
        listId?.let {
            params[ListPillClickAttributes.listId.rawValue] = it
        }
        params["version"] = 1
        commonEventService.logAppEvent("list_pill_click", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendRestaurantActivationEvent(
        source: RestaurantActivationSources,
        activationType: ActivationType,
        listId: Long? = null,
        sourceSuffix: String? = null
    ) {
        val params = hashMapOf<String, Any?>()
        // With a suffix, the source is built by source.format(suffix). Without one, the plain
        // rawValue is sent. An empty-string suffix is not null, so it still goes through format.
        val sourceString = sourceSuffix?.let { source.format(it) } ?: source.rawValue
        params[RestaurantActivationAttributes.sourceOfActivation.rawValue] = sourceString
        val activationTypeString = when (activationType) {
            ActivationType.TOP_ACTIVATION -> "monthly_favorites"
            ActivationType.LIST_ACTIVATION -> "monthly_specials"
        }
        params[RestaurantActivationAttributes.activationType.rawValue] = activationTypeString
        // The key comes from ListPillClickAttributes, so this event's list id uses the same
        // parameter name as list_pill_click. The key is left out entirely when listId is null.
        listId?.let {
            params[ListPillClickAttributes.listId.rawValue] = it
        }
        params["version"] = 1
        commonEventService.logAppEvent("restaurant_activation", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendBrowsePageViewEvent(source: BrowsePageViewSourceName) {
        val params = hashMapOf<String, Any?>()
        params[BrowsePageViewEventAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("browse_page_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    /**
     * Both strings are sent unchanged, so an empty message is logged as an empty value.
     */
    fun sendFidelCardLinkingErrorEvent(type: String, errorMessage: String) {
        val params = hashMapOf<String, Any?>()
        params[FidelCardLinkingErrorAttributes.type.rawValue] = type
        params[FidelCardLinkingErrorAttributes.error.rawValue] = errorMessage
        params["version"] = 1
        commonEventService.logAppEvent("fidel_card_linking_error", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendFidelCardLinkingUserCanceledEvent(errorMessage: String) {
        val params = hashMapOf<String, Any?>()
        params[FidelCardLinkingUserCanceledAttributes.error.rawValue] = errorMessage
        params["version"] = 1
        commonEventService.logAppEvent("fidel_card_linking_user_canceled", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)

    }

    /**
     * The source type is shared with the link-credit-card CTA, so both events draw from the same
     * set of source values.
     */
    fun sendActivationCardLinkingAdoptionScreenView(source: LinkCreditCardCTAEventSourceAttributes) {
        val params = hashMapOf<String, Any?>()
        params[ActivationCardLinkingAdoptionScreenViewAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("activation_card_linking_adoption_screen_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    /**
     * This uses the same source type as the adoption screen view, so a view and its dismissal can
     * be matched by source.
     */
    fun sendActivationCardLinkingAdoptionDismissed(source: LinkCreditCardCTAEventSourceAttributes) {
        val params = hashMapOf<String, Any?>()
        params[ActivationCardLinkingAdoptionDismissedAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("activation_card_linking_adoption_dismissed", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)

    }
}
