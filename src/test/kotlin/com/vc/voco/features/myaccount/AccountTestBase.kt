package com.vc.voco.features.myaccount

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.prefs.SeatedPrefManager.Keys.User
import com.vc.voco.R
import com.vc.voco.core.extensions.Time
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.store.viewmodels.BrandsViewModel
import com.vc.voco.features.store.views.BrandsFragment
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
 * Runs the store and account screens against the backend replacement (a fresh one per test), as a
 * returning user: a stored session, then DashboardActivity with the extras the program passes.
 */
abstract class AccountTestBase {
    protected lateinit var server: BackendServer
    protected lateinit var user: Model.User
    protected lateinit var token: String

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("voco.api.baseUrl", server.baseUrl())
        System.setProperty("voco.sdk.apiRoot", server.sdkRoot())
        System.setProperty("voco.branch.apiUrl", server.branchApiUrl())
        System.setProperty("voco.braze.endpoint", server.brazeEndpoint())
        Time.lastTimeClick = 0L
    }

    @After
    fun stopBackend() {
        // A failed test's screens may fail again as they close: the next test still starts afresh.
        try {
            com.vc.voco.ProgramStart.closeScreens()
        } finally {
            server.stop()
            System.clearProperty("voco.api.baseUrl")
            System.clearProperty("voco.sdk.apiRoot")
            System.clearProperty("voco.branch.apiUrl")
            System.clearProperty("voco.braze.endpoint")
            stopKoin()
        }
    }

    protected val prefs: SeatedPrefManager get() = GlobalContext.get().get()

    /** The session a login leaves behind, for the seeded user with this phone number. */
    protected fun signIn(phone: String = MAYA): Model.User {
        user = server.model().userByPhone(phone)
        token = server.model().issueToken(user.id)
        prefs.put(User.TOKEN, token)
        prefs.put(User.USER_ID, user.id.toString())
        prefs.put(User.FIRST_NAME, user.firstName)
        prefs.put(User.LAST_NAME, user.lastName)
        prefs.put(User.EMAIL, user.email)
        prefs.put(User.PHONE_NUMBER, user.phone)
        prefs.put(User.CITY_ID, user.preferredCityId.toString())
        prefs.put(User.IS_EVER_LOGGED_IN, true)
        prefs.put(User.NEW_INSTALL_KEY, false)
        return user
    }

    protected fun launchDashboard(actionValue: HashMap<String, String>? = null): ActivityController<DashboardActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
        actionValue?.let { intent.putExtras(Bundle().apply { putSerializable("actionValue", it) }) }
        // The program starts at the launch screen, which routes the signed-in user to the dashboard.
        com.vc.voco.ProgramStart.launch(DashboardActivity::class.java)
        val controller = com.vc.voco.ProgramStart.opened(Robolectric.buildActivity(DashboardActivity::class.java, intent)).setup()
        idle()
        return controller
    }

    /**
     * The dashboard opened by a store brand's link. The brands tab asks for its list and the linked brand before
     * it collects them, and neither flow keeps an answer, so the backend holds its answers until both are collected.
     */
    protected fun launchDashboardOnBrand(brandId: String): DashboardActivity {
        com.vc.voco.ProgramStart.launch(DashboardActivity::class.java)
        return answersHeldUntil("the brands tab collecting", { activity: DashboardActivity ->
            activity.find<BrandsFragment>()?.model<BrandsViewModel>("viewModel")
                ?.let { it.brandsListSharedFlow.subscriptionCount.value == 1 && it.brandSharedFlow.subscriptionCount.value == 1 } == true
        }) { launchDashboard(hashMapOf("navigate_to_brand_id" to brandId)).get() }
    }

    /** A call to the backend replacement as the signed-in user (to set up state the test needs). */
    protected fun api(method: String, path: String, body: String? = null, bearer: String = token): Pair<Int, String> {
        val connection = URL(server.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", bearer)
        connection.setRequestProperty("Content-Type", "application/json")
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = connection.responseCode
        val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText() ?: ""
        return code to text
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

    /**
     * Many screens ask the backend as they open and collect the answer on a worker thread, from a
     * flow that keeps none for a later collector. A device's network answers after the screen has
     * started collecting; the backend holds its answers until [collecting] holds here too.
     */
    protected fun <T> answersHeldUntil(what: String, collecting: (T) -> Boolean, opens: () -> T): T =
        synchronized(server.model()) { opens().also { waitUntil(what) { collecting(it) } } }

    /** A screen's lazily made view model [field], once the screen has made it (null before). */
    @Suppress("UNCHECKED_CAST")
    protected fun <M> Any.model(field: String): M? =
        (javaClass.getDeclaredField("$field\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>)
            .takeIf { it.isInitialized() }?.value as M?

    /** Lets animations and delayed posts run to their end. */
    protected fun settle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * A user's tap: the safe-click listeners ignore taps closer than 500 ms (of the wall clock they read)
     * to the last one they ran, whoever made it (the splash's pop-up dismissal too).
     */
    protected fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Thread.sleep((Time.lastTimeClick + 600 - System.currentTimeMillis()).coerceIn(0L, 600L))
        com.vc.voco.Finger.check(view)
        view.performClick()
        idle()
    }

    /** A user's swipe across a swipe button: a finger pressed at its start, dragged along it to its end and lifted. */
    protected fun swipe(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        com.vc.voco.Finger.check(view)
        val y = view.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 16L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 1f, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, (view.width - 2) * step / 10f, step)
        touch(MotionEvent.ACTION_UP, view.width - 2f, 11)
        idle()
    }

    protected fun DashboardActivity.tab(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    protected fun DashboardActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /** Every fragment of the activity, its tabs' and sheets' own children included. */
    protected fun FragmentActivity.allFragments(): List<Fragment> {
        val out = ArrayList<Fragment>()
        fun walk(fm: FragmentManager) {
            for (f in fm.fragments) {
                out.add(f)
                if (f.isAdded) walk(f.childFragmentManager)
            }
        }
        walk(supportFragmentManager)
        return out
    }

    protected inline fun <reified F : Fragment> FragmentActivity.find(): F? =
        allFragments().lastOrNull { it is F && it.isAdded } as F?

    protected inline fun <reified F : Fragment> FragmentActivity.waitFor(): F {
        waitUntil(F::class.java.simpleName) { find<F>() != null }
        return find<F>()!!
    }

    /** The texts under [root], in layout order ([shown]: only those a user sees). */
    protected fun texts(root: View, shown: Boolean = false): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (shown && !v.isShown) return
            if (v is android.widget.TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    companion object {
        const val MAYA = "2125550188"
        const val OMAR = "2125550189"
    }
}
