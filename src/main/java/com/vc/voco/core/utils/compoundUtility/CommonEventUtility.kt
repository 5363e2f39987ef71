/*
 * Turns app actions into named analytics events, each with a map of attributes. Nearly every event
 * is handed to CommonEventService.logAppEvent, which decides where it goes, and nearly every
 * builder sets "version" to 1. Many discovery, map, filter and restaurant page events also carry a
 * timestamp, the stored user id as an integer, a fixed app version string and the last known
 * location. populateBIRPhase4params and populateCarouselProperties share that work. Several events
 * switch Firebase off, and sendRewardRedeemEvent gives Firebase a reduced copy through logEvents
 * instead.
 */
package com.vc.voco.core.utils.compoundUtility

import android.os.Build
import android.os.Bundle
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.RewardSplitProductType
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseConstants
import java.util.HashMap
import org.koin.core.component.KoinComponent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.Experience
import com.bribenor.data.dto.Price
import com.bribenor.data.dto.PurchaseResponse
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.Origin
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.CitySelectedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.SelectRewardsCTAEventRewardOptionAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardRedeemedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitMesagesAppOpenedParameters
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitMyBalanceScreenParameters
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitPendingSplitParameters
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitRewardTakenBackParameters
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.Constants
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.viewModels.maps.mapVM.MapVM
import java.util.Date
import android.location.Location
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.NeighborhoodFilter
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.SortFilter
import com.vc.voco.features.search.views.rewardRange.RewardRangeUiManager
import com.bribenor.data.dto.AddCodeButtonEventObject
import com.bribenor.data.dto.BrandDetailScreenEventObject
import com.bribenor.data.dto.CheckOutPreviewEventObject
import com.bribenor.data.dto.ExperiencesDetailScreenEventObject
import com.vc.voco.core.Constants.NotificationSubscriptionGroups
import com.vc.voco.core.models.legacy.ProcessingFeeInfoSheetViewedEventObject
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.AddCodeButtonTapEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.BrandDetailScreenViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.CarouselPropertiesAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.CheckoutPreviewEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ExperienceDetailScreenViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.HomeScreenViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.NotificationPageViewedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.NotificationPageViewedOrigin
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.NotificationPreferences
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.NotificationsPreferencesAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ProcessingFeeInfoSheetViewEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardTapViewedEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListCreatedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListSource
import com.vc.voco.core.Modality
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.FreePassAttributes
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.MapCarouselCardTapEventAttributes
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.PhoneNumberEntered
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.ReferralClickEventParameterNames
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.ReferralCodeCopyParameterNames
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.RemindClickEventParameterNames
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.ScreenViewEventParameterNames
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.AppChatOpened
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.BusinessAddedToShareableListAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.CrashScreenEventParameterNames
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.HomeScreenViewedPromoEventAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListDeletedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListReceivedAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListShareTapAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ShareableListSharedAttributes
import org.koin.core.component.get
import com.bribenor.data.enums.LoginType
import com.vc.voco.core.RDPOrigin
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.models.legacy.BrazeCMSType
import com.vc.voco.core.utils.brazeUtility.BrazeConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.bribenor.data.enums.ActivationType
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


private const val EVENT_VERSION = "version"

/**
 * Reads the stored user id through prefManager and static state from PickerUtility,
 * SeatedLocationServices and BrazeCMSSplashVM at call time. amplitudeUtility is used directly only
 * for one user property, and brazeUtility only for the Braze user setup.
 */
