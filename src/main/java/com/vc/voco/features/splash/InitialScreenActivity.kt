/*
 * Runs the launch screen and decides where the app goes next. On a rooted device it shows a
 * blocking dialog and stops; otherwise setUp prepares city data, token collection, remote config
 * and a Braze feed refresh, and onStart opens a Branch session whose callback copies the referring
 * data into the shared parameters map and posts to branchLinkListener. When remote config has been
 * set up, the splash GIF plays once, and its end (or a failed load) leads through an optional
 * notification disclaimer and permission request to setBranchObservable. That observer routes by
 * the Branch channel: to a partner promo reward, to a promo-code check followed by the Braze feed,
 * or straight to onboarding or the dashboard, each with parameters attached as the actionValue
 * extra.
 */
package com.vc.voco.features.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.braze.Braze
import com.braze.events.FeedUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.extensions.loadGif
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.models.legacy.BrazeCMSType
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.fraudPrevention.DetectRootDevice
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.core.views.SeatedPermissionDisclaimerDialog
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.AddPromoViewModel
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.splash.viewmodels.LaunchScreenViewModel
import io.branch.referral.Branch
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * setUp and getLayout override SeatedBaseActivity hooks. The routing state is the parameters map,
 * which every navigation method reads and which is replaced on a city mismatch or a successful
 * promo post.
 */
class InitialScreenActivity : SeatedBaseActivity() {

    companion object {
        @JvmStatic
        fun shouldShowRequestPermissionRationale(activity: Activity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                NOTIFICATION_PERMISSION
            )
        }

        @JvmStatic
        fun hasNotificationsPermission(activity: Activity): Boolean {
            return ContextCompat.checkSelfPermission(
                activity,
                NOTIFICATION_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun launchPermissionSettings(activity: Activity) {
            activity.startActivity(permissionSettingsIntent(activity))
        }

        /**
         * Builds the app-details settings intent for this package, so the user can enable the
         * permission manually after a permanent denial.
         */
        fun permissionSettingsIntent(activity: Activity): Intent {
            val intent = Intent().apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", activity.packageName, null)
            }
            return intent
        }

        private const val TAG = "InitialScreenActivity"
        /**
         * POST_NOTIFICATIONS is a runtime permission only from API 33, which is why startAnimation
         * asks for it only on TIRAMISU and above.
         */
        private const val NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
    }

    /**
     * Resolved lazily through Koin on first access, so setUp is the earliest point these view
     * models are created.
     */
    private val viewModel: LaunchScreenViewModel by inject()
    private val cityViewModel: CityPickerViewModel by inject()
    private val promoViewModel: AddPromoViewModel by inject()
    /**
     * Holds every Branch referring parameter as a string plus keys added for shortcuts and silent
     * pushes; it is sent whole as the Serializable actionValue extra to the next screen.
     */
    private var parameters: HashMap<String, String> = hashMapOf()
    /**
     * Kept so the same Braze subscription can be removed before resubscribing and again in
     * onDestroy.
     */
    private var mFeedUpdatedSubscriber: IEventSubscriber<FeedUpdatedEvent>? = null

    override fun getLayout(): Int = R.layout.splash_activity

    override fun setUp(savedInstanceState: Bundle?) {

        // Returning here skips all observers, remote config, the Braze fetch and routing; the only
        // way out of this state is the dialog's button, which closes the activity.
        if (DetectRootDevice.rootMethod(this)) {
            DetectRootDevice.logRootChecks(context = this)

            SeatedMessageDialog.newInstance(
                context = this,
                title = R.string.seated,
                message = ContextCompat.getString(this, R.string.root_detection_message),
                positiveButtonListener = View.OnClickListener {
                    finish()
                }
            ).show()

            return
        }
        // Set on the launch intent before onStart runs, so the Branch session opened there starts
        // fresh rather than reusing an earlier one.
        intent.putExtra("branch_force_new_session", true)
        // City state is cleared on every launch and refetched only when a session exists.
        cityViewModel.reset()
        if (authViewModel.isSessionAvailable()) cityViewModel.fetchData()
        // Token collection starts here, before any routing, so a token emitted after
        // fetchDranebexToken in setBranchObservable is not missed.
        setObservers()

        // The whole routing chain waits for this callback, because the animation end is what
        // finally calls setBranchObservable.
        RemoteConfigUtility.setupRemoteConfig {
            startAnimation()
        }
        // Started early so cards can already be posted to brazeNewsFeedObservable by the time
        // setBrazeObservable observes it.
        fetchBrazeNewsFeed()
        commonEventUtility.logSplashScreenLaunchEvent()
    }

