package com.vc.voco.features.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.R
import com.vc.voco.core.extensions.Time
import java.net.HttpURLConnection
import java.net.URL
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
import stubserver.Model

/**
 * Runs the dashboard against the backend replacement (a fresh one per test) for a returning user:
 * the session the log-in stores, then DashboardActivity opened the way the launch screen, the push
 * receiver and the in-app messages open it (NEW_TASK | CLEAR_TOP, deep links under "actionValue").
 */
abstract class DashboardTestBase {
    protected lateinit var server: BackendServer
    protected lateinit var maya: Model.User

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("voco.api.baseUrl", server.baseUrl())
        System.setProperty("voco.sdk.apiRoot", server.sdkRoot())
        Time.lastTimeClick = 0L
        // Process-wide state that outlives one test in the same sandbox.
        DeviceServices.location = null
        DeviceServices.connect()
        com.vc.voco.core.location.SeatedLocationServices::class.java.getDeclaredField("lastLocation")
            .apply { isAccessible = true }.set(null, null)
        reinject(com.vc.voco.core.session.PickerUtility::class.java)
        maya = server.model().userByPhone("2125550188")
        storeSession(maya)
    }

    @After
    fun stopBackend() {
        com.vc.voco.ProgramStart.closeScreens()
        server.stop()
        System.clearProperty("voco.api.baseUrl")
        System.clearProperty("voco.sdk.apiRoot")
        stopKoin()
    }

    protected val prefs: SeatedPrefManager
        get() = SeatedPrefManager.getInstance(RuntimeEnvironment.getApplication())

    /** What the log-in keeps of the account, and its token. */
    protected fun storeSession(user: Model.User) {
        prefs.put(SeatedPrefManager.Keys.User.USER_ID, user.id.toString())
        prefs.put(SeatedPrefManager.Keys.User.FIRST_NAME, user.firstName)
        prefs.put(SeatedPrefManager.Keys.User.LAST_NAME, user.lastName)
        prefs.put(SeatedPrefManager.Keys.User.PHONE_NUMBER, user.phone)
        prefs.put(SeatedPrefManager.Keys.User.EMAIL, user.email)
        prefs.put(SeatedPrefManager.Keys.User.REFERRAL_LINK, user.referralLink ?: "")
        prefs.put(SeatedPrefManager.Keys.User.TOKEN, server.model().issueToken(user.id))
    }

    protected fun dashboardIntent(actionValue: HashMap<String, String>? = null): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        actionValue?.let { intent.putExtras(Bundle().apply { putSerializable("actionValue", it) }) }
        return intent
    }

    protected fun launchDashboard(
        actionValue: HashMap<String, String>? = null
    ): ActivityController<DashboardActivity> = launch(dashboardIntent(actionValue))

    /** The program starts at the launch screen, which routes the signed-in user here; then [intent] opens the dashboard. */
    protected fun launch(intent: Intent): ActivityController<DashboardActivity> {
        com.vc.voco.ProgramStart.launch(DashboardActivity::class.java)
        val controller = com.vc.voco.ProgramStart.opened(Robolectric.buildActivity(DashboardActivity::class.java, intent)).setup()
        screen = controller.get()
        idle()
        return controller
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The dashboard on screen; Robolectric draws no frames, and its drawer slides only as frames are drawn. */
    private var screen: DashboardActivity? = null

    protected fun frames(ms: Long) {
        repeat((ms / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            screen?.drawerLayout?.computeScroll()
        }
    }

    /** Runs the main looper (and lets the network threads work) until [done] holds. */
    protected fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            frames(48)
            if (done()) return
            if (System.nanoTime() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A user's tap: the safe-click listeners ignore taps closer than 500 ms by the wall clock. */
    protected fun tap(view: View) {
        val start = System.currentTimeMillis()
        frames(600)
        while (System.currentTimeMillis() - start < 600) frames(16)
        com.vc.voco.Finger.check(view)
        view.performClick()
        idle()
    }

    protected val DashboardActivity.nav: NavController
        get() = findNavController(R.id.nav_host_fragment)

    protected fun DashboardActivity.goToTab(id: Int) {
        findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav_view)
            .selectedItemId = id
        waitUntil("tab ${resources.getResourceEntryName(id)}") { nav.currentDestination?.id == id }
    }

    /** The account tab with the right-hand drawer open, where the drawer's items work. */
    protected fun DashboardActivity.openDrawerOnAccountTab() {
        goToTab(R.id.navigation_account)
        drawerLayout.openDrawer(android.view.Gravity.END)
        frames(1000)
    }

    /** The control on the screen that shows the word [word] (a string resource). */
    protected fun DashboardActivity.byWord(word: Int): View = com.vc.voco.Finger.byWord(window.decorView, getString(word))

    /** The first shown dialog fragment of type [F] in the activity or any fragment below it. */
    protected inline fun <reified F : DialogFragment> DashboardActivity.shown(): F? =
        find(supportFragmentManager) { it is F && it.dialog?.isShowing == true } as F?

    protected inline fun <reified F : DialogFragment> DashboardActivity.waitForDialog(): F {
        waitUntil(F::class.java.simpleName) { shown<F>() != null }
        return shown<F>()!!
    }

    protected fun find(fm: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        for (f in fm.fragments) {
            if (match(f)) return f
            find(f.childFragmentManager, match)?.let { return it }
        }
        return null
    }

    /** Taps the innermost clickable Compose control that shows [text], as a finger would. */
    protected fun DashboardActivity.tapText(text: String) {
        val nodes = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes.add(node); node.children.forEach { walk(it) } }
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList<ViewRootForTest>()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        roots(window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        fun under(n: SemanticsNode): List<String> =
            (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { under(it) }
        val control = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && under(it).contains(text) }
            .minByOrNull { under(it).size } ?: throw AssertionError("no control shows \"$text\"")
        frames(600)
        control.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Links a card to [user] the way the card SDK enrols one (its enrolment route). */
    protected fun enrolCard(user: Model.User, number: String = "4242424242424242") {
        val connection = URL(server.sdkRoot() + "/programs/test-program/cards").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("fidel-key", "pk_test_key")
        connection.outputStream.use {
            it.write(
                ("{\"number\":\"$number\",\"expMonth\":12,\"expYear\":2031,\"countryCode\":\"USA\"," +
                    "\"termsOfUse\":true,\"metaData\":{\"userId\":\"${user.id}\"}}").toByteArray()
            )
        }
        check(connection.responseCode in 200..299) { "enrolment failed: ${connection.responseCode}" }
        connection.disconnect()
    }

    protected inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * An object's `by inject()` values are resolved once per JVM; each test has its own Koin and
     * application, so they are resolved again from this test's Koin on their next use.
     */
    private fun reinject(holder: Class<*>) {
        val uninitialized = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        for (field in holder.declaredFields) {
            if (!field.name.endsWith("\$delegate")) continue
            field.isAccessible = true
            val lazy = field.get(null) ?: continue
            val property = field.name.removeSuffix("\$delegate")
            val type = holder.declaredMethods.first { it.name == "get" + property.replaceFirstChar { c -> c.uppercase() } }.returnType
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
                .set(lazy, { GlobalContext.get().get<Any>(type.kotlin) })
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, uninitialized)
        }
    }
}
