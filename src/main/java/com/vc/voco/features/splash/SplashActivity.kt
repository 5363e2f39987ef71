/*
 * Runs the launch screen: it copies a stored token out of an older SQLite store, plays a one-shot
 * splash GIF once remote config is set up, starts a Branch session to collect link parameters, and
 * then routes to the dashboard or onboarding. Each step registers the next LiveData observer only
 * when it is reached. When the GIF ends or fails, migrationObservable is awaited, then
 * branchLinkListener, and then goToCMSOrNormalFlow picks a route: the Google Local Guide reward,
 * promo validation plus a Braze feed check, or plain routing. The shared parameters map holds
 * Branch values and silent-notification flags and is handed to the next activity as "actionValue".
 * Chosen CMS template, promo and channel values are written onto BrazeCMSSplashVM for later
 * screens.
 */
package com.vc.voco.features.splash

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.resource.Resource
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.braze.events.FeedUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.braze.Braze
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.R
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.extensions.loadGif
import com.vc.voco.core.models.BrazeCMSSplashVM
import com.vc.voco.core.models.BrazeCMSType
import com.vc.voco.core.models.PromoCodeListElement
import com.vc.voco.core.models.PromoCodeValidationResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.ThirdPartyPromoReward
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.features.DatabaseHandler
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.AddPromoViewModel
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import com.vc.voco.features.splash.viewmodels.SplashViewModel
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.HashMap
import org.json.JSONObject
import org.koin.android.ext.android.inject

class SplashActivity : SeatedBaseActivity() {

    override fun getLayout() = R.layout.splash_activity

    /**
     * Koin resolves each of these lazily, on first use.
     */
    private val viewModel by inject<SplashViewModel>()
    private val cityViewModel by inject<CityPickerViewModel>()
    private val promoViewModel by inject<AddPromoViewModel>()
    private val userEventsUtility by inject<UserEventsUtility>()
    private val brazeUtility by inject<BrazeUtility>()
    private val prefManager by inject<SeatedPrefManager>()


    /**
     * Kept so the same subscriber can be removed before resubscribing and again in onDestroy.
     */
    private var mFeedUpdatedSubscriber: IEventSubscriber<FeedUpdatedEvent>? = null

    override fun getViewModelObject() = viewModel

    /**
     * Filled from Branch referring params, with each value stored as a string. goToDashboard may
     * swap it for a fresh map before it is sent on.
     */
    private var parameters = HashMap<String, String>()

    override fun setUp(savedInstanceState: Bundle?) {

        // Set before onStart, where Branch is initialised with this activity's intent.
        intent.putExtra("branch_force_new_session", true)

        // City data is fetched only for a user who already has a session.
        if (viewModel.isSessionAvailable())
            cityViewModel.fetchData()

        // Completion is reported through viewModel.migrationObservable, not through this
        // Completable, so the subscription result is not kept.
        runMigrationScript().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()

        setObservers()

        // The animation, and therefore all routing, waits for the remote config setup callback.
        RemoteConfigUtility.setupRemoteConfig {

            startAnimation()
        }

        // Requested early, so brazeNewsFeedObservable may already hold cards when
        // setBrazeObservable observes it later; LiveData hands the latest value to a new observer.
        fetchBrazeNewsFeed()

        userEventsUtility.logUserEvent("splash_screen_launch")


    }

    override fun onStart() {
        super.onStart()
        // Passes the launch intent's data URI, or null, so Branch can resolve the link that opened
        // the app.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(if (intent != null) intent.data else null).init()
    }

    override fun onStop() {
        super.onStop()


        val logMap = HashMap<String,Any>()

        BrazeCMSSplashVM.branchChannelValueCMS?.let {
            logMap["branch_channel"] = it
        }

        // When no CMS template was chosen, the log records "default".
        logMap["cms_template"] = BrazeCMSSplashVM.brazeCMSType?.name ?: "default"

        userEventsUtility.logUserEvent("splash_screen_closed",logMap)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent first means the Branch reInit and later intent reads see the new
        // link.
        setIntent(intent)
        // for when the activity is already running and handling a new intent
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
    }


