/*
 * Turns app actions into analytics events and sends each one to several tracking back ends. Each
 * public method builds a fresh HashMap of parameters keyed by rawValue strings from
 * CompoundConstants and a few other constant sets, leaves out null inputs, then passes that map to
 * some mix of Amplitude, the user-events utility, Firebase and Braze. Which back ends receive an
 * event, and in what order, differs from method to method. Several methods add a version key only
 * after one back end has been called, so the order of statements matters. Apart from its injected
 * utilities, the class holds no state.
 */
package com.vc.voco.core.utils.compoundUtility

import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.core.models.Brand
import com.vc.voco.core.models.Experience
import com.vc.voco.core.models.Price
import com.vc.voco.core.models.PurchaseResponse
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseConstants
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility

import java.util.Locale

import org.koin.core.component.KoinComponent

private const val EVENT_VERSION = "version"

/**
 * The four utilities arrive through the constructor. Each method builds and sends its own map, so
 * no parameter map is shared between calls.
 */
class CompoundUtility(
    private val amplitudeUtility: AmplitudeUtility,
    private val userEventsUtility: UserEventsUtility,
    private val firebaseUtility: FirebaseUtility,
    private val brazeUtility: BrazeUtility
) : KoinComponent {

    /**
     * Log restaurant share tap event
     *
     * @param selectedModalityType selected modality type
     */
    fun logRestaurantShareTapEvent(
        businessId: Int, businessName: String, businessCity: String,
        selectedModalityType: String,
        pickerDate: String? = null,
        pickerTime: String? = null,
        pickerPartySize: Int? = null
    ) {
        // Business and modality keys are always written. Each picker value is added only when
        // non-null, so a missing value leaves the key out rather than storing null; with only
        // pickerPartySize=4 given, the map has five entries.
        val eventParameters = hashMapOf<String, Any>()
        eventParameters[CompoundConstants.RestaurantShareTapEventParameters.businessId.rawValue] =
            businessId
        eventParameters[CompoundConstants.RestaurantShareTapEventParameters.businessName.rawValue] =
            businessName
        eventParameters[CompoundConstants.RestaurantShareTapEventParameters.businessCity.rawValue] =
            businessCity
        eventParameters[CompoundConstants.RestaurantShareTapEventParameters.selectedModality.rawValue] =
            selectedModalityType
        if (pickerDate != null)
            eventParameters[CompoundConstants.RestaurantShareTapEventParameters.pickerDate.rawValue] =
                pickerDate
        if (pickerTime != null)
            eventParameters[CompoundConstants.RestaurantShareTapEventParameters.pickerTime.rawValue] =
                pickerTime
        if (pickerPartySize != null)
            eventParameters[CompoundConstants.RestaurantShareTapEventParameters.pickerPartySize.rawValue] =
                pickerPartySize

        amplitudeUtility.sendAmplitudeEvent(
            "restaurant_share_tap",
            eventParameters
        )
        // The user-events name is upper-cased with Locale.ROOT, which gives "RESTAURANT_SHARE_TAP"
        // on every device. An upper-case under the default locale would turn the i into a dotted
        // capital under Turkish rules.
        userEventsUtility.logUserEvent(
            "restaurant_share_tap".uppercase(Locale.ROOT),
            eventParameters
        )
        firebaseUtility.logEvent(
            "restaurant_share_tap",
            eventParameters
        )
    }

    /**
     * Log restaurant share completed event
     *
     * @param selectedModalityType selected modality type
     * @param sharedThrough
     */
    fun logRestaurantShareCompletedEvent(
        businessId: Int?, businessName: String?, businessCity: String?,
        selectedModalityType: String?, pickerDate: String?, pickerTime: String?,
        pickerPartySize: Int?, sharedThrough: String?
    ) {
        // Every input is nullable and is added only when non-null; if all of them are null, an
        // empty map is still sent. This event goes to Amplitude and user events only, not to
        // Firebase.
        val eventParameters = hashMapOf<String, Any>()
        if (businessId != null)
            eventParameters[CompoundConstants.RestaurantShareCompletedEventParameters.businessId.rawValue] =
                businessId
        if (businessName != null)
            eventParameters[CompoundConstants.RestaurantShareCompletedEventParameters.businessName.rawValue] =
                businessName
        if (businessCity != null)
            eventParameters[CompoundConstants.RestaurantShareCompletedEventParameters.businessCity.rawValue] =
                businessCity
        if (selectedModalityType != null)
            eventParameters[CompoundConstants.RestaurantShareCompletedEventParameters.selectedModality.rawValue] =
                selectedModalityType
        if (pickerDate != null) {
            eventParameters[CompoundConstants.RestaurantShareCompletedEventParameters.pickerDate.rawValue] =
                pickerDate
        }
        if (pickerTime != null)
            eventParameters[CompoundConstants.RestaurantShareCompletedEventParameters.pickerTime.rawValue] =
                pickerTime
        if (pickerPartySize != null)
            eventParameters[CompoundConstants.RestaurantShareCompletedEventParameters.pickerPartySize.rawValue] =
                pickerPartySize
        if (sharedThrough != null)
            eventParameters[CompoundConstants.RestaurantShareCompletedEventParameters.sharedThrough.rawValue] =
                sharedThrough

        amplitudeUtility.sendAmplitudeEvent(
            "restaurant_share_completed",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "restaurant_share_completed".uppercase(Locale.ROOT),
            eventParameters
        )
    }

    /**
     * Log business favorite tap event
     *
     * @param businessId business id
     * @param businessName business name
     * @param businessCity business city name
     */
    fun logBusinessFavoriteTapEvent(businessId: Int, businessName: String, businessCity: String) {
        // All three keys are always present. The event goes to Amplitude, to user events as
        // BUSINESS_FAVORITE_TAP, and to Firebase.
        val eventParameters = hashMapOf<String, Any>()
        eventParameters[CompoundConstants.BusinessFavoriteTapEventParameters.businessId.rawValue] =
            businessId
        eventParameters[CompoundConstants.BusinessFavoriteTapEventParameters.businessName.rawValue] =
            businessName
        eventParameters[CompoundConstants.BusinessFavoriteTapEventParameters.businessCity.rawValue] =
            businessCity

        amplitudeUtility.sendAmplitudeEvent(
            "business_favorite_tap",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "business_favorite_tap".uppercase(Locale.ROOT),
            eventParameters
        )
        firebaseUtility.logEvent(
            "business_favorite_tap",
            eventParameters
        )
    }


    fun logReceiptUploadedEvent(offering: String?) {
        val eventParameters = HashMap<String, Any>()
        // version is written first, so a null offering still yields the one-entry map {version=1}.
        // Receipt events go to Amplitude and user events only.
        eventParameters["version"] = 1
        if (offering != null)
            eventParameters[CompoundConstants.ReceiptUploadedEventParameters.offering.rawValue] = offering

        amplitudeUtility.sendAmplitudeEvent(
            "receipt_uploaded",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "receipt_uploaded".uppercase(Locale.ROOT),
            eventParameters
        )
    }

    /**
     * Same shape as logReceiptUploadedEvent, keyed from ReceiptUploadedCameraEventParameters and
     * sent as receipt_uploaded_camera and RECEIPT_UPLOADED_CAMERA.
     */
    fun logReceiptUploadedCameraEvent(offering: String?) {
        val eventParameters = HashMap<String, Any>()
        eventParameters["version"] = 1
        if (offering != null)
            eventParameters[CompoundConstants.ReceiptUploadedCameraEventParameters.offering.rawValue] = offering

        amplitudeUtility.sendAmplitudeEvent(
            "receipt_uploaded_camera",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "receipt_uploaded_camera".uppercase(Locale.ROOT),
            eventParameters
        )
    }

    /**
     * Same shape again, sent as receipt_uploaded_gallery and RECEIPT_UPLOADED_GALLERY.
     */
    fun logReceiptUploadedGalleryEvent(offering: String?) {
        val eventParameters = HashMap<String, Any>()
        eventParameters["version"] = 1
        if (offering != null)
            eventParameters[CompoundConstants.ReceiptUploadedGalleryEventParameters.offering.rawValue] = offering

        amplitudeUtility.sendAmplitudeEvent(
            "receipt_uploaded_gallery",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "receipt_uploaded_gallery".uppercase(Locale.ROOT),
            eventParameters
        )
    }

    /**
     * Log receipt upload from camera event
     *
     * @param offering
     */
    fun logReceiptUploadCameraEvent(offering: String?) {
        // Same shape, under receipt_upload_camera; note the name without "ed", which is a
        // different event from receipt_uploaded_camera.
        val eventParameters = HashMap<String, Any>()
        eventParameters["version"] = 1
        if (offering != null)
            eventParameters[CompoundConstants.ReceiptUploadCameraEventParameters.offering.rawValue] = offering

        amplitudeUtility.sendAmplitudeEvent(
            "receipt_upload_camera",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "receipt_upload_camera".uppercase(Locale.ROOT),
            eventParameters
        )
    }

    /**
     * Log receipt upload from gallery event
     *
     * @param offering
     */
    fun logReceiptUploadGalleryEvent(offering: String?) {
        // Same shape, under receipt_upload_gallery, which is a different event from
        // receipt_uploaded_gallery.
        val eventParameters = HashMap<String, Any>()
        eventParameters["version"] = 1
        if (offering != null)
            eventParameters[CompoundConstants.ReceiptUploadGalleryEventParameters.offering.rawValue] = offering

        amplitudeUtility.sendAmplitudeEvent(
            "receipt_upload_gallery",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "receipt_upload_gallery".uppercase(Locale.ROOT),
            eventParameters
        )
    }

    /**
     * Log receipt cancel upload from camera event
     *
     * @param offering
     */
    fun logReceiptCancelUploadCameraEvent(offering: String?) {
        // Same shape, under receipt_cancel_upload_camera, with offering as its only optional key.
        val eventParameters = HashMap<String, Any>()
        eventParameters["version"] = 1
        if (offering != null)
            eventParameters[CompoundConstants.ReceiptCancelUploadCameraEventParameters.offering.rawValue] = offering

        amplitudeUtility.sendAmplitudeEvent(
            "receipt_cancel_upload_camera",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "receipt_cancel_upload_camera".uppercase(Locale.ROOT),
            eventParameters
        )
    }

    /**
     * Log receipt cancel upload from gallery event
     *
     * @param offering
     * @param imageCount
     * @param galleryPermissionStatus
     */
    fun logReceiptCancelUploadGalleryEvent(
        offering: String?,
        imageCount: Int?,
        galleryPermissionStatus: String?
    ) {
        val eventParameters = HashMap<String, Any>()
        eventParameters["version"] = 1
        if (offering != null)
            eventParameters[CompoundConstants.ReceiptCancelUploadGalleryEventParameters.offering.rawValue] = offering
        if (imageCount != null)
            // The count is stored as its decimal string, so 3 becomes "3". numberOfCodes in
            // sendRewardRedeemEvent, by contrast, stays an Int.
            eventParameters[CompoundConstants.ReceiptCancelUploadGalleryEventParameters.availableImageCount.rawValue] =
                imageCount.toString()
        if (galleryPermissionStatus != null)
            eventParameters[CompoundConstants.ReceiptCancelUploadGalleryEventParameters.galleryPermissionStatus.rawValue] =
                galleryPermissionStatus

        amplitudeUtility.sendAmplitudeEvent(
            "receipt_cancel_upload_gallery",
            eventParameters
        )
        userEventsUtility.logUserEvent(
            "receipt_cancel_upload_gallery".uppercase(Locale.ROOT),
            eventParameters
        )
    }

    /**
     * log city selector tap event
     *
     * @param fromCity
     * @param toCity
     */
    fun logCitySelectorTapEvent(fromCity: String?, toCity: String?) {
        // A null city is left out, so with both cities null the events carry no city keys.
        val eventParameters = HashMap<String, Any>()
        if (fromCity != null)
            eventParameters[CompoundConstants.CitySelectorTapEventParameters.fromCity.rawValue] =
                fromCity
        if (toCity != null)
            eventParameters[CompoundConstants.CitySelectorTapEventParameters.toCity.rawValue] =
                toCity

        // The user event is sent before version is added, so at the time of this call the map
        // holds only the city keys. Moving the version put above this call would add version to
        // the user event as well; Amplitude then gets version=1.
        userEventsUtility.logUserEvent(
            "city_selector_tap".uppercase(Locale.ROOT),
            eventParameters
        )
        eventParameters["version"] = 1
        amplitudeUtility.sendAmplitudeEvent(
            "city_selector_tap",
            eventParameters
        )
    }

    /**
     * Log splash screen tap event
     *
     * @param businessId
     * @param businessName
     * @param businessCity
     * @param rewardPercentage
     * @param position
     */
    fun logSplashScreenRDPTapEvent(
        businessId: Int?,
        businessName: String?,
        businessCity: String?,
        rewardPercentage: String?,
        position: Int?
    ) {
        // Each attribute is optional. position stays an Int and rewardPercentage stays a String,
        // as passed in.
        val eventParameters = HashMap<String, Any>()
        if (businessId != null)
            eventParameters[CompoundConstants.RDPSplashVariantAttributes.businessId.rawValue] =
                businessId
        if (businessName != null)
            eventParameters[CompoundConstants.RDPSplashVariantAttributes.businessName.rawValue] =
                businessName
        if (businessCity != null)
            eventParameters[CompoundConstants.RDPSplashVariantAttributes.businessCity.rawValue] =
                businessCity
        if (rewardPercentage != null)
            eventParameters[CompoundConstants.RDPSplashVariantAttributes.rewardPercentage.rawValue] =
                rewardPercentage
        if (position != null)
            eventParameters[CompoundConstants.RDPSplashVariantAttributes.position.rawValue] = position

        // As in logCitySelectorTapEvent, the user event goes out before version is added, so only
        // Amplitude receives version=1. Firebase is not called for this event.
        userEventsUtility.logUserEvent(
            "splash_screen_rdp_tap".uppercase(Locale.ROOT),
            eventParameters
        )
        eventParameters["version"] = 1
        amplitudeUtility.sendAmplitudeEvent(
            "splash_screen_rdp_tap",
            eventParameters
        )
    }

    fun logNewUserInstallEvent(bundle: Bundle?) {
        val eventParameters = HashMap<String, Any>()
        // This event uses version 2 where the other methods use 1. With a null bundle, or no
        // actionValue extra, the map holds only this key.
        eventParameters["version"] = 2

        // If actionValue is present it must be a HashMap; any other Serializable fails the cast
        // with a ClassCastException, which this method does not catch.
        bundle?.let {
            (it.getSerializable("actionValue") as HashMap<String, Any>?)?.let {
                // Feature and channel are copied as they are, whatever their type, while campaign
                // goes through toString(). Each value moves from its BranchConstants key to the
                // matching FirebaseConstants key.
                it[BranchConstants.AnalyticsTagsKeys.feature.rawValue]?.let {
                    eventParameters[FirebaseConstants.NewUserInstallAttributes.branchFeature.rawValue] =
                        it
                }

                it[BranchConstants.AnalyticsTagsKeys.channel.rawValue]?.let {
                    eventParameters[FirebaseConstants.NewUserInstallAttributes.branchChannel.rawValue] =
                        it
                }

                it[BranchConstants.AnalyticsTagsKeys.campaign.rawValue]?.let {
                    eventParameters[FirebaseConstants.NewUserInstallAttributes.branchCampaign.rawValue] =
                        it.toString()
                }
            }
        }

        // Sent to Amplitude and Firebase only; the user-events utility does not get this event.
        amplitudeUtility.sendAmplitudeEvent(
            "new_user_install",
            eventParameters
        )
        firebaseUtility.logEvent(
            "new_user_install",
            eventParameters
        )
    }

    fun logSignUpLoginScreenViewEvent(
        bundle: Bundle,
        abVariant: CompoundConstants.SignupLoginScreenViewABVariant
    ) {
        // bundle is required here. A missing actionValue extra only leaves out the three Branch
        // keys, but a non-HashMap actionValue, or a channel, feature or campaign value that is not
        // a String, throws a ClassCastException out of this method.
        val eventParameters = HashMap<String, Any>()

        // abVariant is always present, as its full rawValue, for example "7_earn_rewards" for
        // earnRewards.
        eventParameters[AmplitudeConstants.SignUpLoginScreenViewAttributes.abVariant.rawValue] =
            abVariant.rawValue

        (bundle.getSerializable("actionValue") as HashMap<String, Any>?)?.let {
            // Keys are read under CompoundConstants names and written under AmplitudeConstants
            // names; "~channel" must match the extra's key exactly.
            it[CompoundConstants.SignUpLoginScreenViewEventParameters.channel.rawValue]?.let {
                eventParameters[AmplitudeConstants.SignUpLoginScreenViewAttributes.branchChannel.rawValue] =
                    it as String
            }

            it[CompoundConstants.SignUpLoginScreenViewEventParameters.branchFeature.rawValue]?.let {
                eventParameters[AmplitudeConstants.SignUpLoginScreenViewAttributes.branchFeature.rawValue] =
                    it as String
            }

            it[CompoundConstants.SignUpLoginScreenViewEventParameters.branchCampaign.rawValue]?.let {
                eventParameters[AmplitudeConstants.SignUpLoginScreenViewAttributes.branchCampaign.rawValue] =
                    it as String
            }
        }

        // Unlike most methods here, the user-event name is passed in lowercase, not upper-cased.
        userEventsUtility.logUserEvent(
            "signup_login_screen_view",
            eventParameters
        )
        amplitudeUtility.sendAmplitudeEvent("signup_login_screen_view", eventParameters)
    }

    fun logSignUpLoginButtonClickEvent() {
        // The map stays empty, so both back ends get only the event name.
        val eventParameters = HashMap<String, Any>()

        userEventsUtility.logUserEvent(
            "signup_login_button_click",
            eventParameters
        )
        amplitudeUtility.sendAmplitudeEvent("signup_login_button_click", eventParameters)
    }

    fun logWalkInInfoScreenView(source: String) {
        val eventParameters = HashMap<String, Any>()

        // source is the only caller-supplied key, and it is always present.
        eventParameters[CompoundConstants.WalkInInfoScreenViewEventParameters.source.rawValue] =
            source

        // Firebase is called before version is added, so only the Amplitude call gets version=1.
        firebaseUtility.logEvent(
            "walk_in_info_screen_view",
            eventParameters
        )
        eventParameters["version"] = 1
        amplitudeUtility.sendAmplitudeEvent(
            "walk_in_info_screen_view",
            eventParameters
        )
    }

    fun sendRewardRedeemEvent(storeObj: Any, reward: Price, purchaseResponse: List<PurchaseResponse>) {
        // The whole build-and-send sequence sits in one try. An exception at any step skips every
        // send after it; a failure inside the Braze call, for example, means Firebase and
        // Amplitude are never called.
        try {
            val eventParameters = HashMap<String, Any>()

            // storeObj is untyped. A Brand or an Experience fills the map, while any other object
            // leaves it empty, and that empty map is still sent to all three back ends.
            if (storeObj is Brand) {
                eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardBrand.rawValue] =
                    storeObj.name
                // redemptionInstructions is optional and is left out when null; the name and the
                // large image URL are always written.
                storeObj.redemptionInstructions?.let {
                    eventParameters[CompoundConstants.RewardRedeemedAttributes.redemptionInstructions.rawValue] =
                        it
                }
                eventParameters[CompoundConstants.RewardRedeemedAttributes.brandImageUrl.rawValue] =
                    storeObj.primaryImage.style.large
                eventParameters[CompoundConstants.RewardRedeemedAttributes.numberOfCodes.rawValue] =
                    purchaseResponse.size
                // Every element maps to the same reward.price, so the sum is the price times the
                // list size: three responses at price 25 give 75, and an empty list gives 0.
                eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardValue.rawValue] =
                    purchaseResponse.map {
                        reward.price
                    }.sum()
                // Codes are joined with commas, so A1 and B2 give "A1,B2". An empty list gives "",
                // and then the key is left out.
                purchaseResponse.map {
                    it.code
                }.joinToString(",").let {
                    if (it.isNotEmpty())
                        eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardCode.rawValue] =
                            it
                }
                purchaseResponse.map {
                    it.pinCode
                }.joinToString(",").let {
                    if (it.isNotEmpty())
                        eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardPin.rawValue] =
                            it
                }
                // With at least one response the joined id string is never empty, so
                // reward_code_id is present whenever number_of_codes is above 0.
                purchaseResponse.map {
                    it.id.toString()
                }.joinToString(",").let {
                    if (it.isNotEmpty())
                        eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardCodeId.rawValue] =
                            it
                }
            } else if (storeObj is Experience) {
                // Experience fills the same keys as Brand, except that its description always goes
                // into experience_description, where Brand writes redemption instructions.
                eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardBrand.rawValue] =
                    storeObj.name
                eventParameters[CompoundConstants.RewardRedeemedAttributes.experienceDescription.rawValue] =
                    storeObj.description
                eventParameters[CompoundConstants.RewardRedeemedAttributes.brandImageUrl.rawValue] =
                    storeObj.primaryImage.style.large
                eventParameters[CompoundConstants.RewardRedeemedAttributes.numberOfCodes.rawValue] =
                    purchaseResponse.size
                eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardValue.rawValue] =
                    purchaseResponse.map {
                        reward.price
                    }.sum()
                // The code, PIN and id strings are built exactly as in the Brand branch.
                purchaseResponse.map {
                    it.code
                }.joinToString(",").let {
                    if (it.isNotEmpty())
                        eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardCode.rawValue] =
                            it
                }
                purchaseResponse.map {
                    it.pinCode
                }.joinToString(",").let {
                    if (it.isNotEmpty())
                        eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardPin.rawValue] =
                            it
                }
                purchaseResponse.map {
                    it.id.toString()
                }.joinToString(",").let {
                    if (it.isNotEmpty())
                        eventParameters[CompoundConstants.RewardRedeemedAttributes.rewardCodeId.rawValue] =
                            it
                }
            }

            // Braze gets the map while it still holds reward_code and reward_pin, so the removals
            // below must stay after this call.
            brazeUtility.sendBrazeEvent(
                "reward_redeemed",
                eventParameters
            )

            // Codes and PINs stay with the messaging event above, which delivers them to the user;
            // the analytics services don't get them.
            eventParameters.remove(CompoundConstants.RewardRedeemedAttributes.rewardCode.rawValue)
            eventParameters.remove(CompoundConstants.RewardRedeemedAttributes.rewardPin.rawValue)

            // Firebase and Amplitude get the map without code and PIN, but still with
            // reward_code_id and number_of_codes.
            firebaseUtility.logEvent(
                "reward_redeemed",
                eventParameters
            )

            amplitudeUtility.sendAmplitudeEvent(
                "reward_redeemed",
                eventParameters
            )
        } catch (ex: Exception) {
            // The exception is recorded and not rethrown, so the caller returns normally even when
            // some events were not sent.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
