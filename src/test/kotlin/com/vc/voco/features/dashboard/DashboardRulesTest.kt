/*
 * Tests the dashboard's failure and push-handling paths, each from the fresh backend and stored
 * session that DashboardTestBase prepares. Each test either feeds BrazeBroadcastReceiver a push
 * intent directly or launches DashboardActivity and polls the main looper. The outcome is read
 * from a dialog, a started activity, a preference or an event the stub server recorded.
 */
package com.vc.voco.features.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.BrazeBroadcastReceiver
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkedBottomSheet
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import com.zenrera.Fidel
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.FidelResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import com.vc.voco.ProgramTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The rules and error paths the dashboard's jobs rest on. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceServices.PlayServices::class, DeviceServices.PushToken::class,
    DeviceServices.AdvertisingId::class, DeviceServices.FusedLocation::class])
class DashboardRulesTest : DashboardTestBase() {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Packs each pair as a string extra into a Bundle nested under "extra"; a repeated key keeps
     * its last value.
     */
    private fun pushReceived(vararg payload: Pair<String, String>) {
        val extra = Bundle().apply { payload.forEach { (key, value) -> putString(key, value) } }
        BrazeBroadcastReceiver().onReceive(
            context, Intent("com.braze.push.intent.NOTIFICATION_RECEIVED").putExtra("extra", extra)
        )
    }

    @Test
    fun aRejectedSessionLogsTheUserOutAfterTheMessage() {
        // Replaces the token storeSession wrote with one the stub server never issued, so the
        // stored session is rejected.
        prefs.put("token", "a-token-the-server-never-issued")
        val activity = launchDashboard().get()

        waitUntil("the message") { (ShadowDialog.getLatestDialog() as? SeatedMessageDialog)?.isShowing == true }
        com.vc.voco.Screens.draw(ShadowDialog.getLatestDialog().window!!.decorView, "j10-session-expired")
        // Goes through tap(), which first waits out the 500 ms click guard.
        tap(com.vc.voco.Finger.byWord(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.message_dialog_ok)))

        // peekNextStartedActivity leaves the intent queued, and a missing intent compares as null
        // against the expected name.
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).peekNextStartedActivity()?.component?.className)
        assertFalse(prefs.isSessionAvailable())
    }

    @Test
    fun anOpenedPushForAnotherCityOpensNothing() {
        // Picks whichever of "1" and "2" is not the current city id, so the link always names
        // another city.
        val otherCity = if (com.vc.voco.core.session.PickerUtility.cityId == "1") "2" else "1"

        BrazeBroadcastReceiver().onReceive(context, Intent("com.braze.push.intent.NOTIFICATION_OPENED")
            .putExtra("uri", "seated.app.link://navigate_to_store?cityId=$otherCity"))

        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun aSilentPushWithoutASessionOnlyKeepsItsFlag() {
        // With no token there is no session, so the push must not open a screen.
        prefs.remove("token")

        pushReceived("show_reward_native_sheet" to "true", "reservation_id" to "41")

        assertNull(shadowOf(context).nextStartedActivity)
        assertTrue(prefs.getBoolean("is_reward_earned_announced"))
    }

    @Test
    fun theBadgePushAddsUpItsCountsAndMarksTheTab() {
        pushReceived(
            "show_app_badge" to "true", "type" to "rewards_tab_badge",
            "soft_receipts_count" to "4", "receipts_upload_count" to "x"
        )

        // One new reward plus four soft receipts; a count that is not a number adds nothing.
        assertEquals(5, prefs.getInt("total_badge_count", 0))
        val activity = launchDashboard().get()
        // A rewards_tab_badge push should show only the badge at index 2, while index 0 stays
        // gone.
        assertEquals(View.VISIBLE, activity.badges!![2].visibility)
        // Visibility alone can hold for a view under a hidden parent or one never laid out, hence
        // isShown and a non-zero height.
        assertTrue(activity.badges!![2].isShown && activity.badges!![2].height > 0)
        com.vc.voco.Screens.draw(activity.window.decorView, "j16-badge")
        assertEquals(View.GONE, activity.badges!![0].visibility)
    }

    @Test
    fun aCancelledCardLinkingIsReportedAndShowsNoCard() {
        val activity = launchDashboard().get()

        // Calls the card SDK's result callback directly with a user-cancel error, as if the
        // linking screen had been closed.
        Fidel.onResult.onResultAvailable(FidelResult.Error(FidelError(FidelErrorType.UserCanceled, "closed by the user")))

        // The report reaches the stub server from a network thread, so the looper is polled until
        // that event name is recorded.
        waitUntil("the report") { server.model().events().any { it.get("name").asString == "fidel_card_linking_user_canceled" } }
        assertNull(activity.shown<CardLinkedBottomSheet>())
        assertTrue(koin<com.bribenor.data.repository.CardsRepo>().getCardsFromPreferences().isEmpty())
    }
}
