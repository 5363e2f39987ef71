package com.vc.voco

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.vc.voco.core.views.SeatedPermissionDisclaimerDialog
import com.vc.voco.features.splash.InitialScreenActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The program's start as a launcher tap starts it: the launch screen, run to the screen it routes to. */
object ProgramStart {
    /**
     * Runs the splash as the user sees it: the screen shows the GIF (Robolectric draws no window,
     * so the drawable is made visible) and the user dismisses the notification pop-up (or taps [popUpButton]).
     * Returns the intent of the activity that the splash starts (the first start in a JVM loads most of the program).
     */
    fun runSplash(splash: FragmentActivity, timeoutMs: Long = 120_000, popUpButton: Int = R.id.buttonDismiss): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.nextStartedActivity?.let { return it }
            (splash.findViewById<ImageView>(R.id.splashLogo)?.drawable as? GifDrawable)
                ?.takeIf { !it.isVisible }?.setVisible(true, false)
            splash.supportFragmentManager.fragments.filterIsInstance<SeatedPermissionDisclaimerDialog>()
                .firstOrNull()?.dialog?.findViewById<View>(popUpButton)?.performClick()
            if (System.nanoTime() > end) fail("the launch screen routed nowhere")
            Thread.sleep(20)
        }
    }

    private var startedApplication: Application? = null

    /**
     * Starts the launcher activity with [intent], runs the splash and checks that it routes to [expected];
     * once per test (its application): later screens open from the running program.
     */
    fun launch(expected: Class<*>, intent: Intent = Intent(Intent.ACTION_MAIN)): Intent? {
        if (startedApplication === RuntimeEnvironment.getApplication()) return null
        startedApplication = RuntimeEnvironment.getApplication()
        screens.clear() // an earlier test's, if it left them open
        forgetEarlierKoin()
        composeDispatcherAsksAfresh()
        val splash = opened(Robolectric.buildActivity(InitialScreenActivity::class.java, intent)).setup().get()
        val next = runSplash(splash)
        assertEquals(expected.name, next.component?.className)
        return next
    }

    private val screens = ArrayList<ActivityController<out Activity>>()

    /** A screen the test opens; [closeScreens] closes it when the test ends. */
    fun <T : Activity> opened(controller: ActivityController<T>): ActivityController<T> =
        controller.also { screens.add(it) }

    /**
     * Closes the test's screens as the system does when their task ends, so the work they started
     * is cancelled with them, and runs the looper until the program's requests still under way have
     * ended: a request left running would resume after the looper's reset, into the next test's
     * screens, or fail on the stopped backend. Called before the backend stops.
     */
    fun closeScreens() {
        val failures = screens.asReversed().mapNotNull { runCatching { it.close() }.exceptionOrNull() }
        screens.clear()
        val client = GlobalContext.getOrNull()?.getOrNull<OkHttpClient>()
        val end = System.nanoTime() + 20_000_000_000L
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (client != null && client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() > 0 &&
            System.nanoTime() < end)
        failures.firstOrNull()?.let { throw it }
    }

    /**
     * Compose's main dispatcher is made once a JVM: when a test ends with a dispatch pending, the
     * looper's reset drops its message while the dispatcher still counts it as scheduled and never
     * asks again, so later tests' screens would never recompose.
     */
    private fun composeDispatcherAsksAfresh() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {}) // runs what waits for it
    }

    /**
     * Compose's Koin locals keep the first Koin they read for the JVM; each test starts its own
     * application and Koin, so they read this test's on their next use.
     */
    private fun forgetEarlierKoin() {
        val uninitialized = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        for (name in listOf("LocalKoinApplication", "LocalKoinScope")) {
            val local = Class.forName("org.koin.compose.KoinApplicationKt").getDeclaredField(name)
                .apply { isAccessible = true }.get(null)
            val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
                .apply { isAccessible = true }.get(local)
            val lazy = holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.get(holder)
            val producer = Class.forName("org.koin.compose.KoinApplicationKt\$$name\$1").getDeclaredField("INSTANCE")
                .apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, producer)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, uninitialized)
        }
    }
}