    override fun onStart() {
        super.onStart()
        // The system property voco.branch.apiUrl, when set, points Branch at another server (read as
        // the session opens, as voco.api.baseUrl is read at the first call); unset, Branch's own.
        Branch.setAPIUrl(System.getProperty("voco.branch.apiUrl"))
        // Branch reads the launch intent's data link and reports to branchReferralInitListener,
        // which feeds setBranchObservable.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(intent?.data).init()
    }

    override fun onStop() {
        super.onStop()
        // Paired with the launch event logged in setUp.
        commonEventUtility.logSplashScreenClosedEvent()
    }

    /**
     * Copies each key of the Branch JSON into parameters; JSONObject.getString turns non-string
     * values into strings, so "+clicked_branch_link" is compared with the text "false", meaning
     * the app was opened without a Branch link. Non-null params post true and an error posts
     * false, possibly both; with neither, nothing is posted. Because LiveData keeps its last
     * value, an observer added later in setBranchObservable still receives it.
     */
    private val branchReferralInitListener: Branch.BranchReferralInitListener =
        Branch.BranchReferralInitListener { referringParams, error ->
            SeatedLogger.d("branchReferralInitListener $referringParams")
            if (referringParams != null) {
                val keys: Iterator<String> = referringParams.keys()
                while (keys.hasNext()) {
                    val key = keys.next()

                    parameters[key] =
                        referringParams.getString(key)!!
                }
                if (parameters["+clicked_branch_link"] == "false") {
                    addDeeplinkForSilentPushNotification()
                    addDeeplinkForForAppShortcut()
                }
                viewModel.branchLinkListener.postValue(true)
            }
            if (error != null) viewModel.branchLinkListener.postValue(false)
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the reinitialised Branch session and the shortcut check
        // read the new link instead of the original one.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the feed subscriber registered in fetchBrazeNewsFeed.
        Braze.getInstance(this).removeSingleSubscription(mFeedUpdatedSubscriber, FeedUpdatedEvent::class.java)
    }

