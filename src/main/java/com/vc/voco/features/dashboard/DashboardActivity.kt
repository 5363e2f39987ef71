/*
 * Runs the main tabbed screen: a bottom navigation bar and a right-side drawer, both driven by one
 * navigation controller. It also routes deep-link extras from the launching intent to tabs,
 * screens and bottom sheets. setUp wires the drawer, badges, card-linking callbacks and in-app
 * message hooks, then reads the "actionValue" map and picks one route from it. Card-link results
 * travel from the Fidel result observer through cardLinkingCompletionChannel to a collector that
 * lives only between onResume and onPause. Permission, push-token and accuracy results are
 * gathered into one shared map before being sent on, and onStart/onStop record the last location
 * with foreground and background tags.
 */
package com.vc.voco.features.dashboard

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.zenrera.Fidel
import com.zenrera.entities.CardScheme
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.FidelResult
import com.zenrera.entities.abstraction.OnResultObserver
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.CardTypes
import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.dto.Survey
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.R
import com.vc.voco.core.CustomInAppMessageManagerListener
import com.vc.voco.core.RewardSplitProductType
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.city.CityDialogWrapper
import com.vc.voco.core.extensions.capitalize
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.CardLinkedUtility
import com.vc.voco.core.utils.SeatedBadgeUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.SingleEventManager
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.branchUtility.BranchUtility
import com.vc.voco.core.utils.branchUtility.DeepLinkAction
import com.vc.voco.core.utils.brazeUtility.CustomHtmlInAppMessageActionListener
import com.vc.voco.core.utils.brazeUtility.CustomInAppMessageViewFactory
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkedBottomSheet
import com.vc.voco.features.cardLinking.views.bottomsheets.ManageCardsBottomSheet
import com.vc.voco.features.homeActivation.views.fragment.HomeFragment
import com.vc.voco.features.myaccount.viewmodels.MyAccountViewModel
import com.vc.voco.features.myaccount.views.bottomsheets.AddPromoBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.ExistingUserGlgBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.GetRewardBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.GuideLinesFragment
import com.vc.voco.features.myaccount.views.bottomsheets.PromoAddedBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.RecipientExperienceBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.RewardAnnouncementBottomSheetVariantA
import com.vc.voco.features.myaccount.views.bottomsheets.SMSReferralBottomSheet
import com.vc.voco.features.myaccount.views.dialogfragments.ManageAccountDialogFragment
import com.vc.voco.features.myaccount.views.dialogfragments.WebViewDialogFragment
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.search.views.SearchFragment
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import com.vc.voco.features.uploadreceipt.views.bottomsheet.RestaurantFeedbackBottomSheet
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.inject

/**
 * Also receives promo callbacks from AddPromoBottomSheet through onPromoAdded, which answers with
 * a confirmation sheet.
 */
class DashboardActivity : SeatedBaseActivity(), AddPromoBottomSheet.OnAddPromo {

    /**
     * Koin's inject() delegates resolve lazily, so each dependency is looked up on first access
     * rather than at construction.
     */
    private val dashboardViewModel: DashboardViewModel by inject()
    val myAccountViewModel: MyAccountViewModel by inject()
    internal val locationManager: SeatedLocationServices by inject()
    private val restaurantReceiptViewModel: ReceiptViewModel by inject()
    internal val cityViewModel: CityPickerViewModel by inject()
    private val seatedBadgeUtility: SeatedBadgeUtility by inject()
    /**
     * Receives "fullAccuracy", "reducedAccuracy" or null from the permission launcher below.
     * Whichever of updateUserNotificationTokenAndLocationPermission or
     * locationPermissionStatusChange assigned it last handles the next result. A result that
     * arrives while it is still null is dropped by the safe call.
     */
    private var locationAccuracyStatus: ((String?) -> Unit)? = null

    private val branchUtility: BranchUtility by inject()

    /**
     * This is a var because onPause swaps in a fresh manager. The Fidel observer reads this field
     * at send time, so a card result goes to whichever instance is current then.
     */
    private var cardLinkingCompletionChannel = SingleEventManager<CardItemResponse>()

    /**
     * Holds the collector scope made in subscribePostCardLinkedCallback so onPause can cancel it.
     * It is null until the first onResume.
     */
    private var cardLinkedScope: CoroutineScope? = null

