/*
 * Acts as the shared base for the app's activities. It pins the font scale before the context
 * attaches, inflates the subclass layout, records a referral channel from the launching intent's
 * extras and only then hands control to the subclass through setUp. Network errors go through
 * doOnError, which shows one of three things: a message dialog, an error bottom sheet, or a dialog
 * whose button calls forceLogout. forceLogout clears the stored session state and restarts
 * onboarding in a fresh task. The class also offers helpers for showing sheets, the fork progress
 * animation, switching bottom-navigation tabs, in-app review and a remote-config force-update
 * check.
 */
package com.vc.voco.core.base.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranebex.core.models.KusResult
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.api.STATUS_CODE_INTERNAL_SERVER
import com.bribenor.data.api.STATUS_CODE_UNAUTHORIZED
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.bottomSheet.openSingleTop
import com.vc.voco.core.session.ExternalPartnerReferral
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.utils.AppRefreshUtility
import com.vc.voco.core.utils.PersistPromoUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.views.SeatedForceUpdateDialog
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import com.vc.voco.features.rewardEducation.views.RewardEducationWithCardLinkingBottomSheet
import com.vc.voco.features.search.views.bottomsheets.ErrorScreenBottomSheet
import com.vc.voco.rdp.ui.RestaurantDetailsBottomSheet

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

abstract class SeatedBaseActivity : AppCompatActivity() {

    /**
     * These Koin-injected members resolve lazily on first access, so the view models and utilities
     * are only obtained when a method such as forceLogout or doOnError first touches them.
     */
    protected val authViewModel: AuthViewModel by inject()

    val commonEventUtility: CommonEventUtility by inject()

    val firebaseUtility: FirebaseUtility by inject()

    val cardsViewModel: CardManagementViewModel by inject()

    abstract fun getLayout(): Int

    open fun getViewModelObject(): androidx.lifecycle.ViewModel? = null
    abstract fun setUp(savedInstanceState: Bundle?)
    /**
     * Each new error dialog is built with the previous instance passed back in as seatedDialog.
     * Only subclasses can replace it from outside the error path.
     */
    var errorMessageDialog: SeatedMessageDialog? = null
        protected set
    /**
     * Looked up by R.id.progressBar in onCreate. It stays null when the layout has no such view,
     * and then showProgressBar and hideProgressBar do nothing.
     */
    private var forkProgressBar: ImageView? = null

    override fun attachBaseContext(newBase: Context?) {
        //Disables dynamics font resize setting
        newBase?.let {
            // The configuration is changed to fontScale 1.0 and applied as an override before
            // super.attachBaseContext. applyOverrideConfiguration must be called before
            // getResources or getAssets are first used.
            it.resources?.configuration?.let { configuration ->
                configuration.fontScale = 1.0f
                applyOverrideConfiguration(configuration)
            }
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before the findViewById below and before setUp, since both rely
        // on the subclass layout being inflated.
        setContentView(getLayout())
        forkProgressBar = findViewById(R.id.progressBar)
        intent?.apply {
            extras?.apply {
                // API 33 and later use the typed getSerializable, while older versions use the
                // untyped form. In both branches a missing or non-HashMap value becomes null
                // through as?, and then nothing is recorded.
                val actionValue =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializable("actionValue", HashMap::class.java) as? HashMap<String, Any>
                    } else {
                        getSerializable("actionValue") as? HashMap<String, Any>
                    }
                // The "~channel" entry may itself be null. Whatever it is gets stored globally and
                // flagged as not yet consumed, so later readers of ExternalPartnerReferral treat
                // it as a fresh channel.
                actionValue?.run {
                    // This is referral partner
                    val channelName = actionValue["~channel"] as String?
                    ExternalPartnerReferral.branchChannelName = channelName
                    ExternalPartnerReferral.isBranchChannelConsumed = false
                }
            }
        }
        // setUp runs last, once the layout, the progress bar reference and the referral state are
        // all ready.
        setUp(savedInstanceState)
    }