class CommonEventUtility(
    private val commonEventService: CommonEventService,
    private val amplitudeUtility: AmplitudeUtility,
    private val brazeUtility: BrazeUtility,
    private val prefManager: SeatedPrefManager
) : KoinComponent {

    /**
     * Only the version is sent; whether it reaches the backend or the direct destinations depends
     * on the session at call time.
     */
    fun logNewUserSignUp() {
        val params = mutableMapOf<String, Any>()
        params["version"] = 1
        commonEventService.logAppEvent("new_user_signup", params)
    }

    /**
     * Restaurant id, name and city name are always sent. Each picker value is added only when not
     * null, so a share tap before any picker choice leaves those keys out.
     */
    fun logRestaurantShareTapEvent(
        restaurant: Restaurant,
        selectedModalityType: String,
        pickerDate: String? = null,
        pickerTime: String? = null,
        pickerPartySize: Int? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params[CommonEventConstants.RestaurantShareTapEventParameters.businessId.rawValue] = restaurant.id
        params[CommonEventConstants.RestaurantShareTapEventParameters.businessName.rawValue] = restaurant.name
        params[CommonEventConstants.RestaurantShareTapEventParameters.businessCity.rawValue] = restaurant.city.name
        params[CommonEventConstants.RestaurantShareTapEventParameters.selectedModality.rawValue] = selectedModalityType
        pickerDate?.let {
            params[CommonEventConstants.RestaurantShareTapEventParameters.pickerDate.rawValue] = it
        }
        pickerTime?.let {
            params[CommonEventConstants.RestaurantShareTapEventParameters.pickerTime.rawValue] = it
        }
        pickerPartySize?.let {
            params[CommonEventConstants.RestaurantShareTapEventParameters.pickerPartySize.rawValue] = it
        }
        params["version"] = 1
        commonEventService.logAppEvent("restaurant_share_tap", params)

    }

    /**
     * Every argument is optional and each null one is left out, so the event can carry nothing but
     * its version.
     */
    fun logRestaurantShareCompletedEvent(
        businessId: Int?,
        businessName: String?,
        businessCity: String?,
        selectedModalityType: String?,
        pickerDate: String?,
        pickerTime: String?,
        pickerPartySize: Int?,
        sharedThrough: String?
    ) {
        val params = mutableMapOf<String, Any>()
        businessId?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.businessId.rawValue] = it
        }
        businessName?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.businessName.rawValue] = it
        }
        businessCity?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.businessCity.rawValue] = it
        }
        selectedModalityType?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.selectedModality.rawValue] = it
        }
        pickerDate?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.pickerDate.rawValue] = it
        }
        pickerTime?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.pickerTime.rawValue] = it
        }
        pickerPartySize?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.pickerPartySize.rawValue] = it
        }
        sharedThrough?.let {
            params[CommonEventConstants.RestaurantShareCompletedEventParameters.sharedThrough.rawValue] = it
        }
        params["version"] = 1
        commonEventService.logAppEvent("restaurant_share_completed", params)
    }

    /**
     * Both city names are sent as given, with no check that they differ.
     */
    fun sendCitySelectorTapEvent(fromCity: String, toCity: String) {
        val params = mutableMapOf<String, Any>()
        params[CommonEventConstants.CitySelectorTapEventParameters.fromCity.rawValue] = fromCity
        params[CommonEventConstants.CitySelectorTapEventParameters.toCity.rawValue] = toCity
        params["version"] = 1
        commonEventService.logAppEvent("city_selector_tap", params)
    }


    /**
     * Sends version 2 rather than the 1 most events use. Branch feature, channel and campaign are
     * read from the "actionValue" map in the bundle. A missing bundle, map or key only leaves that
     * attribute out.
     */
    fun logNewUserInstallEvent(referringParams: Bundle?) {
        val params = mutableMapOf<String, Any>()
        params["version"] = 2
        referringParams?.let {
             // From TIRAMISU on, the typed getSerializable overload is used. Older releases use
             // the deprecated one with a safe cast, which yields null for a value that is not a
             // HashMap.
             val branchParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                 it.getSerializable("actionValue", HashMap::class.java)
             } else {
                 @Suppress("DEPRECATION")
                 it.getSerializable("actionValue") as? HashMap<*, *>
             }
            // Feature and channel are stored as whatever type the map holds; only the campaign is
            // turned into a string.
            branchParams?.let {brParams ->
                brParams[BranchConstants.AnalyticsTagsKeys.feature.rawValue]?.let { feature ->
                    params[FirebaseConstants.NewUserInstallAttributes.branchFeature.rawValue] = feature
                }
                brParams[BranchConstants.AnalyticsTagsKeys.channel.rawValue]?.let { channel ->
                    params[FirebaseConstants.NewUserInstallAttributes.branchChannel.rawValue] = channel
                }
                brParams[BranchConstants.AnalyticsTagsKeys.campaign.rawValue]?.let { campaign ->
                    params[FirebaseConstants.NewUserInstallAttributes.branchCampaign.rawValue] = campaign.toString()
                }
            }
        }
        commonEventService.logAppEvent("new_user_install", params)
    }

    /**
     * Each null argument is skipped, so although the map type allows nulls, only given values are
     * put.
     */
    fun logSignUpLoginScreenViewEvent(branchChannel: String? = null, branchFeature: String? = null, branchCampaign: String? = null, cmsTemplate: String? = null, splashScreenVariant: String? = null) {
        val params = mutableMapOf<String, Any?>()

        splashScreenVariant?.let { params[CommonEventConstants.SignUpLoginScreenViewEventParameters.splashScreenVariant.rawValue] = it }
        branchChannel?.let { params[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchChannel.rawValue] = it }
        cmsTemplate?.let { params[CommonEventConstants.SignUpLoginScreenViewEventParameters.cmsTemplate.rawValue] = it }
        branchFeature?.let { params[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchFeature.rawValue] = it }
        branchCampaign?.let{ params[CommonEventConstants.SignUpLoginScreenViewEventParameters.branchCampaign.rawValue] = it }
        params["version"] = 1

        commonEventService.logAppEvent("signup_login_screen_view", params)
    }

    /** Sign up / login button click
     * splash_screen_variant (default)
     * branch_channel (default)
     * cms_template (default)
     * **/

     fun logSignUpLoginButtonClickEvent(branchChannel: String? = null, cmsTemplate: String? = null, splashScreenVariant: String? = null) {
        // Same null-skipping as the screen view event, without feature and campaign.
        val params = mutableMapOf<String, Any?>()

        splashScreenVariant?.let { params[CommonEventConstants.SignUpLoginButtonClickEventParameters.splashScreenVariant.rawValue] = it }
        branchChannel?.let { params[CommonEventConstants.SignUpLoginButtonClickEventParameters.branchChannel.rawValue] = it }
        cmsTemplate?.let { params[CommonEventConstants.SignUpLoginButtonClickEventParameters.cmsTemplate.rawValue] = it }
        params["version"] = 1

        commonEventService.logAppEvent("signup_login_button_click", params)
    }

    // Walk-in
    fun logWalkInInfoScreenView(source: String) {
        // Only the source and the version are sent.
        val params = mutableMapOf<String, Any>(
            CommonEventConstants.WalkInInfoScreenViewEventParameters.source.rawValue to source
        )
        params["version"] = 1
        commonEventService.logAppEvent("walk_in_info_screen_view", params)
    }

    // Reward Received Screen
    fun logRewardReceivedScreenView(userCohort: String, rewardAmount: Long) {
        // The reward amount is passed through as a Long, with no conversion or rounding.
        val params = mutableMapOf<String, Any>(
            CommonEventConstants.RewardSplitRewardReceivedParameters.userCohort.rawValue to userCohort,
            CommonEventConstants.RewardSplitRewardReceivedParameters.rewardAmount.rawValue to rewardAmount
        )
        params["version"] = 1
        commonEventService.logAppEvent(
            "reward_received_screen_view",
            params
        )
    }

    // Reward Here Screen
    fun sendRewardHereScreenViewEvent(
        rewardPlusPromoValue: Long,
        splitOptionAvailable: String,
        currentSeatedBalance: Int,
        modality: RewardSplitProductType?,
        partySize: Long?,
        productID: Int?,
        origin: CommonEventConstants.RewardsSplitYouEarnedOrigin?
    ) {
        // The three amounts are always sent; modality, party size, the product id and origin are
        // each optional.
        val params = mutableMapOf<String, Any>()
        params[CommonEventConstants.RewardSplitRewardHereParameters.rewardPlusPromoValue.rawValue] = rewardPlusPromoValue
        params[CommonEventConstants.RewardSplitRewardHereParameters.splitOptionAvailable.rawValue] = splitOptionAvailable
        params[CommonEventConstants.RewardSplitRewardHereParameters.currentSeatedBalance.rawValue] = currentSeatedBalance

        modality?.let {
            // The modality's rawValue is lowercased before it is stored.
            params[CommonEventConstants.RewardSplitRewardHereParameters.modality.rawValue] = it.rawValue.lowercase()
        }
        partySize?.let {
            params[CommonEventConstants.RewardSplitRewardHereParameters.partySize.rawValue] = it
        }
        // A non-null productID is also dropped when modality is null, since null never equals
        // dineIn.
        productID?.let {
            // The product ID is only reported as a reservation ID for dine-in.
            if (modality == RewardSplitProductType.dineIn) {
                params[CommonEventConstants.RewardSplitRewardHereParameters.reservationID.rawValue] = it
            }
        }

        origin?.let {
            params[CommonEventConstants.RewardSplitRewardHereParameters.origin.rawValue] = it.rawValue
        }
        params["version"] = 1

        commonEventService.logAppEvent(
            "reward_here_screen_view",
            params
        )
    }

    // Add recipient screen
    fun logAddRecipientsScreenView(
        numberRecipientsPrePopulated: Int?,
        source: CommonEventConstants.RewardSplitAddRecipientScreenSource
    ) {
        // The prepopulated count is left out only when null, so 0 is sent as 0; the source is
        // always sent by its rawValue.
        val params = mutableMapOf<String, Any>()
        numberRecipientsPrePopulated?.let {
            params[CommonEventConstants.RewardSplitAddRecipientsParameters.numberRecipientsPrePopulated.rawValue] = it
        }
        params[CommonEventConstants.RewardSplitAddRecipientsParameters.source.rawValue] = source.rawValue
        params["version"] = 1

            commonEventService.logAppEvent("add_recipients_screen_view", params)
    }

    // Recipient Summary Screen
        fun logRecipientSummaryScreenView(
            countTotalRecipients: Int,
            numberRecipientsPrePopulated: Int
        ) {
        // A prepopulated count of zero or less is left out, unlike the add-recipients event, which
        // sends 0. Example: countTotalRecipients 3 with prepopulated 0 sends only the total and
        // the version.
        val params = mutableMapOf<String, Any>().apply {
                this[CommonEventConstants.RewardSplitRecipientSummaryParameters.countTotalRecipients.rawValue] = countTotalRecipients
                if (numberRecipientsPrePopulated > 0) {
                    this[CommonEventConstants.RewardSplitRecipientSummaryParameters.numberRecipientsPrePopulated.rawValue] =
                        numberRecipientsPrePopulated
                }
                this["version"] = 1
            }
        commonEventService.logAppEvent(
                "recipient_summary_screen_view",
                params
            )
        }

    /**
     * event to track recipient Added in reward split
     *
     * @param screen: Screen on which user interacted
     * @param source: Source of selection
     * @param numberOfRecipients: Number of total recipients
     */

        fun logRecipientAdded(
            screen: CommonEventConstants.RewardSplitRecipientAddedScreen,
            source: CommonEventConstants.RewardSplitRecipientAddedSource,
            numberOfRecipients: Int
        ) {
            // The count is sent as given; nothing here ties it to the screen or source values.
            val params = mutableMapOf<String, Any>().apply {
                this[CommonEventConstants.RewardSplitRecipientAddedParameters.screen.rawValue] = screen.rawValue
                this[CommonEventConstants.RewardSplitRecipientAddedParameters.source.rawValue] = source.rawValue
                this[CommonEventConstants.RewardSplitRecipientAddedParameters.numberOfRecipients.rawValue] = numberOfRecipients
                this["version"] = 1
            }
            commonEventService.logAppEvent("recipient_added", params)
        }

        /**
         * The source parameter takes the RewardSplitRecipientAddedScreen type, the same enum the
         * added event uses for its screen.
         */
        fun logRecipientRemoved(
            source: CommonEventConstants.RewardSplitRecipientAddedScreen,
            numberOfRecipients: Int
        ) {
            val params = mutableMapOf<String, Any>().apply {
                this[CommonEventConstants.RewardSplitRecipientRemovedParameters.source.rawValue] = source.rawValue
                this[CommonEventConstants.RewardSplitRecipientRemovedParameters.numberOfRecipients.rawValue] = numberOfRecipients
                this["version"] = 1
            }
            commonEventService.logAppEvent("recipient_removed", params)
        }


        /**
         * All counts are sent as given, with no check that they add up, for example that existing
         * plus new recipients equal the total.
         */
        fun logRewardSent(
            source: String,
            splitType: CommonEventConstants.RewardSplitRewardSentSplitType,
            rewardValueKept: Long,
            rewardValueSent: Long,
            countTotalRecipients: Int,
            countExistingUserRecipients: Int,
            countNewUserRecipients: Int,
            countRecipientsAddedFromContacts: Int,
            countRecipientsAddedManually: Int,
            productType: RewardSplitProductType,
            productID: Int
        ) {
            val params = mutableMapOf<String, Any>().apply {
                this[CommonEventConstants.RewardSplitRewardSentParameters.source.rawValue] = source
                this[CommonEventConstants.RewardSplitRewardSentParameters.splitType.rawValue] = splitType.rawValue
                this[CommonEventConstants.RewardSplitRewardSentParameters.rewardValueKept.rawValue] = rewardValueKept
                this[CommonEventConstants.RewardSplitRewardSentParameters.rewardValueSent.rawValue] = rewardValueSent
                this[CommonEventConstants.RewardSplitRewardSentParameters.countTotalRecipients.rawValue] = countTotalRecipients
                this[CommonEventConstants.RewardSplitRewardSentParameters.countExistingUserRecipients.rawValue] =
                    countExistingUserRecipients
                this[CommonEventConstants.RewardSplitRewardSentParameters.countNewUserRecipients.rawValue] =
                    countNewUserRecipients
                this[CommonEventConstants.RewardSplitRewardSentParameters.countRecipientsAddedFromContacts.rawValue] =
                    countRecipientsAddedFromContacts
                this[CommonEventConstants.RewardSplitRewardSentParameters.countRecipientsAddedManually.rawValue] =
                    countRecipientsAddedManually
                // productID is keyed as a reservation id for dineIn and as an order id for every
                // other product type, so exactly one of the two keys is present.
                if (productType == RewardSplitProductType.dineIn) {
                    this[CommonEventConstants.RewardSplitRewardSentParameters.reservationID.rawValue] = productID
                } else {
                    this[CommonEventConstants.RewardSplitRewardSentParameters.orderID.rawValue] = productID
                }
                this["version"] = 1
            }

            commonEventService.logAppEvent("reward_sent", params)
        }

    fun logMessagesAppOpened(
        source: CommonEventConstants.RewardSplitMesagesAppOpenedSource,
        numberRecipientsPrePopulated: Int) {
        // Both values are required, so the event always has source, count and version.
        val params = hashMapOf<String, Any>()
        params[RewardSplitMesagesAppOpenedParameters.source.rawValue] = source.rawValue
        params[RewardSplitMesagesAppOpenedParameters.numberRecipientsPrePopulated.rawValue] = numberRecipientsPrePopulated
        params["version"] = 1
        commonEventService.logAppEvent("messages_app_opened", params)
    }

    fun logPendingSplitScreenView(
        countExistingUserRecipients: Int,
        countNewUserRecipients: Int) {
        // Existing and new recipient counts are sent separately; no total is computed.
        val params = hashMapOf<String, Any>()
        params[RewardSplitPendingSplitParameters.countExistingUserRecipients.rawValue] = countExistingUserRecipients
        params[RewardSplitPendingSplitParameters.countNewUserRecipients.rawValue] = countNewUserRecipients
        params["version"] = 1
        commonEventService.logAppEvent("pending_split_screen_view", params)
    }

    fun logRewardTakenBack(
        rewardAmount: Long,
        recipientFirstName: String?,
        recipientLastName: String?) {
        // The amount is always sent; each recipient name only when not null.
        val params = hashMapOf<String, Any>()
        params[RewardSplitRewardTakenBackParameters.rewardAmount.rawValue] = rewardAmount
        recipientFirstName?.let{ recipientFirstName ->  params[RewardSplitRewardTakenBackParameters.recipientFirstName.rawValue] = recipientFirstName }
        recipientLastName?.let{ recipientLastName ->  params[RewardSplitRewardTakenBackParameters.recipientLastName.rawValue] = recipientLastName }
        params["version"] = 1
        commonEventService.logAppEvent("reward_taken_back", params)
    }

    /**
     * origin falls back to Origin.Booking when the caller gives none, and page is sent as a Long.
     */
    fun logMyBalanceScreenView (
        currentSeatedBalance: Int,
        countUnclaimedRewardsVisible: Int,
        page: Long,
        origin: Origin = Origin.Booking
    ) {
        val params = hashMapOf<String, Any>()
        params[RewardSplitMyBalanceScreenParameters.currentSeatedBalance.rawValue] = currentSeatedBalance
        params[RewardSplitMyBalanceScreenParameters.countUnclaimedRewardsVisible.rawValue] = countUnclaimedRewardsVisible
        params[RewardSplitMyBalanceScreenParameters.page.rawValue] = page
        params[RewardSplitMyBalanceScreenParameters.origin.rawValue] = origin.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("my_balance_screen_view", params)
    }

    fun logVisitStoreButtonCLick(
        modularity: AmplitudeConstants.ModalityType? = null,
        source: String
    ) {
        // Modality is optional and keyed with FreePassAttributes.modality. The source uses
        // CommonEventConstants.AppChatOpened.source, the key the chat and rewards education events
        // here also use for their source.
        val params = hashMapOf<String, Any>()
        if(modularity != null) {
            params[AmplitudeConstants.FreePassAttributes.modality.rawValue] = modularity.rawValue
        }
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("visit_store_button_click", params)
    }

    fun logRemindClick(
        source: CommonEventConstants.RewardSplitMesagesAppOpenedSource
    ) {
        // The remind_click name is also sent by logRemindClickEvent, which puts a string source
        // and referral counts under different keys.
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("remind_click", params)
    }

    fun sendRewardEducationInitEvent(
        source: String
    ) {
        // The rewards education events in this group all send the caller's source under the same
        // AppChatOpened key.
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_initiated", params)
    }

    fun sendRewardEducationPageView(
        pageName: AmplitudeConstants.RewardsEducationPageOptions,
        source: String
    ) {
        val params = hashMapOf<String, Any>()
        // The page is sent by the rawValue of its RewardsEducationPageOptions value.
        params[CommonEventConstants.RewardsEducationPageParams.pageName.rawValue] = pageName.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_page_view", params)
    }

    fun sendRewardEducationPageDismissed(
        pageName: AmplitudeConstants.RewardsEducationPageOptions,
        dismissType: AmplitudeConstants.RewardsEducationDismissType,
        source: String
    ) {
        // Page, dismiss type and source are all required; the dismiss type uses a key from
        // AmplitudeConstants.
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationPageParams.pageName.rawValue] = pageName.rawValue
        params[AmplitudeConstants.RewardsEducationDismissParams.dismissType.rawValue] = dismissType.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_dismissed", params)
    }

    fun sendRewardEducationPageBackButtonEvent(
        pageName: AmplitudeConstants.RewardsEducationPageOptions,
        source: String
    ) {
        // Same attributes as the page view; only the event name marks the back tap.
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationPageParams.pageName.rawValue] = pageName.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_back_tapped", params)
    }

    fun sendRewardEducationCompleted(
        attribution: AmplitudeConstants.RewardsEducationCompletedAttributionOptions,
        sawEstimateRewards: AmplitudeConstants.SawEstimateRewards,
        source: String
    ) {
        // Attribution and whether the estimate was seen are both sent by rawValue.
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationCompletedParams.attribution.rawValue] = attribution.rawValue
        params[CommonEventConstants.RewardsEducationCompletedParams.sawEstimateRewards.rawValue] = sawEstimateRewards.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        // The user property goes to Amplitude directly, whatever the session state, and before the
        // event. The event itself follows logAppEvent's routing.
        amplitudeUtility.sendUserProperties(hashMapOf("rewards_education_onboarding_completed" to "true"))
        commonEventService.logAppEvent("rewards_education_onboarding_completed", params)
    }

    fun sendEstimateRewardEducation(
        pageName: AmplitudeConstants.RewardsEducationPageOptions,
        source: String
    ) {
        // Shares the page key with the other education events; only the event name marks the
        // estimate button tap.
        val params = hashMapOf<String, Any>()
        params[CommonEventConstants.RewardsEducationPageParams.pageName.rawValue] = pageName.rawValue
        params[CommonEventConstants.AppChatOpened.source.rawValue] = source
        params["version"] = 1
        commonEventService.logAppEvent("rewards_education_onboarding_estimate_your_rewards_tapped", params)
    }

    fun sendRewardRedeemEvent(
        storeObj: Any,
        reward: Price,
        purchaseResponse: List<PurchaseResponse>,
        processingFee: Double,
        processingFeeAbVariant: Int,
        countOfEachCodeByValue:HashMap<String, Int>,
        processingFeeEligibility:Boolean
    ) {
        // Any exception thrown while building or sending is caught and recorded to Crashlytics, so
        // a failure never reaches the caller and may leave the event unsent.
        try {
        val params = hashMapOf<String, Any?>()
        // storeObj decides the shape: a Brand adds redemption instructions when present, and an
        // Experience adds its description. Any other type gets only the fee and count attributes.
        if (storeObj is Brand) {
            params[RewardRedeemedAttributes.rewardBrand.rawValue] = storeObj.name
            storeObj.redemptionInstructions?.let {
                params[RewardRedeemedAttributes.redemptionInstructions.rawValue] = it
            }
            params[RewardRedeemedAttributes.brandImageUrl.rawValue] =
                storeObj.primaryImage.style.large
            params[RewardRedeemedAttributes.numberOfCodes.rawValue] = purchaseResponse.size
            // sumOf adds the same reward.price once per purchase, so the value is price times the
            // number of purchases. Example: three purchases at price 25 give 75.
            params[RewardRedeemedAttributes.rewardValue.rawValue] =
                purchaseResponse.sumOf { reward.price }
            val rewardCodesList = purchaseResponse.map { it.code }
            // Codes are joined with commas in purchase order; with no purchases the string is
            // empty and the key is left out.
            val rewardCodeString = rewardCodesList.joinToString(separator = ",") { it }
            if (rewardCodeString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardCode.rawValue] = rewardCodeString
            }
            val pinCodeString =
                purchaseResponse.map { it.pinCode }.joinToString(separator = ",") { it ?: "" }
            if (pinCodeString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardPin.rawValue] = pinCodeString
            }
            // Purchase ids are turned into strings and joined the same way, so the key is missing
            // only when there are no purchases.
            val codeIdString = purchaseResponse.map { it.id.toString() }.joinToString(separator = ",") {it}
            if (codeIdString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardCodeId.rawValue] = codeIdString
            }
        } else if (storeObj is Experience) {
            params[RewardRedeemedAttributes.rewardBrand.rawValue] = storeObj.name
            params[RewardRedeemedAttributes.experienceDescription.rawValue] =
                storeObj.description
            params[RewardRedeemedAttributes.brandImageUrl.rawValue] =
                storeObj.primaryImage.style.large
            params[RewardRedeemedAttributes.numberOfCodes.rawValue] = purchaseResponse.size
            params[RewardRedeemedAttributes.rewardValue.rawValue] =
                purchaseResponse.sumOf { reward.price }
            val onlineCodeString =
                purchaseResponse.map { it.code }.joinToString(separator = ",") { it ?: "" }
            if (onlineCodeString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardCode.rawValue] = onlineCodeString
            }
            val pinCodeString =
                purchaseResponse.map { it.pinCode }.joinToString(separator = ",") { it ?: "" }
            if (pinCodeString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardPin.rawValue] = pinCodeString
            }
            val codeIdString = purchaseResponse.map { it.id.toString() }.joinToString(separator = ",") {it}
            if (codeIdString.isNotEmpty()) {
                params[RewardRedeemedAttributes.rewardCodeId.rawValue] = codeIdString
            }
        }
        // The fee attributes are added for every storeObj type, including one that is neither
        // Brand nor Experience.
        params[RewardRedeemedAttributes.processingFee.rawValue] = processingFee
        params[RewardRedeemedAttributes.processingFeeAbVariant.rawValue] = processingFeeAbVariant
            params[RewardRedeemedAttributes.processingFeeEligible.rawValue] = processingFeeEligibility
            // Each code value count is stored under its own key as a string. A key equal to a
            // named attribute replaces it, and "version" is set afterwards, so it cannot be
            // replaced.
            countOfEachCodeByValue.forEach { (key, count) ->
                 params.put(key, count.toString())
            }
            params["version"] = 1
        // Firebase is switched off on this call; the full map, codes and PINs included, goes to
        // whichever destinations logAppEvent picks.
        commonEventService.logAppEvent("reward_redeemed", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
        // Firebase analytics gets the event without the redeemable codes and PINs.
        commonEventService.logEvents(
            "reward_redeemed",
            HashMap(params - RewardRedeemedAttributes.rewardCode.rawValue - RewardRedeemedAttributes.rewardPin.rawValue) as HashMap<String, Any>,
            firebase = FirebaseConstants.FirebaseEventCondition.Log
        )
    } catch (e:Exception){
            val crashLogger: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            crashLogger.recordException(e)
        }
    }

    fun sendCitySelectedEvent(
        cityName: String,
        channel: String?,
        campaign: String? = null,
        feature: String? = null,
        referrerFirstName: String? = null,
        isValidPromoCode: Boolean = false
    ) {
        // Channel, campaign, feature and referrer name are added only when given. The promo code
        // flag is always sent and defaults to false.
        val params = hashMapOf<String, Any?>()
        params[CitySelectedAttributes.CityName.rawValue] = cityName
        channel?.let { params[CitySelectedAttributes.BranchChannel.rawValue] = it }
        campaign?.let { params[CitySelectedAttributes.BranchCampaign.rawValue] = it }
        feature?.let { params[CitySelectedAttributes.BranchFeature.rawValue] = it }
        referrerFirstName?.let { params[CitySelectedAttributes.ReferrerFirstName.rawValue] = it }
        params[CitySelectedAttributes.ValidPromoCode.rawValue] = isValidPromoCode
        params.put("version", 1)
        commonEventService.logAppEvent(
            "city_selected",
            params
        )
    }

    // region Discovery — Search

    fun sendSearchBarTapEvent(modality: String) {
        // Sends version, modality, a timestamp, the stored user id, a fixed app version string,
        // the selected city as market and the last location when one is known.
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.SearchBarTapAttributes.eventVersion.rawValue, 1)
            put(CommonEventConstants.SearchBarTapAttributes.modality.rawValue, modality)
            // The pattern quotes 'Z', so the Z is literal text; whether the time is UTC depends on
            // the flags passed to convertDateToString.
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
            // A stored user id that is not a decimal integer makes toInt throw
            // NumberFormatException, and the event is not sent. No stored id only leaves the key
            // out.
            prefManager.getString("user_id")?.let {
                put(
                    CommonEventConstants.SearchBarTapAttributes.userId.rawValue,
                    it.toInt()
                )
            }
            // The app version is a fixed string here, while CommonEventService reads the build
            // number from BuildConfig.
            put(
                CommonEventConstants.SearchBarTapAttributes.appVersion.rawValue,
                "5.49.13"
            )
            put(
                CommonEventConstants.SearchBarTapAttributes.market.rawValue,
                PickerUtility.getSelectedCityName()
            )
            // Latitude and longitude are added together only when a last location exists;
            // otherwise both keys are absent.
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
            put("version", 1)
        }
        commonEventService.logAppEvent("search_bar_tap", attributes)
    }

    fun sendSearchCTAEvent(searchKey: String, modality: String, numberOfResults: Int) {
        // Same common attributes as the search bar tap, plus the search key and the number of
        // results as given.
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
        // Returns before building anything when either city is null, so a half-known change is
        // never logged. Unlike the search events, no market attribute is added.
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
            // The same toInt rule as the other events applies: a non-numeric stored id throws.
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
     * searchPosition is sent as given, without the +1 that the image tap events apply.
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
        // restaurants must hold selectedIndex, or indexing throws before anything is sent. The
        // selected restaurant gives the reward, city, surging and activation fields.
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.MapPinTapAttributes.eventVersion.rawValue, 1)
            // Example: ids [4, 9, 12] with selectedIndex 1 send [4, 9, 12] as the business id and
            // the reward of the restaurant with id 9. A single restaurant sends just its id.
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
            // The number of businesses is the size of the list, so it stays 1 when a single pin is
            // tapped.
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
            // The map filter variant is the fixed string "filter_view", also sent by the map view
            // and home screen events.
            put(CommonEventConstants.MapPinTapAttributes.ABVariantMapFilterView.rawValue, "filter_view")
            // Activated status is true whenever userActivation exists; its marketing list id is
            // added only when that list is present too.
            put(
                CommonEventConstants.MapPinTapAttributes.activatedStatus.rawValue,
                restaurants[selectedIndex].userActivation != null
            )
            restaurants[selectedIndex].userActivation?.marketingList?.let { marketingList ->
                put(
                    CommonEventConstants.MapPinTapAttributes.activatedSource.rawValue,
                    marketingList.id
                )
            }
            // A null activated count is sent as 0, so unknown and zero look the same in the event.
            put(
                CommonEventConstants.MapPinTapAttributes.monthlyFavoritesActivatedCount.rawValue,
                monthlyFavoriteActivatedCount ?: 0
            )
            put("version", 1)
        }
        commonEventService.logAppEvent("map_pin_tap", attributes)
    }

    fun sendMapViewEvent(
        selectedCity: String,
        numberOfPins: Int,
        mapCenter: String,
        mapPinType: CommonEventConstants.MapPinType
    ) {
        // numberOfPins and mapCenter are passed through as given; the rest are the shared common
        // attributes, with no market key.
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
            put(CommonEventConstants.MapViewAttributes.ABVariantMapFilterView.rawValue, "filter_view")
            put("version", 1)
        }
        commonEventService.logAppEvent("map_view", attributes)
    }

    fun sendMapPinToggleEvent(mapPinType: CommonEventConstants.MapPinType) {
        // Only the chosen pin type and the version are sent; none of the common attributes.
        val attributes = hashMapOf<String, Any?>(
            CommonEventConstants.MapPinToggleAttributes.ToPin.rawValue to mapPinType.rawValue,
            "version" to 1
        )
        commonEventService.logAppEvent("map_pin_toggle", attributes)
    }
    // endregion

    // region Filter Events

    fun sendFilterIconTapEvent(source: MapVM.HomeTabTopVCOptions) {
        // The source is the rawValue of the MapVM.HomeTabTopVCOptions value the icon was tapped
        // from; the common attributes follow, without market.
        val attributes = HashMap<String, Any?>().apply {
            put(CommonEventConstants.FilterIconTapAttributes.eventVersion.rawValue, 1)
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
        // Sends only the version.
        commonEventService.logAppEvent("reward_filter_tap", hashMapOf("version" to 1))
    }

    fun sendFilterCategoryViewEvent(
        fromCategory: Constants.SearchFiltersKeys,
        toCategory: Constants.SearchFiltersKeys
    ) {
        // Both categories are sent by their categoryViewEventValue, not the enum name.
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
        // Only the version and timestamp are always present. Every other filter goes in only when
        // set, with empty lists treated as unset. params takes non-null values only, which is why
        // each value is checked before it is put.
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
        if (cuisinesSelected?.isNotEmpty() == true) {
            // Lists are sent as lists of names; two cuisines give a two-item list of their
            // filterName values.
            params[CommonEventConstants.FilterCTAAttributes.cuisinesSelected.rawValue] = cuisinesSelected.map { it.filterName }
        }
        sort?.name?.let {
            params[CommonEventConstants.FilterCTAAttributes.sortSelected.rawValue] = it
        }
        shareableList?.let {
            // The string template turns a null list name into the text "null" rather than leaving
            // the key out.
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
            // The tags are sent as one string from List.toString: a list of a and b becomes "[a,
            // b]".
            params[CommonEventConstants.FilterCTAAttributes.filterName.rawValue] = specialFilterTags.toString()
        }
        bookingSelected?.let {
            params[CommonEventConstants.FilterCTAAttributes.bookingSelected.rawValue] = it
        }
        prefManager.getString("user_id")?.let {
            // The same toInt rule applies: a non-numeric stored id throws and nothing is logged.
            params[CommonEventConstants.FilterCTAAttributes.userId.rawValue] = it.toInt()
        }
        params[CommonEventConstants.FilterCTAAttributes.appVersion.rawValue] = "5.49.13"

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
        // Thumbs go through toInt, which drops any fractional part (12.7 gives 12), and are then
        // sent as strings.
        rewardRangeValues?.let {
            params[CommonEventConstants.FilterCTAAttributes.rewardSelectedLower.rawValue] = "${it.startThumb.toInt()}"
            params[CommonEventConstants.FilterCTAAttributes.rewardSelectedUpper.rawValue] = "${it.endThumb.toInt()}"
        }
        params["version"] = 1

        commonEventService.logAppEvent("filters_applied", params)
    }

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
        // Same attributes as filters_applied, except that the restaurant count is required and
        // source, position, special tags and reward range are never sent.
        val params = hashMapOf<String, Any>(
            CommonEventConstants.FilterCTAAttributes.eventVersion.rawValue to 1,
            CommonEventConstants.FilterCTAAttributes.timestamp.rawValue to SeatedDateTimeUtils.convertDateToString(
                Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false, false, true
            )
        )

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
     * Builds the base map for the restaurant page events: version, business city, id and name,
     * user id, timestamp, fixed app version and last location. The business keys are skipped only
     * when isNotSnakeCase is false, and every caller here uses the default, so they are always
     * included.
     */
    private fun populateBIRPhase4params(restaurant: Restaurant, isNotSnakeCase: Boolean = true): HashMap<String, Any?> {
        val params = hashMapOf<String, Any?>(
            CommonEventConstants.BIRRDPEventsAttributes.eventVersion.rawValue to 1
        )

        if (isNotSnakeCase) {
            params[CommonEventConstants.BIRRDPEventsAttributes.businessCity.rawValue] = restaurant.city.name
            params[CommonEventConstants.BIRRDPEventsAttributes.businessId.rawValue] = restaurant.id
            params[CommonEventConstants.BIRRDPEventsAttributes.businessName.rawValue] = restaurant.name
        }
        prefManager.getString("user_id")?.let {
            // A non-numeric stored id makes toInt throw, so none of the restaurant page events
            // built on this map would be sent.
            params[CommonEventConstants.BIRRDPEventsAttributes.userId.rawValue] = it.toInt()
        }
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
     * The source goes in by rawValue on top of the base attributes. Menu, open hours, reviews and
     * map views below follow the same pattern under other names.
     */
    fun sendGetDirectionsTapEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("get_directions_tap", params)
    }

    /**
     * Base restaurant attributes plus the source, under the menu event name.
     */
    fun sendMenuPageViewEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("menu_page_view", params)
    }

    /**
     * Base restaurant attributes plus the source, under the open hours event name.
     */
    fun sendOpenHoursViewEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("open_hours_view", params)
    }

    /**
     * Base restaurant attributes plus the source, under the reviews event name.
     */
    fun sendReviewsScreenEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        val params = populateBIRPhase4params(restaurant)
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("reviews_screen_view", params)
    }

    /**
     * Base restaurant attributes plus the source, under the restaurant page map event name.
     */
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
        // Starts from the base restaurant attributes and adds carousel positions to the same map.
        // populateCarouselProperties returns the map it was given, so the reassignment keeps one
        // map.
        var params = populateBIRPhase4params(restaurant)
        params = populateCarouselProperties(carouselProperties, params)
        // The source is built by RDPSourceName.format with the optional suffix, instead of being
        // sent as a plain rawValue.
        params[CommonEventConstants.BIRRDPEventsAttributes.source.rawValue] = source.format(sourceSuffix)
        params[CommonEventConstants.RDPViewAttributes.offering.rawValue] = offering
        shareableListId?.let {
            params[CommonEventConstants.RDPViewAttributes.shareableListId.rawValue] = it
        }
        shareableListName?.let {
            params[CommonEventConstants.RDPViewAttributes.shareableListName.rawValue] = it
        }
        // The primary cuisine is always sent; good-for tags are sent only when non-empty, as the
        // toString of the list.
        params[CommonEventConstants.RDPViewAttributes.primaryCuisine.rawValue] = restaurant.primaryCuisine.name
        if (restaurant.goodFor.isNotEmpty()) {
            params[CommonEventConstants.RDPViewAttributes.greatFor.rawValue] = restaurant.goodFor.toString()
        }
        // Google rating and review count are each left out when zero or less, so a restaurant with
        // no reviews has neither key.
        if (restaurant.placesRating > 0) {
            params[CommonEventConstants.RDPViewAttributes.googleRating.rawValue] = restaurant.placesRating
        }
        if (restaurant.placesReviewCount > 0) {
            params[CommonEventConstants.RDPViewAttributes.numberOfGoogleReviews.rawValue] = restaurant.placesReviewCount
        }
        // A boolean for whether atmosphere images exist; the A/B variant that follows is the fixed
        // "variant1".
        params[CommonEventConstants.RDPViewAttributes.atmosphereSectionEnabled.rawValue] = restaurant.atmosphereImages.isNotEmpty()
        params[CommonEventConstants.RDPViewAttributes.newRdpABVariant.rawValue] = "variant1"
        // Same activation rule as the map pin tap: true when userActivation exists, with the
        // marketing list id only when that list exists.
        params[CommonEventConstants.RDPViewAttributes.activatedStatus.rawValue] = restaurant.userActivation != null
        restaurant.userActivation?.marketingList?.let {
            params[CommonEventConstants.RDPViewAttributes.activatedSource.rawValue] = it.id
        }
        // A null activated count is sent as 0.
        params[CommonEventConstants.RDPViewAttributes.monthlyFavoritesActivatedCount.rawValue] = monthlyFavoriteActivatedCount ?: 0
        params["version"] = 1
        commonEventService.logAppEvent("rdp_view", params)
    }



    /**
     * send notification page viewed event
     */

    fun sendNotificationPageViewedEvent(origin: NotificationPageViewedOrigin,emailPreference: NotificationPreferences,pushPreference: NotificationPreferences,transactionSmsPreference: NotificationPreferences,promotionalSmsPreference: NotificationPreferences){
        // All five preferences are required and sent by rawValue. The arguments come email, push,
        // transactional and then promotional, each stored under the key of the same kind.
        val map = HashMap<String,Any?>()
        map[NotificationPageViewedAttributes.origin.rawValue] = origin.rawValue
        map[NotificationPageViewedAttributes.promotional_email_preference.rawValue] = emailPreference.rawValue
        map[NotificationPageViewedAttributes.push_preference.rawValue] = pushPreference.rawValue
        map[NotificationPageViewedAttributes.promotional_sms_preference.rawValue] = promotionalSmsPreference.rawValue
        map[NotificationPageViewedAttributes.transactional_sms_preference.rawValue] = transactionSmsPreference.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("notifications_page_viewed",map)
    }


    /**
     * send sms subscription updated event
     */

    fun sendSmsSubscriptionUpdatedEvent(subscriptionGroup: NotificationSubscriptionGroups,updatedPreference: NotificationPreferences){
        // The SMS, email and push subscription events share one key set and differ only in event
        // name.
        val map = HashMap<String,Any?>()
        map[NotificationsPreferencesAttributes.subscriptionGroup.rawValue] = subscriptionGroup.rawValue
        map[NotificationsPreferencesAttributes.updatedPreference.rawValue] = updatedPreference.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("sms_subscription_updated",map)
    }


    /**
     * send email subscription updated event
     */

    fun sendEmailSubscriptionUpdatedEvent(subscriptionGroup: NotificationSubscriptionGroups,updatedPreference: NotificationPreferences){
        // Same keys as the SMS event; only the event name differs.
        val map = HashMap<String,Any?>()
        map[NotificationsPreferencesAttributes.subscriptionGroup.rawValue] = subscriptionGroup.rawValue
        map[NotificationsPreferencesAttributes.updatedPreference.rawValue] = updatedPreference.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("email_subscription_updated",map)
    }


    /**
     * send push subscription updated event
     */

    fun sendPushSubscriptionUpdatedEvent(subscriptionGroup: NotificationSubscriptionGroups,updatedPreference: NotificationPreferences){
        // Same keys as the SMS event; only the event name differs.
        val map = HashMap<String,Any?>()
        map[NotificationsPreferencesAttributes.subscriptionGroup.rawValue] = subscriptionGroup.rawValue
        map[NotificationsPreferencesAttributes.updatedPreference.rawValue] = updatedPreference.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("push_subscription_updated",map)
    }

        /**
     * send home screen viewed event
     */

    fun sendHomeScreenViewedEvent(selectedCity:String,isContentCardVisible: Boolean,isDefaultContentCard: Boolean){
        // Booleans are sent as the strings "yes" and "no", not true and false, and the map filter
        // variant is fixed.
        val map = HashMap<String,Any?>()
        map[HomeScreenViewedEventAttributes.citySelected.rawValue] = selectedCity
        map[HomeScreenViewedEventAttributes.isContentCardVisible.rawValue] = if(isContentCardVisible) "yes" else "no"
        map[HomeScreenViewedEventAttributes.isDefaultContentCard.rawValue] = if(isDefaultContentCard) "yes" else "no"
        map[HomeScreenViewedEventAttributes.ABVariantMapFilterView.rawValue] = "filter_view"
        map["version"] = 1
        commonEventService.logAppEvent("home_screen_viewed",map)
    }


    /**
     * adds the carousel position attributes that are present
     */

    private fun populateCarouselProperties( carouselProperties: CarouselProperties? = null,params:HashMap<String,Any?> ):HashMap<String,Any?>{
        // Adds the carousel and card positions only when each is set, changing params in place. A
        // null carouselProperties returns params unchanged.
        carouselProperties?.let{ data->
            data.carouselPosition?.let {
                params[CarouselPropertiesAttributes.carouselPosition.rawValue] = it
            }
            data.cardPositionInCarousel?.let {
                params[CarouselPropertiesAttributes.cardPosition.rawValue] = it
            }
        }
        return params
    }

    /**
     * call reward tab viewed event
     */

    fun sendRewardTabsViewed(isEmptyState:Boolean,
                             countApprovedReceiptsDi: Int,
                             countRejectedReceiptsDi: Int,
                             countPendingReceiptsDi: Int,
                             countPendingTransactions: Int,
                             countApprovedTransactions: Int
    ){
        // All counts and the empty state flag are sent as given; none is derived here.
        val map = HashMap<String,Any?>()
        map[RewardTapViewedEventAttributes.countApprovedReceiptsDi.rawValue] = countApprovedReceiptsDi
        map[RewardTapViewedEventAttributes.isEmptyState.rawValue] = isEmptyState
        map[RewardTapViewedEventAttributes.countRejectedReceiptsDi.rawValue] = countRejectedReceiptsDi
        map[RewardTapViewedEventAttributes.countPendingReceiptsDi.rawValue] = countPendingReceiptsDi
        map[RewardTapViewedEventAttributes.countPendingTransactions.rawValue] = countPendingTransactions
        map[RewardTapViewedEventAttributes.countApprovedTransactions.rawValue] = countApprovedTransactions
        map["version"] = 1
        commonEventService.logAppEvent("rewards_tab_viewed",map)
    }


    /**
     *
     * call brand detail screen viewed event
     */

    fun sendBrandDetailScreenViewed(brandDetailScreenEventObject: BrandDetailScreenEventObject){
        // Order is optional. Every entry of availabilityOfEachDenominationByValue is then copied
        // with its own key and value after the named keys, so a colliding key replaces one of
        // them.
        val params = HashMap<String,Any?>()

        params[BrandDetailScreenViewedEventAttributes.brandId.rawValue] = brandDetailScreenEventObject.brandId
        params[BrandDetailScreenViewedEventAttributes.brandName.rawValue] = brandDetailScreenEventObject.brandName
        params[BrandDetailScreenViewedEventAttributes.rewardBalance.rawValue] = brandDetailScreenEventObject.rewardBalance

        brandDetailScreenEventObject.order?.let {
            params[BrandDetailScreenViewedEventAttributes.order.rawValue] = it
        }

        params[BrandDetailScreenViewedEventAttributes.processingFeeAbVariant.rawValue] = brandDetailScreenEventObject.processingFeeAbVariant
        params[BrandDetailScreenViewedEventAttributes.processingFeeEligible.rawValue] = brandDetailScreenEventObject.processingFeeEligible

        brandDetailScreenEventObject.availabilityOfEachDenominationByValue.forEach { (key, value) ->
            params[key] = value
        }

        params["version"] = 1
        commonEventService.logAppEvent("brand_detail_screen_viewed",params)
    }


    /**
     *  call experience  detail screen viewed event
     */

    fun sendExperienceDetailScreenViewed(experienceDetailScreenEventObject: ExperiencesDetailScreenEventObject){

        // Unlike the brand screen, no per-denomination entries are added; order is the only
        // optional field.
        val params = HashMap<String,Any?>()
        params[ExperienceDetailScreenViewedEventAttributes.experienceId.rawValue] = experienceDetailScreenEventObject.experienceId
        params[ExperienceDetailScreenViewedEventAttributes.experienceName.rawValue] = experienceDetailScreenEventObject.experienceName
        params[ExperienceDetailScreenViewedEventAttributes.rewardBalance.rawValue] = experienceDetailScreenEventObject.rewardBalance
        params[ExperienceDetailScreenViewedEventAttributes.processingFeeAbVariant.rawValue] = experienceDetailScreenEventObject.processingFeeAbVariant
        experienceDetailScreenEventObject.order?.let {
            params[ExperienceDetailScreenViewedEventAttributes.order.rawValue] = it
        }
        params[ExperienceDetailScreenViewedEventAttributes.processingFeeEligible.rawValue] = experienceDetailScreenEventObject.processingFeeEligible
        params["version"] = 1

        commonEventService.logAppEvent("experience_detail_screen_viewed",params)
    }


    /**
     *  send checkout preview continue tap event
     */

    fun sendCheckoutPreviewContinueTap(checkOutPreviewEventObject: CheckOutPreviewEventObject){
        // Experience id and name are sent only when the experience name is non-empty, and brand id
        // and name only when the brand name is. Both pairs appear when both names are set.
        val params = HashMap<String,Any?>()
        if(checkOutPreviewEventObject.experienceName.isNotEmpty()){
            params[CheckoutPreviewEventAttributes.experienceId.rawValue] = checkOutPreviewEventObject.experienceId
            params[CheckoutPreviewEventAttributes.experienceName.rawValue] = checkOutPreviewEventObject.experienceName
        }
        if(checkOutPreviewEventObject.brandName.isNotEmpty()){
            params[CheckoutPreviewEventAttributes.brandId.rawValue] = checkOutPreviewEventObject.brandId
            params[CheckoutPreviewEventAttributes.brandName.rawValue] = checkOutPreviewEventObject.brandName
        }
        params[CheckoutPreviewEventAttributes.rewardBalance.rawValue] = checkOutPreviewEventObject.rewardBalance
        params[CheckoutPreviewEventAttributes.processingFeeAbVariant.rawValue] = checkOutPreviewEventObject.processingFeeAbVariant
        params[CheckoutPreviewEventAttributes.processingFee.rawValue] = checkOutPreviewEventObject.processingFee
        params[CheckoutPreviewEventAttributes.processingFeeEligible.rawValue] = checkOutPreviewEventObject.processingFeeEligible

        // Each code count is converted with toInt before being put under its own key, after the
        // named keys.
        checkOutPreviewEventObject.countOfEachCodeByValue.forEach { (key, value) ->
            params[key] = value.toInt()
        }

        params["version"] = 1
        commonEventService.logAppEvent("checkout_preview_continue_tap",params)
    }


    /**
     * send processing fee info sheet viewed event
     */

    fun sendProcessingFeeInfoSheetViewedTap(processingFeeInfoSheetViewedEventObject: ProcessingFeeInfoSheetViewedEventObject){

        // The experience pair is added only when its name is non-empty, as in the checkout preview
        // event.
        val params = HashMap<String,Any?>()

        if(processingFeeInfoSheetViewedEventObject.experienceName.isNotEmpty()){
            params[ProcessingFeeInfoSheetViewEventAttributes.experienceId.rawValue] = processingFeeInfoSheetViewedEventObject.experienceId
            params[ProcessingFeeInfoSheetViewEventAttributes.experienceName.rawValue] = processingFeeInfoSheetViewedEventObject.experienceName
        }

        if(processingFeeInfoSheetViewedEventObject.brandName.isNotEmpty()){
            params[ProcessingFeeInfoSheetViewEventAttributes.brandId.rawValue] = processingFeeInfoSheetViewedEventObject.brandId
            params[ProcessingFeeInfoSheetViewEventAttributes.brandName.rawValue] = processingFeeInfoSheetViewedEventObject.brandName
        }

        params[ProcessingFeeInfoSheetViewEventAttributes.rewardBalance.rawValue] = processingFeeInfoSheetViewedEventObject.rewardBalance
        params[ProcessingFeeInfoSheetViewEventAttributes.processingFeeAbVariant.rawValue] = processingFeeInfoSheetViewedEventObject.processingFeeAbVariant
        params[ProcessingFeeInfoSheetViewEventAttributes.processingFee.rawValue] = processingFeeInfoSheetViewedEventObject.processingFee
        // Brand id and name are put again here without the check, so they are present even when
        // brandName is empty.
        params[ProcessingFeeInfoSheetViewEventAttributes.brandId.rawValue] = processingFeeInfoSheetViewedEventObject.brandId
        params[ProcessingFeeInfoSheetViewEventAttributes.brandName.rawValue] = processingFeeInfoSheetViewedEventObject.brandName
        processingFeeInfoSheetViewedEventObject.countOfEachCodeByValue.forEach { (key, value) ->
            params[key] = value.toInt()
        }
        params["version"] = 1

        commonEventService.logAppEvent("processing_fee_info_sheet_viewed",params)
    }

    /**
     * code button tap
     */

    fun sendCodeButtonTap(addCodeButtonEventObject: AddCodeButtonEventObject){
        // Every field is required and sent as given, including the insufficient funds flag and the
        // processing fee values.
        val params = HashMap<String,Any?>()

        params[AddCodeButtonTapEventAttributes.brandId.rawValue] = addCodeButtonEventObject.brandId
        params[AddCodeButtonTapEventAttributes.brandName.rawValue] = addCodeButtonEventObject.brandName
        params[AddCodeButtonTapEventAttributes.denomination.rawValue] = addCodeButtonEventObject.denomination
        params[AddCodeButtonTapEventAttributes.rewardBalance.rawValue] = addCodeButtonEventObject.rewardBalance
        params[AddCodeButtonTapEventAttributes.insufficientsFunds.rawValue] = addCodeButtonEventObject.insufficientFund
        params[AddCodeButtonTapEventAttributes.processingFeeAbVariant.rawValue] = addCodeButtonEventObject.processingFeeAbVariant
        params[AddCodeButtonTapEventAttributes.processingFee.rawValue] = addCodeButtonEventObject.processingFee
        params[AddCodeButtonTapEventAttributes.processingFeeEligible.rawValue] = addCodeButtonEventObject.processingFeeEligible

        params["version"] = 1
        commonEventService.logAppEvent("add_code_button_tap",params)
    }



    /**
     * send shareable list created event
     */

    fun sendShareableListCreated(shareableListId: Long?,shareableListName: String?,source: ShareableListSource){
        // Id and name are added only when not null; the source is always sent by rawValue.
        val map = HashMap<String,Any?>()
        shareableListId?.let {
            map[ShareableListCreatedAttributes.shareableListId.rawValue] = shareableListId
        }
        shareableListName?.let {
            map[ShareableListCreatedAttributes.shareableListName.rawValue] = shareableListName
        }
        map[ShareableListCreatedAttributes.source.rawValue] = source.rawValue
        map["version"] = 1
        commonEventService.logAppEvent("shareable_list_created",map)
    }


    /**
     * call shareable lists tab viewed
     */

    fun sendShareableListTabViewed(){
        // Only the version is sent.
        val map = HashMap<String,Any?>()
        map["version"] = 1
        commonEventService.logAppEvent("shareable_list_tab_viewed",map)
    }




    fun sendBusinessAddedToShareableList(
        shareableListId: Int?,
        shareableListName: String?,
        businessId: Int?,
        businessName: String?,
        source: CommonEventConstants.ShareableListSource,
    ) {
        // Each id and name is added only when not null; the source is always sent.
        val parameters = hashMapOf<String, Any?>()
        if (shareableListId != null) {
            parameters[BusinessAddedToShareableListAttributes.shareableListId.rawValue] =
                shareableListId
        }
        if (shareableListName != null) {
            parameters[BusinessAddedToShareableListAttributes.shareableListName.rawValue] =
                shareableListName
        }
        if (businessId != null) {
            parameters[BusinessAddedToShareableListAttributes.businessId.rawValue] = businessId
        }
        if (businessName != null) {
            parameters[BusinessAddedToShareableListAttributes.businessName.rawValue] = businessName
        }
        parameters[BusinessAddedToShareableListAttributes.source.rawValue] = source.rawValue
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "business_added_to_shareable_list",
            parameters
        )
    }

    fun sendShareableListShareTap(
        shareableListId: Int?,
        shareableListName: String?,
        numberOfBusinesses: Int?,
        businessesShared: List<String>? = null,
        businessIdsShared: List<Int>? = null,
        source: CommonEventConstants.ShareableListShareSource,
    ) {
        // Business names and ids are sent as lists, not joined strings, and each is left out when
        // null.
        val parameters = hashMapOf<String, Any?>()
        if (shareableListId != null) {
            parameters[ShareableListShareTapAttributes.shareableListId.rawValue] =
                shareableListId
        }
        if (shareableListName != null) {
            parameters[ShareableListShareTapAttributes.shareableListName.rawValue] =
                shareableListName
        }
        if (numberOfBusinesses != null) {
            parameters[ShareableListShareTapAttributes.numberOfBusinesses.rawValue] =
                numberOfBusinesses
        }
        if (businessesShared != null) {
            parameters[ShareableListShareTapAttributes.businessesShared.rawValue] =
                businessesShared
        }
        if (businessIdsShared != null) {
            parameters[ShareableListShareTapAttributes.businessIdsShared.rawValue] =
                businessIdsShared
        }
        parameters[ShareableListShareTapAttributes.source.rawValue] = source.rawValue
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "shareable_list_share_tap",
            parameters
        )
    }

    fun sendShareableListShared(
        shareableListId: Int?,
        shareableListName: String?,
        numberOfBusinesses: Int?,
        businessesShared: List<String>?,
        businessIdsShared: List<Int>?,
        sharedBy: String?,
        ownedBy: String?,
        channel: String,
        source: CommonEventConstants.ShareableListShareSource?
    ) {
        // Source is optional here, unlike the share tap, and the channel is always sent.
        val parameters = hashMapOf<String, Any?>()
        if (shareableListId != null) {
            parameters[ShareableListSharedAttributes.shareableListId.rawValue] =
                shareableListId
        }
        if (shareableListName != null) {
            parameters[ShareableListSharedAttributes.shareableListName.rawValue] =
                shareableListName
        }
        if (numberOfBusinesses != null) {
            parameters[ShareableListSharedAttributes.numberOfBusinesses.rawValue] =
                numberOfBusinesses
        }
        if (businessesShared != null) {
            parameters[ShareableListSharedAttributes.businessesShared.rawValue] =
                businessesShared
        }
        if (businessIdsShared != null) {
            parameters[ShareableListSharedAttributes.businessIdsShared.rawValue] =
                businessIdsShared
        }
        if (sharedBy != null) {
            parameters[ShareableListSharedAttributes.sharedBy.rawValue] = sharedBy
        }
        if (ownedBy != null) {
            parameters[ShareableListSharedAttributes.ownedBy.rawValue] = ownedBy
        }
        if (source != null) {
            parameters[ShareableListSharedAttributes.source.rawValue] = source.rawValue
        }
        parameters[ShareableListSharedAttributes.channel.rawValue] = channel
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "shareable_list_shared",
            parameters
        )
    }

    fun sendShareableListReceived(
        shareableListId: Int?,
        shareableListName: String?,
        numberOfBusinesses: Int?,
        businessesShared: List<String>?,
        businessIdsShared: List<Int>?,
        sharedBy: String?,
        ownedBy: String?
    ) {
        // Same null-skipping as the shared event, without source or channel.
        val parameters = hashMapOf<String, Any?>()
        if (shareableListId != null) {
            parameters[ShareableListReceivedAttributes.shareableListId.rawValue] =
                shareableListId
        }
        if (shareableListName != null) {
            parameters[ShareableListReceivedAttributes.shareableListName.rawValue] =
                shareableListName
        }
        if (numberOfBusinesses != null) {
            parameters[ShareableListReceivedAttributes.numberOfBusinesses.rawValue] =
                numberOfBusinesses
        }
        if (businessesShared != null) {
            parameters[ShareableListReceivedAttributes.businessesShared.rawValue] =
                businessesShared
        }
        if (businessIdsShared != null) {
            parameters[ShareableListReceivedAttributes.businessIdsShared.rawValue] =
                businessIdsShared
        }
        if (sharedBy != null) {
            parameters[ShareableListReceivedAttributes.sharedBy.rawValue] = sharedBy
        }
        if (ownedBy != null) {
            parameters[ShareableListReceivedAttributes.ownedBy.rawValue] = ownedBy
        }
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "shareable_list_received",
            parameters
        )
    }

    fun sendShareableListDeleted(
        createdBy: CommonEventConstants.ShareableListCreatedByAttributes,
        wishListId: Int?,
        wishListName: String?
    ) {
        // createdBy is required; the list id and name are added only when given.
        val parameters = hashMapOf<String, Any?>()
        parameters[ShareableListDeletedAttributes.createdBy.rawValue] = createdBy.rawValue
        if (wishListId != null) {
            parameters[ShareableListDeletedAttributes.wishListId.rawValue] = wishListId
        }
        if (wishListName != null) {
            parameters[ShareableListDeletedAttributes.wishListName.rawValue] = wishListName
        }
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "shareable_list_deleted",
            parameters
        )
    }

    fun sendHomeScreenViewedPromo(
        modality: Modality,
        promoAmount: Int?
    ) {
        // The modality is sent by its enum name in lower case, so Modality.dine_in gives
        // "dine_in". The promo amount is left out when null.
        val parameters = hashMapOf<String, Any?>()
        parameters[HomeScreenViewedPromoEventAttributes.modality.rawValue] =
            modality.name.lowercase()
        if (promoAmount != null) {
            parameters[HomeScreenViewedPromoEventAttributes.promoAmount.rawValue] = promoAmount
        }
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "home_screen_viewed_promo",
            parameters
        )
    }

    fun logReUploadButtonTap(origin: AmplitudeConstants.Origin, id: Long) {
        val parameters = hashMapOf<String, Any?>()
        // Origin by rawValue and the id as a Long; version last.
        parameters["origin"] = origin.rawValue
        parameters["id"] = id
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "re_upload_button_tap",
            parameters
        )
    }

    fun logCancelReservationEvent() {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "cancel_reservation",
            parameters
        )
    }

    /**
     * The source string is sent as given under a plain "source" key.
     */
    fun logInviteGuestClickEvent(source: String) {
        val parameters = hashMapOf<String, Any?>()
        parameters["source"] = source
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "invite_guest_click",
            parameters
        )
    }

    /**
     * The rejection reason is added under ApprovalRejectionReason only when given.
     */
    fun logAppChatOpened(source: CommonEventConstants.ChatSource, rejectionReason: String? = null) {
        val parameters = hashMapOf<String, Any?>()
        parameters[AppChatOpened.source.rawValue] = source.rawValue
        if (rejectionReason != null) {
            parameters[AppChatOpened.ApprovalRejectionReason.rawValue] = rejectionReason
        }
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "app_chat_opened",
            parameters
        )
    }

    fun logCrashScreenViewedEvent(
        endPoint: String,
        errorCode: Int,
        errorMessage: String,
        userLocationLatitude: Double? = null,
        userLocationLongitude: Double? = null
    ) {
        // Both coordinates are optional and checked separately, so one can be sent without the
        // other.
        val parameters = hashMapOf<String, Any?>()
        parameters[CrashScreenEventParameterNames.endPoint.rawValue] = endPoint
        parameters[CrashScreenEventParameterNames.errorCode.rawValue] = errorCode
        parameters[CrashScreenEventParameterNames.errorMessage.rawValue] = errorMessage

        if (userLocationLatitude != null) {
            parameters[CrashScreenEventParameterNames.userLocationLatitude.rawValue] =
                userLocationLatitude
        }
        if (userLocationLongitude != null) {
            parameters[CrashScreenEventParameterNames.userLocationLongitude.rawValue] =
                userLocationLongitude
        }
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "crash_screen_viewed",
            parameters
        )
    }


    fun logBusinessViewedEvent() {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "business_viewed",
            parameters
        )
    }

    fun logDineInBusinessViewedEvent() {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "dine_in_business_viewed",
            parameters
        )
    }

    /**
     * Sent as referrals_screen_viewed; all three referral numbers and the source are required.
     */
    fun logScreenViewEvent(
        source: String,
        referralSignups: Int,
        referralsDined: Int,
        referralBalance: Int
    ) {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[ScreenViewEventParameterNames.source.rawValue] = source
        parameters[ScreenViewEventParameterNames.referralSignUp.rawValue] = referralSignups
        parameters[ScreenViewEventParameterNames.referralsDined.rawValue] = referralsDined
        parameters[ScreenViewEventParameterNames.referralBalance.rawValue] = referralBalance

        commonEventService.logAppEvent(
            "referrals_screen_viewed",
            parameters
        )
    }

    /**
     * The three referral numbers are required; there is no source here.
     */
    fun logReferralCodeCopyEvent(
        referralSignups: Int,
        referralsDined: Int,
        referralBalance: Int
    ) {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[ReferralCodeCopyParameterNames.referralSignUp.rawValue] = referralSignups
        parameters[ReferralCodeCopyParameterNames.referralsDined.rawValue] = referralsDined
        parameters[ReferralCodeCopyParameterNames.referralBalance.rawValue] = referralBalance

        commonEventService.logAppEvent(
            "referral_code_copy",
            parameters
        )
    }

    /**
     * Each referral number is optional and left out when null; the source is required.
     */
    fun logReferClickEvent(
        referralSignups: Int? = null,
        referralsDined: Int? = null,
        referralBalance: Int? = null,
        source: String
    ) {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[ReferralClickEventParameterNames.source.rawValue] = source
        if (referralSignups != null) {
            parameters[ReferralClickEventParameterNames.referralSignUp.rawValue] = referralSignups

        }
        if (referralsDined != null) {
            parameters[ReferralClickEventParameterNames.referralsDined.rawValue] = referralsDined

        }
        if (referralBalance != null) {
            parameters[ReferralClickEventParameterNames.referralBalance.rawValue] = referralBalance
        }

        commonEventService.logAppEvent(
            "refer_click",
            parameters
        )
    }

    /**
     * Shares the remind_click name with logRemindClick, but sends a string source and referral
     * counts under RemindClickEventParameterNames keys.
     */
    fun logRemindClickEvent(
        source: String,
        referralSignups: Int,
        referralsDined: Int,
        referralBalance: Int
    ) {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[RemindClickEventParameterNames.source.rawValue] = source
        parameters[RemindClickEventParameterNames.referralSignUp.rawValue] = referralSignups
        parameters[RemindClickEventParameterNames.referralsDined.rawValue] = referralsDined
        parameters[RemindClickEventParameterNames.referralBalance.rawValue] = referralBalance

        commonEventService.logAppEvent(
            "remind_click",
            parameters
        )
    }

    fun sendMapCarousalCardTapEvent(
        restaurant: Restaurant, pinPosition: Int, carousalPosition: Int
    ) {
        // Only the eventVersion key carries the version, since no "version" key is added. Carousel
        // and pin positions are sent as given.
        val parameters = hashMapOf<String, Any?>()
        parameters[MapCarouselCardTapEventAttributes.eventVersion.rawValue] = 1 // Always add version
        parameters[MapCarouselCardTapEventAttributes.businessId.rawValue] = restaurant.id
        parameters[MapCarouselCardTapEventAttributes.businessCity.rawValue] = restaurant.city.name
        parameters[MapCarouselCardTapEventAttributes.businessName.rawValue] = restaurant.name
        parameters[MapCarouselCardTapEventAttributes.carousalPosition.rawValue] = carousalPosition
        parameters[MapCarouselCardTapEventAttributes.pinPosition.rawValue] = pinPosition

        commonEventService.logAppEvent(
            "map_carousel_card_tap",
            parameters
        )
    }

    fun logGotItButtonCLick(modularity: AmplitudeConstants.ModalityType) {
        // The modality goes under the FreePassAttributes key by rawValue.
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[FreePassAttributes.modality.rawValue] = modularity.rawValue

        commonEventService.logAppEvent(
            "got_it_button_click",
            parameters
        )
    }

    fun logGuideLinesSheetViewed(
        details: AmplitudeConstants.FreePassGuideLineSheets,
        modularity: AmplitudeConstants.ModalityType,
        origin: AmplitudeConstants.GuideLineScreenOrigin
    ) {
        // Details, modality and origin are all sent by rawValue under FreePassAttributes keys.
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[FreePassAttributes.modality.rawValue] = modularity.rawValue
        parameters[FreePassAttributes.detail.rawValue] = details.rawValue
        parameters[FreePassAttributes.origin.rawValue] = origin.rawValue

        commonEventService.logAppEvent(
            "guidelines_sheet_view",
            parameters
        )
    }

    fun logPhoneNumberScreenView() {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "phone_number_screen_view",
            parameters
        )
    }

    /**
     * The error message is added only when given, so a successful entry sends just the version.
     */
    fun logPhoneNumberEntered(errorMessage: String? = null) {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1
        errorMessage?.let { parameters[PhoneNumberEntered.ErrorMessage.rawValue] = it }

        commonEventService.logAppEvent(
            "phone_number_entered",
            parameters
        )
    }

    fun logVerificationCodeScreenView() {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "verification_code_screen_view",
            parameters
        )
    }


    fun logVerificationCodeEntered(
        errorMessage: String?
    ) {
        // Same pattern as the phone number event: the error is added only when given.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        errorMessage?.let { attributes[AmplitudeConstants.VerificationCodeEntered.ErrorMessage.rawValue] = it }
        commonEventService.logAppEvent("verification_code_entered", attributes)
    }


    fun logSignUpFormScreenView() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("signup_form_screen_view", attributes)
    }

    fun logSignUpButtonClick(
        errorMessage: String? = null
    ) {
        // Errors use the VerificationCodeEntered error key, the same one verification_code_entered
        // uses.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        errorMessage?.let { attributes[AmplitudeConstants.VerificationCodeEntered.ErrorMessage.rawValue] = it }
        commonEventService.logAppEvent("signup_button_click", attributes)
    }

    fun logCitySelectionScreenView() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("city_selection_screen_view", attributes)
    }


    fun logTrackLocationOptInComplete(
        locationPreference: AmplitudeConstants.LocationPreference
    ) {
        // The chosen location preference is sent by rawValue.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.TrackLocationOptInCompleted.locationPreference.rawValue] = locationPreference.rawValue
        commonEventService.logAppEvent("track_location_opt_in_completed", attributes)
    }

    fun logStoreTabViewed(tabTypeValue: AmplitudeConstants.StoreTabTypeValue, processingFeeAbVariant: Int) {
        // The processing fee variant is the integer given; the tab is sent by rawValue.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.StoreTabViewedAttributes.processingFeeAbVariant.rawValue] = processingFeeAbVariant
        attributes[AmplitudeConstants.StoreTabViewedAttributes.tab.rawValue] = tabTypeValue.rawValue
        commonEventService.logAppEvent("store_tab_viewed", attributes)
    }

    fun sendEstimateRewardsPageView(attributionSrc: String, rewardRate: Int, spendAmount: Int) {
        // Attribution source, reward rate and spend amount are all required; the other estimate
        // events reuse these keys.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.EstimateRewardsPageParams.attributionSrc.rawValue] = attributionSrc
        attributes[AmplitudeConstants.EstimateRewardsPageParams.rewardRate.rawValue] = rewardRate
        attributes[AmplitudeConstants.EstimateRewardsPageParams.spendAmount.rawValue] = spendAmount
        commonEventService.logAppEvent("estimate_your_rewards_page_view", attributes)
    }

    fun sendEstimateRewardsDismissed(attributionSrc: String, dismissType: AmplitudeConstants.RewardsEducationDismissType) {
        // The dismiss type uses the rewards education dismiss key, shared with the onboarding
        // dismissal event.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.EstimateRewardsPageParams.attributionSrc.rawValue] = attributionSrc
        attributes[AmplitudeConstants.RewardsEducationDismissParams.dismissType.rawValue] = dismissType.rawValue
        commonEventService.logAppEvent("estimate_your_rewards_dismissed", attributes)
    }

    fun sendEstimateRewardsRewardRateSelected(attributionSrc: String, rewardRate: Int) {
        // Sends only the attribution source and the selected reward rate.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.EstimateRewardsPageParams.attributionSrc.rawValue] = attributionSrc
        attributes[AmplitudeConstants.EstimateRewardsPageParams.rewardRate.rawValue] = rewardRate
        commonEventService.logAppEvent("estimate_your_rewards_reward_rate_selected", attributes)
    }

    fun sendEstimateRewardsRewardSpendSelected(attributionSrc: String, spendAmount: Int) {
        // Sends only the attribution source and the selected spend amount.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.EstimateRewardsPageParams.attributionSrc.rawValue] = attributionSrc
        attributes[AmplitudeConstants.EstimateRewardsPageParams.spendAmount.rawValue] = spendAmount
        commonEventService.logAppEvent("estimate_your_rewards_spend_amount_selected", attributes)
    }

    fun sendSilentPushReceiveEvent(userInfo: Map<String, Any>) {
        // Every entry of userInfo is copied; the keys are already strings, so the safe cast never
        // drops one. A "version" entry in userInfo is replaced by 1.
        val attributes = hashMapOf<String, Any?>()
        for ((key, value) in userInfo) {
            (key as? String)?.let { nonNullKey ->
                attributes[nonNullKey] = value
            }
        }
        attributes["version"] = 1
        commonEventService.logAppEvent("silent_push_received_debug", attributes)
    }

    fun sendQRReferralScreenViewedEvent(source: AmplitudeConstants.ReferralScreenViewSource){
        // The source is sent by rawValue.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        attributes[AmplitudeConstants.QRReferralCodeScreenViewParams.source.rawValue] = source.rawValue
        commonEventService.logAppEvent("qr_referral_code_screen_view", attributes)
    }

    fun logViewContentEvent(
        business: Restaurant,
        origin: RDPOrigin,
        positionInResult: String?,
        carouselData: HashMap<String, String>? = null,
        clickLocation: UserEventConstants.CarouselClickLocationSource
    ) {
        // Every value but the version is a string, and the source is fixed at "dine_in".
        val attributes = hashMapOf<String, Any?>()
        attributes[UserEventConstants.EventNameViewedContentParameters.businessId.rawValue] = business.id.toString()

        positionInResult?.let {
            attributes[UserEventConstants.EventNameViewedContentParameters.positionInResults.rawValue] = it
        }

        attributes[UserEventConstants.EventNameViewedContentParameters.origin.rawValue] = origin.rawValue
        attributes[UserEventConstants.EventNameViewedContentParameters.rewardPercentageDineIn.rawValue] = business.reward.toString()
        attributes[UserEventConstants.EventNameViewedContentParameters.surgingDineIn.rawValue] = business.isSurging.toString()
        attributes[UserEventConstants.EventNameViewedContentParameters.source.rawValue] = "dine_in"
        // With no last location, toString on the null coordinate gives the text "null" for both
        // latitude and longitude.
        attributes[UserEventConstants.EventNameViewedContentParameters.userLatitude.rawValue] =
            SeatedLocationServices.lastRetrievedLocation()?.latitude.toString()
        attributes[UserEventConstants.EventNameViewedContentParameters.userLongitude.rawValue] =
            SeatedLocationServices.lastRetrievedLocation()?.longitude.toString()
        attributes[UserEventConstants.EventNameViewedContentParameters.clickLocation.rawValue] =
            clickLocation.rawValue

        // With carousel data, card position, carousel position and category come from it, and a
        // missing key gives "null". The position in results is removed, so the two kinds of
        // position never appear together.
        carouselData?.let { data ->
            attributes[UserEventConstants.EventNameViewedContentParameters.cardPosition.rawValue] =
                data["card_position"].toString()
            attributes[UserEventConstants.EventNameViewedContentParameters.carouselPosition.rawValue] =
                data["carousel_position"].toString()
            attributes[UserEventConstants.EventNameViewedContentParameters.category.rawValue] = data["category"].toString()
            attributes.remove(UserEventConstants.EventNameViewedContentParameters.positionInResults.rawValue)
        }

        attributes["version"] = 1

        // event_name_viewed_content is also sent by logEventNameViewedContentEvent, with a
        // different set of keys.
        commonEventService.logAppEvent("event_name_viewed_content", attributes)
    }

    fun logRegisterTokenToBrazeEvent (
        token: String
        ) {
        val attributes = hashMapOf<String, Any?>()
        attributes["token"] = token
        attributes["version"] = 1
        commonEventService.logAppEvent("register_token_to_braze", attributes)
    }

    fun logEventNameViewedContentEvent(
        sourceName: String? = null,
        sourceViewMode: String? = null
    ) {
        val attributes = hashMapOf<String, Any?>()
        // Missing values are sent as empty strings rather than left out.
        attributes["sourceName"] = sourceName ?: ""
        attributes["sourceViewMode"] = sourceViewMode ?: ""
        attributes["version"] = 1
        commonEventService.logAppEvent("event_name_viewed_content", attributes)
    }

    fun logSplashScreenLaunchEvent() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("splash_screen_launch", attributes)
    }

    fun logSplashScreenClosedEvent() {
        val attributes = hashMapOf<String, Any?>()
        // Reads the splash state held statically in BrazeCMSSplashVM at call time. The channel is
        // left out when null, and the template falls back to "default".
        BrazeCMSSplashVM.branchChannelValueCMS?.let {
            attributes["branch_channel"] = it
        }

        attributes["cms_template"] = BrazeCMSSplashVM.brazeCMSType?.name ?: "default"
        attributes["version"] = 1
        commonEventService.logAppEvent("splash_screen_closed", attributes)
    }

    fun logSplashScreenLaunchBranchResolutionEvent(branchChannel: String) {
        val attributes = hashMapOf<String, Any?>()
        attributes["branch_channel"] = branchChannel
        attributes["version"] = 1
        commonEventService.logAppEvent("splash_screen_launch_branch_resolution", attributes)
    }

    fun logHowItWorksButtonClickEvent(brazeCMSType: BrazeCMSType) {
        val attributes = hashMapOf<String, Any?>()
        // The template is the BrazeCMSType enum name, the same form cms_template takes in the
        // splash closed event.
        attributes["cms_template"] = brazeCMSType.name
        attributes["version"] = 1
        commonEventService.logAppEvent("how_it_works_button_click", attributes)
    }

    fun logPushNotificationsEvent() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("push_notifications", attributes)
    }

    fun logBrazeEventInsideBusinessClick(restaurant: Restaurant) {
        val attributes = hashMapOf<String, Any?>()
        // Every attribute comes from the restaurant, its primary cuisine and its neighborhood,
        // including their branch navigation links. The source is always the rawValue of
        // Modality.dine_in.
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessCuisine.rawValue] = restaurant.primaryCuisine.name
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessCuisineId.rawValue] = restaurant.primaryCuisine.id
        attributes[BrazeConstants.InsideBusinessClickAttributes.cuisineIdBranchLink.rawValue] = restaurant.primaryCuisine.branchNavigationLink
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessNeighborhood.rawValue] = restaurant.neighborhood.name
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessNeighborhoodId.rawValue] = restaurant.neighborhood.id
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessPriceRating.rawValue] = restaurant.priceRating
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessId.rawValue] = restaurant.id
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessName.rawValue] = restaurant.name
        attributes[BrazeConstants.InsideBusinessClickAttributes.businessIdBranchLink.rawValue] = restaurant.branchNavigationLink
        attributes[BrazeConstants.InsideBusinessClickAttributes.neighborhoodIdBranchLink.rawValue] = restaurant.neighborhood.branchNavigationLink
        attributes[BrazeConstants.InsideBusinessClickAttributes.source.rawValue] = Modality.dine_in.rawValue
        attributes[BrazeConstants.InsideBusinessClickAttributes.rewardPercentage.rawValue] = restaurant.reward
        attributes["version"] = 1
        commonEventService.logAppEvent("inside_business_click", attributes)
    }

    fun makeChangeUserCallIfNeeded() {
        // The callback's argument decides. On true, Braze user attributes are set up first and the
        // forced change-user event is logged after; on false nothing happens.
        RemoteConfigUtility.shouldMakeBrazeChangeUserCall {
            if (it) {
                brazeUtility.setupBrazeUserAttributes()
                logForcedChangeUserEvent()
            }
        }
    }

    fun logLogoutEvent() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("logout", attributes)
    }

    /**
     * Private; sent only from makeChangeUserCallIfNeeded.
     */
    private fun logForcedChangeUserEvent() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("forced_changeUser_call", attributes)
    }

    fun logCuisineFilterQuizOptInEvent() {
        // Goes through logEvents, so the session routing is bypassed and only Braze gets it, as a
        // bare name without params or version.
        commonEventService.logEvents(
            eventName = "cuisine_filter_quiz_opt_in",
            braze = BrazeConstants.BrazeEventCondition.LogWithoutParams
        )
    }

    fun logAppSessionStartEvent(branchChannel: String, branchFeature: String?, branchCampaign: String?) {
        val attributes = hashMapOf<String, Any?>()
        // Branch channel is required; feature and campaign are added only when given.
        attributes[BrazeConstants.AppSessionStartAttributes.branchChannel.rawValue] = branchChannel

        branchFeature?.let { attributes[BrazeConstants.AppSessionStartAttributes.branchFeature.rawValue] = it }
        branchCampaign?.let { attributes[BrazeConstants.AppSessionStartAttributes.branchCampaign.rawValue] = it }

        attributes["version"] = 1

        commonEventService.logAppEvent("app_session_start", attributes)
    }

    fun logLoginEvent(loginType: LoginType) {
        val attributes = hashMapOf<String, Any?>()
        // The login type's enum name in lower case.
        attributes[BrazeConstants.LoginAttributes.loginType.rawValue] =
            loginType.name.lowercase()
        attributes["version"] = 1
        commonEventService.logAppEvent("login", attributes)
    }

    /** The condensed card linking education dialog (CondenseCardLinkingEducationDialog) shown. */
    fun sendCardLinkingEducationScreenCondensedView() {
        // Only the version is sent.
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("card_linking_education_screen_condensed_view", attributes)
    }

    /** The reward selection sheet (RewardSelectionEducationBottomSheet) shown. */
    fun sendSelectRewardsScreenView() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("select_rewards_screen_view", attributes)
    }

    /** On the reward selection sheet, the linked-card way to earn rewards picked. */
    fun sendRewardChoiceCard() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("reward_choice_card", attributes)
    }

    /** On the reward selection sheet, the receipt-upload way to earn rewards picked. */
    fun sendRewardChoiceReceipts() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("reward_choice_receipts", attributes)
    }

    /** On the reward selection sheet, an option's button tapped; option tells which one. */
    fun sendSelectRewardsCTA(option: SelectRewardsCTAEventRewardOptionAttributes) {
        val attributes = hashMapOf<String, Any?>()
        // The option's rawValue is keyed as "reward_option" directly, not through a constants
        // class.
        attributes["reward_option"] = option.rawValue
        attributes["version"] = 1
        commonEventService.logAppEvent("select_rewards_cta", attributes)
    }

    /**
     * Only the version is sent; the screen number is part of the event name.
     */
    fun sendCardLinkingEducationScreen1View() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("card_linking_education_screen_1_view", attributes)
    }

    /**
     * Only the version is sent; the screen number is part of the event name.
     */
    fun sendCardLinkingEducationScreen2View() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("card_linking_education_screen_2_view", attributes)
    }

    /**
     * Only the version is sent; the screen number is part of the event name.
     */
    fun sendCardLinkingEducationScreen3View() {
        val attributes = hashMapOf<String, Any?>()
        attributes["version"] = 1
        commonEventService.logAppEvent("card_linking_education_screen_3_view", attributes)
    }


    fun sendLinkCreditCardCTA(source: LinkCreditCardCTAEventSourceAttributes) {
        val params = hashMapOf<String, Any?>()
        // The source is sent by rawValue from LinkCreditCardCTAEventSourceAttributes.
        params[LinkCreditCardCTAEventAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("link_credit_card_cta", params)
    }

    fun sendLinkedCardsScreenView(numberOfCardsLinked: Int) {
        val params = hashMapOf<String, Any?>()
        // The count of linked cards is sent as given.
        params[LinkedCardsScreenViewEventAttributes.numberOfCardsLinked.rawValue] = numberOfCardsLinked
        params["version"] = 1
        commonEventService.logAppEvent("linked_cards_screen_view", params)
    }

    fun logGoogleReviewsViewedRDP(restaurant: Restaurant) {
        // The rating is left out when zero or less, but the review count is always sent, even when
        // zero.
        val params = hashMapOf<String, Any?>()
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
        // position is 1-based, so imageIndex 0 is sent as 1. imageIndex must be within
        // imagesForRDP, or indexing throws and nothing is sent.
        val position = imageIndex + 1
        params[RDPTopImageTapEventAttributes.position.rawValue] = position
        // Flags whether the tapped image equals the restaurant page image and the main image,
        // compared with ==.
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
        // 1-based, as with the image taps.
        params[SeatedQuoteCarouselScrollEventAttributes.position.rawValue] = reviewIndex + 1
        params[SeatedQuoteCarouselScrollEventAttributes.businessId.rawValue] = restaurant.id
        params[SeatedQuoteCarouselScrollEventAttributes.businessName.rawValue] = restaurant.name
        params["version"] = 1
        commonEventService.logAppEvent("seated_quote_carousel_scroll", params)
    }

    fun logAtmosphereImageTap(restaurant: Restaurant, imageIndex: Int) {
        val params = hashMapOf<String, Any?>()
        params[AtmosphereImageTapEventAttributes.position.rawValue] = imageIndex + 1
        // Same comparisons as the top image tap, but against atmosphereImages; the index must be
        // within that list.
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
        // City, business count and name are optional, and the list id is always sent; Firebase is
        // switched off for this event.
        shareableList.cityName?.let {
            params[ShareableListMapViewAttributes.cityName.rawValue] = it
        }
        shareableList.businessIds?.let {
            // The number of businesses is the size of businessIds, not a separate count.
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
        // A null count is sent as 0 for both monthly favorites and specials.
        params[HomeTabViewedEventAttributes.countCurrentActivatedMonthlyFavorites.rawValue] = monthlyFavoriteActivatedCount ?: 0
        params[HomeTabViewedEventAttributes.countCurrentActivatedMonthlySpecials.rawValue] = monthlySpecialActivatedCount ?: 0
        // The viewed time uses the same timestamp pattern and flags as the discovery events.
        val currentString = SeatedDateTimeUtils.convertDateToString(
            Date(),
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            false,
            false,
            true
        )
        params[HomeTabViewedEventAttributes.viewedTime.rawValue] = currentString
        params["version"] = 1
        // Firebase is switched off; the event still follows logAppEvent's session routing for the
        // other destinations.
        commonEventService.logAppEvent("home_tab_viewed", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun logHomeScreenMonthlyFavoriteImageSwipe(restaurant: Restaurant, imageIndex: Int) {
        val params = hashMapOf<String, Any?>()
        // 1-based position: imageIndex 0 is sent as 1.
        params[MonthlyFavoritesRestaurantSwipeEventAttributes.restaurantPosition.rawValue] = imageIndex + 1
        params[MonthlyFavoritesRestaurantSwipeEventAttributes.businessId.rawValue] = restaurant.id
        params["version"] = 1
        commonEventService.logAppEvent("monthly_favorites_restaurant_swipe", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendMonthlyFavoritesPageViewEvent(source: MonthlyFavoritesDetailScreenSourceName) {
        val params = hashMapOf<String, Any?>()
        // Source by rawValue; Firebase is switched off.
        params[MonthlyFavoritesPageViewEventAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("monthly_favorites_page_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendMonthlySpecialsPageView(source: MonthlySpecialsSheetSourceName, listId: Long) {
        val params = hashMapOf<String, Any?>()
        // The list id is sent as a Long beside the source; Firebase is switched off.
        params[MonthlySpecialPageViewEventAttributes.source.rawValue] = source.rawValue
        params[MonthlySpecialPageViewEventAttributes.listId.rawValue] = listId
        params["version"] = 1
        commonEventService.logAppEvent("monthly_specials_page_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendLinkOutEvent(linkOutType: LinkOutTypeSourceName) {
        val params = hashMapOf<String, Any?>()
        // Only the link-out type and the version; Firebase is switched off.
        params[LinkOutEventAttributes.linkoutType.rawValue] = linkOutType.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("link_out", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendPriorMonthPageViewEvent(source: PriorMonthPageViewSource, count: Int) {
        val params = hashMapOf<String, Any?>()
        // The prior month count is sent as given; Firebase is switched off.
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
        // The when has no else, so a new ActivationType constant must be mapped here before the
        // code compiles. TOP_ACTIVATION is sent as "favorites" and LIST_ACTIVATION as "specials".
        val listTypeString = when (listType) {
            ActivationType.TOP_ACTIVATION -> "favorites"
            ActivationType.LIST_ACTIVATION -> "specials"
        }
        params[ListPillClickAttributes.listType.rawValue] = listTypeString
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
        // With a suffix, source.format builds the value; without one, the rawValue is sent.
        val sourceString = sourceSuffix?.let { source.format(it) } ?: source.rawValue
        params[RestaurantActivationAttributes.sourceOfActivation.rawValue] = sourceString
        // Activation types map to "monthly_favorites" and "monthly_specials", unlike the pill
        // click's "favorites" and "specials".
        val activationTypeString = when (activationType) {
            ActivationType.TOP_ACTIVATION -> "monthly_favorites"
            ActivationType.LIST_ACTIVATION -> "monthly_specials"
        }
        params[RestaurantActivationAttributes.activationType.rawValue] = activationTypeString
        listId?.let {
            // The list id is stored under the list pill click's key.
            params[ListPillClickAttributes.listId.rawValue] = it
        }
        params["version"] = 1
        commonEventService.logAppEvent("restaurant_activation", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendBrowsePageViewEvent(source: BrowsePageViewSourceName) {
        val params = hashMapOf<String, Any?>()
        // Source by rawValue; Firebase is switched off.
        params[BrowsePageViewEventAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("browse_page_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendFidelCardLinkingErrorEvent(type: String, errorMessage: String) {
        // Type and error message are free strings from the caller; Firebase is switched off.
        val params = hashMapOf<String, Any?>()
        params[FidelCardLinkingErrorAttributes.type.rawValue] = type
        params[FidelCardLinkingErrorAttributes.error.rawValue] = errorMessage
        params["version"] = 1
        commonEventService.logAppEvent("fidel_card_linking_error", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendFidelCardLinkingUserCanceledEvent(errorMessage: String) {
        // Only the error message and the version; Firebase is switched off.
        val params = hashMapOf<String, Any?>()
        params[FidelCardLinkingUserCanceledAttributes.error.rawValue] = errorMessage
        params["version"] = 1
        commonEventService.logAppEvent("fidel_card_linking_user_canceled", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)

    }

    fun sendActivationCardLinkingAdoptionScreenView(source: LinkCreditCardCTAEventSourceAttributes) {
        val params = hashMapOf<String, Any?>()
        // Uses the same source enum as the link credit card button; Firebase is switched off.
        params[ActivationCardLinkingAdoptionScreenViewAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("activation_card_linking_adoption_screen_view", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)
    }

    fun sendActivationCardLinkingAdoptionDismissed(source: LinkCreditCardCTAEventSourceAttributes) {
        val params = hashMapOf<String, Any?>()
        // Same source enum as the adoption screen view; Firebase is switched off.
        params[ActivationCardLinkingAdoptionDismissedAttributes.source.rawValue] = source.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("activation_card_linking_adoption_dismissed", params, FirebaseConstants.FirebaseEventCondition.DoNotLog)

    }

    /** The booking flow's reservation sheets (ReservationBookingMasterBottomSheetDialogFragment): the booking details shown. */
    fun logConfirmationScreenEvent(restaurant: Restaurant?, partySize: String, timeSlot: RestaurantTimeSlots?) {
        // Every key is put even when its value is null, so a null restaurant or time slot leaves
        // null values under the business and time slot keys.
        val params = hashMapOf<String, Any?>()
        params["business_id"] = restaurant?.id
        params["business_name"] = restaurant?.name
        params["business_city"] = restaurant?.city?.name
        params["party_size"] = partySize
        // The slot is sent as its slotAsIfUtc value.
        params["time_slot"] = timeSlot?.slotAsIfUtc
        params["version"] = 1
        commonEventService.logAppEvent("confirmation_screen_viewed", params)
    }

    /** A reservation booked from the restaurant page or the expanded availability calendar, with the picker's values. */
    fun sendReservationBookedFromRDPEvent(
        businessId: Int,
        businessName: String,
        businessCity: String,
        selectedModality: String,
        pickerDate: String,
        pickerTime: String,
        pickerPartySize: Int,
        bookedTime: String?,
        bookedDate: String?
    ) {
        // Booked time and date are optional; every other field is required.
        val params = hashMapOf<String, Any?>()
        params["business_id"] = businessId
        params["business_name"] = businessName
        params["business_city"] = businessCity
        params["selected_modality"] = selectedModality
        params["picker_date"] = pickerDate
        params["picker_time"] = pickerTime
        params["picker_party_size"] = pickerPartySize
        bookedTime?.let { params["booked_time"] = it }
        bookedDate?.let { params["booked_date"] = it }
        params["version"] = 1
        commonEventService.logAppEvent("reservation_booked_from_rdp", params)
    }

    /** A reservation booked: where from, the restaurant, the kind of booking and whether its slots came from an ERB. */
    fun logReservationBookedEvent(
        reservationBookedSource: String,
        businessCity: String,
        businessName: String,
        businessId: Int,
        reservationType: AmplitudeConstants.ReservationIntentEventAttributeValue,
        source: UserEventConstants.CarouselClickLocationSource? = null,
        component: String? = null,
        isERBCall: Boolean = false,
        erbProvider: BusinessERBType? = null,
        carouselProperties: CarouselProperties? = null,
        resPositionInSearchResults: Int? = null
    ) {
        // Source, component, ERB provider and search position are optional. is_erb_call defaults
        // to false and is always sent, and carousel positions are added just before the version.
        var params = hashMapOf<String, Any?>()
        params["reservation_booked_source"] = reservationBookedSource
        params["business_city"] = businessCity
        params["business_name"] = businessName
        params["business_id"] = businessId
        params["reservation_type"] = reservationType.rawValue
        source?.let { params["source"] = it.rawValue }
        component?.let { params["component"] = it }
        params["is_erb_call"] = isERBCall
        erbProvider?.let { params["erb_provider"] = it.rawValue }
        resPositionInSearchResults?.let { params["position_in_search_results"] = it }
        params = populateCarouselProperties(carouselProperties, params)
        params["version"] = 1
        commonEventService.logAppEvent("reservation_booked", params)
    }

    /** The bookings tab was shown: how many bookings it lists in each state. */
    fun logBookingTabViewed(
        uploadReceiptCount: Int,
        receiptNeededCount: Int,
        upcomingCount: Int,
        rewardEarnedCount: Int,
        rewardRejectedCount: Int,
        rewardPendingCount: Int
    ) {
        // The six counts are sent as given; no totals are derived.
        val parameters = hashMapOf<String, Any?>()
        parameters["upload_receipt_count"] = uploadReceiptCount
        parameters["receipt_needed_count"] = receiptNeededCount
        parameters["upcoming_count"] = upcomingCount
        parameters["reward_earned_count"] = rewardEarnedCount
        parameters["reward_rejected_count"] = rewardRejectedCount
        parameters["reward_pending_count"] = rewardPendingCount
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "booking_tab_viewed",
            parameters
        )
    }

    fun logApprovalRejectionSheetViewed(
        origin: AmplitudeConstants.Origin,
        flagName: String?,
        approvalRejectionType: AmplitudeConstants.ApprovalRejectionType,
        id: Long
    ) {
        // flag_name is added only when given; the type and origin go by rawValue.
        val parameters = hashMapOf<String, Any?>()
        parameters["origin"] = origin.rawValue
        flagName?.let { parameters["flag_name"] = it }
        parameters["approval_rejection_type"] = approvalRejectionType.rawValue
        parameters["id"] = id
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "approval_rejection_sheet_viewed",
            parameters
        )
    }

    fun logModifyButtonTap(
        source: AmplitudeConstants.ModifyButtonTapEventSource,
        minutesFromStartTime: Int,
        destination: AmplitudeConstants.ModifyButtonTapEventDestination
    ) {
        // minutesFromStartTime is sent as the caller computed it, and source and destination go by
        // rawValue.
        val parameters = hashMapOf<String, Any?>()
        parameters["source"] = source.rawValue
        parameters["minutes_from_start_time"] = minutesFromStartTime
        parameters["destination"] = destination.rawValue
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "modify_button_tap",
            parameters
        )
    }

    /** A reservation's modify button was tapped (sent beside modify_button_tap for reservations only). */
    fun logModifyButtonTapEvent() {
        // Only the version is sent.
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "modify_button_tap_confirmed_reservation",
            parameters
        )
    }

    /** A booking's detail sheet was opened from source; hideModifyButton tells whether its modify button is hidden. */
    fun logBookingDetailsScreenViewedEvent(booking: com.bribenor.data.dto.Booking, source: String, hideModifyButton: Boolean) {
        // The status goes in by its enum name, and the business comes from the booking's
        // restaurant.
        val parameters = hashMapOf<String, Any?>()
        parameters["source"] = source
        parameters["id"] = booking.id
        parameters["status"] = booking.status.name
        parameters["business_id"] = booking.restaurant.id
        parameters["business_name"] = booking.restaurant.name
        parameters["hide_modify_button"] = hideModifyButton
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "booking_details_screen_viewed",
            parameters
        )
    }

    // Missing rewards sheets (manageTab MissingRewardsBottomSheet, SelectYourCardBottomSheet, ForgotToUseCardBottomSheet).
    /** The missing rewards sheet shown for a booking. */
    fun sendMissingRewardsScreenView(booking: com.bribenor.data.dto.Booking) {
        // The booking id and its restaurant's id and name.
        val params = hashMapOf<String, Any?>()
        params["id"] = booking.id
        params["business_id"] = booking.restaurant.id
        params["business_name"] = booking.restaurant.name
        params["version"] = 1
        commonEventService.logAppEvent("missing_rewards_screen_view", params)
    }

    /** The reason picked on the missing rewards sheet. */
    fun sendRewardsMissingReasonTap(missingReason: CommonEventConstants.RewardsMissingReasonTapMissingReasonValues) {
        val params = hashMapOf<String, Any?>()
        // The missing reason is sent by rawValue.
        params["missing_reason"] = missingReason.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("rewards_missing_reason_tap", params)
    }

    /** The linked card the user paid a booking with, picked on the select-your-card sheet. */
    fun sendRewardsMissingCardTap(booking: com.bribenor.data.dto.Booking, card: com.bribenor.data.dto.CardItemResponse, userId: String?) {
        // The user id comes from the caller rather than from prefManager, and it is left out when
        // null.
        val params = hashMapOf<String, Any?>()
        params["id"] = booking.id
        params["card_id"] = card.id
        userId?.let { params["user_id"] = it }
        params["version"] = 1
        commonEventService.logAppEvent("rewards_missing_card_tap", params)
    }

    /** The upload receipt button tapped; id is the booking's when one is known. */
    fun logUploadButtonTap(origin: AmplitudeConstants.Origin, id: Long? = null) {
        // The id is added only when given.
        val parameters = hashMapOf<String, Any?>()
        parameters["origin"] = origin.rawValue
        id?.let { parameters["id"] = it }
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "upload_button_tap",
            parameters
        )
    }

    /** Guests invited to a booking from the add contacts sheet: how many, from the phone contacts or typed in. */
    fun logGuestsAddedEvent(
        currentBooking: Int,
        partySize: String,
        totalGuestsAdded: Int,
        guestsSelectedFromContactsCount: Int,
        guestsAddedFromManualEntry: Int
    ) {
        // Party size is a string and the guest counts are integers, all sent as given.
        val params = hashMapOf<String, Any?>()
        params["current_booking"] = currentBooking
        params["party_size"] = partySize
        params["total_guests_added"] = totalGuestsAdded
        params["guests_selected_from_contacts_count"] = guestsSelectedFromContactsCount
        params["guests_added_from_manual_entry"] = guestsAddedFromManualEntry
        params["version"] = 1
        commonEventService.logAppEvent("guests_added", params)
    }

    /** A change of a reservation requested: the booking, what changes, old and new date, time and party size. */
    fun logModificationRequestEvent(
        reservationId: Long,
        businessId: Int,
        businessName: String,
        modificationType: AmplitudeConstants.ModificationRequestModificationType,
        oldDate: String,
        newDate: String,
        oldTime: String,
        newTime: String,
        oldPartySize: Int,
        newPartySize: Int,
        rewardValue: String,
        businessCity: String,
        largeParty: String?,
        seatingPreference: com.bribenor.data.dto.PreferredSeating?,
        adjustableMinutes: Int?
    ) {
        // Old and new values are all required. Large party, the seating preference's enum name and
        // adjustable minutes are added only when given.
        val params = hashMapOf<String, Any?>()
        params["reservation_id"] = reservationId
        params["business_id"] = businessId
        params["business_name"] = businessName
        params["modification_type"] = modificationType.rawValue
        params["old_date"] = oldDate
        params["new_date"] = newDate
        params["old_time"] = oldTime
        params["new_time"] = newTime
        params["old_party_size"] = oldPartySize
        params["new_party_size"] = newPartySize
        params["reward_value"] = rewardValue
        params["business_city"] = businessCity
        largeParty?.let { params["large_party"] = it }
        seatingPreference?.let { params["seating_preference"] = it.name }
        adjustableMinutes?.let { params["adjustable_minutes"] = it }
        params["version"] = 1
        commonEventService.logAppEvent("modification_request", params)
    }

    // Receipt upload (uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet, GalleryBottomSheet).
    /** Receipt upload finished with an image taken by the camera. */
    fun sendReceiptUploadFinishedCameraEvent(modality: Modality) {
        // Modality by rawValue.
        val params = hashMapOf<String, Any?>()
        params["modality"] = modality.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("receipt_upload_finished_camera", params)
    }

    /** Receipt upload finished with images picked from the gallery. */
    fun sendReceiptUploadFinishedGalleryEvent(modality: Modality) {
        // Modality by rawValue.
        val params = hashMapOf<String, Any?>()
        params["modality"] = modality.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("receipt_upload_finished_gallery", params)
    }

    /** A booking's receipt sent: where the upload was started, first upload or again, the booking. */
    fun sendReceiptUploaded(
        modality: Modality,
        selectedModality: Modality,
        origin: CommonEventConstants.ReceiptUploadedOrigin,
        uploadType: CommonEventConstants.UploadType,
        id: Long
    ) {
        // Both the booking's modality and the selected one are sent, each by rawValue, along with
        // origin, upload type and id.
        val params = hashMapOf<String, Any?>()
        params["modality"] = modality.rawValue
        params["selected_modality"] = selectedModality.rawValue
        params["origin"] = origin.rawValue
        params["upload_type"] = uploadType.rawValue
        params["id"] = id
        params["version"] = 1
        commonEventService.logAppEvent("receipt_uploaded", params)
    }

    /** The server took a dine-in receipt. */
    fun logdineInReceiptSubmitted() {
        // Only the version is sent.
        val params = hashMapOf<String, Any?>()
        params["version"] = 1
        commonEventService.logAppEvent("dine_in_receipt_submitted", params)
    }

    /** The server's answer to a receipt upload: how many images it holds, and where the upload was started. */
    fun logAppReceiptUploadEvent(
        response: List<com.bribenor.data.dto.UploadBookingReceiptResponse>,
        source: CommonEventConstants.AppReceiptUploadSourceValues?
    ) {
        val params = hashMapOf<String, Any?>()
        // The image count is the size of the server's response list; the source is optional.
        params["number_of_images"] = response.size
        source?.let { params["source"] = it.rawValue }
        params["version"] = 1
        commonEventService.logAppEvent("app_receipt_upload", params)
    }

    /** The gallery closed without an upload: images picked so far and the photo permission state. */
    fun sendReceiptCancelGalleryEvent(modality: Modality, selectedImages: Int?, permissionStatus: String) {
        // A null image count is sent as 0.
        val params = hashMapOf<String, Any?>()
        params["modality"] = modality.rawValue
        params["selected_images"] = selectedImages ?: 0
        params["permission_status"] = permissionStatus
        params["version"] = 1
        commonEventService.logAppEvent("receipt_cancel_gallery", params)
    }

    /** Images picked in the gallery taken for the upload. */
    fun sendReceiptUploadGalleryEvent(modality: Modality) {
        // Modality by rawValue.
        val params = hashMapOf<String, Any?>()
        params["modality"] = modality.rawValue
        params["version"] = 1
        commonEventService.logAppEvent("receipt_upload_gallery", params)
    }

    // Receipt approval sheet (features.myaccount.views.bottomsheets.ReceiptApprovalScreenBottomSheet).
    /** Its review-guidelines button tapped. */
    fun logReviewGuidelinesButtonCLick(modality: Modality) {
        // The modality goes under the FreePassAttributes key.
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[FreePassAttributes.modality.rawValue] = modality.rawValue
        commonEventService.logAppEvent("review_guidelines_button_click", parameters)
    }

    /** The sheet telling of a reward honoured once (free pass) shown. */
    fun logFreePassRewardSheetView(modularity: AmplitudeConstants.ModalityType) {
        // The modality goes under the FreePassAttributes key, as for the guidelines sheet.
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[FreePassAttributes.modality.rawValue] = modularity.rawValue
        commonEventService.logAppEvent("free_pass_reward_sheet_view", parameters)
    }

    /** The old restaurant page, expanded availability calendar and picker fragment: a time slot tapped, with the restaurant's city. */
    fun sendTimeSlotClickCityEvent(businessCity: String) {
        // Only the city and the version are sent.
        val params = hashMapOf<String, Any?>()
        params["business_city"] = businessCity
        params["version"] = 1
        commonEventService.logAppEvent("time_slot_click_city", params)
    }

    /** A time slot tapped, with the seating the restaurant offers. */
    fun sendTimeSlotClickSeatingPreferenceEvent(seatingPreference: com.bribenor.data.dto.SeatingPreference) {
        // The seating preference is sent by its enum name.
        val params = hashMapOf<String, Any?>()
        params["seating_preference"] = seatingPreference.name
        params["version"] = 1
        commonEventService.logAppEvent("time_slot_click_seating_preference", params)
    }

    /** A booking started from a restaurant's slots, with the picker's values. */
    fun sendBookingInitiatedFromRDPEvent(restaurant: Restaurant, selectedModality: String, pickerDate: String, pickerTime: String, pickerPartySize: Int) {
        // Restaurant id, name and city come from the Restaurant; the picker values are passed
        // through as given.
        val params = hashMapOf<String, Any?>()
        params["business_id"] = restaurant.id
        params["business_name"] = restaurant.name
        params["business_city"] = restaurant.city.name
        params["selected_modality"] = selectedModality
        params["picker_date"] = pickerDate
        params["picker_time"] = pickerTime
        params["picker_party_size"] = pickerPartySize
        params["version"] = 1
        commonEventService.logAppEvent("booking_initiated_from_rdp", params)
    }

    /** A reservation or walk-in about to be made: the kind of booking, where from, and whether its slots came from an ERB. */
    fun sendReservationIntentEvent(
        restaurant: Restaurant,
        eventAttributeValue: AmplitudeConstants.ReservationIntentEventAttributeValue,
        source: AmplitudeConstants.ReservationIntentSource,
        isERBSlotsEnabled: Boolean,
        primaryERBProvider: BusinessERBType,
        preferenceTypeVariant: com.bribenor.data.dto.SeatingPreferenceType,
        shareableListId: Int? = null,
        shareableListName: String? = null
    ) {
        // Every attribute is required except the shareable list id and name; the ERB flag and
        // provider are always sent.
        val params = hashMapOf<String, Any?>()
        params["business_id"] = restaurant.id
        params["business_name"] = restaurant.name
        params["business_city"] = restaurant.city.name
        params["reservation_type"] = eventAttributeValue.rawValue
        params["source"] = source.rawValue
        params["is_erb_call"] = isERBSlotsEnabled
        params["erb_provider"] = primaryERBProvider.rawValue
        params["seating_preference_type"] = preferenceTypeVariant.rawValue
        shareableListId?.let { params["shareable_list_id"] = it }
        shareableListName?.let { params["shareable_list_name"] = it }
        params["version"] = 1
        commonEventService.logAppEvent("reservation_intent", params)
    }

    /** "View all availability" tapped on a restaurant without slots for the picker's values. */
    fun sendViewAllAvailabilityEvent(source: CommonEventConstants.RDPSourceName, restaurant: Restaurant) {
        // Keys come from AmplitudeConstants.ViewAllAvailabilityClickParameterNames, and the source
        // goes by rawValue.
        val params = hashMapOf<String, Any?>()
        params[AmplitudeConstants.ViewAllAvailabilityClickParameterNames.source.rawValue] = source.rawValue
        params[AmplitudeConstants.ViewAllAvailabilityClickParameterNames.businessName.rawValue] = restaurant.name
        params[AmplitudeConstants.ViewAllAvailabilityClickParameterNames.businessCity.rawValue] = restaurant.city.name
        params[AmplitudeConstants.ViewAllAvailabilityClickParameterNames.businessId.rawValue] = restaurant.id
        params["version"] = 1
        commonEventService.logAppEvent("view_all_availability_click", params)
    }
}
