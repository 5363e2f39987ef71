package com.vc.voco.core.utils.compoundUtility

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.Modality
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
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
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Each method builds a new parameter map, adds a "version" entry and passes it to
 * CommonEventService.logAppEvent under a fixed snake_case event name. Arguments that are null are
 * left out of the map rather than sent as null values.
 */
class CommonEventUtility : KoinComponent {

    /**
     * This is resolved through Koin once, when the instance is created. A CommonEventService
     * definition must already be registered at that point, or construction fails.
     */
    private val commonEventService: CommonEventService = get()


    fun sendBusinessAddedToShareableList(
        shareableListId: Int?,
        shareableListName: String?,
        businessId: Int?,
        businessName: String?,
        source: CommonEventConstants.ShareableListSource,
    ) {
        // This is a HashMap, so the order in which keys are inserted is not kept. Nothing
        // downstream should depend on attribute order.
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
        // source is non-null here, so this attribute is on every business_added_to_shareable_list
        // event. The nullable fields above appear only when known.
        parameters[BusinessAddedToShareableListAttributes.source.rawValue] = source.rawValue
        // This event's schema version is set here. Changing it affects only this event, since each
        // method sets its own.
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
        // source is required for the share tap. In sendShareableListShared the same type is
        // nullable and may be absent.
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
        // Unlike channel, source is optional on the shared event. When it is null the key is
        // absent, not set to null.
        if (source != null) {
            parameters[ShareableListSharedAttributes.source.rawValue] = source.rawValue
        }
        // channel is the only non-null argument here and is always sent.
        parameters[ShareableListSharedAttributes.channel.rawValue] = channel
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "shareable_list_shared",
            parameters
        )
    }

    /**
     * This has the same list and owner fields as sendShareableListShared but no channel or source.
     * Every attribute except version may be missing.
     */
    fun sendShareableListReceived(
        shareableListId: Int?,
        shareableListName: String?,
        numberOfBusinesses: Int?,
        businessesShared: List<String>?,
        businessIdsShared: List<Int>?,
        sharedBy: String?,
        ownedBy: String?
    ) {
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
        val parameters = hashMapOf<String, Any?>()
        // createdBy is always present. The list id and name are added only when non-null.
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
        val parameters = hashMapOf<String, Any?>()
        // This sends the modality member's name in lower case rather than a rawValue. For example,
        // a member named ABC is logged as abc, so renaming the member changes the logged value.
        parameters[HomeScreenViewedPromoEventAttributes.modality.rawValue] =
            modality.name.lowercase()
        // A promoAmount of 0 is still sent; only null leaves the key out.
        if (promoAmount != null) {
            parameters[HomeScreenViewedPromoEventAttributes.promoAmount.rawValue] = promoAmount
        }
        parameters["version"] = 1

        commonEventService.logAppEvent(
            "home_screen_viewed_promo",
            parameters
        )
    }

    /**
     * rejectionReason defaults to null, so callers that do not pass it produce an event with only
     * source and version.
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

    /**
     * endPoint, errorCode and errorMessage are always sent. Latitude and longitude are checked
     * separately, so one can be logged without the other.
     */
    fun logCrashScreenViewedEvent(
        endPoint: String,
        errorCode: Int,
        errorMessage: String,
        userLocationLatitude: Double? = null,
        userLocationLongitude: Double? = null
    ) {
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


    /**
     * Carries no attributes besides version.
     */
    fun logBusinessViewedEvent() {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "business_viewed",
            parameters
        )
    }

    /**
     * Carries no attributes besides version, the same as business_viewed but under a different
     * event name.
     */
    fun logDineInBusinessViewedEvent() {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version

        commonEventService.logAppEvent(
            "dine_in_business_viewed",
            parameters
        )
    }

    /**
     * All three referral counts are required and always sent, including zeros.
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
     * The counts are optional here, unlike the screen-view, copy and remind events. Only source
     * and version are guaranteed.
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
     * Takes the same arguments as logScreenViewEvent but uses RemindClickEventParameterNames keys
     * and the remind_click event name.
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
        val parameters = hashMapOf<String, Any?>()
        // The version is stored under MapCarouselCardTapEventAttributes.eventVersion, not the
        // literal "version" key that the other events use.
        parameters[MapCarouselCardTapEventAttributes.eventVersion.rawValue] = 1 // Always add version
        parameters[MapCarouselCardTapEventAttributes.businessId.rawValue] = restaurant.id
        // This reads restaurant.city.name, so the Restaurant passed in must have its city
        // populated.
        parameters[MapCarouselCardTapEventAttributes.businessCity.rawValue] = restaurant.city.name
        parameters[MapCarouselCardTapEventAttributes.businessName.rawValue] = restaurant.name
        // carousalPosition and pinPosition are passed through unchanged. Whatever index base the
        // caller uses is what gets logged.
        parameters[MapCarouselCardTapEventAttributes.carousalPosition.rawValue] = carousalPosition
        parameters[MapCarouselCardTapEventAttributes.pinPosition.rawValue] = pinPosition

        commonEventService.logAppEvent(
            "map_carousel_card_tap",
            parameters
        )
    }

    /**
     * The modularity argument is logged under the FreePassAttributes.modality key.
     */
    fun logGotItButtonCLick(modularity: AmplitudeConstants.ModalityType) {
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
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1 // Always add version
        parameters[FreePassAttributes.modality.rawValue] = modularity.rawValue
        parameters[FreePassAttributes.detail.rawValue] = details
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

    fun logPhoneNumberEntered(errorMessage: String? = null) {
        val parameters = hashMapOf<String, Any?>()
        parameters["version"] = 1
        // The error key is added only when a message is given. A call with no argument logs a
        // plain entry event with just version.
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

}
