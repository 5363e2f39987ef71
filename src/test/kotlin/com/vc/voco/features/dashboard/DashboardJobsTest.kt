/*
 * Each test drives one dashboard job as a user would: it starts the program (launchDashboard,
 * ProgramStart.launch or a received intent), taps views found by id or by their words, then polls
 * with waitUntil until the stub server's model, the stored prefs, PickerUtility or the navigation
 * controller show the result. Tests share the server model, prefs, PickerUtility and
 * DeviceServices, so a test that needs device state (location, remote config) sets it before the
 * dashboard starts. Dialogs are reached through waitForDialog or ShadowDialog and drawn to
 * target/screens with Screens.draw before they are closed.
 */
package com.vc.voco.features.dashboard

import android.content.Intent
import android.content.pm.PackageManager
import android.view.Gravity
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.braze.models.inappmessage.InAppMessageHtml
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vc.voco.R
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.core.BrazeBroadcastReceiver
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.views.SeatedForceUpdateDialog
import com.vc.voco.features.myaccount.views.dialogfragments.ManageAccountDialogFragment
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import com.vc.voco.features.search.views.bottomsheets.CityPickerBottomSheet
import com.vc.voco.features.search.views.dialogfragments.DeleteAccountDialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import com.vc.voco.ProgramTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/** One test a job of the dashboard (J10-J20, J73), each started as the program starts it. */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceServices.PlayServices::class, DeviceServices.PushToken::class,
    DeviceServices.AdvertisingId::class, DeviceServices.FusedLocation::class])
class DashboardJobsTest : DashboardTestBase() {

    /**
     * Peeks rather than takes, so a later nextStartedActivity or peek still sees the same intent.
     */
    private fun ActivityController<DashboardActivity>.startedActivity(): Intent? =
        shadowOf(get()).peekNextStartedActivity()

    @Test
    fun j10_logOutFromTheDrawer() {
        val activity = launchDashboard().get()
        activity.openDrawerOnAccountTab()
        // Read before logging out, so the server can afterwards be asked whether that very token
        // still maps to a user.
        val token = prefs.getString("token")

        com.vc.voco.Screens.draw(activity.window.decorView, "j10-drawer")
        tap(activity.byWord(R.string.drawer_log_out))

        // The onboarding intent is queued only once the log-out's work has finished, so the test
        // polls rather than checking right after the tap.
        waitUntil("the onboarding screen") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == OnBoardingActivity::class.java.name
        }
        assertFalse(prefs.isSessionAvailable())
        assertNull(server.model().userForToken(token))
        assertTrue(activity.isFinishing)
        // Onboarding starts in a cleared task, so back cannot return to a signed-in screen left in it.
        val onboarding = shadowOf(activity).peekNextStartedActivity()!!
        // The bitwise and is non-zero only if FLAG_ACTIVITY_CLEAR_TASK is among the intent's
        // flags.
        assertTrue("onboarding does not clear the task", (onboarding.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
    }

    @Test
    fun j11_editTheAccountEmail() {
        val activity = launchDashboard().get()
        activity.openDrawerOnAccountTab()

        tap(activity.byWord(R.string.drawer_my_account))
        val dialog = activity.waitForDialog<ManageAccountDialogFragment>()
        // The text is set directly; no key events are sent.
        dialog.binding.editTextEmail.setText("maya.new@example.org")
        tap(dialog.binding.buttonSaveChanges)

        // The server's copy and the copy in prefs are waited for separately, so a change that
        // reaches only one of them fails here.
        waitUntil("the saved email") { server.model().user(maya.id).email == "maya.new@example.org" }
        waitUntil("the stored email") { prefs.getString("email") == "maya.new@example.org" }
        // "Contact info updated", closed with its button.
        waitUntil("the message") { (ShadowDialog.getLatestDialog() as? SeatedMessageDialog)?.isShowing == true }
        val message = ShadowDialog.getLatestDialog()
        com.vc.voco.Screens.draw(message.window!!.decorView, "j11-contact-info-updated")
        assertTrue(texts(message.window!!.decorView).contains(activity.getString(R.string.contact_info_updated)))
        tap(com.vc.voco.Finger.byWord(message.window!!.decorView, activity.getString(R.string.message_dialog_ok)))
        // Checked right after the tap: the OK button dismisses the dialog synchronously.
        assertFalse(message.isShowing)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun j12_deleteTheAccount() {
        val activity = launchDashboard().get()
        activity.openDrawerOnAccountTab()
        tap(activity.findViewById(R.id.myAccountInfo))
        val manage = activity.waitForDialog<ManageAccountDialogFragment>()
        com.vc.voco.Screens.draw(manage.dialog!!.window!!.decorView, "manage_account")

        tap(com.vc.voco.Finger.byWord(manage.dialog!!.window!!.decorView, "Delete account"))
        val dialog = activity.waitForDialog<DeleteAccountDialogFragment>()
        com.vc.voco.Screens.draw(dialog.dialog!!.window!!.decorView, "delete_account")
        // The shadow records the URLs loaded without rendering, so the test can check which page
        // the dialog asked for.
        val page = shadowOf(dialog.webView)
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.endsWith("/deleteAccount/page1"))

        // The first page's link to the second page is the confirmation.
        val secondPage = page.lastLoadedUrl.replace("page1", "page2")
        // Calls the client's override directly, as a tap on the page's link would. True means the
        // client handles the URL itself, so the deletion must come from the program's code and not
        // from the WebView.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(dialog.webView, FakeRequest(android.net.Uri.parse(secondPage))))
        waitUntil("the deletion") { server.model().user(maya.id).deleted }
        waitUntil("the second page") { shadowOf(dialog.webView).lastLoadedUrl == secondPage }
        // Advances the main looper's clock by five seconds, so posts delayed after the second page
        // runs before the log-out is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil("the log-out") {
            shadowOf(activity).peekNextStartedActivity()?.component?.className == OnBoardingActivity::class.java.name
        }
        assertFalse(prefs.isSessionAvailable())
    }

