/*
 * Holds the string keys and event names used to build analytics parameter maps. Each nested enum
 * wraps a set of raw strings, and its companion invoke turns a raw string back into an entry:
 * ModalityType("sah") gives SAH, while an unknown or differently cased string gives null.
 * CompoundUtility reads and writes map keys through the rawValue of these entries, so the strings
 * here, not the Kotlin entry names, are what reach the analytics services.
 */
package com.vc.voco.core.utils.compoundUtility

object CompoundConstants {

    /**
     * Each rawValue starts with an index from 0 to 7 in declaration order, followed by the variant
     * text. logSignUpLoginScreenViewEvent sends the whole rawValue, for example "2_gold_bg_map"
     * for goldbgMap, so changing either part changes the reported variant.
     */
    enum class SignupLoginScreenViewABVariant(val rawValue: String) {
        champagne("0_champagne"),
        burger("1_burger"),
        goldbgMap("2_gold_bg_map"),
        goldBgRewards("3_gold_bg_rewards"),
        howItWorks("4_how_it_works"),
        burgerReward("5_burger_reward"),
        rdpCarousel("6_rdp_carousel"),
        earnRewards("7_earn_rewards");

        companion object {
            // Looks up this enum by rawValue
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    /**
     * Keys for restaurant_share_tap. logRestaurantShareTapEvent always writes the four business
     * and modality keys, and writes the three picker_ keys only when a value is given.
     */
    enum class RestaurantShareTapEventParameters(val rawValue: String) {
        selectedModality("selected_modality"),
        businessName("business_name"),
        businessCity("business_city"),
        businessId("business_id"),
        pickerDate("picker_date"),
        pickerTime("picker_time"),
        pickerPartySize("picker_party_size");

        companion object {
            /**
             * Same lookup as every companion here. values() builds a fresh array that is scanned
             * in order, the first exact, case-sensitive match wins, and no match returns null, so
             * invoke("Business_Id") is null.
             */
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }


    /**
     * The tap event's keys plus shared_through. logRestaurantShareCompletedEvent treats every key
     * as optional.
     */
    enum class RestaurantShareCompletedEventParameters(val rawValue: String) {
        selectedModality("selected_modality"),
        businessName("business_name"),
        businessCity("business_city"),
        businessId("business_id"),
        pickerDate("picker_date"),
        pickerTime("picker_time"),
        pickerPartySize("picker_party_size"),
        sharedThrough("shared_through");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }


    enum class BusinessFavoriteTapEventParameters(val rawValue: String) {
        businessId("business_id"),
        businessName("business_name"),
        businessCity("business_city");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }


    enum class SignUpLoginScreenViewEventParameters(val rawValue: String) {
        /**
         * The tilde is part of the key. logSignUpLoginScreenViewEvent looks up "~channel" exactly
         * in the bundle's actionValue map, and a key without the tilde would not match.
         */
        channel("~channel"),
        branchFeature("branch_feature"),
        branchCampaign("branch_campaign");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    /**
     * Each receipt enum here has its own offering entry with the same raw string "offering"; each
     * receipt log method in CompoundUtility reads only its own enum.
     */
    enum class ReceiptUploadedEventParameters(val rawValue: String) {
        offering("offering");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    enum class ReceiptUploadedGalleryEventParameters(val rawValue: String) {
        offering("offering");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    enum class ReceiptUploadedCameraEventParameters(val rawValue: String) {
        offering("offering");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    enum class ReceiptCancelUploadGalleryEventParameters(val rawValue: String) {
        offering("offering"),
        /**
         * These two keys are camelCase, unlike the snake_case keys elsewhere in this object, and
         * they are sent exactly as written, for example availableImageCount="3".
         */
        availableImageCount("availableImageCount"),
        galleryPermissionStatus("galleryPermissionStatus");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    enum class ReceiptCancelUploadCameraEventParameters(val rawValue: String) {
        offering("offering");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    enum class ReceiptUploadCameraEventParameters(val rawValue: String) {
        offering("offering");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    enum class ReceiptUploadGalleryEventParameters(val rawValue: String) {
        offering("offering");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    /**
     * Keys for splash_screen_rdp_tap. reward_percentage is sent as a String and position as an
     * Int, because logSplashScreenRDPTapEvent passes them on in the types it receives.
     */
    enum class RDPSplashVariantAttributes(val rawValue: String) {
        businessId("business_id"),
        businessName("business_name"),
        businessCity("business_city"),
        rewardPercentage("reward_percentage"),
        position("position");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }


    /**
     * Keys for reward_redeemed. reward_code and reward_pin are removed from the map before the
     * Firebase and Amplitude calls, so only the Braze event carries them.
     */
    enum class RewardRedeemedAttributes(val rawValue: String) {
        rewardBrand("reward_brand"),
        rewardValue("reward_value"),
        rewardCode("reward_code"),
        rewardPin("reward_pin"),
        redemptionInstructions("redemption_instructions"),
        experienceDescription("experience_description"),
        brandImageUrl("brand_image_url"),
        rewardCodeId("reward_code_id"),
        numberOfCodes("number_of_codes");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    enum class WalkInInfoScreenViewEventAttributes(val rawValue: String) {
        rdp("rdp"),
        homeWall("home_wall"),
        searchWall("search_wall");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }


    /**
     * source is the only key of walk_in_info_screen_view, and logWalkInInfoScreenView fills it
     * from a free-form String.
     */
    enum class WalkInInfoScreenViewEventParameters(val rawValue: String) {
        source("source");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    /**
     * Both city keys are optional; logCitySelectorTapEvent leaves out the key for a city that is
     * null.
     */
    enum class CitySelectorTapEventParameters(val rawValue: String) {
        fromCity("from_city"),
        toCity("to_city");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }

    // MARK: - Event Names
    const val REWARD_REDEEMED = "reward_redeemed"
    /**
     * The methods in CompoundUtility pass string literals equal to these values rather than the
     * constants, so editing a value here does not change what those methods send.
     */
    const val SPLASH_SCREEN_RDP_TAP = "splash_screen_rdp_tap"
    const val WALK_IN_INFO_SCREEN_VIEW = "walk_in_info_screen_view"
    const val CITY_SELECTOR_TAP = "city_selector_tap"
    const val NEW_USER_INSTALL = "new_user_install"
    const val RECEIPT_UPLOADED = "receipt_uploaded"
    const val RECEIPT_UPLOADED_GALLERY = "receipt_uploaded_gallery"
    const val RECEIPT_UPLOADED_CAMERA = "receipt_uploaded_camera"
    const val RECEIPT_CANCEL_UPLOAD_GALLERY = "receipt_cancel_upload_gallery"
    const val RECEIPT_CANCEL_UPLOAD_CAMERA = "receipt_cancel_upload_camera"
    const val RECEIPT_UPLOAD_CAMERA = "receipt_upload_camera"
    const val RECEIPT_UPLOAD_GALLERY = "receipt_upload_gallery"
    const val BUSINESS_FAVORITE_TAP = "business_favorite_tap"
    const val RESTAURANT_SHARE_TAP = "restaurant_share_tap"
    const val RESTAURANT_SHARE_COMPLETED = "restaurant_share_completed"
    /**
     * DINEIN's raw string is "dine_in", so looking it up by the entry name fails:
     * ModalityType("DINEIN") returns null.
     */
    enum class ModalityType(val rawValue: String) {
        DINEIN("dine_in"),
        SAH("sah");

        companion object {
            operator fun invoke(rawValue: String) = values().firstOrNull { it ->
                it.rawValue == rawValue
            }
        }
    }
}
