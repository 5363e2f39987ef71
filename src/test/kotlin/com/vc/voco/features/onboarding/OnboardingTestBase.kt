package com.vc.voco.features.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.R
import com.vc.voco.core.extensions.Time
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.session.Session
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.BackendServer

/**
 * Runs the onboarding screens against the backend replacement (a fresh one per test), opened with
 * the extras InitialScreenActivity.goToOnBoarding passes.
 */
abstract class OnboardingTestBase {
    protected lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("voco.api.baseUrl", server.baseUrl())
        System.setProperty("voco.branch.apiUrl", server.branchApiUrl())
        System.setProperty("voco.braze.endpoint", server.brazeEndpoint())
        // Process-wide state of the app that outlives one test in the same sandbox.
        Time.lastTimeClick = 0L
        Session.signUpPromo = ""
        Session.isPromoValid = false
        Session.referralOrNonReferralBranchLinkRegistrationLinkThatMayOrMayNotHaveSignUpPromo = ""
        BrazeCMSSplashVM.brazeCMSType = null
        BrazeCMSSplashVM.senderFirstName = null
        BrazeCMSSplashVM.brazeCMSPromoCode = null
        BrazeCMSSplashVM.brazeCMSPromoValue = null
        BrazeCMSSplashVM.brazeCMSSegment = null
        BrazeCMSSplashVM.branchChannelValueCMS = null
        // A device has its ANDROID_ID; the log-in and sign-up requests send it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5b1f4e0a9c2d7e36")
    }

    @After
    fun stopBackend() {
        com.vc.voco.ProgramStart.closeScreens()
        server.stop()
        System.clearProperty("voco.api.baseUrl")
        System.clearProperty("voco.branch.apiUrl")
        System.clearProperty("voco.braze.endpoint")
        stopKoin()
    }

    protected val prefs: SeatedPrefManager get() = GlobalContext.get().get()

    protected fun launchOnboarding(
        actionValue: HashMap<String, String> = hashMapOf(),
        moveToBrazeCMSScreen: Boolean = false
    ): ActivityController<OnBoardingActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtras(Bundle().apply {
            putSerializable("actionValue", actionValue)
            putBoolean("moveToBrazeCMSScreen", moveToBrazeCMSScreen)
        })
        // The program starts at the launch screen, which routes a new user to onboarding.
        com.vc.voco.ProgramStart.launch(OnBoardingActivity::class.java)
        val controller = com.vc.voco.ProgramStart.opened(Robolectric.buildActivity(OnBoardingActivity::class.java, intent)).setup()
        idle()
        return controller
    }

    /**
     * Follows [link] as a user does: a VIEW intent of the link at the launch screen, which asks the
     * link service for its data and routes to onboarding; returns the onboarding screen it opens.
     */
    protected fun followLink(link: String): OnBoardingActivity {
        val next = com.vc.voco.ProgramStart.launch(OnBoardingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))!!
        val controller = com.vc.voco.ProgramStart.opened(Robolectric.buildActivity(OnBoardingActivity::class.java, next)).setup()
        idle()
        return controller.get()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and lets the network threads work) until [done] holds. */
    protected fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            if (System.nanoTime() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets animations run to their end. */
    protected fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * A user's tap: the safe-click listeners ignore taps closer than 500 ms, on the looper's clock
     * or on the wall clock (setOnSafeClickListener reads System.currentTimeMillis, which runs on).
     */
    protected fun tap(view: View, secret: Boolean = false) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Thread.sleep((Time.lastTimeClick + 600 - System.currentTimeMillis()).coerceIn(0L, 600L))
        com.vc.voco.Finger.check(view, secret)
        view.performClick()
        idle()
    }

    /** The screen under the first-run carousel (J02), as the user sees it once the carousel is closed. */
    protected fun draw(activity: OnBoardingActivity, name: String) {
        val carousel = activity.findViewById<View>(R.id.composeViewOnBoardingEducation)
        val shown = carousel.visibility
        carousel.visibility = View.GONE
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // a frame, and the text fields' hint animations
        com.vc.voco.Screens.draw(activity.window.decorView, name)
        carousel.visibility = shown
    }

    /** The control on [screen] that shows the word [word] (a string resource). */
    protected fun byWord(screen: Fragment, word: Int): View =
        com.vc.voco.Finger.byWord(screen.requireView(), screen.getString(word))

    protected fun OnBoardingActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    protected inline fun <reified F : Fragment> OnBoardingActivity.waitForScreen(): F {
        waitUntil(F::class.java.simpleName) { screen() is F && screen()!!.view != null }
        return screen() as F
    }

    /** The activity the screen opened last (without taking it off the list). */
    protected fun OnBoardingActivity.startedActivity(): Intent? = shadowOf(this).peekNextStartedActivity()
}
