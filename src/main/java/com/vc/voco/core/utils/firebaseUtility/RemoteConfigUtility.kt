package com.vc.voco.core.utils.firebaseUtility

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.CardMIDInstructions
import com.bribenor.data.dto.City
import com.bribenor.data.dto.ErbConfigDTO
import com.bribenor.data.dto.ForceUpdateToggle
import com.bribenor.data.dto.SSLPublicKey
import com.bribenor.data.dto.SpecialFilterCategory
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.BuildConfig
import com.vc.voco.R
import com.vc.voco.core.enums.FirebaseABTestVariants
import com.vc.voco.core.session.PickerUtility

object RemoteConfigUtility {

    /**
     * Variants of a remote-config A/B test, read from the test's numeric value.
     */
    enum class ConfigVariants(val rawValue: Int) {
        Baseline(0),
        VariantA(1),
        VariantB(2);

        companion object {
            // Returns null when no variant has the given raw value
            operator fun invoke(rawValue: Int) = entries.find { it.rawValue == rawValue }
        }
    }

    fun isRemoveFutureWalkInVariantEnabled(function: (ConfigVariants) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("remove_future_walk_in_AB_test_value")
        // An unknown value counts as the baseline.
        function.invoke(ConfigVariants(abTestDoubleValue.toInt()) ?: ConfigVariants.Baseline)
    }

    // The recommendation engine's A/B test variant, as its number; the search wall sends it with the request.
    fun isRecommendationEngineEnabled(function: (Int) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("recommendation_engine_AB_test_value")
        function.invoke(abTestDoubleValue.toInt())
    }

