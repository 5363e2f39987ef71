/*
 * Drives the onboarding screens end to end against the backend replacement and checks the results
 * both on screen and in the backend's model and the stored prefs. Each test launches the
 * onboarding activity, or follows a link into it, then acts as a user would: it taps views found
 * by their words, types into inputs, and clicks Compose semantics nodes. The shared steps are
 * chained in a fixed order: phone entry, then the code screen for a new number or the password
 * screen for a seeded one, then the profile. Backend-side values such as the verification code
 * sent and the promo codes used are read from the server model or over HTTP, never from the
 * screens.
 */
package com.vc.voco.features.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.AuthRepo
import com.vc.voco.Finger
import com.vc.voco.ProgramStart
import com.vc.voco.R
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.views.bottomsheets.ExistingUserGlgBottomSheet
import com.vc.voco.features.onboarding.views.GetStartedFragment
import com.vc.voco.features.onboarding.views.LoginPhoneNumberFragment
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import com.vc.voco.features.onboarding.views.OnBoardingCMSFragment
import com.vc.voco.features.onboarding.views.PasswordFragment
import com.vc.voco.features.onboarding.views.SelectCityFragment
import com.vc.voco.features.onboarding.views.SignUpUserInfoFragment
import com.vc.voco.features.onboarding.views.TextCodeFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import com.vc.voco.ProgramTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** One test a job of the onboarding area (J02-J09), each started with the extras the launch passes. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobsTest : OnboardingTestBase() {

    /**
     * Two launches check that the carousel's state persists: the first pages through and closes
     * it, and the second launch must then show the overlay as GONE.
     */
    @Test
    fun j02_educationCarouselIsShownOnceUntilItsLastPage() {
        val first = launchOnboarding().get()
        val overlay = first.findViewById<ComposeView>(R.id.composeViewOnBoardingEducation)
        assertEquals(View.VISIBLE, overlay.visibility)
        // Three pages; NEXT on the last one closes the carousel and remembers it.
        repeat(3) {
            // The label is looked for in upper case, so the Compose text must match the uppercased
            // string; clickCompose throws if no clickable node holds it. The three clicks take the
            // carousel through its three pages and close it on the last.
            clickCompose(overlay, first.getString(R.string.next).uppercase())
            // Lets page animations and delayed posts finish, so the next search finds the button
            // of the page now showing.
            settle()
        }
        // The carousel is judged closed when the overlay has no text nodes left, not by its view's
        // visibility.
        waitUntil("the carousel to close") { composeTexts(overlay).isEmpty() }

        val second = launchOnboarding().get()
        assertEquals(View.GONE, second.findViewById<View>(R.id.composeViewOnBoardingEducation).visibility)
    }

    @Test
    fun j03_signUpWithAPhoneNumber() {
        val activity = launchOnboarding().get()
        // Reaches the profile screen for a number the backend has not seeded, passing the code
        // screen with the code the backend recorded for that number.
        val userInfo = signUpUpToUserInfo(activity, "2125550199")

        fillProfile(userInfo, "Ada", "Lovelace", "ada@example.org", "analytical1")
        draw(activity, "j03-profile")
        tap(byWord(userInfo, R.string.sign_up))

        val city = activity.waitForScreen<SelectCityFragment>()
        // The wait ends once getSelectedCityId returns something other than -1. The id read then
        // must equal the user's preferred city on the backend at the end.
        waitUntil("the cities") { city.adapter?.getSelectedCityId() != -1 }
        val cityId = city.adapter!!.getSelectedCityId()
        draw(activity, "j03-city")
        tap(byWord(city, R.string.continue_button))

        // A non-null started activity means onboarding has handed over. assertDashboard then
        // checks that it is the dashboard, started with NEW_TASK, and that a session is stored.
        waitUntil("the dashboard") { activity.startedActivity() != null }
        assertDashboard(activity.startedActivity()!!)
        val user = server.model().userByPhone("2125550199")
        assertNotNull(user)
        assertEquals("Ada", user.firstName)
        assertEquals("ada@example.org", user.email)
        assertTrue(user.checkPassword("analytical1"))
        assertEquals(cityId, user.preferredCityId)
        // The token left in prefs must resolve, on the backend, to the account just created.
        assertEquals(user.id, server.model().userForToken(prefs.getString("token")).id)
    }

    @Test
    fun j04_logInWithPhoneNumberAndPassword() {
        val activity = launchOnboarding().get()
        // For a seeded number, the screen after the phone number is the password screen, not the
        // code screen.
        val password = enterPhoneNumber(activity, "2125550188").let { activity.waitForScreen<PasswordFragment>() }

        password.binding.fragmentPassword.editText!!.setText("dinner123")
        draw(activity, "j04-password")
        tap(byWord(password, R.string.login))

        waitUntil("the dashboard") { activity.startedActivity() != null }
        assertDashboard(activity.startedActivity()!!)
        val maya = server.model().userByPhone("2125550188")
        // The stored token must belong to the seeded user, and the stored first name must come
        // from that user's record.
        assertEquals(maya.id, server.model().userForToken(prefs.getString("token")).id)
        assertEquals("Maya", prefs.getString("first_name"))
    }

    @Test
    fun j05_resetAForgottenPasswordWithTheSixDigitCode() {
        val activity = launchOnboarding().get()
        enterPhoneNumber(activity, "2125550188")
        val login = activity.waitForScreen<PasswordFragment>()

        tap(byWord(login, R.string.forgot_password))
        val code = activity.waitForScreen<TextCodeFragment>()
        // The code is read from the backend model's record of the last one sent to this number,
        // the way a user would read it from a text message.
        val sent = server.model().lastVerificationCode("2125550188")
        assertEquals(6, sent.length)
        code.binding.fragmentCodeInput.setText(sent)
        draw(activity, "j05-code")
        tap(byWord(code, R.string.continue_button))

        val reset = activity.waitForScreen<PasswordFragment>()
        // The reset screen must be a new PasswordFragment instance, and its button must read
        // save_password. This is what tells it apart from the login instance above.
        assertTrue(reset !== login)
        assertEquals(activity.getString(R.string.save_password), reset.binding.fragmentContinueButton.text.toString())
        reset.binding.fragmentPassword.editText!!.setText("pasta4ever")
        draw(activity, "j05-reset")
        tap(byWord(reset, R.string.save_password))

        waitUntil("the dashboard") { activity.startedActivity() != null }
        assertDashboard(activity.startedActivity()!!)
        val maya = server.model().userByPhone("2125550188")
        // The new password must work against the backend's record, and the token left in prefs
        // must still map to the same user.
        assertTrue(maya.checkPassword("pasta4ever"))
        assertEquals(maya.id, server.model().userForToken(prefs.getString("token")).id)
    }

    @Test
    fun j06_cmsReferralCampaignScreenLeadsToSignUp() {
        // A marketing link with a campaign screen: the launch screen validates the link's promo and
        // finds the news-feed card of its channel, whose template is the referral screen.
        val activity = followLink(server.baseUrl() + "links/welcome10-campaign")

        val cms = activity.waitForScreen<OnBoardingCMSFragment>()
        assertEquals(View.VISIBLE, cms.binding.cmsIntroduction.referralTitle.visibility)
        assertEquals(activity.getString(R.string.earn_after_your_first_meal_with_us, 10), cms.binding.cmsIntroduction.referralTitle.text.toString())
        assertEquals(View.GONE, cms.binding.cmsIntroduction.invenueTitle.visibility)
        assertEquals(activity.getString(R.string.book_a_table), cms.binding.cmsInstructions.title.text.toString())

        tap(cms.binding.loginSignUpButton)
        activity.waitForScreen<LoginPhoneNumberFragment>()
    }

    @Test
    fun anInVenueCampaignLinkOpensTheInVenueScreen() {
        // Same flow as the referral campaign, but the in-venue title must be the visible one and
        // the referral title GONE.
        val activity = followLink(server.baseUrl() + "links/pasta20-in-venue")

        val cms = activity.waitForScreen<OnBoardingCMSFragment>()
        assertEquals(View.VISIBLE, cms.binding.cmsIntroduction.invenueTitle.visibility)
        assertEquals(activity.getString(R.string.invenue_reward_title, 20), cms.binding.cmsIntroduction.invenueTitle.text.toString())
        assertEquals(View.GONE, cms.binding.cmsIntroduction.referralTitle.visibility)
    }

    @Test
    fun aSharedRewardLinkOpensTheRewardSplitSplash() {
        val activity = followLink(server.baseUrl() + "links/shared-reward-maya")

        activity.waitForScreen<com.vc.voco.features.splash.SplashScreenVariantRewardSplitFragment>()
        // The sender's first name is read from a static field on BrazeCMSSplashVM, set once the
        // link has resolved to the seeded user's shared reward.
        assertEquals("Maya", BrazeCMSSplashVM.senderFirstName)
    }

    @Test
    fun j07_referralLinkPromoIsAppliedAtSignUp() {
        val maya = server.model().userByPhone("2125550188")
        // The test waits on Session.isPromoValid before signing up, so that the referral promo is
        // already in place when the profile screen opens.
        val activity = followLink(maya.referralLink)
        waitUntil("the referral promo") { com.vc.voco.core.session.Session.isPromoValid }

        val userInfo = signUpUpToUserInfo(activity, "2125550177")
        // The promo is prefilled and its field hidden.
        assertEquals(maya.referralCode, userInfo.binding.fragmentSignupPromoReferral.text.toString())
        // With a referral promo, the field holds the referrer's code but stays hidden from the
        // user.
        assertEquals(View.GONE, userInfo.binding.fragmentSignupPromoReferral.visibility)
        fillProfile(userInfo, "Tom", "Referred", "tom@example.org", "friendly12")
        tap(userInfo.binding.fragmentSignupButton)

        activity.waitForScreen<SelectCityFragment>()
        val tom = server.model().userByPhone("2125550177")
        // The backend links the new account to the user whose referral link was followed.
        assertEquals(maya.id, tom.referredBy)
    }

    @Test
    fun aMarketingLinkWithoutCampaignScreenGivesItsPromoAtSignUp() {
        val activity = followLink(server.baseUrl() + "links/welcome10")
        activity.waitForScreen<GetStartedFragment>()

        val userInfo = signUpUpToUserInfo(activity, "2125550176")
        fillProfile(userInfo, "Ana", "Marketed", "ana@example.org", "friendly12")
        tap(userInfo.binding.fragmentSignupButton)

        activity.waitForScreen<SelectCityFragment>()
        // The promo counts as given once the new user's promo-code uses, fetched with the stored
        // token, contain the campaign's code.
        waitUntil("the marketing promo") { promoUses(prefs.getString("token")!!).contains("WELCOME10") }
    }

    @Test
    fun j08_partnerPromoIsRedeemedByASignedInUser() {
        // Maya is signed in on this phone when she follows the partner's link.
        val maya = server.model().userByPhone("2125550188")
        // Only a user id and a fresh token are stored, as the signed-in state that the launch and
        // the dashboard go on.
        prefs.put(SeatedPrefManager.Keys.User.USER_ID, maya.id.toString())
        prefs.put(SeatedPrefManager.Keys.User.TOKEN, server.model().issueToken(maya.id))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "links/guides"))
        // The launch screen handles the link and returns the intent for the next screen; that
        // intent is then used to build the dashboard itself.
        val next = ProgramStart.launch(DashboardActivity::class.java, link)!!
        val dashboard = ProgramStart.opened(Robolectric.buildActivity(DashboardActivity::class.java, next)).setup().get()
        waitUntil("the partner promo") { promoUses(prefs.getString("token")!!).contains("GUIDE15") }

        // The dashboard's sheet tells her what she earned; its control takes her to the restaurants.
        val sheet = { dashboard.supportFragmentManager.findFragmentByTag(ExistingUserGlgBottomSheet.TAG) as ExistingUserGlgBottomSheet? }
        // The lambda looks the sheet up by tag on each call, because the fragment appears only
        // after the promo is redeemed and is gone once dismissed.
        waitUntil("the partner's sheet") { sheet()?.dialog?.isShowing == true }
        // The sheet's views live in its own dialog window, so they are looked up under the
        // dialog's decor view, not the activity's.
        val window = sheet()!!.requireDialog().window!!.decorView
        assertEquals(dashboard.getString(R.string.earn_message_existing_user, 15), sheet()!!.binding.earnMessage.text.toString())
        com.vc.voco.Screens.draw(window, "j08_existing_user_sheet")
        tap(Finger.byWord(window, dashboard.getString(R.string.browse_restaurants)))
        // A null lookup means the sheet fragment has been removed; only after that is the
        // navigation destination checked.
        waitUntil("the sheet to close") { sheet() == null }
        assertEquals(R.id.navigation_home, dashboard.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun aPartnerLinkFollowedBeforeLogInIsRedeemedAtLogIn() = partnerPromoIsRedeemedAtLogIn("links/guides", 15, "GUIDE15")

    @Test
    fun aPartnerLinkWithASegmentGivesTheSegmentsPromo() = partnerPromoIsRedeemedAtLogIn("links/guides-level-5", 25, "GUIDE25")

    /** Follows the partner [link], sees its [amount] on the glg campaign screen, logs in, and the server has [promo] used. */
    private fun partnerPromoIsRedeemedAtLogIn(link: String, amount: Int, promo: String) {
        val activity = followLink(server.baseUrl() + link)

        val cms = activity.waitForScreen<OnBoardingCMSFragment>()
        // The amount shown on the glg campaign screen must match the one passed in for this link.
        assertEquals(activity.getString(R.string.earn_message, amount), cms.binding.cmsGlc.earnMessage.text.toString())
        tap(cms.binding.loginSignUpButton)
        enterPhoneNumber(activity, "2125550188")
        val password = activity.waitForScreen<PasswordFragment>()
        password.binding.fragmentPassword.editText!!.setText("dinner123")
        tap(password.binding.fragmentContinueButton)

        waitUntil("the dashboard") { activity.startedActivity() != null }
        // The promo may be redeemed after the dashboard starts, so the test waits for it rather
        // than checking it once.
        waitUntil("the partner promo") { promoUses(prefs.getString("token")!!).contains(promo) }
    }

    @Test
    fun j09_environmentSwitchBehindTheGetStartedScreen() {
        val activity = launchOnboarding().get()
        val getStarted = activity.waitForScreen<GetStartedFragment>()
        // The hidden view on the get-started screen that opens the environment dialog.
        val secret = getStarted.requireView().findViewById<View>(R.id.viewSecretEnvironmentSelectionButton)

        // Eight taps bring up the dialog, which the next line expects to be the latest one shown.
        repeat(8) { tap(secret, secret = true) }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        findEditText(dialog.window!!.decorView)!!.setText("0000")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle() // the button posts its click; the restart it schedules (after 1 s) is left unrun

        val authRepo: AuthRepo = GlobalContext.get().get()
        assertTrue(authRepo.isUAT())
        assertEquals("Environment switched to UAT.\nRestarting app...", ShadowToast.getTextOfLatestToast())
        // The restart ends the process: its pending post is taken off the queue so that closing the screens can't run it.
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        // Reads the main looper's pending messages through reflection, starting from the queue's
        // head field and following each message's next field.
        var message = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
            .get(Looper.getMainLooper().queue) as Message?
        val restarts = ArrayList<Message>()
        while (message != null) {
            // A post made from inside SeatedBaseFragment has a Runnable class whose name starts
            // with that class's name. This is how the scheduled restart is picked out.
            if (message.callback?.javaClass?.name?.startsWith("com.vc.voco.core.base.views.SeatedBaseFragment") == true) restarts.add(message)
            message = next.get(message) as Message?
        }
        // Exactly one such post must be pending. It is removed through its own handler, so it can
        // never run later.
        assertEquals(1, restarts.size)
        restarts.forEach { it.target.removeCallbacks(it.callback) }
    }

    // ------------------------------------------------------------------ the steps the jobs share

    private fun enterPhoneNumber(activity: OnBoardingActivity, number: String) {
        // The current screen may be get-started after a plain launch, or already the phone screen,
        // as after a campaign screen's button. Any fragment is accepted here.
        val getStarted = activity.waitForScreen<Fragment>()
        if (getStarted is GetStartedFragment) {
            draw(activity, "get-started")
            tap(byWord(getStarted, R.string.get_started))
        }
        val phone = activity.waitForScreen<LoginPhoneNumberFragment>()
        phone.binding.fragmentLoginNumberInput.setText(number)
        draw(activity, "phone")
        // The continue button is enabled only if the input accepted the number, so an invalid
        // number fails here instead of at the tap.
        assertTrue(phone.binding.fragmentLoginContinueButton.isEnabled)
        tap(byWord(phone, R.string.continue_button))
    }

    /**
     * Expects a number unknown to the backend, so that continue leads to the code screen. A seeded
     * number would lead to the password screen, and the wait would time out.
     */
    private fun signUpUpToUserInfo(activity: OnBoardingActivity, number: String): SignUpUserInfoFragment {
        enterPhoneNumber(activity, number)
        val code = activity.waitForScreen<TextCodeFragment>()
        code.binding.fragmentCodeInput.setText(server.model().lastVerificationCode(number))
        tap(byWord(code, R.string.continue_button))
        // The screen type awaited is inferred from the return type, SignUpUserInfoFragment.
        return activity.waitForScreen()
    }

    private fun fillProfile(userInfo: SignUpUserInfoFragment, first: String, last: String, email: String, password: String) {
        userInfo.binding.fragmentSignupFirstName.editText!!.setText(first)
        userInfo.binding.fragmentSignupLastName.editText!!.setText(last)
        userInfo.binding.fragmentSignupEmail.editText!!.setText(email)
        userInfo.binding.fragmentSignupPassword.editText!!.setText(password)
    }

    /**
     * The intent must name the dashboard and carry NEW_TASK, and prefs must report a session.
     */
    private fun assertDashboard(intent: Intent) {
        assertEquals(DashboardActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(prefs.isSessionAvailable())
    }

    /**
     * Returns the raw response body as text; callers only check whether it contains a promo code.
     */
    private fun promoUses(token: String): String {
        val connection = URL(server.baseUrl() + "v1/promo-code-uses").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", token)
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * Depth first in child order, returning the first EditText found, or null if there is none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns an empty list until the ComposeView holds a child root that exposes semantics.
     * Otherwise it walks the unmerged tree depth first, each parent before its children.
     */
    private fun composeNodes(view: ComposeView): List<SemanticsNode> {
        val root = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ViewRootForTest>().firstOrNull()
            ?: return emptyList()
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Collects the text values of every node, whether or not the node is clickable.
     */
    private fun composeTexts(view: ComposeView): List<String> =
        composeNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Clicks the clickable node that holds [text]. */
    private fun clickCompose(view: ComposeView, text: String) {
        // The walk puts parents first, so a clickable ancestor whose subtree holds the text is
        // chosen before a clickable child. If no node matches, first throws.
        val node = composeNodes(view).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                composeTextsUnder(node).contains(text)
        }
        Thread.sleep(150) // safeOnClick ignores clicks closer than 100 ms on the wall clock
        // Runs the node's click action directly instead of dispatching a touch, then idles the
        // main looper so the click's effects run.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * The node's own text values, followed by those of all its descendants, in tree order.
     */
    private fun composeTextsUnder(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { composeTextsUnder(it) }
}