    fun doOnError(
        seatedError: SeatedNetworkErrorModel,
        listener: View.OnClickListener? = null
    ) {
        // Unauthorized errors ignore the caller's listener and always lead to forceLogout.
        // Internal server errors on the five listed endpoints open ErrorScreenBottomSheet with the
        // listener. Everything else shows a message dialog with the listener. For example,
        // STATUS_CODE_INTERNAL_SERVER with endPoint "/v1/browse/wall" opens the sheet, but the
        // same code from any other endpoint falls to the dialog.
        when (seatedError.errorCode) {
            STATUS_CODE_UNAUTHORIZED -> {
                errorMessageDialog = SeatedMessageDialog.newInstance(
                    context = this,
                    message = seatedError.message,
                    positiveButtonListener = View.OnClickListener { forceLogout() },
                    seatedDialog = errorMessageDialog
                )
                errorMessageDialog?.show()
            }
            STATUS_CODE_INTERNAL_SERVER -> {
                when (seatedError.endPoint) {
                    "/v1/accounts/login" -> {
                        openBottomSheet(
                            ErrorScreenBottomSheet.newInstance(seatedError, listener),
                            "ErrorScreenBottomSheet"
                        )
                    }
                    "/v1/promo-code-uses" -> {
                        openBottomSheet(
                            ErrorScreenBottomSheet.newInstance(seatedError, listener),
                            "ErrorScreenBottomSheet"
                        )
                    }
                    "/v1/location/searching-point" -> {
                        openBottomSheet(
                            ErrorScreenBottomSheet.newInstance(seatedError, listener),
                            "ErrorScreenBottomSheet"
                        )
                    }
                    "/v1/rewards/brands" -> {
                        openBottomSheet(
                            ErrorScreenBottomSheet.newInstance(seatedError, listener),
                            "ErrorScreenBottomSheet"
                        )
                    }
                    "/v1/browse/wall" -> {
                        openBottomSheet(
                            ErrorScreenBottomSheet.newInstance(seatedError, listener),
                            "ErrorScreenBottomSheet"
                        )
                    }
                    else -> {
                        errorMessageDialog = SeatedMessageDialog.newInstance(
                            context = this,
                            message = seatedError.message,
                            positiveButtonListener = listener,
                            seatedDialog = errorMessageDialog
                        )
                        errorMessageDialog?.show()
                    }
                }
            }
            else -> {
                errorMessageDialog = SeatedMessageDialog.newInstance(
                    context = this,
                    message = seatedError.message,
                    positiveButtonListener = listener,
                    seatedDialog = errorMessageDialog
                )
                errorMessageDialog?.show()
            }
        }
    }

    fun forceLogout() {
        // Dranebex logout and device-token deregistration are skipped on UAT and staging. The rest
        // of the session cleanup runs on every environment.
        if (!authViewModel.isUAT() && !authViewModel.isStaging()) {
            Dranebex.getInstance().logOut()
            deRegisterDranebexDeviceToken()
        }
        // The logout event is logged, then the session, stored cards, activated favorites and the
        // promo-viewed flag are cleared. moveToLoginScreen comes last because it finishes this
        // activity.
        this.commonEventUtility.logLogoutEvent()
        authViewModel.clearSession()

        //Clear locally saved cards and reset flags
        cardsViewModel.deleteStoredCardsInPreferences()
        MonthlyFavoritesUtility.clearActivatedRestaurants()
        PersistPromoUtility.resetPromoViewed()
        moveToLoginScreen()
    }

    internal fun registerDranebexDeviceToken(token: String) {
        // MainScope() creates a new scope on each call that is not tied to this activity. The
        // Dranebex call on Dispatchers.Default therefore continues after the activity is finished.
        MainScope().launch {
            withContext(Dispatchers.Default) {
                Dranebex.getInstance().registerDeviceToken(token)
            }
        }
    }

    /**
     * This uses the same detached scope as registration, so deregistration is not cancelled by the
     * finish() that follows it in forceLogout.
     */
    private fun deRegisterDranebexDeviceToken() {
        MainScope().launch {
            withContext(Dispatchers.Default) {
                Dranebex.getInstance().deregisterDeviceForPushNotifications()
            }
        }
    }

