/*
 * Robolectric tests of where the launch screen sends the user, each against a fresh local backend.
 * Before each test the backend starts and its addresses go into system properties. After each test
 * it stops, the properties are cleared and Koin is stopped. Each test builds InitialScreenActivity
 * with Robolectric, sometimes after writing a stored session into SeatedPrefManager. It then hands
 * the activity to ProgramStart.runSplash and checks the Intent that comes back: onboarding without
 * a session, the dashboard with one, and a settings detour when notifications are denied for good.
 */
package com.vc.voco.features.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.os.Looper
import android.provider.Settings
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.ProgramStart
import com.vc.voco.ProgramTestRunner
import com.vc.voco.R
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.BackendServer

/**
 * The program's start as a launcher tap starts it: SeatedApplication, then the launcher activity
 * InitialScreenActivity, against the backend replacement (jobs J01 and J21).
 */
@RunWith(ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        // The four addresses below are read from the running server, so the properties match
        // wherever it ended up listening.
        server = BackendServer.start(0)
        // These are set before any test builds an activity, so the program picks up the server's
        // addresses when it starts.
        System.setProperty("voco.api.baseUrl", server.baseUrl())
        System.setProperty("voco.branch.apiUrl", server.branchApiUrl())
        System.setProperty("voco.braze.endpoint", server.brazeEndpoint())
        System.setProperty("voco.sdk.apiRoot", server.sdkRoot())
    }

    @After
    fun stopBackend() {
        // Cleanup runs in this order so the next test starts from no properties and no Koin
        // context.
        server.stop()
        System.clearProperty("voco.api.baseUrl")
        System.clearProperty("voco.branch.apiUrl")
        System.clearProperty("voco.braze.endpoint")
        System.clearProperty("voco.sdk.apiRoot")
        // Koin's global context survives between tests, and starting it again while it runs fails,
        // so it is stopped here for the next application start.
        stopKoin()
    }

    @Test
    fun freshInstallRoutesToOnboarding() {
        // setup() takes the activity through create, start and resume, so the splash is running
        // before runSplash drives it.
        val splash = Robolectric.buildActivity(InitialScreenActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val next = ProgramStart.runSplash(splash)
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        // Both routes carry the actionValue extra, whichever screen they open.
        assertTrue(next.hasExtra("actionValue"))
        // The launch screen, as the user saw it.
        com.vc.voco.Screens.draw(splash.window.decorView, "launch")
    }

    @Test
    fun storedSessionRoutesToDashboard() {
        // The session is written before the activity is built, so the splash finds a user id and
        // token when it reads the prefs.
        val prefs = SeatedPrefManager.getInstance(RuntimeEnvironment.getApplication())
        // The user comes from the server's own model, so the token issued below belongs to a user
        // the backend knows.
        val maya = server.model().userByPhone("2125550188")
        prefs.put(SeatedPrefManager.Keys.User.USER_ID, maya.id.toString())
        prefs.put(SeatedPrefManager.Keys.User.TOKEN, server.model().issueToken(maya.id))
        val splash = Robolectric.buildActivity(InitialScreenActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val next = ProgramStart.runSplash(splash)
        assertEquals(DashboardActivity::class.java.name, next.component?.className)
        assertTrue(next.hasExtra("actionValue"))
    }

    @Test
    fun referralShortcutOpensTheLaunchScreen() {
        val app = RuntimeEnvironment.getApplication()
        // SeatedApplication pushed it at the start.
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals(InitialScreenActivity::class.java.name, shortcut.intent.component?.className)
        // The shortcut is told apart only by its data URI's shortcut query parameter.
        assertEquals("referral", shortcut.intent.data?.getQueryParameter("shortcut"))
        val prefs = SeatedPrefManager.getInstance(app)
        val maya = server.model().userByPhone("2125550188")
        prefs.put(SeatedPrefManager.Keys.User.USER_ID, maya.id.toString())
        prefs.put(SeatedPrefManager.Keys.User.TOKEN, server.model().issueToken(maya.id))
        // The shortcut's own intent is the launch intent, so the splash sees the same data a
        // shortcut tap would deliver.
        val splash = Robolectric.buildActivity(InitialScreenActivity::class.java, shortcut.intent).setup().get()
        val next = ProgramStart.runSplash(splash)
        assertEquals(DashboardActivity::class.java.name, next.component?.className)
    }

    @Test
    fun notificationsDeniedForGoodRouteOnceBackFromSettings() {
        val splash = Robolectric.buildActivity(InitialScreenActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The pop-up's Allow tapped: the system's prompt opens.
        val prompt = ProgramStart.runSplash(splash, popUpButton = R.id.buttonAllow)
        // The intent the splash starts after Allow is the system permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.action)
        // Denied for good (no rationale to show): the app's settings page opens, alone.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The request code and permissions are read back from the shadow, so the result is
        // delivered for exactly what was asked.
        val asked = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Running the main looper two seconds ahead lets any posted or delayed work run before the
        // started activities are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val settings = app.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + splash.packageName, settings.dataString)
        // Nothing else was started after the settings page.
        assertNull(app.nextStartedActivity)
        // Back from it, the splash routes.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null)
        // With no stored session, routing after the detour still leads to onboarding.
        assertEquals(OnBoardingActivity::class.java.name, ProgramStart.runSplash(splash).component?.className)
    }
}
