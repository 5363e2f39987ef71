/*
 * Robolectric tests of onboarding rules and error paths, each launching OnBoardingActivity through
 * OnboardingTestBase against a fresh backend replacement. Each test taps controls found by their
 * visible words, waits for the next screen, and then checks the screen shown, dialogs, toasts, the
 * backend's stored users and the session. Network answers come on other threads, so every step
 * that depends on one goes through waitUntil rather than a single looper idle. The tests share
 * phoneScreen as their way in, and texts and editText search a dialog's view tree.
 */
package com.vc.voco.features.onboarding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bribenor.data.repository.AuthRepo
import com.vc.voco.R
import com.vc.voco.core.session.Session
import com.vc.voco.features.onboarding.views.GetStartedFragment
import com.vc.voco.features.onboarding.views.LoginPhoneNumberFragment
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import com.vc.voco.features.onboarding.views.PasswordFragment
import com.vc.voco.features.onboarding.views.SignUpUserInfoFragment
import com.vc.voco.features.onboarding.views.TextCodeFragment
import com.vc.voco.features.splash.SplashScreenVariant2Fragment
import com.vc.voco.features.splash.SplashScreenVariantRewardSplitFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.GlobalContext
import com.vc.voco.ProgramTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules and error paths the onboarding jobs rest on. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingRulesTest : OnboardingTestBase() {

    /**
     * Taps Get started on the first screen and waits for the phone-number screen, so the activity
     * must already be launched and showing GetStartedFragment.
     */
    private fun phoneScreen(activity: OnBoardingActivity): LoginPhoneNumberFragment {
        tap(byWord(activity.waitForScreen<GetStartedFragment>(), R.string.get_started))
        return activity.waitForScreen()
    }

    @Test
    fun continueOnThePhoneScreenNeedsExactlyTenDigits() {
        val phone = phoneScreen(launchOnboarding().get())
        val input = phone.binding.fragmentLoginNumberInput
        // Nine, ten and eleven digits test both sides of the limit: only the ten-digit entry
        // enables Continue.
        input.setText("212555019")
        assertFalse(phone.binding.fragmentLoginContinueButton.isEnabled)
        input.setText("2125550199")
        assertTrue(phone.binding.fragmentLoginContinueButton.isEnabled)
        input.setText("21255501990")
        assertFalse(phone.binding.fragmentLoginContinueButton.isEnabled)
    }

    @Test
    fun aWrongCodeIsShownAndKeepsTheCodeScreen() {
        val activity = launchOnboarding().get()
        val phone = phoneScreen(activity)
        phone.binding.fragmentLoginNumberInput.setText("2125550166")
        tap(byWord(phone, R.string.continue_button))
        val code = activity.waitForScreen<TextCodeFragment>()
        // Picks a code that cannot match the one the backend issued for this number: "1111" if the
        // issued code is "0000", otherwise "0000".
        val wrong = if (server.model().lastVerificationCode("2125550166") == "0000") "1111" else "0000"

        code.binding.fragmentCodeInput.setText(wrong)
        tap(byWord(code, R.string.continue_button))

        // The error arrives after the server answers, so the test polls until the error view
        // becomes visible.
        waitUntil("the error") { code.binding.fragmentCodeInputError.visibility == View.VISIBLE }
        assertEquals("The code you entered is incorrect", code.binding.fragmentCodeInputError.text.toString())
        // Identity with the same fragment instance shows the wrong code did not navigate away or
        // rebuild the screen.
        assertTrue(activity.screen() === code)
    }

    @Test
    fun aWrongPasswordIsReportedAndNoSessionStarts() {
        val activity = launchOnboarding().get()
        val phone = phoneScreen(activity)
        phone.binding.fragmentLoginNumberInput.setText("2125550188")
        tap(byWord(phone, R.string.continue_button))
        val password = activity.waitForScreen<PasswordFragment>()

        password.binding.fragmentPassword.editText!!.setText("not-my-password")
        tap(byWord(password, R.string.login))

        // The dialog is the latest one Robolectric recorded. Waiting on isShowing covers the delay
        // before the server's refusal comes back.
        waitUntil("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Collects every TextView's text in the dialog window, so the message is found whatever
        // layout holds it.
        val message = texts(dialog.window!!.decorView)
        assertTrue(message.toString(), message.contains("The password you entered is incorrect"))
        com.vc.voco.Screens.draw(dialog.window!!.decorView, "j04-wrong-password")
        draw(activity, "j04-password-error")
        // The user closes it with its button.
        tap(com.vc.voco.Finger.byWord(dialog.window!!.decorView, activity.getString(R.string.message_dialog_ok)))
        assertFalse(dialog.isShowing)
        // Peeks at the started activities without consuming them. Null means the failed login
        // started no new screen.
        assertNull(activity.startedActivity())
        assertFalse(prefs.isSessionAvailable())
    }

    @Test
    fun anInvalidPromoAtSignUpIsRefusedAndMarkedInvalid() {
        val activity = launchOnboarding().get()
        val phone = phoneScreen(activity)
        phone.binding.fragmentLoginNumberInput.setText("2125550155")
        tap(byWord(phone, R.string.continue_button))
        val code = activity.waitForScreen<TextCodeFragment>()
        code.binding.fragmentCodeInput.setText(server.model().lastVerificationCode("2125550155"))
        tap(byWord(code, R.string.continue_button))
        val userInfo = activity.waitForScreen<SignUpUserInfoFragment>()

        userInfo.binding.fragmentSignupFirstName.editText!!.setText("Ivy")
        userInfo.binding.fragmentSignupLastName.editText!!.setText("Expired")
        userInfo.binding.fragmentSignupEmail.editText!!.setText("ivy@example.org")
        userInfo.binding.fragmentSignupPassword.editText!!.setText("springtime")
        // The promo field is set through its text property, not as an EditText under editText like
        // the fields above.
        userInfo.binding.fragmentSignupPromoReferral.text = "SPRING5"
        tap(byWord(userInfo, R.string.sign_up))

        waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Session.isPromoValid is reset to false before each test, so this checks the refusal did
        // not set it. The null user shows no account was created.
        assertFalse(Session.isPromoValid)
        assertNull(server.model().userByPhone("2125550155"))
        assertTrue(activity.screen() === userInfo)

        // The user closes the refusal: Sign up is there again, and a retry without the promo signs up.
        val dialog = ShadowDialog.getLatestDialog()
        tap(com.vc.voco.Finger.byWord(dialog.window!!.decorView, activity.getString(R.string.message_dialog_ok)))
        assertTrue("the Sign up button is not shown again", userInfo.binding.fragmentSignupButton.isShown)
        // With the promo cleared, the same form is sent again. The wait passes only once the
        // backend has stored a user for the number.
        userInfo.binding.fragmentSignupPromoReferral.text = ""
        tap(byWord(userInfo, R.string.sign_up))
        waitUntil("the new account") { server.model().userByPhone("2125550155") != null }
    }

    @Test
    fun aRewardSplitLinkWithASenderReplacesTheCmsStartScreen() {
        // These extras stand in for link data. The "maya" sender name is expected to show
        // capitalized in the title below.
        val activity = launchOnboarding(hashMapOf(
            "~channel" to "reward_split", "sender_first_name" to "maya"
        ), moveToBrazeCMSScreen = true).get()

        val split = activity.waitForScreen<SplashScreenVariantRewardSplitFragment>()
        val title = split.requireView().findViewById<TextView>(R.id.titleText).text.toString()
        assertEquals(activity.getString(R.string.sharer_sent_you_reward, "Maya"), title)

        draw(activity, "j06-reward-split")
        tap(byWord(split, R.string.redeem_reward))
        activity.waitForScreen<LoginPhoneNumberFragment>()
    }

    @Test
    fun theAbTestsVariantBStartsAtTheSplashVariant() {
        com.vc.voco.ProgramStart.launch(OnBoardingActivity::class.java)
        // The remote config service answers variant B for the splash A/B test.
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(),
            R.xml.remote_config_defaults) + ("splash_screen_AB_test_value" to "1"))
        // setDefaultsAsync completes later, so the test polls until the value reads 1.0 before
        // launching onboarding. That way the activity sees variant B.
        waitUntil("the variant") { config.getDouble("splash_screen_AB_test_value") == 1.0 }

        val activity = launchOnboarding().get()
        val variant = activity.waitForScreen<SplashScreenVariant2Fragment>()
        draw(activity, "j06-variant-b")
        tap(byWord(variant, R.string.get_started))
        activity.waitForScreen<LoginPhoneNumberFragment>()
    }

    @Test
    fun anUnknownEnvironmentCodeChangesNothing() {
        val activity = launchOnboarding().get()
        val secret = activity.waitForScreen<GetStartedFragment>().requireView()
            .findViewById<View>(R.id.viewSecretEnvironmentSelectionButton)
        // Records whichever dialog was latest before the taps, so the identity checks below can
        // tell whether a new one opened.
        val before = ShadowDialog.getLatestDialog() // the launch screen's notification pop-up
        // Seven secret taps must not open anything. The eighth opens the environment dialog.
        repeat(7) { tap(secret, secret = true) }
        assertTrue(ShadowDialog.getLatestDialog() === before)
        tap(secret, secret = true)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's input is found as its first EditText, and a code the app rejects is typed
        // in, as the toast below confirms.
        editText(dialog.window!!.decorView)!!.setText("1500")
        // Clicks the positive button directly instead of using tap. The click is posted, so the
        // looper must idle before the toast exists.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle() // the button posts its click

        assertEquals("Error. Environment not found", ShadowToast.getTextOfLatestToast())
        val authRepo: AuthRepo = GlobalContext.get().get()
        // The repository from the DI container shows that neither UAT nor staging was selected.
        assertFalse(authRepo.isUAT() || authRepo.isStaging())
    }

    /**
     * Depth-first in child order. EditText is a TextView, so typed text is included. Views that
     * are neither contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first EditText found depth-first, or null if the tree has none.
     */
    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }
}