    fun loginDranebex(jwtToken: String) {
        // The result callback handles only the Success and Error cases. Success records the login
        // through saveDranebexLogin, and Error sends the exception to Crashlytics without
        // retrying.
        Dranebex.getInstance().logIn(jwtToken) {
            when (it) {
                is KusResult.Success<*> -> {
                    val user = it.data
                    authViewModel.saveDranebexLogin()
                }
                is KusResult.Error -> {
                    val error = it.exception
                    error.localizedMessage
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            }
        }
    }

    /**
     * The four openBottomSheet and openDialogSheet overloads differ only in the fragment base type
     * they accept. Each one shows the fragment on supportFragmentManager under the given tag.
     */
    fun openBottomSheet(bottomSheet: SeatedBottomSheetDialogFragment, tag: String) {
        bottomSheet.show(supportFragmentManager, tag)
    }

    fun openDialogSheet(bottomSheet: SeatedBaseDialogFragment<*>, tag: String) {
        bottomSheet.show(supportFragmentManager, tag)
    }

    fun <DB : ViewDataBinding> openDialogSheet(
        bottomSheet: SeatedDialogBindingFragment<DB>,
        tag: String,
    ) {
        bottomSheet.show(supportFragmentManager, tag)
    }

    fun <DB : ViewDataBinding> openBottomSheet(
        bottomSheet: SeatedBottomSheetDialogBindingFragment<DB>,
        tag: String,
    ) {
        bottomSheet.show(supportFragmentManager, tag)
    }

    private fun moveToLoginScreen() {
        val intent = Intent(this, OnBoardingActivity::class.java)
        // CLEAR_TASK removes every screen already in the task, and finish() removes this screen,
        // so back does not return to any signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The activity is started before finish() so the task is never left empty while switching
        // to onboarding.
        startActivity(intent)
        finish()
    }

    fun hideKeyboard() {
        SeatedUtils.hideKeyboard(this)
    }

    fun showProgressBar() {
        // The fork_animation background is set again on each call, and it is started only when
        // that background is an AnimationDrawable.
        forkProgressBar?.apply {
            visibility = View.VISIBLE

            setBackgroundResource(R.drawable.fork_animation)
            val forkAnimation = background as AnimationDrawable?
            forkAnimation?.apply {
                start()
            }
        }
    }

    fun hideProgressBar() {
        // This stops the same drawable that showProgressBar started, after the view is made GONE.
        forkProgressBar?.apply {
            visibility = View.GONE
            val forkAnimation = background as AnimationDrawable?
            forkAnimation?.apply {
                stop()
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Each touch or key event stamps the current time, so idle time in AppRefreshUtility is
        // measured from the last user interaction.
        AppRefreshUtility.timeSinceAppIsIdle = Calendar.getInstance()
    }

    fun playStoreInAppReviewFlow() {
        // The review request is posted on the main looper 4000 ms later. If requestReviewFlow
        // fails, nothing else happens and the event is not logged.
        Handler(Looper.getMainLooper()).postDelayed({
            val manager: ReviewManager = ReviewManagerFactory.create(this)
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener {
                        // The review flow has finished, whatever its result.
                        firebaseUtility.logEvent("in_app_review_attempt_triggered")
                        // The toast appears only on UAT and staging builds, where it confirms that
                        // the review flow finished.
                        if (authViewModel.isUAT() || authViewModel.isStaging()) {
                            Toast.makeText(
                                this,
                                "in_app_review_attempt_triggered",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }, 4000)
    }

    fun goToStoreTab() {
        val bottomNavigationView = this.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        bottomNavigationView?.selectedItemId = R.id.navigation_store
    }

    fun sendBranchChannelToBrazeIfRequired(params: HashMap<*, *>) {
        // Only the exact string "true" under this key triggers logging, and it also needs a
        // non-null channel. For example, params with "fire_app_session_start" set to "true" and a
        // channel but no feature log a session start with branchFeature null.
        if (params["fire_app_session_start"] == "true") {
            val channel = params[BranchConstants.AnalyticsTagsKeys.channel.rawValue]

            if (channel != null) {
                commonEventUtility.logAppSessionStartEvent(
                    branchChannel = channel as String,
                    branchFeature = params[BranchConstants.AnalyticsTagsKeys.feature.rawValue] as String?,
                    branchCampaign = params[BranchConstants.AnalyticsTagsKeys.campaign.rawValue] as String?
                )
            }
        }
    }

    fun openRDP(
        restaurant: Restaurant,
        allowMultipleOpening: Boolean = false,
        rdpSourceOpening: CommonEventConstants.RDPSourceName,
        rdpSourceSuffix: String? = null,
        carouselProperties: CarouselProperties? = null,//in case of opening RDP from carousel
        shareableListItem: ShareableListItem? = null,
        paramArgs: HashMap<String, String>? = null,// optional params
        onActivateCallback: (() -> Unit)? = null
    ) {
        // The sheet is built with every optional argument passed through unchanged.
        // onActivateCallback is handed over as onUpdateCallback.
        val rdpSheet = RestaurantDetailsBottomSheet.newInstance(
            restaurant = restaurant,
            carouselProperties = carouselProperties,
            rdpSourceOpening = rdpSourceOpening,
            rdpSourceOpeningSuffix = rdpSourceSuffix,
            shareableListItem = shareableListItem,
            onUpdateCallback = onActivateCallback,
            paramArgs = paramArgs
        )
        // With allowMultipleOpening true, show adds another sheet under the fixed tag even if one
        // is already open; otherwise openingSingleTop decides how to show it.
        if (allowMultipleOpening) {
            rdpSheet.show(supportFragmentManager, "RestaurantDetailsBottomSheet")
        } else {
            rdpSheet.openSingleTop(supportFragmentManager)
        }
    }

    fun goToSearchTab() {
        val bottomNavigationView = this.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        bottomNavigationView?.selectedItemId = R.id.navigation_browse
    }

    /* Opens the rewards education sign in / sign up bottom sheet.
              - isDimissOnCardLink & onCardLinkCallback let the caller act on a successful card linking,
                eg: dismissing the bottom sheet or switching to the search tab. */
    fun openRewardEducationBottomSheet(
        source: CommonEventConstants.RewardsEducationSource,
        isDimissOnCardLink: Boolean = true
    ) {
        // The callback given to the sheet always switches to the search tab. isDimissOnCardLink is
        // forwarded as isDismissOnCardLink.
        openDialogSheet(
            RewardEducationWithCardLinkingBottomSheet.newInstance(
                source = source,
                isDismissOnCardLink = isDimissOnCardLink,
                callback = {
                    goToSearchTab()
                }), "RewardEducationBottomSheet"
        )
    }

    // An update is forced when this build (1342) is older than the last supported build.
    fun isForceUpdateRequired(): Boolean {
        // A null toggle yields false. A null lastSupportedBuild becomes -1, and 1342 < -1 is
        // false, so no update is forced. With the toggle true and lastSupportedBuild 1400, 1342 <
        // 1400 holds and the dialog is attempted. Because && short-circuits, the dialog is only
        // shown when both earlier checks pass, and the result is true only if it actually
        // appeared.
        return RemoteConfigUtility.forceUpdateToggleConfig.isForceUpdateEnabled?.let {
            val lastSupportedBuid =
                RemoteConfigUtility.forceUpdateToggleConfig.lastSupportedBuild ?: -1
            it && 1342 < lastSupportedBuid && showForceUpdateDialog()
        } ?: false
    }

    private fun showForceUpdateDialog(): Boolean {
        // Showing a fragment on a finishing activity or a destroyed manager is skipped. A
        // breadcrumb is logged instead, and false tells the caller that no update prompt appeared.
        if (isFinishing || supportFragmentManager.isDestroyed) {
            FirebaseCrashlytics.getInstance()
                .log("FragmentManager/Activity destroyed before showing force update pop-up")
            return false
        }
        // The positive action opens the store listing and the negative action closes this
        // activity.
        SeatedForceUpdateDialog.getInstance(
            R.string.force_update_message,
            { navigateToPlayStore(this) },
            { finish() }
        ).show(supportFragmentManager, "SeatedForceUpdateDialog")
        return true
    }

    private fun navigateToPlayStore(context: Context) {
        val packageName: String = context.packageName
        // The market: URI is tried first with the Play Store package pinned. If no activity can
        // handle it, the https listing URL is opened instead, and that fallback is not wrapped in
        // a catch.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            intent.setPackage("com.android.vending")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            context.startActivity(intent)
        }
    }
}