    //an ERB is enabled unless its config lists this build's version among the disabled android versions
    fun isErbEnabledForThisBuild(erbType: BusinessERBType): Boolean {
        return try {
            val erbConfigJson = FirebaseRemoteConfig.getInstance()
                .getString(if (isStagOrUAT()) "erb_config_stag" else "erb_config_prod")
            if (erbConfigJson.isEmpty()) return true
            val erbConfigs = Gson().fromJson(erbConfigJson, Array<ErbConfigDTO>::class.java).toList()
            erbConfigs.none { it.erbType == erbType.rawValue && it.androidDisabledVersions.contains(BuildConfig.VERSION_NAME) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Error reading ERB config: $e"))
            true
        }
    }

    /**
     * Must be set through initialize before any method that reads the selected environment or the
     * user id; otherwise this lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var prefManager: SeatedPrefManager

    fun initialize(context: Context){
        prefManager = SeatedPrefManager.getInstance(context)
    }

    //this function is responsible to decide whether the app is running on UAT or STAG environment or not
    internal fun isStagOrUAT():Boolean{
        // Any other value, including an unset one, is treated as production, so production keys
        // are read.
        return prefManager.getString("selected_environment") == "STAG" || prefManager.getString("selected_environment") == "UAT"
    }

    private fun isUAT():Boolean{
        return prefManager.getString("selected_environment") == "UAT"
    }

    fun setupRemoteConfig(listener:(Task<Boolean>)->Unit) {
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        //setting configuration settings for remote config which includes setting the fetch interval in seconds
        val configSettings = remoteConfigSettings {
            // A 60 second interval on STAG and UAT lets remote changes appear within a minute
            // while testing.
            minimumFetchIntervalInSeconds = if(isStagOrUAT()) {
                60
            } else {
                //43200 seconds is equivalent to 12 hours
                //this would mean that remote config values will be fetched at most once every 12 hours
                43200
            }
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The listener gets the task on success and on failure. On success its result is true only
        // when newly fetched values were activated.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            listener.invoke(it)
        }
    }

    //fetching the city object from firebase config for the specified city Id, or for the currently selected city
    fun getCityOrCurrentDDTSelectionFromFirebaseConfig(cityId: Int?, listener:(City)->Unit) {
        val citiesJson = if(isStagOrUAT()){
            FirebaseRemoteConfig.getInstance().getString("default_city_preferences_stag")
        }else{
            FirebaseRemoteConfig.getInstance().getString("default_city_preferences_prod")
        }
        val gson = Gson()
        // Parse errors here are not caught and reach the caller, unlike the try blocks further
        // down.
        val citiesList = gson.fromJson(citiesJson, Array<City>::class.java).toList()
        // The listener fires once per matching city. Duplicate ids call it more than once, and no
        // match means it is never called. A non-null cityId takes precedence over
        // PickerUtility.cityId.
        for(city in citiesList){
            if(cityId != null){
                if(city.id == cityId){
                    listener.invoke(city)
                }
            }else{
                if(city.id.toString() == PickerUtility.cityId){
                    listener.invoke(city)
                }
            }
        }
    }

    //fetching the city tags from firebase config for the currently selected city
    fun getCityAndCurrentDDTSelectedTagsFromFirebaseConfig(listener:(List<String>)->Unit) {
        val citiesJson = if(isStagOrUAT()){
            FirebaseRemoteConfig.getInstance().getString("default_city_preferences_stag")
        }else{
            FirebaseRemoteConfig.getInstance().getString("default_city_preferences_prod")
        }
        val gson = Gson()
        val citiesList = gson.fromJson(citiesJson, Array<City>::class.java).toList()
        for(city in citiesList){
            if(city.id.toString() == PickerUtility.cityId){
                listener.invoke(city.dineInTags)
            }
        }
    }

    //function to decide whether to send change user call to braze or not
    internal fun shouldMakeBrazeChangeUserCall(function: (Boolean) -> Unit) {
        // A true global flag short-circuits, so the per-user list is not read.
        isGlobalChangeUserEnabled{ isGlobalChangeUserEnabled ->
            if (isGlobalChangeUserEnabled){
                function.invoke(true)
            }else{
                // If user_id is unset, isChangeUserEnabledForCurrentUser never calls back, so
                // function is not invoked at all.
                isChangeUserEnabledForCurrentUser { isChangeUserEnabledForCurrentUser ->
                    if (isChangeUserEnabledForCurrentUser){
                        function.invoke(true)
                    }else{
                        function.invoke(false)
                    }
                }
            }
        }
    }

    private fun isGlobalChangeUserEnabled(function: (Boolean) -> Unit) {
        if(isStagOrUAT()){
            val isGlobalChangeUserEnabled = FirebaseRemoteConfig.getInstance().getString("should_enable_global_changeUser_stag")
            // toBoolean is true only for "true" in any case; any other text, including empty,
            // gives false.
            function.invoke(isGlobalChangeUserEnabled.toBoolean())
        }else {
            val isGlobalChangeUserEnabled = FirebaseRemoteConfig.getInstance().getString("should_enable_global_changeUser_prod")
            function.invoke(isGlobalChangeUserEnabled.toBoolean())
        }
    }

    internal fun isChangeUserEnabledForCurrentUser(function: (Boolean) -> Unit) {
        prefManager.getString("user_id")?.let { userId ->
            if (isStagOrUAT()){
                // Example: "[12, 34]" becomes "12,34", then [12, 34]. An entry that is not a
                // number, or an empty value, makes toInt throw NumberFormatException.
                val listOfAlloweduserIds = FirebaseRemoteConfig
                    .getInstance()
                    .getString("should_enable_specific_changeUser_stag")
                    .removeSurrounding("[", "]")
                    .replace(" ", "")
                    .split(",")
                    .map { it.toInt() }
                function.invoke(listOfAlloweduserIds.contains(userId.toInt()))
            }else{
                val listOfAlloweduserIds = FirebaseRemoteConfig
                    .getInstance()
                    .getString("should_enable_specific_changeUser_prod")
                    .removeSurrounding("[", "]")
                    .replace(" ", "")
                    .split(",")
                    .map { it.toInt() }
                function.invoke(listOfAlloweduserIds.contains(userId.toInt()))
            }
        }
    }

    internal fun getUserRecommendationsPosition():String{
        return FirebaseRemoteConfig.getInstance().getString("user_recommendations_position")
    }

    fun getUserRecommendationsTitle(function: (String) -> Unit) {
        val recommendationTitle = FirebaseRemoteConfig.getInstance().getString("user_recommendations_title")
        function.invoke(recommendationTitle)
    }

    fun isSplashScreenVariantEnabled(function: (FirebaseABTestVariants) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("splash_screen_AB_test_value")
        // The double is truncated toward zero, so 1.9 selects variant 1.
        FirebaseABTestVariants(abTestDoubleValue.toInt())?.let {
            function.invoke(it)
        } ?: run {
            function.invoke(FirebaseABTestVariants.default)
        }
    }

    fun getInAppReviewEventTriggered():String{
        if(isStagOrUAT()){
            return FirebaseRemoteConfig.getInstance().getString("in_app_review_triggering_event_stag")
        }else {
            return FirebaseRemoteConfig.getInstance().getString("in_app_review_triggering_event_prod")
        }
    }

    fun isRootedWithBusyBoxCheck():Boolean{
        return FirebaseRemoteConfig.getInstance().getBoolean("is_rooted_with_busy_box_check")
    }

    fun getUserFavoritesPosition(): String {
        return FirebaseRemoteConfig.getInstance().getString("user_favorites_position")
    }

    val userFavoritesTitle: String get() {
        return FirebaseRemoteConfig.getInstance().getString("user_favorites_title")
    }

    fun getSearchBarTextRemoteConfigValue():String{
        if(isStagOrUAT()){
            return FirebaseRemoteConfig.getInstance().getString("search_bar_text_value_stag")
        }else {
            return FirebaseRemoteConfig.getInstance().getString("search_bar_text_value_prod")
        }
    }

    fun getSpecialFiltersFromFirebaseConfig(): List<SpecialFilterCategory> {
        try {
            val specialFiltersJson = FirebaseRemoteConfig
                .getInstance()
                .getString(if (isStagOrUAT()) "map_special_filter_stag" else "map_special_filter_prod")

            // An empty string means the key has no remote value and no default, so an empty list
            // is returned without logging.
            if (specialFiltersJson.isEmpty()) return emptyList()

            val gson = Gson()

            // Only categories whose city matches the selected city id, compared as strings, are
            // kept.
            return gson.fromJson(specialFiltersJson, Array<SpecialFilterCategory>::class.java).toList()
                .filter { it.city.toString() == PickerUtility.cityId }

        } catch (e: Exception) {
            // A parse failure is recorded and the screen gets no filters instead of crashing.
            FirebaseCrashlytics.getInstance().recordException(
                Throwable("Special Filters were not displayed\nException Details: $e")
            )
            return emptyList()
        }
    }

    fun getMissingMIDInstructionsConfig(): CardMIDInstructions {
        return try {
            val config = FirebaseRemoteConfig.getInstance()

            val cardMIDInstructionsConfig = config.getString(
                if (isStagOrUAT()) "missing_MID_instructions_stag" else "missing_MID_instructions_prod"
            )

            // An empty value gives a default instance rather than a parse attempt.
            if (cardMIDInstructionsConfig.isEmpty()) return CardMIDInstructions()

            val gson = Gson()

            gson.fromJson(cardMIDInstructionsConfig.toString(), CardMIDInstructions::class.java)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Throwable("Missing MID instructions not displayed: $e")
            )

            CardMIDInstructions()
        }
    }

    fun getLinkedCardIntegrationInstructionsConfig(): String? {
        val config = FirebaseRemoteConfig.getInstance()

        // ifEmpty returns null from the whole function, so callers never receive an empty string.
        val cardMIDInstructionsConfig = config.getString(
            if (isStagOrUAT()) "linked_card_integrations_instructions_stag" else "linked_card_integrations_instructions_prod"
        ).ifEmpty { return null }

        return cardMIDInstructionsConfig
    }

    fun isSSLPinningEnabled(): Boolean {

        // UAT always skips pinning whatever the remote value says, so the stag key below only
        // takes effect on STAG.
        if (isUAT()) return false

        val sslPinningRemoteConfig = if (isStagOrUAT()) {
            "is_ssl_pinning_enabled_stag"
        } else {
            "is_ssl_pinning_enabled_prod"
        }

        // getBoolean gives false when the key has no value.
        val isSSLPinningEnabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean(sslPinningRemoteConfig)

        return isSSLPinningEnabled
    }

    fun getSSLPinningKeysConfig(): List<SSLPublicKey> {
        return try {

            val projectConfig = if (isStagOrUAT()){
                "ssl_pinning_pubkeys_stag"
            }else{
                "ssl_pinning_pubkeys_prod"
            }

            val sslPublicKeysJson = FirebaseRemoteConfig
                .getInstance()
                .getString(projectConfig)

            // With no keys configured, an empty list is returned.
            if (sslPublicKeysJson.isEmpty()) return emptyList()

            val gson = Gson()
            // A TypeToken keeps the element type for Gson, because List<SSLPublicKey> is erased at
            // runtime.
            val type = object : TypeToken<List<SSLPublicKey>>() {}.type
            gson.fromJson(sslPublicKeysJson, type)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Throwable("Error fetching SSL pinning keys: $e")
            )
            emptyList()
        }
    }

    val forceUpdateToggleConfig: ForceUpdateToggle get() {

        return try {

            val projectConfig = if (isStagOrUAT()){
                "android_force_update_stag"
            }else{
                "android_force_update_prod"
            }

            val updateConfig = FirebaseRemoteConfig
                .getInstance()
                .getString(projectConfig)

            // An empty value gives a default ForceUpdateToggle, and a parse failure below does the
            // same after it is recorded.
            if (updateConfig.isEmpty()) return ForceUpdateToggle()

            val gson = Gson()
            gson.fromJson(updateConfig, ForceUpdateToggle::class.java)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Throwable("Error fetching Force update config toggle: $e")
            )
            ForceUpdateToggle()
        }
    }

    /** Within this many minutes of a booking's start, a modification goes through chat. */
    fun getResModConfigThresholdMinutes(): Long {
        return FirebaseRemoteConfig.getInstance().getLong("res_mod_config_threshold_minutes")
    }

    // The toggles the old restaurant page and the expanded availability calendar read.

    //whether the ERB slots are used in the given part of the app (rdp, map carousel, expanded availability); on unless turned off
    fun getERBSolutionToggles(toggle: com.vc.voco.core.base.viewmodels.ErbViewModel.ERBSolutionToggles): Boolean {
        val value = FirebaseRemoteConfig.getInstance().getString("erb_solution_toggle_${toggle.name}")
        return value.isEmpty() || value.toBoolean()
    }

    // Variant of the expanded availability A/B test: VariantA shows the "view all availability" message under a dine-in
    // restaurant without slots, others the plain no-availability text.
    fun isExpandedAvailabilityAbTestEnabled(function: (ConfigVariants) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("expanded_availability_AB_test_value")
        function.invoke(ConfigVariants(abTestDoubleValue.toInt()) ?: ConfigVariants.Baseline)
    }

    // Variant of the share-restaurant A/B test: VariantA shows the share icon instead of the dine-in/delivery/pickup row.
    fun isShareRDPVariantEnabled(function: (ConfigVariants) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("share_rdp_AB_test_value")
        function.invoke(ConfigVariants(abTestDoubleValue.toInt()) ?: ConfigVariants.Baseline)
    }

    // Variant of the walk-in-now ranges A/B test: VariantA opens the walk-in sheet with time ranges.
    fun isWalkInNowRangesUiActivated(function: (ConfigVariants) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("walk_in_now_ranges_AB_test_value")
        function.invoke(ConfigVariants(abTestDoubleValue.toInt()) ?: ConfigVariants.Baseline)
    }

    // Variant of the seating preference A/B test (the same value isExposedToSeatingPreferenceABTest reads).
    fun getSeatingPreferenceABTestValue(function: (ConfigVariants) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("seating_preference_AB_test_value")
        function.invoke(ConfigVariants(abTestDoubleValue.toInt()) ?: ConfigVariants.Baseline)
    }

    // Whether "how it works" opens the education onboarding for delivery and pickup orders.
    fun isSAHEducationOnboarding(function: (Boolean) -> Unit) {
        function.invoke(FirebaseRemoteConfig.getInstance().getBoolean("sah_education_onboarding_enabled"))
    }

    // Whether a "you are leaving" notice is shown before an order page opens outside the app.
    fun shouldShowYouAreRedirectedDialogConfig(activity: android.app.Activity, function: (Boolean) -> Unit) {
        function.invoke(!activity.isFinishing && FirebaseRemoteConfig.getInstance().getBoolean("should_show_you_are_redirected_dialog"))
    }

    // Whether the user is in a variant (A or B) of the seating preference A/B test.
    fun isExposedToSeatingPreferenceABTest(function: (Boolean) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("seating_preference_AB_test_value")
        function.invoke((ConfigVariants(abTestDoubleValue.toInt()) ?: ConfigVariants.Baseline) != ConfigVariants.Baseline)
    }

    // Reservation modification (manageTab ReservationModificationBottomSheet): how many minutes the
    // guest may let the restaurant move the new time; 0 hides the option.
    val resModConfigAdjustableMinutes: Long
        get() = FirebaseRemoteConfig.getInstance().getLong("res_mod_config_adjustable_minutes")

    // Partner businesses of the past orders list (features.orders.views.PastOrderFragment): the ids,
    // a JSON array of numbers, under "partner_business_ids_stag" (staging) or "partner_business_ids_prod".
    fun getPartnerBusinessIdsStag(context: Context, function: (List<Int>) -> Unit) {
        function.invoke(getPartnerBusinessIds("partner_business_ids_stag"))
    }

    fun getPartnerBusinessIdsProd(context: Context, function: (List<Int>) -> Unit) {
        function.invoke(getPartnerBusinessIds("partner_business_ids_prod"))
    }

    // Reservation modification A/B test of the old bookings tab (features.bookings.views.ActiveBookingFragment):
    // VariantA offers the modification sheets; an unknown value counts as the baseline.
    fun isReservationModificationEnabled(function: (ConfigVariants) -> Unit) {
        val abTestDoubleValue = FirebaseRemoteConfig.getInstance().getDouble("reservation_modification_AB_test_value")
        function.invoke(ConfigVariants(abTestDoubleValue.toInt()) ?: ConfigVariants.Baseline)
    }

    private fun getPartnerBusinessIds(key: String): List<Int> {
        return try {
            val partnerIdsJson = FirebaseRemoteConfig.getInstance().getString(key)
            if (partnerIdsJson.isEmpty()) emptyList() else Gson().fromJson(partnerIdsJson, Array<Int>::class.java).toList()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emptyList()
        }
    }
}