    /** The app's settings page, opened for a permanent denial; routing goes on once the user is back. */
    private val permissionSettingsRequest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The settings result is ignored; routing continues whether or not the user enabled
        // notifications.
        setBranchObservable()
    }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED. A denial with no rationale available opens app settings and goes on to
     * setBranchObservable when the user comes back; the other two outcomes go on at once.
     */
    private val notificationsPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            setBranchObservable()
        } else {
            // After a denial, no rationale means a permanent denial, so the settings page opens
            // and routing resumes from permissionSettingsRequest.
            if (!shouldShowRequestPermissionRationale(this)) {
                permissionSettingsRequest.launch(permissionSettingsIntent(this))
            } else {
                setBranchObservable()
            }
        }
    }

    /**
     * Reached from the animation end, a failed GIF load, the disclaimer dismissal and both
     * permission results. It returns without routing when isForceUpdateRequired is true; otherwise
     * it waits for the Branch result.
     */
    private fun setBranchObservable() {

        if (isForceUpdateRequired()) {
            return
        }

        viewModel.branchLinkListener.observe(this) {
            // A false value only shows the toast; routing still continues with whatever parameters
            // were collected.
            if (!it) {
                Toast.makeText(this, "Poor internet connectivity", Toast.LENGTH_LONG).show()
            }
            // With a session, the Branch channel goes to Braze, a Dranebex token is requested if
            // not already logged in, and routing ends at the dashboard; without one, it ends at
            // onboarding.
            if (authViewModel.isSessionAvailable()) {
                sendBranchChannelToBrazeIfRequired(parameters)
                if (!authViewModel.isDranebexLoggedIn()) {
                    viewModel.fetchDranebexToken()
                }
                goToCMSOrNormalFlow(true)
            } else {
                goToCMSOrNormalFlow()
            }
        }
    }

    /**
     * Plays the splash animation once; when it ends, asks for the notification permission if needed
     * and then continues with the Branch flow.
     */
    private fun startAnimation() {
        // Without the view no GIF is loaded, so neither listener callback runs.
        val view = findViewById<ImageView>(R.id.splashLogo)

        view?.loadGif("file:///android_asset/gifs/splash_animation.gif",
            requestListener = object : RequestListener<Drawable> {

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource is GifDrawable) {
                        // One loop makes onAnimationEnd fire after a single play; a non-GIF
                        // resource gets no callback registered.
                        resource.setLoopCount(1)
                        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                // Below TIRAMISU no runtime permission is needed, so routing goes
                                // on directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                    !InitialScreenActivity.hasNotificationsPermission(this@InitialScreenActivity)
                                ) {
                                    // Allow launches the system request, whose result feeds
                                    // notificationsPermissionRequest; dismiss continues without
                                    // asking.
                                    showNotificationsPermissionDisclaimer(
                                        allowCallback = { notificationsPermissionRequest.launch(NOTIFICATION_PERMISSION) },
                                        dismissCallback = { setBranchObservable() }
                                    )
                                } else {
                                    setBranchObservable()
                                }
                            }
                        })
                    }
                    // Returning false lets Glide still set the drawable on the target.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load still continues routing, so a missing asset does not hold the
                    // user on the splash screen.
                    setBranchObservable()
                    return false
                }
            },
            transform = false
        )
    }

    private fun setObservers() {
        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED, and collectLatest
            // cancels an unfinished loginDranebex call when a newer token arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dranebexTokenSharedFlow.collectLatest {
                    loginDranebex(
                        jwtToken = it
                    )
                }
            }
        }
    }

    private fun goToDashboard() {
        // here verify neighborhood city filter and branch city which one is valid.
        if (parameters.containsKey("cityId")) {
            // A mismatch clears all parameters, not only cityId; for example cityId "12" against a
            // selected city "7" sends the dashboard an empty actionValue map and records a
            // non-fatal exception.
            if (parameters["cityId"]!! != PickerUtility.getCityId()) {
                // Branch city differs from the selected city: empty the parameters hashmap.
                parameters = hashMapOf()
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("Exampleco does not support different city neighborhood filters."))
            }
        }
        val intent = Intent(this, DashboardActivity::class.java)
        // NEW_TASK with CLEAR_TOP plus finish keeps the splash screen off the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        bundle.putSerializable("actionValue", parameters)
        intent.putExtras(bundle)

        startActivity(intent)
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    private fun goToOnBoarding(
        moveToCMSBrazeScreen: Boolean = false
    ) {
        val intent = Intent(this, OnBoardingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        bundle.putSerializable("actionValue", parameters)
        // moveToBrazeCMSScreen tells onboarding whether to open the Braze CMS screen.
        bundle.putBoolean("moveToBrazeCMSScreen", moveToCMSBrazeScreen)
        intent.putExtras(bundle)
        startActivity(intent)
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * The channel value is also stored on the view model for setBrazeObservable. With channel
     * "GLG" and partner google_local_guide, a reward is requested; a non-referral channel without
     * cms_splash takes the plain route; otherwise the resolution is logged and a session goes to
     * the dashboard, the referral channel goes to onboarding, and any other channel is checked as
     * a promo code. No channel takes the plain route.
     */
    private fun goToCMSOrNormalFlow(onDashboardFlow: Boolean = false) {
        viewModel.branchChannelValueCMS =
            parameters[BranchConstants.AnalyticsTagsKeys.channel.rawValue]

        viewModel.branchChannelValueCMS?.let {

            if (parameters["partner"] == "google_local_guide" && it.equals("GLG", ignoreCase = true)) {
                goToGlg(onDashboardFlow)
                commonEventUtility.logSplashScreenLaunchBranchResolutionEvent(it)
                return
            }

            if (parameters["cms_splash"] == null && it != BranchConstants.ChannelNames.referral.rawValue) {
                decideBetweenOnBoardAndDashBoard(onDashboardFlow)
                return
            }
            commonEventUtility.logSplashScreenLaunchBranchResolutionEvent(it)
            if (onDashboardFlow) {
                goToDashboard()
            } else {
//              referral channel goes to onboarding
                if (it == BranchConstants.ChannelNames.referral.rawValue) {
                    goToOnBoarding()
                    return
                }
                viewModel.verifyAndApplyPromoIfValid(it)
                setPromoCodeValidationObservable()
            }
        } ?: run {
            decideBetweenOnBoardAndDashBoard(onDashboardFlow)
        }
    }

    private fun goToGlg(
        onDashboardFlow: Boolean = false
    ) {
        // Set before the reward request, from the lowercased "~channel" value; with no channel it
        // becomes null.
        BrazeCMSSplashVM.brazeCMSType =
            parameters["~channel"]?.lowercase(Locale.ROOT)?.let { BrazeCMSType.valueOf(it) }
        viewModel.getThirdPartyPromoReward(
            partner = parameters["partner"].toString(),
            segment = parameters["segment"]
        )
        if (onDashboardFlow) {
            setThirdPartyPromoRewardObservableObservable(true)
        } else {
            setThirdPartyPromoRewardObservableObservable()
        }
    }

    private fun decideBetweenOnBoardAndDashBoard(onDashboardFlow: Boolean) {
        if (onDashboardFlow) {
            goToDashboard()
        } else {
            goToOnBoarding()
        }
    }

    /**
     * Loading is ignored. Failure goes to onboarding. Success stores the promo in Session and, if
     * valid, keeps its dollar amount and waits for the Braze feed to choose the onboarding
     * variant.
     */
    private fun setPromoCodeValidationObservable() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.promoCodeValidationSharedFlow.collectLatest {
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Failure -> {
                            goToOnBoarding()
                        }
                        is Resource.Success -> {
                            it.data.promoCode?.let { promoCode ->
                                Session.signUpPromo = promoCode
                            }
                            Session.isPromoValid = it.data.promoCodeValid
                            if (it.data.promoCodeValid) {
                                BrazeCMSSplashVM.brazeCMSPromoValue = it.data.promoCodeAmountInDollar
                                setBrazeObservable()
                            } else {
                                goToOnBoarding()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A reward with a code stores its amount, code and segment; an existing user then posts the
     * promo and waits for that result, while a new user goes to onboarding with the CMS flag. A
     * missing code or a failure takes the plain route for the same user type.
     */
    private fun setThirdPartyPromoRewardObservableObservable(
        moveToCMSExistingUser: Boolean = false
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.thirdPartyPromoRewardSharedFlow.collectLatest {
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Failure -> {
                            decideBetweenOnBoardAndDashBoard(moveToCMSExistingUser)
                        }
                        is Resource.Success -> {
                            it.data.code?.let { code ->
                                BrazeCMSSplashVM.brazeCMSPromoValue = it.data.amount?.toDouble()
                                BrazeCMSSplashVM.brazeCMSPromoCode = code
                                BrazeCMSSplashVM.brazeCMSSegment = it.data.segment
                                if (moveToCMSExistingUser) {
                                    promoViewModel.postData(
                                        code = code,
                                        referenceId = parameters["reference_id"].toString(),
                                        segment = it.data.segment,
                                        origin = "google_local_guide"
                                    )
                                    setPromoConsumerObserver()
                                } else {
                                    goToOnBoarding(true)
                                }
                            } ?: decideBetweenOnBoardAndDashBoard(moveToCMSExistingUser)
                        }
                    }
                }
            }
        }
    }

    private fun setBrazeObservable() {
        viewModel.brazeNewsFeedObservable.observe(this) {
            if (it != null && it.isNotEmpty()) {
                // && binds tighter than ||, so the rewardSplit channel always opens the CMS
                // screen, but only when the feed list is non-empty; any other channel needs a
                // matching card and a user who has never logged in.
                if (cmsSplashFromBraze(it) && !viewModel.isEverLoggedIn() ||
                    viewModel.branchChannelValueCMS == BrazeCMSType.rewardSplit.rawValue
                ) {
                    goToOnBoarding(true)
                } else {
                    goToOnBoarding()
                }
            } else {
                goToOnBoarding()
            }
        }
    }

    /**
     * Failure still reaches the dashboard with the current parameters; success replaces them with
     * the single flag cms_glg_existing_user = "true" before going there.
     */
    private fun setPromoConsumerObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                promoViewModel.onPromoPostStateFlow.collectLatest {
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Failure -> {
                            goToDashboard()
                        }
                        is Resource.Success -> {
                            parameters = hashMapOf()
                            parameters["cms_glg_existing_user"] = "true"
                            goToDashboard()
                        }
                    }
                }
            }
        }
    }

    /**
     * The first card whose cms_channel equals the Branch channel and has a template wins; for
     * channel "summer", cards marked "winter" then "summer" pick the second. The match stores the
     * card, the type, the promo code (set to the channel text) and the channel. Any exception,
     * such as a non-string extra failing the cast, yields false.
     */
    private fun cmsSplashFromBraze(newsFeedCards: List<Card>): Boolean {
        return try {
            val channel = viewModel.branchChannelValueCMS ?: return false

            for (card in newsFeedCards) {
                val cmsChannel = card.extras["cms_channel"] as String?
                val cmsTemplate = card.extras["cms_template"] as String?
                val cmsType = cmsTemplate?.let { BrazeCMSType(cmsTemplate) }

                if (cmsChannel != null && cmsChannel == channel && cmsTemplate != null && cmsType != null) {
                    BrazeCMSSplashVM.brazeNewFeedCardRef = card
                    BrazeCMSSplashVM.brazeCMSType = cmsType
                    BrazeCMSSplashVM.brazeCMSPromoCode = cmsChannel
                    BrazeCMSSplashVM.branchChannelValueCMS = channel
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    private fun fetchBrazeNewsFeed() {
        // Removing the previous subscriber first keeps a single active subscription across
        // repeated calls.
        Braze.getInstance(this).removeSingleSubscription(mFeedUpdatedSubscriber, FeedUpdatedEvent::class.java)
        val subscriber = IEventSubscriber { event: FeedUpdatedEvent ->
            val newsFeedCards = event.feedCards
            // postValue is used because the event may arrive off the main thread.
            viewModel.brazeNewsFeedObservable.postValue(newsFeedCards)
        }
        mFeedUpdatedSubscriber = subscriber
        Braze.getInstance(this).subscribeToFeedUpdates(subscriber)
        // The refresh triggers the FeedUpdatedEvent that fills brazeNewsFeedObservable.
        Braze.getInstance(this).requestFeedRefresh()
    }

    private fun addDeeplinkForForAppShortcut() {
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            // toString turns a missing shortcut parameter into "null", which matches no case; a
            // link with ?shortcut=referral adds the referral popout key.
            val shortCutValue = Uri.parse(intent.dataString).getQueryParameter("shortcut").toString()
            when (shortCutValue) {
                "referral" -> {
                    parameters["navigate_to_referral_popout"] = "navigate_to_referral_popout"
                }
            }
        }
    }

    private fun addDeeplinkForSilentPushNotification() {
        // Called only when the app was opened without a Branch link, before branchLinkListener is
        // posted.
        viewModel.addDeeplinkForSilentPushNotification(parameters = parameters)
    }

    private fun showNotificationsPermissionDisclaimer(
        allowCallback: () -> Unit,
        dismissCallback: () -> Unit
    ) {
        // skip the dialog when the activity or its FragmentManager is already gone
        if (isFinishing || supportFragmentManager.isDestroyed) {
            // When this guard returns, neither callback runs, so routing does not continue from
            // this call.
            FirebaseCrashlytics.getInstance()
                .log("FragmentManager/Activity destroyed before showing permissions pop-up")
            return
        }
        SeatedPermissionDisclaimerDialog.getInstance(
            R.string.notifications_permission_disclaimer,
            allowCallback,
            dismissCallback
        )
            .show(supportFragmentManager, TAG)
    }
}