    @Test
    fun j12_aRotationClosesTheAccountDialogs() {
        val screen = launchDashboard()
        screen.get().openDrawerOnAccountTab()
        tap(screen.get().findViewById(R.id.myAccountInfo))
        val manage = screen.get().waitForDialog<ManageAccountDialogFragment>()
        tap(com.vc.voco.Finger.byWord(manage.dialog!!.window!!.decorView, "Delete account"))
        screen.get().waitForDialog<DeleteAccountDialogFragment>()

        // The system recreates the dashboard and its dialogs (a rotation); only the shown dialogs'
        // view models held the log-out, so the new ones close rather than delete without it.
        screen.recreate()
        idle()
        val activity = screen.get()
        assertFalse(activity.isFinishing || activity.isDestroyed)
        // Null means no account dialog survived the recreation.
        assertNull(find(activity.supportFragmentManager) { it is ManageAccountDialogFragment || it is DeleteAccountDialogFragment })
    }

    @Test
    fun j13_anUnsupportedBuildMustUpdate() {
        // Starts the program once for this test's application, so FirebaseRemoteConfig exists
        // before its values are changed. A later launch in the same test returns null without
        // starting again.
        com.vc.voco.ProgramStart.launch(DashboardActivity::class.java)
        // A later remote config fetch raises the last supported build above this one (1342).
        val config = FirebaseRemoteConfig.getInstance()
        // Map plus keeps every current value and overrides only the force-update key, because the
        // later pair wins.
        val published = config.all.mapValues { it.value.asString() } +
            ("android_force_update_prod" to "{\"lastSupportedBuild\":1400,\"isForceUpdateEnabled\":true}")
        // Defaults are set asynchronously; the task is polled so the dashboard started next reads
        // the new value.
        val activated = config.setDefaultsAsync(published)
        waitUntil("the new config") { activated.isComplete }

        val activity = launchDashboard().get()
        // The cast throws if no fragment carries that tag, which fails the test when the gate is
        // missing.
        val gate = activity.supportFragmentManager.findFragmentByTag("SeatedForceUpdateDialog") as SeatedForceUpdateDialog
        assertTrue(gate.dialog!!.isShowing)
        com.vc.voco.Screens.draw(gate.dialog!!.window!!.decorView, "j13-force-update")
        tap(com.vc.voco.Finger.byWord(gate.dialog!!.window!!.decorView, activity.getString(R.string.update)))

        // Consumes the intent the update button started: a market URI for this package, aimed at
        // the Play Store app.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }

    @Test
    fun j14_dashboardOpensOnHomeWithFiveTabsAndTheDrawerOnAccount() {
        val activity = launchDashboard().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu
        // Maps each index to its item's id, so the assertion checks both the set of tabs and their
        // order.
        assertEquals(
            listOf(R.id.navigation_home, R.id.navigation_browse, R.id.navigation_rewards, R.id.navigation_store, R.id.navigation_account),
            (0 until tabs.size()).map { tabs.getItem(it).itemId }
        )
        waitUntil("the home tab") { activity.nav.currentDestination?.id == R.id.navigation_home }
        // The end drawer stays locked closed until the account tab opens it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.drawerLayout.getDrawerLockMode(Gravity.END))

        activity.openDrawerOnAccountTab()

        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, activity.drawerLayout.getDrawerLockMode(Gravity.END))
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.END))
        // "$40" is a literal here: a dollar sign followed by a digit starts no string template.
        waitUntil("the balance") { activity.findViewById<TextView>(R.id.balanceAmount).text.toString() == "$40" }
        // First name, then the last name's initial in upper case and a full stop; a last name of
        // "xyz" gives "Maya X.".
        assertEquals("Maya ${maya.lastName.substring(0, 1).uppercase()}.", activity.findViewById<TextView>(R.id.accountName).text.toString())
    }

    @Test
    fun j15_deepLinkLandsOnItsTab() {
        // The deep-link payload uses the same string as key and value.
        val activity = launchDashboard(hashMapOf("navigate_to_store" to "navigate_to_store")).get()

        waitUntil("the store tab") { activity.nav.currentDestination?.id == R.id.navigation_store }
        assertEquals(R.id.navigation_store, activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
    }

    @Test
    fun j16_anOpenedPushOpensTheDashboardOnItsDestination() {
        val context = RuntimeEnvironment.getApplication()
        launchDashboard().get()
        val push = Intent("com.braze.push.intent.NOTIFICATION_OPENED")
            .putExtra("uri", "seated.app.link://navigate_to_store?cityId=${PickerUtility.cityId}")

        // The intent goes straight to onReceive; no broadcast is sent, so the receiver's start of
        // the dashboard is the only effect checked.
        BrazeBroadcastReceiver().onReceive(context, push)

        // Takes the intent the receiver started from the application's queue of started
        // activities.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, opened.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val actionValue = opened.getSerializableExtra("actionValue") as HashMap<String, String>
        assertEquals("normal_push", actionValue["isFromNormalPushNotification"])
        // Opens the intent the receiver built, so the dashboard reads its destination from those
        // extras.
        val activity = launch(opened).get()
        waitUntil("the store tab") { activity.nav.currentDestination?.id == R.id.navigation_store }
    }

    @Test
    fun j17_pushTokenAndDeviceStateAreSent() {
        // The first start after install: the dashboard asks for location as it opens.
        com.vc.voco.ProgramStart.launch(DashboardActivity::class.java)
        // Only create() runs first, so the permission request made while the activity is created
        // can be read before start and resume.
        val controller = com.vc.voco.ProgramStart.opened(Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent())).create()
        val asked = shadowOf(controller.get()).lastRequestedPermission
        controller.start().postCreate(null).resume().visible()

        // The user allows it in the system dialog.
        DeviceServices.grantLocation()
        // One PERMISSION_GRANTED for each permission requested, as the system dialog returns when
        // the user allows all of them.
        controller.get().onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )

        waitUntil("the push token") { server.model().user(maya.id).notificationToken == DeviceServices.PUSH_TOKEN }
        waitUntil("the advertising id") { server.model().user(maya.id).extra["advertiserId"] == DeviceServices.ADVERTISING_ID }
        assertEquals("fullAccuracy", server.model().user(maya.id).extra["accuracyStatus"])
    }

    @Test
    fun j18_grantedLocationPicksTheCityItIsIn() {
        // Granted before launch, so the dashboard finds location allowed and reads the fix set
        // next.
        DeviceServices.grantLocation()
        // Somewhere in Chicago (city 3 of the backend's cities), far from the preferred New York.
        DeviceServices.location = DeviceServices.fix(41.8837, -87.6289)
        launchDashboard()

        // PickerUtility holds the chosen city for the whole program, so the test reads the result
        // there.
        waitUntil("the detected city") { PickerUtility.cityId == "3" && PickerUtility.selectedCityName == "Chicago" }
    }

    @Test
    fun j19_pickACityByHand() {
        val activity = launchDashboard().get()
        waitUntil("the home tab") { activity.nav.currentDestination?.id == R.id.navigation_home }

        // The home tab's city button shows the city's abbreviation.
        waitUntil("the city button") { PickerUtility.selectedCityAbbreviation.isNotEmpty() }
        // The button's text is looked up in its upper-case form.
        activity.tapText(PickerUtility.selectedCityAbbreviation.uppercase())
        val sheet = activity.waitForDialog<CityPickerBottomSheet>()
        val list = sheet.requireDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Waits until the row at position 1 is bound, not only counted, so it can be tapped.
        waitUntil("the cities") { list.adapter!!.itemCount > 1 && list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The adapter's selection is read right after the tap, so the expected city is whatever
        // the tap selected.
        val chosen = sheet.adapter.let { tap(row); it.getSelectedCity()!! }
        com.vc.voco.Screens.draw(sheet.requireDialog().window!!.decorView, "j19-city-picker")

        tap(com.vc.voco.Finger.byWord(sheet.requireDialog().window!!.decorView, activity.getString(R.string.city_picker_select)))

        waitUntil("the chosen city") { PickerUtility.cityId == chosen.id.toString() }
        waitUntil("its name") { PickerUtility.selectedCityName == chosen.name }
        assertTrue(PickerUtility.isCityChanged)
    }

    @Test
    fun j20_anInAppMessageLinkOpensItsDestination() {
        val context = RuntimeEnvironment.getApplication()
        launchDashboard()
        // The listener the program registered with the in-app message manager; calling it stands
        // in for a tap on a link inside an HTML message.
        val listener = BrazeInAppMessageManager.getInstance().htmlInAppMessageActionListener

        // An empty message and bundle: only the URL is given.
        val handled = listener.onOtherUrlAction(InAppMessageHtml(), "seated.app.link://navigate_to_store", android.os.Bundle())

        // True means the program took the URL and did not leave it to the SDK's default handling.
        assertTrue(handled)
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, opened.component!!.className)
        val activity = launch(opened).get()
        waitUntil("the store tab") { activity.nav.currentDestination?.id == R.id.navigation_store }
    }

    @Test
    fun j73_theDrawerFavouriteButtonOpensMyLists() {
        val activity = launchDashboard().get()
        activity.openDrawerOnAccountTab()

        tap(activity.byWord(R.string.drawer_favorites))
        // A second of looper time lets the drawer close and the navigation run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        waitUntil("the lists tab") {
            // The account tab is opened with a childKey argument that picks its lists page.
            activity.nav.currentBackStackEntry?.arguments?.getString("childKey") == "navigate_to_shareable_list"
        }
        assertEquals(R.id.navigation_account, activity.nav.currentDestination?.id)
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.END))
    }

    /**
     * A request that reports a user-tapped GET in the main frame, with no headers and no redirect,
     * for calling shouldOverrideUrlLoading directly.
     */
    private class FakeRequest(private val uri: android.net.Uri) : android.webkit.WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