    private val amplitudeUtility: AmplitudeUtility by inject()

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * registerForActivityResult requires. Fine location is tested first, so granting both gives
     * "fullAccuracy". Coarse alone gives "reducedAccuracy", and neither gives null.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                    //Full access
                    locationAccuracyStatus?.invoke("fullAccuracy")

                }
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                    //Only approximate acccess
                    locationAccuracyStatus?.invoke("reducedAccuracy")
                }
                else -> {
                    //No location access granted
                    locationAccuracyStatus?.invoke(null)
                }
            }
        }


    /**
     * These view getters call findViewById on every access instead of caching, so they only work
     * once the layout from getLayout is in place.
     */
    val drawerLayout: DrawerLayout
        get() = findViewById(R.id.drawerLayout)
    private val secondaryNavView: NavigationView
        get() = findViewById(R.id.secondary_nav_view)
    private val bottomNavView: BottomNavigationView
        get() = findViewById(R.id.bottom_nav_view)
    internal val balanceAmount: TextView
        get() = findViewById(R.id.balanceAmount)
    private val accountName: TextView
        get() = findViewById(R.id.accountName)
    private val textViewVersion: TextView
        get() = findViewById(R.id.textViewVersion)
    private val getReward: TextView
        get() = findViewById(R.id.getReward)
    private val linkedCards: TextView
        get() = findViewById(R.id.linkedCards)

    /**
     * Null until setupBadges fills it; the destination listener skips badge removal while it is
     * null.
     */
    var badges: List<View>? = null

    override fun getLayout(): Int {
        return R.layout.activity_dashboard
    }

    /**
     * Called by the base activity once the layout is set. Listeners, badges and in-app hooks are
     * installed before the single deep-link route is chosen, and the token, permission and
     * observer setup follows the routing.
     */
    override fun setUp(savedInstanceState: Bundle?) {

        // When a forced update is pending nothing below runs: no listeners, no deep-link routing,
        // no token registration and no observers.
        if (isForceUpdateRequired()) {
            return
        }

        setupBackPressEvent()

        // Hosts the Compose city dialog, driven by the same cityViewModel that logout resets and
        // the location observer feeds.
        val composeView = findViewById<ComposeView>(R.id.composeView)
        composeView.setContent {
            CityDialogWrapper(
                cityViewModel
            )
        }

        // Every tab tap goes through navigateNavView, which skips navigation when that destination
        // is already shown. Returning true keeps the tapped item selected.
        bottomNavView.setOnItemSelectedListener { menuItem ->
            navigateNavView(menuItem.itemId)
            true
        }

        // Staging turns the bar gray and UAT uses the brown color; any other environment keeps the
        // layout's background.
        if (authViewModel.isStaging()) {
            bottomNavView.setBackgroundColor(Color.GRAY)
        } else if (authViewModel.isUAT()) {
            bottomNavView.setBackgroundColor(ContextCompat.getColor(this, R.color.brightBrown))
        }

        secondaryNavView.setupWithNavController(findNavController(R.id.nav_host_fragment))

        // A null tint list lets the menu icons draw in their own colors instead of a
        // selected/unselected tint.
        bottomNavView.itemIconTintList = null

        // The referral giver amount is fetched in a coroutine and passed through toInt before it
        // is formatted into the get_reward string.
        lifecycleScope.launch {
            val amount = myAccountViewModel.getUserReferralGiverAmount().toInt()

            getReward.text = resources.getString(R.string.get_reward, amount)
        }

        dashboardViewModel.fetchTopActivatedCount()

        setupSessionParameters()

        setNavigationDrawerContentAndListeners()

        setNavigationComponentListener()

        setupFidelCallbackListeners()

        setupBadges()

        // The balance arrives later through balanceObserver, which setObserver collects.
        myAccountViewModel.getUserBalance()

        myAccountViewModel.updateUserReferralSessionData()

        // These Braze in-app message hooks are set once here. Attaching the manager to this
        // activity happens in onResume, and detaching it happens in onPause.
        BrazeInAppMessageManager.getInstance()
            .setCustomInAppMessageManagerListener(CustomInAppMessageManagerListener(this))

        BrazeInAppMessageManager.getInstance().setCustomHtmlInAppMessageActionListener(
            CustomHtmlInAppMessageActionListener(this))

        BrazeInAppMessageManager.getInstance().setCustomInAppMessageViewFactory(
            CustomInAppMessageViewFactory())

        val extras = intent.extras

        // Reads the map passed under "actionValue". It uses the typed getSerializable on API 33
        // and later, and the untyped call below that. No extras, or a value that is not a HashMap,
        // gives null and skips all routing. The final cast to HashMap<String, String> is
        // unchecked.
        @Suppress("type_mismatch")
        val actionValue = extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("actionValue", HashMap::class.java)
            } else {
                it.getSerializable("actionValue") as? HashMap<*, *>
            }
        } as? HashMap<String, String>

        actionValue?.let {
            var childKey = ""

            // Every key of DeepLinkAction.eventList is tested in order and each match overwrites
            // childKey. When the map holds several recognised keys, the one listed last in
            // eventList wins.
            DeepLinkAction.eventList.forEach { key ->
                if (it.containsKey(key)) {
                    childKey = key
                }
            }

            // Shared business links carry the business id in "campaign"
            if (childKey == "" && it.containsKey(BranchConstants.AnalyticsTagsKeys.feature.rawValue)) {
                // Only the "rdp_share" feature is mapped. The map itself gets a
                // "navigate_to_business_id" entry copied from "campaign", so the business branch
                // below finds the id in the same map it passes on. A missing "campaign" is stored
                // as the text "null".
                if (it[BranchConstants.AnalyticsTagsKeys.feature.rawValue] == "rdp_share") {
                    it["navigate_to_business_id"] = it["campaign"].toString()
                    childKey = "navigate_to_business_id"
                }
            }

            // An empty childKey means no recognised route. The link is then ignored, and only the
            // token and observer setup after this block runs.
            if (childKey != "") {
                // These flags defer the chat and referral work until after the when, so several
                // keys can share one follow-up.
                var fetchChatInfo = false
                var fetchReferralInfo = false
                when (childKey) {
                    "navigate_to_home" -> {
                        bottomNavView.selectedItemId = R.id.navigation_home
                    }

                    "navigate_to_browse", "ListBusinesses" -> {
                        bottomNavView.selectedItemId = R.id.navigation_browse
                    }

                    "navigate_to_store", "SeatedStore" -> {
                        bottomNavView.selectedItemId = R.id.navigation_store
                    }

                    "navigate_to_monthly_specials_detail" -> {
                        // Monthly specials and favorites both go to the home destination, with the
                        // route key and the whole deep-link map as arguments.
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_monthly_specials_detail")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_home, bundle)
                    }

                    "navigate_to_monthly_favorites_detail" -> {
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_monthly_favorites_detail")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_home, bundle)
                    }

                    "navigate_to_rewards_tab" -> {
                        // Navigates only when browse is the current destination; on any other
                        // destination this link does nothing.
                        val navController = findNavController(R.id.nav_host_fragment)

                        if (navController.currentDestination?.id == R.id.navigation_browse) {
                            navController.navigate(R.id.action_navigation_browse_to_navigation_rewards)
                        }
                    }

                    "navigate_to_rewards_education_carousel" -> {
                        // Only the exact value "normal_push" counts as a regular push. Any other
                        // value or a missing key is treated as a Branch deep link.
                        val isFromNormalPushNotification =
                            it[BranchConstants.RewardEducationBottomSheetDataKeys.isFromNormalPushNotification.rawValue]

                        val source = if (isFromNormalPushNotification == "normal_push") {
                            CommonEventConstants.RewardsEducationSource.normalPushNotification
                        } else {
                            CommonEventConstants.RewardsEducationSource.branchDeeplink
                        }

                        openRewardEducationBottomSheet(source)
                    }

                    "navigate_to_all_restaurants" -> {
                        bottomNavView.selectedItemId = R.id.navigation_browse
                    }

                    "navigate_to_smooch", "navigate_to_chat" -> {
                        // Handled after the when: the account tab is selected, the drawer opens
                        // and chat may open.
                        fetchChatInfo = true
                    }

                    "Referral", "navigate_to_referral_popout" -> {
                        // Handled after the when by navigating to account with the referral
                        // pop-out key.
                        fetchReferralInfo = true
                    }

                    "navigate_to_experience_id" -> {
                        // Experience and brand links open the store destination with the route key
                        // and the full map as arguments.
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_experience_id")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_store, bundle)
                    }

                    "navigate_to_brand_id" -> {
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_brand_id")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_store, bundle)
                    }

                    "navigate_to_business_id" -> {
                        // Business, dine-in filter and neighborhood links all open the browse
                        // destination with the route key and the full map.
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_business_id")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_browse, bundle)
                    }

                    "navigate_to_dinein_filter_id" -> {
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_dinein_filter_id")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_browse, bundle)
                    }

                    "navigate_to_dinein_neighborhood_id" -> {
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_dinein_neighborhood_id")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_browse, bundle)
                    }

                    "navigate_to_search_filters_list_view" -> {
                        // The search-filter and map routes pass only the route key, not the map.
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_search_filters_list_view")
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_browse, bundle)
                    }

                    "navigate_to_map" -> {
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_map")
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_browse, bundle)
                    }

                    "navigate_to_receipt_approval_screen" -> {
                        // Without a "reservation_id" no survey is fetched, but the reward-earned
                        // flag below is still set. The survey collector stays active for the life
                        // of lifecycleScope and hands every non-null survey to
                        // handleSurveyResource.
                        it["reservation_id"]?.let { reservationId ->
                            restaurantReceiptViewModel.getSurvey(reservationId)
                            lifecycleScope.launch {
                                restaurantReceiptViewModel.surveyObservable.collectLatest { survey ->
                                    survey?.let { handleSurveyResource(reservationId, it) }
                                }
                            }

                        }

                        lifecycleScope.launch {
                            myAccountViewModel.setRewardEarnedAnnouncedKey()
                        }
                    }

                    "navigate_to_shareable_list" -> {
                        // Shareable list and purchases links open the account destination with the
                        // route key and the full map.
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_shareable_list")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account, bundle)
                    }

                    "navigate_to_card_entry" -> {
                        // Account routes first navigate to account and open the drawer, then check
                        // the current destination again before the follow-up action. The follow-up
                        // runs only if the controller now reports account.
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account)
                        drawerLayout.openDrawer(Gravity.END)

                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_card_entry")

                        val navController = findNavController(R.id.nav_host_fragment)
                        if (navController.currentDestination?.id == R.id.navigation_account) {
                            navController.navigate(
                                R.id.action_navigation_my_account_to_manage_cards, bundle
                            )
                        }
                    }

                    "navigate_to_linked_cards" -> {
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account)
                        drawerLayout.openDrawer(Gravity.END)

                        val bundle = Bundle()
                        // Linked cards pass the map but no childKey; card entry passes the key but
                        // no map.
                        bundle.putSerializable("actionValue", it)

                        val navController = findNavController(R.id.nav_host_fragment)
                        if (navController.currentDestination?.id == R.id.navigation_account) {
                            navController.navigate(
                                R.id.action_navigation_my_account_to_manage_cards, bundle
                            )
                        }
                    }

                    "navigate_to_my_promos_screen" -> {
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account)
                        drawerLayout.openDrawer(Gravity.END)

                        val navController = findNavController(R.id.nav_host_fragment)
                        if (navController.currentDestination?.id == R.id.navigation_account) {
                            navController.navigate(R.id.action_navigation_my_account_to_promotions_dialog)
                        }
                    }

                    "navigate_to_enter_promo_code_screen" -> {
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account)
                        drawerLayout.openDrawer(Gravity.END)

                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_enter_promo_code_screen")

                        val navController = findNavController(R.id.nav_host_fragment)
                        if (navController.currentDestination?.id == R.id.navigation_account) {
                            navController.navigate(
                                R.id.action_navigation_my_account_to_promotions_dialog, bundle
                            )
                        }
                    }

                    "navigate_to_explore_businesses" -> {
                        // Explore businesses reuses the chat follow-up rather than a browse route.
                        fetchChatInfo = true
                    }

                    "navigate_to_sms_referrals" -> {
                        // Waits for the first non-null user account before showing the SMS
                        // referral sheet, so the sheet may open well after setUp returns. first
                        // stops collecting after that one value.
                        lifecycleScope.launch {
                            // The sheet opens once, on the first non-null userAccount emission.
                            myAccountViewModel.userAccount.first { user -> user != null }
                            openBottomSheet(
                                SMSReferralBottomSheet.newInstance(),
                                SMSReferralBottomSheet.SMS_REFERRAL_BOTTOM_SHEET_TAG
                            )
                        }
                    }

                    "cms_glg_existing_user" -> {
                        // Opens without reading any values from the map.
                        openBottomSheet(ExistingUserGlgBottomSheet.newInstance(), "cms_glg_existing_user_bottom_sheet")
                    }

                    "navigate_to_rewards_sheet_v2_split_cta" -> {
                        // Both reward-sheet routes share one method, which tells them apart by
                        // which of the two keys the map contains.
                        openRewardAnnouncementBottomSheet(it)
                    }

                    "navigate_to_rewards_sheet_v2_no_split_cta" -> {
                        openRewardAnnouncementBottomSheet(it)
                    }

                    "navigate_to_purchases" -> {
                        val bundle = Bundle()
                        bundle.putSerializable("childKey", "navigate_to_purchases")
                        bundle.putSerializable("actionValue", it)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account, bundle)
                    }
                    
                    "navigate_to_notifications_page" -> {
                        // The origin is the "isFromNormalPushNotification" value, or
                        // "branch_deeplink" when it is absent. Navigation happens only from the
                        // browse destination.
                        val origin = CommonEventConstants.NotificationPageViewedOrigin(
                            it["isFromNormalPushNotification"] ?: "branch_deeplink"
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("origin", origin)
                        val navController = findNavController(R.id.nav_host_fragment)
                        if (navController.currentDestination?.id == R.id.navigation_browse) {
                            navController.navigate(R.id.action_navigation_browse_to_notifications_dialog, bundle)
                        }
                    }

                    "navigate_to_guidelines_dine_in" -> {
                        // Only the exact string "true" counts as a silent push. The dine-in
                        // guidelines flag is set in every case.
                        val isSilentPush = it["isSilentPush"] ?: "false"

                        openBottomSheet(
                            GuideLinesFragment.newInstance(
                                if (isSilentPush == "true") {
                                    AmplitudeConstants.GuideLineScreenOrigin.SILENT_PUSH
                                } else {
                                    AmplitudeConstants.GuideLineScreenOrigin.DEEPLINK
                                }
                            ) { },
                            "dine_in_guidelines_fragment"
                        )

                        lifecycleScope.launch {
                            myAccountViewModel.setDineInGuideLines()
                        }
                    }

                    "navigate_to_generic_sms" -> {
                        // Opens an SMS composer with no recipient and the link's "sms_body". When
                        // no app handles ACTION_SENDTO, the exception is swallowed and nothing is
                        // shown.
                        lifecycleScope.launch {
                            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                            smsIntent.putExtra("sms_body", it["sms_body"])
                            try {
                                startActivity(smsIntent)
                            } catch (e: ActivityNotFoundException) {
                                // No SMS app is installed.
                            }
                        }
                    }

                    "show_reward_split_recipient_sheet" -> {
                        // An amount that is not a number lands in the NumberFormatException catch,
                        // and nothing is shown or stored.
                        try {
                            val rewardAmountString = it[BranchConstants.RewardSheetV2Params.reward_amount.rawValue]

                            if (rewardAmountString != null) {
                                val rewardAmount = rewardAmountString.toDouble()

                                // Amounts of 0.5 or less are ignored. Worked cases: "7.5" becomes
                                // 7.4 and rounds to 7. "0.55" passes this check but becomes 0.45,
                                // rounds to 0 and is rejected below.
                                if (rewardAmount > 0.5) {
                                    // 0.1 is subtracted before rounding to a whole number
                                    val cheapDateReward = (rewardAmount - 0.1).roundToLong()
                                    val senderName = it[BranchConstants.RewardSplitRecipientSheetDataKeys.senderFirstName.rawValue]

                                    // A missing or blank sender name, or a reward that rounds to
                                    // 0, shows nothing and leaves the recipient-sheet flag unchanged.
                                    if (cheapDateReward > 0 && !senderName.isNullOrBlank()) {
                                        // The cohort comes from the global Session: a signup
                                        // session counts as a new user, and anything else as an
                                        // existing user.
                                        val userState = if (Session.isCurrentSessionStateSignup) {
                                            "new_user"
                                        } else {
                                            "existing_user"
                                        }

                                        commonEventUtility.logRewardReceivedScreenView(userCohort = userState, rewardAmount = cheapDateReward)

                                        openBottomSheet(
                                            RecipientExperienceBottomSheet.newInstance(cheapDateReward, senderName),
                                            "RecipientExperienceBottomSheet"
                                        )

                                        // The recipient-sheet flag is cleared only on the path
                                        // that actually opened the sheet.
                                        lifecycleScope.launch {
                                            myAccountViewModel.setRewardSplitRecipientExperienceSheet(flag = false)
                                        }
                                    }
                                }
                            }
                        } catch (e: NumberFormatException) {
                            // Branch deeplink does not have a valid reward amount value
                        }
                    }
                }

                // Chat switches to the account tab and opens the drawer, then opens Dranebex only
                // outside UAT and staging and only when a user id exists.
                if (fetchChatInfo) {
                    bottomNavView.selectedItemId = R.id.navigation_account
                    drawerLayout.openDrawer(Gravity.END)

                    if (!authViewModel.isUAT() && !authViewModel.isStaging()) {
                        authViewModel.getUserId()?.let { dranebexUserId ->
                            SeatedUtils.setupDranebexUserAttributes(this, dranebexUserId)
                            Dranebex.getInstance().open()
                        }
                    }
                } else if (fetchReferralInfo) {
                    // Both referral keys, including "Referral", reach the account destination as
                    // "navigate_to_referral_popout" with the full map.
                    val bundle = Bundle()
                    bundle.putSerializable("childKey", "navigate_to_referral_popout")
                    bundle.putSerializable("actionValue", it)

                    findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account, bundle)
                }
            }
        }

        // Runs after routing and also fires the location permission request. The system prompt can
        // therefore appear over whatever the deep link opened.
        updateUserNotificationTokenAndLocationPermission()

        // The logout, balance and city collectors start last and stay active for the life of
        // lifecycleScope.
        setObserver()
    }

    private fun setupFidelCallbackListeners() {
        // Assigns the single Fidel.onResult observer. A later assignment elsewhere would replace
        // this one.
        Fidel.onResult = OnResultObserver { fidelResult ->
            when(fidelResult) {
                is FidelResult.Enrollment -> {
                    val enrollment = fidelResult.enrollmentResult

                    // Expiry month and year become strings, and the card scheme is mapped to the
                    // app's CardTypes before the result is packed as a CardItemResponse.
                    val cardExpMonth = enrollment.cardExpirationMonth.toString()
                    val cardExpYear = enrollment.cardExpirationYear.toString()
                    val cardLastFour = enrollment.cardLastNumbers
                    val cardId = enrollment.cardId

                    val cardType = when(enrollment.cardScheme) {
                        CardScheme.VISA -> CardTypes.VISA

                        CardScheme.MASTERCARD -> CardTypes.MASTERCARD

                        CardScheme.AMERICAN_EXPRESS -> CardTypes.AMEX
                    }

                    // Sent through the current cardLinkingCompletionChannel on lifecycleScope. The
                    // collector in subscribePostCardLinkedCallback stores the card and shows the
                    // confirmation sheet.
                    cardLinkingCompletionChannel.send(
                        CardItemResponse(
                            expMonth = cardExpMonth,
                            expYear = cardExpYear,
                            lastFourDigits = cardLastFour,
                            paymentNetwork = cardType,
                            referenceId = cardId
                        ),
                        lifecycleScope
                    )
                }
                is FidelResult.Verification -> {
                    // Verification results are only logged. Result kinds not listed here fall into
                    // the empty else.
                    SeatedLogger.d("The Fidel card ID = ${fidelResult.verificationResult.cardId}")
                }
                is FidelResult.Error -> {
                    SeatedLogger.e("Fidel Error: error message = ${fidelResult.error.message}")
                    sendFidelCardLinkingErrorEvent(fidelResult.error)
                }
                else -> { }
            }
        }
    }

    /**
     * User cancellation sends its own event. Other error types are mapped to an analytics enum,
     * and a type that maps to null sends no event.
     */
    private fun sendFidelCardLinkingErrorEvent(fidelError: FidelError) {
        if (fidelError.type is FidelErrorType.UserCanceled) {
            commonEventUtility.sendFidelCardLinkingUserCanceledEvent(fidelError.message)
        } else {
            val errorType = CommonEventConstants.FidelCardLinkingErrorSourceName.mapToEnumErrorType(fidelError.type)

            errorType?.let { fidelCardLinkingErrorType ->
                commonEventUtility.sendFidelCardLinkingErrorEvent(
                    fidelCardLinkingErrorType,
                    fidelError.message
                )
            }
        }
    }

    /**
     * Called from each onResume. The new Job is a child of lifecycleScope's Job, so the scope ends
     * either when onPause cancels it or when lifecycleScope itself is cancelled.
     */
    private fun subscribePostCardLinkedCallback() {
        val scope = CoroutineScope(lifecycleScope.coroutineContext + Job(lifecycleScope.coroutineContext[Job]))
        cardLinkedScope = scope
        cardLinkingCompletionChannel.collectLatest(scope) { cardItemResponse ->
            CardLinkedUtility.sendCardLinkedEvent(lifecycleScope)

            // Reads the stored card list, appends the new card and writes the list back, then
            // shows the card-linked sheet for that card.
            var cardsFromPreferences = cardsViewModel.getCardsFromPreferences()

            cardsFromPreferences.add(cardItemResponse)
            cardsViewModel.saveCardsToPreferences(cardsFromPreferences)
            openBottomSheet(
                CardLinkedBottomSheet.getInstance(cardItemResponse),
                "CardLinkedBottomSheet"
            )
        }
    }

    /**
     * Looks up the controller through the nav host fragment. A null current destination still
     * navigates. The id already on screen is skipped, which stops the destination listener's
     * selection change from navigating a second time.
     */
    private fun navigateNavView(id: Int) {
        val navController =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.findNavController()
        val currentViewId = navController?.currentBackStackEntry?.destination?.id

        if (currentViewId == null || id != currentViewId) {
            // Dispatchers.Main dispatches rather than running inline, so the navigation runs after
            // this selection callback has returned.
            CoroutineScope(Dispatchers.Main).launch {
                navController?.navigate(id)
            }

        } else {
            SeatedLogger.d(">>>> avoided $id because we were already there.")
        }
    }

    /**
     * Creates one badge view per tab, shows them, and registers badgesUpdater so later badge
     * changes are pushed to them on lifecycleScope.
     */
    private fun setupBadges() {
        badges = seatedBadgeUtility.addTabBadges(bottomNavView)
        seatedBadgeUtility.showTabBadges(badges ?: emptyList())

        seatedBadgeUtility.getBadgesCallback(lifecycleScope, badgesUpdater(seatedBadgeUtility, this))
    }

    /**
     * The listener is added from a main-dispatcher coroutine, after setUp's synchronous code.
     * NavController calls a newly added listener at once with the current destination, so
     * navigation done earlier in setUp is still reflected.
     */
    private fun setNavigationComponentListener() {
        val disabledTabs = listOf(
            R.id.navigation_home,
            R.id.navigation_browse,
            R.id.navigation_rewards,
            R.id.navigation_store
        )

        CoroutineScope(Dispatchers.Main).launch {
            val navController = findNavController(R.id.nav_host_fragment)
            // Every destination change selects the matching bottom item. For ids that are not in
            // the menu, the selection does nothing.
            navController.addOnDestinationChangedListener { _, destination, arguments ->
                bottomNavView.selectedItemId = destination.id

                // The drawer is usable only on the account destination and is locked shut on the
                // four other tabs. Any other destination keeps the last lock mode set.
                when (destination.id) {
                    R.id.navigation_account -> {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    }
                    in disabledTabs -> {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    }
                }

                // Visiting a tab removes that tab's badge by position: home 0, browse 1, rewards
                // 2, store 3, account 4.
                badges?.let {
                    when (destination.id) {
                        R.id.navigation_account -> {
                            seatedBadgeUtility.removeTabBadge(it, 4)
                        }

                        R.id.navigation_browse -> {
                            seatedBadgeUtility.removeTabBadge(it, 1)
                        }

                        R.id.navigation_home -> {
                            seatedBadgeUtility.removeTabBadge(it, 0)
                        }

                        R.id.navigation_rewards -> {
                            seatedBadgeUtility.removeTabBadge(it, 2)
                        }

                        R.id.navigation_store -> {
                            seatedBadgeUtility.removeTabBadge(it, 3)
                        }
                    }
                }
            }
        }
    }



    /**
     * A split link needs the split key plus reward amount, product id and product type, and must
     * pass validateSplitterDeeplinkParams. Only a dine-in product type then fetches the booking,
     * so a split link failing any check shows nothing. A no-split link needs only its key and a
     * reward amount.
     */
    private fun openRewardAnnouncementBottomSheet(params: HashMap<String, String>) {
        if (
            params.containsKey("navigate_to_rewards_sheet_v2_split_cta") &&
            params.containsKey(BranchConstants.RewardSheetV2Params.reward_amount.rawValue) &&
            params.containsKey(BranchConstants.RewardSheetV2Params.product_id.rawValue) &&
            params.containsKey(BranchConstants.RewardSheetV2Params.product_type.rawValue)) {

            if (!branchUtility.validateSplitterDeeplinkParams(parameterArgs = params)) {
                return
            }

            val bookingId = params[BranchConstants.RewardSheetV2Params.product_id.rawValue]
            val productType = params[BranchConstants.RewardSheetV2Params.product_type.rawValue]

            if (bookingId != null && productType != null && productType == RewardSplitProductType.dineIn.rawValue) {
                myAccountViewModel.fetchBooking(bookingId)

                lifecycleScope.launch {
                    // Collection restarts each time the activity reaches STARTED and stops when it
                    // drops below, so collectRewardAnnouncement runs again after each return to
                    // the foreground.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        collectRewardAnnouncement(params)
                    }
                }
            }
        } else if (params.containsKey("navigate_to_rewards_sheet_v2_no_split_cta") &&
            params.containsKey(BranchConstants.RewardSheetV2Params.reward_amount.rawValue)
        ) {
            // The no-split variant gets the raw map and null for the three remaining arguments.
            openBottomSheet(
                RewardAnnouncementBottomSheetVariantA.newInstance(
                    params,
                    RewardAnnouncementBottomSheetVariantA.ScreenVariant.NoSplit,
                    null,
                    null,
                    null
                ),
                "RewardAnnouncementBottomSheetVariantA"
            )
        }
    }

    /**
     * A missing reward amount counts as "0" and never splits. Example with the split key present:
     * "10" over 4 seats gives 2.5 per seat, which is splittable. Over 12 seats it gives about
     * 0.83, which is not. One seat never splits, whatever the amount.
     */
    internal fun isRewardSplittable(params: HashMap<String, String>, seats: Long): Boolean {
        // gets reward amount from params
        val rewardString = params[BranchConstants.RewardSheetV2Params.reward_amount.rawValue] ?: "0"

        // split cta is in the params, more than one seat, and at least one dollar per seat
        return params.containsKey("navigate_to_rewards_sheet_v2_split_cta") &&
                seats > 1L &&
                rewardString.toFloat() / seats >= 1
    }

    /**
     * Copies the user's phone, names and email from authViewModel into the global Session.
     */
    private fun setupSessionParameters() {
        Session.userPhoneNumber = authViewModel.getMobileNumber()
        Session.userFirstName = authViewModel.getUserFirstName()
        Session.userLastName = authViewModel.getUserLastName()
        Session.userEmail = authViewModel.getUserEmail()
    }

    /**
     * Here GRANTED needs both the permission and GPS turned on. locationPermissionStatusChange
     * checks the permission alone, so the two flows can report different statuses for the same
     * device.
     */
    private fun updateUserNotificationTokenAndLocationPermission() {
        var params = HashMap<String, String>()
        val oldToken = myAccountViewModel.getNotificationToken()
        val oldPermission = myAccountViewModel.getLocationPermissionStatus()
        val locationPermission = if (SeatedLocationServices.LocationPermissionHelper.hasLocationPermission(this)
            && SeatedLocationServices.LocationPermissionHelper.isGPSEnabled(this)
        ) "GRANTED" else "DENIED"

        // The permission key is added only when the status differs from the stored one, so an
        // unchanged status is left out of the update.
        if (locationPermission != oldPermission) {
            params[LOCATION_PERMISSION] = locationPermission
        }

        // The FCM token task is shared: the listener below registers a changed token, and the
        // accuracy closure later adds a second listener to the same task.
        val tokenTask = FirebaseMessaging.getInstance().token
        // Bound to this activity, so Play Services drops this listener if the activity stops
        // before the token arrives.
        tokenTask.addOnCompleteListener(this) { task ->
            if (!task.isSuccessful) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("Fetching FCM registration token failed", task.exception))
                return@addOnCompleteListener
            }

            task.result?.let {
                // Dranebex and Braze registration happen only when the token differs from the
                // stored one. Dranebex is skipped on UAT and staging.
                if (it != oldToken) {
                    SeatedLogger.d("Push token:$it")
                    params[NOTIFICATION_TOKEN] = it

                    if (!authViewModel.isUAT() && !authViewModel.isStaging()) {
                        registerDranebexDeviceToken(it)
                    }

                    // Braze gets the new token, and the current user, when there is one, is marked
                    // subscribed to push before the registration event is logged.
                    Braze.getInstance(applicationContext).registeredPushToken = it
                    val braze = Braze.getInstance(applicationContext).currentUser
                    braze?.setPushNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
                    task.result?.let { token ->
                        commonEventUtility.logRegisterTokenToBrazeEvent(token)
                    }
                }
            }
        }

        // The accuracy callback is assigned just after this launch. The launcher's result handler
        // reads locationAccuracyStatus only when the permission result comes back.
        locationPermissionRequest.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )

        // This closure shares the params map with the FCM token listener above. Whatever keys are
        // in the map once the token task has also completed are what updateLocationStatuses receives.
        // A null accuracy leaves the accuracy key out but still sends the update.
        locationAccuracyStatus = { locationAccuracy ->
            if (locationAccuracy != null) {
                params[ACCURACY_STATUS] = locationAccuracy
            }

            tokenTask.addOnCompleteListener {
                // The copy fixes what this update sends, so later writes to the shared map cannot
                // change it.
                val snapshot = HashMap(params)
                lifecycleScope.launch(Dispatchers.IO) {
                    updateUserWithAdvertiserId(snapshot)
                }
            }
        }
    }

    /**
     * Returns "defaultAdvertiserId" when the ad id client gives a null id. It returns null, after
     * logging, when the lookup throws, so callers must handle both.
     */
    internal suspend fun getAdvertiserId(): String? = withContext(Dispatchers.IO) {
        return@withContext try {
            AdvertisingIdClient.getAdvertisingIdInfo(this@DashboardActivity).id
                ?: "defaultAdvertiserId"
        } catch (e: Exception) {
            e.localizedMessage?.let { SeatedLogger.e(it) }
            null
        }
    }

    /**
     * Called from each onStart. Nothing happens unless Play Services resolves. Without permission
     * it asks through the helper; otherwise it starts resolving location.
     */
    private fun checkLocationPermissions() {
        if (SeatedLocationServices.LocationPermissionHelper.resolveGooglePlayServices(this)) {
            if (!SeatedLocationServices.LocationPermissionHelper.hasLocationPermission(this)) {
                SeatedLocationServices.LocationPermissionHelper.requestLocationPermission(this)
            } else {
                startResolvingLocation()
            }
        }
    }

    /**
     * Builds a fresh map holding only a changed permission status, which is checked without GPS.
     * It then fires the same permission launcher and hands the map to
     * LocationPermissionStatusChange as the new accuracy callback.
     */
    private fun locationPermissionStatusChange() {
        var params = HashMap<String, String>()
        val oldPermission = myAccountViewModel.getLocationPermissionStatus()
        val locationPermission =
            if (SeatedLocationServices.LocationPermissionHelper.hasLocationPermission(this)) "GRANTED" else "DENIED"

        if (locationPermission != oldPermission) {
            params[LOCATION_PERMISSION] = locationPermission
        }

        locationPermissionRequest.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )

        locationAccuracyStatus = LocationPermissionStatusChange(params, this)
    }

    /**
     * Handles permission requests made outside the launcher above. It logs Allow or DontAllow and
     * starts location resolution when permission is held. On the first pass it also logs the
     * cuisine quiz opt-in and sets the first-login flag, so that event is sent once.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        lifecycleScope.launch(Dispatchers.Main) {
            if (SeatedLocationServices.LocationPermissionHelper.hasLocationPermission(this@DashboardActivity)) {
                startResolvingLocation()
                commonEventUtility.logTrackLocationOptInComplete(
                    permissionStatusToPermissionPreference(GRANTED)
                )
            } else {
                commonEventUtility.logTrackLocationOptInComplete(
                    permissionStatusToPermissionPreference(DENIED)
                )
            }
            if (!myAccountViewModel.getIsFirstEverLoginParameter()) {
                commonEventUtility.logCuisineFilterQuizOptInEvent()
                myAccountViewModel.setIsFirstEverLoginParameter(true)
            }
        }
    }

    /**
     * Fills the drawer header from stored prefs and wires each row. Most rows act only when the
     * current destination is account, the only destination where the drawer is unlocked.
     */
    private fun setNavigationDrawerContentAndListeners() {
        val preference = SeatedPrefManager.getInstance(this)
        // Only whole units are shown: a stored balance of 12.99 displays as "$12".
        balanceAmount.text = "$${preference.getDouble("balance").toInt()}"
        textViewVersion.text = "v5.49.13 (1342)"
        val firstName = preference.getString("first_name")
        val lastName = preference.getString("last_name")

        // With both names, the header shows the first name, a space, the first letter of the last
        // name and a period, both run through capitalize. The substring is only reached after the
        // empty check, so it always has a first character. With only a first name, that is shown
        // alone. With no first name, the label is left unchanged.
        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            accountName.text = "${firstName.capitalize()} ${lastName.substring(0, 1).capitalize()}."
        } else if (!firstName.isNullOrEmpty()) {
            accountName.text = firstName.capitalize()
        }

        getReward.setOnSafeClickListener {
            val bottomSheet = GetRewardBottomSheet.newInstance(
                source = CommonEventConstants.GetRewardsSourceName.secondaryNav
            )

            bottomSheet.show(supportFragmentManager, "get_reward_bottom_sheet_fragment")
        }

        findViewById<View>(R.id.addPromo).setOnSafeClickListener {
            val bundle = Bundle()
            bundle.putSerializable("childKey", "navigate_to_enter_promo_code_screen")

            val navController = findNavController(R.id.nav_host_fragment)
            if (navController.currentDestination?.id == R.id.navigation_account) {
                navController.navigate(R.id.action_navigation_my_account_to_promotions_dialog, bundle)
            }
        }

        // Opens the manage-cards sheet directly, with an empty callback, instead of navigating.
        linkedCards.setOnSafeClickListener {
            val navController = findNavController(R.id.nav_host_fragment)
            if (navController.currentDestination?.id == R.id.navigation_account) {
                openBottomSheet(ManageCardsBottomSheet.newInstance { }, "ManageCardsBottomSheet")
            }
        }

        // closeDrawerAndListen is called inside a main-dispatcher coroutine on lifecycleScope.
        findViewById<View>(R.id.favorite).setOnSafeClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                closeDrawerAndListen()
            }
        }

        findViewById<View>(R.id.promotion).setOnSafeClickListener {
            val navController = findNavController(R.id.nav_host_fragment)
            if (navController.currentDestination?.id == R.id.navigation_account) {
                navController.navigate(R.id.action_navigation_my_account_to_promotions_dialog)
            }
        }

        findViewById<View>(R.id.reviews).setOnSafeClickListener {
            val navController = findNavController(R.id.nav_host_fragment)
            if (navController.currentDestination?.id == R.id.navigation_account) {
                navController.navigate(R.id.action_navigation_my_account_to_reviews_dialog)
            }
        }

        // Chat opens only outside UAT and staging, and only when a user id exists. On UAT or
        // staging a message dialog is shown instead, and a missing user id does nothing.
        findViewById<View>(R.id.help).setOnSafeClickListener {
            if (!authViewModel.isUAT() && !authViewModel.isStaging()) {
                authViewModel.getUserId()?.let { dranebexUserId ->
                    SeatedUtils.setupDranebexUserAttributes(this, dranebexUserId)
                    Dranebex.getInstance().open()

                    commonEventUtility.logAppChatOpened(CommonEventConstants.ChatSource.SecondaryNav)
                }
            } else {
                SeatedMessageDialog.newInstance(
                    this,
                    R.string.alert,
                    "Dranebex chat is not supported on Staging"
                ).show()
            }
        }

        findViewById<View>(R.id.faqs).setOnSafeClickListener {
            openFaqsDialog()
        }

        // The manage-account dialog's callback runs logoutUser, which calls forceLogout.
        findViewById<View>(R.id.myAccountInfo).setOnSafeClickListener {
            openDialogSheet(
                ManageAccountDialogFragment.newInstance {
                    logoutUser()
                },
                "manage_account_dialog_fragment"
            )
        }

        findViewById<View>(R.id.notifications).setOnSafeClickListener {
            val bundle = Bundle().also {
                it.putSerializable("origin", CommonEventConstants.NotificationPageViewedOrigin.hamburgerMenu)
            }

            val navController = findNavController(R.id.nav_host_fragment)
            if (navController.currentDestination?.id == R.id.navigation_account) {
                navController.navigate(R.id.action_navigation_my_account_to_notifications_dialog, bundle)
            }
        }

        // The city picker is reset, the drawer closed and the progress bar shown before the logout
        // request. The outcome arrives through logoutObserver, handled in setObserver.
        findViewById<View>(R.id.logout).setOnSafeClickListener {
            cityViewModel.reset()
            drawerLayout.closeDrawer(Gravity.END)
            showProgressBar()
            myAccountViewModel.logout()
        }

        findViewById<View>(R.id.terms).setOnSafeClickListener {
            // The fade starts on the tapped row at the same time as the dialog opens; the same
            // applies to the privacy rows below.
            it.startAnimation(AlphaAnimation(1F, 0.5F))
            openTermsDialog()
        }

        findViewById<View>(R.id.privacy).setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1F, 0.5F))
            openPrivacyDialog()
        }

        findViewById<View>(R.id.privacyChoices).setOnSafeClickListener {
            it.startAnimation(AlphaAnimation(1F, 0.5F))
            openCCPAWebview()
        }
    }

    /**
     * Called through OnAddPromo with the added promo, and shows the promo-added confirmation sheet
     * for it.
     */
    override fun onPromoAdded(promo: PromoCodeUse) {
        openBottomSheet(PromoAddedBottomSheet.getInstance(promo), "promo_added_bottom_sheet")
    }

    /**
     * Three independent collectors run on lifecycleScope. collectLatest cancels an unfinished
     * handler when a newer value arrives.
     */
    private fun setObserver() {
        lifecycleScope.launch {
            myAccountViewModel.logoutObserver.collectLatest { logoutSuccessful ->
                handleLogoutResult(logoutSuccessful)
            }
        }
        lifecycleScope.launch {
            myAccountViewModel.balanceObserver.collectLatest { balance ->
               handleBalanceResult(balance)
            }
        }
        lifecycleScope.launch {
            cityViewModel.cityObservable.collectLatest { city ->
                handleCitiesResource(city)
            }
        }
    }

    /**
     * A one-shot read. After the first emission, null or not, every observer this activity has on
     * liveLocation is removed. Only a non-null location triggers a city lookup.
     */
    internal fun setLocationObservable() {
        locationManager.liveLocation().observe(this, androidx.lifecycle.Observer { location ->
            SeatedLogger.d("City Flow Reset Bug: location observed.")

            location?.let {
                cityViewModel.fetchCityByLocation(location)
            }

            locationManager.liveLocation().removeObservers(this)
        })
    }

    /**
     * The positive button is wired to an empty listener. The negative button opens the feedback
     * sheet, and only when the survey has questions.
     */
    internal fun showRewardAnnouncementPopup(reservationId: String, survey: Survey) {
        val proceedClickListener = View.OnClickListener {
            if (survey.questions.isNotEmpty()) {
                openBottomSheet(
                    RestaurantFeedbackBottomSheet.getInstance(reservationId, survey),
                    "feedback_bottom_sheet"
                )
            }
        }

        val cancelClickListener = View.OnClickListener { }

        val dialog = SeatedMessageDialog.newInstance(
            this,
            message = "Congrats",
            positiveButtonListener = cancelClickListener,
            negativeButtonListener = proceedClickListener,
            seatedMessageDialogLayout = R.layout.popup_dialog_reward_announcement
        )
        dialog.show()
    }

    /**
     * Saves the last cached location with a "TO_BACKGROUND" tag and sends it to Braze, skipping
     * both when no location is cached. A background event always goes to Amplitude.
     */
    override fun onStop() {
        super.onStop()
        val location = SeatedLocationServices.lastRetrievedLocation()
        location?.let {
            myAccountViewModel.saveLocation(location, "TO_BACKGROUND")
            sendLatLongToBraze(location)
        }

        amplitudeUtility.getInstance()?.track("TO_BACKGROUND")
    }

    /**
     * Location updates stop before the base class tears down.
     */
    override fun onDestroy() {
        locationManager.stopResolvingLocation()
        super.onDestroy()
    }

    /**
     * Fidel is handed this activity right after the base onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fidel.onMainActivityCreate(this)
    }

    /**
     * Mirrors onStop with "TO_FOREGROUND". Each return to the foreground also rechecks location
     * permission and refreshes city data, the user and the change-user call.
     */
    override fun onStart() {
        super.onStart()
        checkLocationPermissions()
        val location = SeatedLocationServices.lastRetrievedLocation()
        location?.let {
            myAccountViewModel.saveLocation(location, "TO_FOREGROUND")
            sendLatLongToBraze(location)
        }
        cityViewModel.fetchData()
        myAccountViewModel.getUser()
        commonEventUtility.makeChangeUserCallIfNeeded()

        amplitudeUtility.getInstance()?.track("TO_FOREGROUND")
    }

    /**
     * Braze's current user is fetched asynchronously; the Float accuracy is widened to Double for
     * its API.
     */
    private fun sendLatLongToBraze(location: Location) {
        Braze.getInstance(applicationContext).getCurrentUser { currentUser ->
            currentUser.setLastKnownLocation(
                location.latitude,
                location.longitude,
                location.altitude,
                location.accuracy.toDouble()
            )
        }
    }

    /**
     * Each resume opens a new card-linked collector and attaches in-app messages to this activity;
     * onPause undoes both.
     */
    override fun onResume() {
        super.onResume()
        subscribePostCardLinkedCallback()
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
    }

    override fun onPause() {
        super.onPause()

        // Cancelling the scope stops the collector. Replacing the manager means the next onResume
        // subscribes to a fresh one.
        cardLinkedScope?.cancel()
        cardLinkingCompletionChannel = SingleEventManager()

        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    internal fun logoutUser(){
        forceLogout()
    }

    /**
     * The privacy, terms and FAQ pages all open in the same web-view dialog fragment under one
     * tag.
     */
    private fun openPrivacyDialog() {
        openDialogSheet(
            WebViewDialogFragment.getInstance("https://app.example/privacy"),
            "WebViewBottomSheet"
        )
    }

    private fun openTermsDialog() {
        openDialogSheet(
            WebViewDialogFragment.getInstance("https://app.example/user-terms"),
            "WebViewBottomSheet"
        )
    }

    private fun openFaqsDialog() {
        openDialogSheet(
            WebViewDialogFragment.getInstance("https://faq.app.example/"),
            "WebViewBottomSheet"
        )
    }

    private fun openCCPAWebview() {
        // `or` is the non-short-circuit Boolean or, so both checks run, and either one picks the
        // staging page. The page opens in an external browser without an ActivityNotFoundException
        // guard.
        val link = if (authViewModel.isUAT() or authViewModel.isStaging()) {
            "https://staging.app.example/ccpa"
        } else {
            "https://app.example/ccpa"
        }

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(browserIntent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Lets the drawer take part in up navigation, falling back to the base behavior when the
        // controller cannot go up.
        return findNavController(R.id.nav_host_fragment).navigateUp(drawerLayout)
                || super.onSupportNavigateUp()
    }

    /**
     * The order of checks decides what back does. An open drawer closes first. Next, an active
     * search sheet or open search closes and returns to the home page. Then home or search as the
     * visible fragment finishes the activity. Anything else navigates up.
     */
    private fun setupBackPressEvent() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragments = supportFragmentManager.fragments
                var currentFragment: Fragment? = null

                // The visible fragment is the first child of the nav host, but only when the
                // manager's first fragment is the nav host. Otherwise it stays null and the last
                // branch runs.
                if(fragments.size > 0 && fragments[0] is NavHostFragment && fragments[0] .childFragmentManager.fragments.size > 0){
                    currentFragment = fragments[0].childFragmentManager.fragments[0]
                }

                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END)
                } else if (
                    currentFragment is SearchFragment &&
                    (currentFragment.isSearchSheetActive() || currentFragment.isSearchOpen() == true)
                ) {
                    currentFragment.closeSearch()
                    currentFragment.openHomePage()
                } else if (currentFragment is HomeFragment || currentFragment is SearchFragment) {
                    finish()
                } else {
                    onSupportNavigateUp()
                }
            }
        })
    }

    /**
     * The first callback re-runs the permission status flow; the second shows any message from the
     * location service in an alert.
     */
    private fun startResolvingLocation() {
        locationManager.startResolvingLocation(this, {
            locationPermissionStatusChange()
        }) { message ->
            SeatedMessageDialog.newInstance(
                this,
                R.string.alert,
                message
            ).show()
        }
    }

    /**
     * Both helpers navigate the shared controller by action id; this one defaults to an empty
     * bundle.
     */
    fun navigateToSearchTabOnDineIn(action: Int, bundle: Bundle = Bundle()) {
        findNavController(R.id.nav_host_fragment).navigate(action, bundle)
    }

    fun navigateToBrowseTab(action: Int, bundle: Bundle) {
        findNavController(R.id.nav_host_fragment).navigate(action, bundle)
    }

    /**
     * Any status other than GRANTED, including DENIED, maps to DontAllow.
     */
    private fun permissionStatusToPermissionPreference(permissionStatus: String): AmplitudeConstants.LocationPreference {
        return if (permissionStatus == GRANTED) {
            AmplitudeConstants.LocationPreference.Allow
        } else {
            AmplitudeConstants.LocationPreference.DontAllow
        }
    }

    /**
     * Keys for the params maps sent with user updates, plus the two permission status strings.
     */
    companion object {
        const val GRANTED = "GRANTED"
        const val DENIED = "DENIED"
        const val LOCATION_PERMISSION = "locationPermissionStatus"
        const val NOTIFICATION_TOKEN = "notificationToken"
        const val ADVERTISER_ID = "advertiserId"
        const val ACCURACY_STATUS = "accuracyStatus"
    }

    /**
     * A sheet that waits for the device's GPS setting to change (the legacy location sheet).
     */
    interface Listener {
        fun onGpsSettingsChanged(isEnabled: Boolean)
    }
}