    /**
     * On success, parameters receives every referring key and branchLinkListener gets true. On an
     * error it gets false, and routing still continues.
     */
    private val branchReferralInitListener: Branch.BranchReferralInitListener = object : Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            SeatedLogger.d("branchReferralInitListener " + referringParams)
            if (referringParams != null) {
                for (key in referringParams.keys()) {
                    parameters[key] = referringParams.getString(key)
                }
                // Comparing the nullable value with equals gives false when the key is absent.
                // Silent-notification flags are therefore added only when Branch reports that no
                // link was clicked.
                if (parameters["+clicked_branch_link"].equals("false")) {
                    checkForSilentNotification()
                }
                viewModel.branchLinkListener.postValue(true)
            }
            if (error != null) {
                viewModel.branchLinkListener.postValue(false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the feed subscriber so Braze stops posting into this destroyed activity's view
        // model.
        Braze.getInstance(this).removeSingleSubscription(mFeedUpdatedSubscriber, FeedUpdatedEvent::class.java);


    }


    /**
     * A false value only shows a toast and then routes like a true one. A user with a session goes
     * into dashboard flow, fetching a Dranebex token first if not logged in there; otherwise
     * onboarding flow is used.
     */
    private fun setBranchObservable() {


        viewModel.branchLinkListener.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (!t) {
                    Toast.makeText(this@SplashActivity, "Poor internet connectivity", Toast.LENGTH_LONG).show()
                }
                if (viewModel.isSessionAvailable()) {
                    if (!viewModel.isDranebexLoggedIn())
                        viewModel.fetchDranebexToken()
                    goToCMSOrNormalFlow(true)
                } else {
                    goToCMSOrNormalFlow()
                }
            }
        })


    }


    /**
     * setLoopCount(1) makes the GIF play once, and its end moves on to setMigrationObservable. A
     * load failure moves on too, so a missing asset does not stall the splash.
     */
    private fun startAnimation() {
        val imageView = findViewById<ImageView>(R.id.splashLogo)

        imageView?.loadGif("file:///android_asset/gifs/splash_animation.gif", object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if (resource is GifDrawable) {
                    resource.apply {
                        setLoopCount(1) // Number of times the gif should play.
                        registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable) {
                                setMigrationObservable()
                            }
                        })
                    }
                }
                // Returning false lets Glide still put the drawable into the ImageView.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                setMigrationObservable()
                return false
            }

        }, false)
    }

    /**
     * Any value, true or false, moves on to the Branch step. If migration finished before the
     * animation did, the stored value fires this observer at once.
     */
    internal fun setMigrationObservable() {
        viewModel.migrationObservable.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                setBranchObservable()
            }
        })
    }

    private fun runMigrationScript(): Completable {
        return Completable.fromAction {
            var dbHandler: DatabaseHandler? = null
            try {
                val cursor: Cursor
                dbHandler = DatabaseHandler(this@SplashActivity)
                val db = dbHandler.readableDatabase
                cursor = db.rawQuery("select value from 'catalystLocalStorage' where key ='@longterm:token'", null)
                cursor.moveToFirst()
                if (cursor.moveToFirst()) {
                    SeatedLogger.d(cursor.toString())

                    val columnValue: String? = cursor.getString(cursor.getColumnIndex("value"))

                    if (!columnValue.isNullOrEmpty()) {
                        prefManager.put("token", columnValue)
                        viewModel.updateUser()
                        cursor.close()
                        return@fromAction
                    }


                }

                cursor.close()
            } catch (e: SQLiteException) {
                //ignore
            } finally {
                dbHandler?.close()
            }

            viewModel.migrationObservable.postValue(true)
        }
    }

    /**
     * The first observer ends migration. On success it deletes the "RKStorage" database, an error
     * goes to doOnError, and in both cases migrationObservable is posted so the splash can
     * continue.
     */
    private fun setObservers() {

        viewModel.observable.observe(this, object : Observer<Notification<Boolean>> {
            override fun onChanged(t: Notification<Boolean>) {
                if (t.error == null) {
                    deleteDatabase("RKStorage")
                } else {
                    doOnError(t.error as SeatedNetworkErrorModel, null)
                }

                viewModel.migrationObservable.postValue(true)

            }

        })

        // Only a successful token result triggers loginDranebex; errors are dropped silently.
        viewModel.dranebexTokenObservable.observe(this, object : Observer<Notification<String>> {
            override fun onChanged(t: Notification<String>) {
                if (t.error == null) {
                    loginDranebex(t.value as String)
                }
            }

        })

    }


    /**
     * If the Branch cityId differs from the picked city, every Branch parameter is dropped and a
     * non-fatal is recorded. In CMS mode, the outgoing map holds only "cms_glg_existing_user" =
     * "true".
     */
    private fun goToDashboard(moveToCMSBrazeScreenDashBoard: Boolean = false) {
        if (parameters.containsKey("cityId")) {
            val branchCityId = parameters["cityId"]!!
            if (branchCityId != PickerUtility.cityId) {
                parameters = HashMap()
                FirebaseCrashlytics.getInstance().recordException(Throwable("ExampleApp does not support different city neighborhood filters."))
            }
        }

        val intent = Intent(this, DashboardActivity::class.java)

        if (moveToCMSBrazeScreenDashBoard) {

            // Must run before parameters is replaced, because it reads "fire_app_session_start"
            // and "~channel" from the current map.
            logBrazeAppSessionStartEvent()
            parameters = HashMap()
            parameters["cms_glg_existing_user"] = "true"
        }



        // NEW_TASK with CLEAR_TOP, plus finish below, leaves no splash to return to.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val b = Bundle()
        b.putSerializable("actionValue", parameters)
        intent.putExtras(b)

        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * moveToCMSBrazeScreen tells onboarding whether to show the Braze CMS screen; the Branch
     * parameters go along unchanged.
     */
    private fun goToOnBoarding(moveToCMSBrazeScreen: Boolean = false) {
        val intent = Intent(this, OnBoardingActivity::class.java)

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val b = Bundle()
        b.putSerializable("actionValue", parameters as Serializable?)
        b.putBoolean("moveToBrazeCMSScreen", moveToCMSBrazeScreen)
        intent.putExtras(b)

        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * The route depends on the Branch "~channel". Example: channel "glg" with partner
     * "google_local_guide" goes to goToGlg, because the compare ignores case. Channel "fb" with no
     * cms_splash goes to plain routing. Channel "Referral", or any channel with cms_splash set,
     * opens the dashboard for an existing user; otherwise the channel is validated as a promo
     * code. No channel means plain routing.
     */
    private fun goToCMSOrNormalFlow(onDashboardFlow: Boolean = false) {

        viewModel.branchChannelValueCMS = parameters["~channel"]

        viewModel.branchChannelValueCMS?.let {

            if (parameters["partner"] == "google_local_guide" && it.equals("GLG", true)) {
                goToGlg(onDashboardFlow)
                userEventsUtility.logUserEvent("splash_screen_launch_branch_resolution",hashMapOf<String, Any>("branch_channel" to it))
            } else if (parameters["cms_splash"] == null && it != "Referral") {
                decideBetweenOnBoardAndDashBoard(onDashboardFlow)
            } else {
                userEventsUtility.logUserEvent("splash_screen_launch_branch_resolution",hashMapOf<String, Any>("branch_channel" to it))
                if (onDashboardFlow) {
                    goToDashboard()
                } else {
                    viewModel.isPromoCodeValid(it)
                    setPromoCodeValidationObservable()
                }
            }

        } ?: run {
            decideBetweenOnBoardAndDashBoard(onDashboardFlow)
        }



    }

    /**
     * The lowercased channel is passed to valueOf, so "GLG" becomes "glg". A name with no matching
     * constant throws IllegalArgumentException. The reward request's result arrives through
     * thirdPartyPromoRewardObservable.
     */
    private fun goToGlg(onDashboardFlow: Boolean = false) {
        BrazeCMSSplashVM.brazeCMSType = parameters["~channel"]?.let {
            BrazeCMSType.valueOf(it.lowercase())
        }

        viewModel.getThirdPartyPromoReward(parameters["partner"].toString(), parameters["segment"].toString())

        if (onDashboardFlow) {
            setThirdPartyPromoRewardObservableObservable(true)
        } else {
            setThirdPartyPromoRewardObservableObservable()
        }

    }

    /**
     * true opens the dashboard and false opens onboarding, in both cases without the CMS screen.
     */
    private fun decideBetweenOnBoardAndDashBoard(onDashboardFlow: Boolean) {
        if (onDashboardFlow) {
            goToDashboard()
        } else {
            goToOnBoarding()
        }
    }

    /**
     * The returned promo code is saved to Session.signUpPromo whether or not it is valid. Only a
     * valid code stores its dollar amount and waits on the Braze feed; an invalid code or an error
     * opens plain onboarding.
     */
    private fun setPromoCodeValidationObservable() {

        viewModel.promoCodeValidationObservable.observe(this, object : Observer<Notification<PromoCodeValidationResponse>> {
            override fun onChanged(t: Notification<PromoCodeValidationResponse>) {
                if (t.error == null) {

                    t.value!!.promoCode?.let {
                        Session.signUpPromo = it
                    }


                    if (t.value!!.promoCodeValid) {
                        BrazeCMSSplashVM.brazeCMSPromoValue = t.value!!.promoCodeAmountInDollar
                        setBrazeObservable()

                    } else {
                        goToOnBoarding()
                    }
                } else {
                    goToOnBoarding()
                }
            }

        })
    }

    /**
     * A reward that has a code stores its amount as a Double, its code and its segment. An
     * existing user then redeems it with the Branch "reference_id" and waits on the result, while
     * a new user opens onboarding with the CMS screen. No code, or an error, leads to plain
     * routing.
     */
    private fun setThirdPartyPromoRewardObservableObservable(moveToCMSExistingUser: Boolean = false) {

        viewModel.thirdPartyPromoRewardObservable.observe(this, object : Observer<Notification<ThirdPartyPromoReward>> {
            override fun onChanged(t: Notification<ThirdPartyPromoReward>) {
                if (t.error == null) {
                    t.value!!.code?.let {
                        BrazeCMSSplashVM.brazeCMSPromoValue = t.value!!.amount?.toDouble()
                        BrazeCMSSplashVM.brazeCMSPromoCode = it
                        BrazeCMSSplashVM.brazeCMSSegment = t.value!!.segment

                        if (moveToCMSExistingUser) {
                            promoViewModel.postData(it, parameters["reference_id"].toString(), t.value!!.segment, "google_local_guide")
                            setPromoConsumerObserver(true)
                        } else {
                            goToOnBoarding(true)
                        }


                    } ?: decideBetweenOnBoardAndDashBoard(moveToCMSExistingUser)
                } else {
                    decideBetweenOnBoardAndDashBoard(moveToCMSExistingUser)
                }
            }

        })
    }

    /**
     * The CMS onboarding screen is shown only when a card matches the Branch channel and the user
     * has never logged in. An empty or null feed opens plain onboarding.
     */
    private fun setBrazeObservable() {
        viewModel.brazeNewsFeedObservable.observe(this, object : Observer<List<Card>?> {
            override fun onChanged(t: List<Card>?) {
                if (!t.isNullOrEmpty()) {
                    if (cmsSplashFromBraze(t) && !viewModel.isEverLoggedIn()) {
                        goToOnBoarding(true)
                    } else {
                        goToOnBoarding()
                    }
                } else {
                    goToOnBoarding()
                }
            }
        })
    }

    /**
     * Loading states are skipped, so only the final result routes. Success opens the dashboard in
     * CMS existing-user mode; any other result falls back to plain routing.
     */
    private fun setPromoConsumerObserver(moveToCMSExistingUser: Boolean = false) {

        promoViewModel.onPromoPostStateFlow.asLiveData().observe(this, object : Observer<Resource<PromoCodeUse>> {
            override fun onChanged(t: Resource<PromoCodeUse>) {
                if (t is Resource.Loading) return
                if (t is Resource.Success) {
                    goToDashboard(true)
                } else {
                    decideBetweenOnBoardAndDashBoard(moveToCMSExistingUser)
                }
            }

        })
    }


    /**
     * Needs cms_splash to be exactly "true". The first card whose cms_channel equals the Branch
     * channel and whose cms_template names a BrazeCMSType wins, and its card, template and channel
     * are stored. An unknown template makes valueOf throw, which the catch turns into false,
     * ending the search.
     */
    private fun cmsSplashFromBraze(newsFeedCards: List<Card>): Boolean {
        try {
            if (parameters["cms_splash"] != "true")
                return false

            viewModel.branchChannelValueCMS?.let { channel ->
                newsFeedCards.forEach { card ->
                    val cmsChannel = card.extras["cms_channel"] as String?
                    val cmsTemplate = (card.extras["cms_template"] as String?)?.let { value -> BrazeCMSType.valueOf(value) }
                    // The channel is also stored as the promo code, so later screens read the same
                    // value from both fields.
                    if (cmsChannel != null && cmsChannel == channel && cmsTemplate != null && cmsTemplate != null) {
                        BrazeCMSSplashVM.brazeNewFeedCardRef = card
                        BrazeCMSSplashVM.brazeCMSType = cmsTemplate
                        BrazeCMSSplashVM.brazeCMSPromoCode = cmsChannel
                        BrazeCMSSplashVM.branchChannelValueCMS = channel
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }

        return false
    }

    /**
     * Replaces any earlier subscriber, posts every feed update into brazeNewsFeedObservable, and
     * then asks Braze for a fresh feed.
     */
    private fun fetchBrazeNewsFeed() {
        // Make sure to unsubscribe from old callbacks, otherwise we may be notified above, for example,
        // if it turns out the user has no News Feed cards twice (or more), since the News Feed in memory
        // will be empty from the start
        Braze.getInstance(this).removeSingleSubscription(mFeedUpdatedSubscriber, FeedUpdatedEvent::class.java)

        mFeedUpdatedSubscriber = IEventSubscriber { feedUpdatedEvent ->
            // Get the Braze News Feed cards
            val newsFeedCards = feedUpdatedEvent.feedCards
            viewModel.brazeNewsFeedObservable.postValue(newsFeedCards)
        }
        Braze.getInstance(this).subscribeToFeedUpdates(mFeedUpdatedSubscriber!!)

        // Request the latest News Feed
        Braze.getInstance(this).requestFeedRefresh()
    }

    /**
     * Logs a Braze session start only when "fire_app_session_start" is exactly "true".
     */
    private fun logBrazeAppSessionStartEvent() {

        parameters["fire_app_session_start"]?.let {
            if (it == "true") {
                brazeUtility.logBrazeAppSessionStart(parameters["~channel"].toString())
            }
        }


    }


    /**
     * The checks run in order and only the first match adds flags, so a pending reward
     * announcement outranks free-pass approvals, which outrank guidelines. Only the guideline
     * cases also set "isSilentPush".
     */
    private fun checkForSilentNotification() {

        if (viewModel.isRewardEarnedAnnounced()) {
            parameters["navigate_to_receipt_approval_screen"] = "NAVIGATE_TO_RECEIPT_APPROVAL_SCREEN"
        } else if (viewModel.isDineInReceiptApprovedWithFreePass()) {
            parameters["navigate_to_free_pass_receipt_approval_screen_dine_in"] = "true"
        } else if (viewModel.isSAHReceiptApprovedWithFreePass()) {
            parameters["navigate_to_free_pass_receipt_approval_screen_sah"] = "true"
        } else if (viewModel.isDineInGuideLines()) {
            parameters["navigate_to_guidelines_dine_in"] = "true"
            parameters["isSilentPush"] = "true"
        } else if (viewModel.isSahGuideLines()) {
            parameters["navigate_to_guidelines_sah"] = "true"
            parameters["isSilentPush"] = "true"
        }

    }

}
