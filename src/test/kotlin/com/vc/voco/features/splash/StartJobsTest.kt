package com.vc.voco.features.splash

import android.content.Intent
import android.os.Looper
import com.vc.voco.features.onboarding.views.OnBoardingActivity
import com.vc.voco.ProgramTestRunner
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/**
 * The program's start as a launcher tap starts it: SeatedApplication, then the launcher activity
 * InitialScreenActivity, against the backend replacement.
 */
@RunWith(ProgramTestRunner::class)
class StartJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("voco.api.baseUrl", server.baseUrl())
        System.setProperty("voco.sdk.apiRoot", server.sdkRoot())
    }

    @After
    fun stopBackend() {
        server.stop()
        System.clearProperty("voco.api.baseUrl")
        System.clearProperty("voco.sdk.apiRoot")
        stopKoin()
    }

    private fun waitForStartedActivity(timeoutMs: Long = 30_000): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.nextStartedActivity?.let { return it }
            if (System.nanoTime() > end) fail("the launch screen routed nowhere")
            Thread.sleep(20)
        }
    }

    @Test
    fun freshInstallRoutesToOnboarding() {
        Robolectric.buildActivity(InitialScreenActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val next = waitForStartedActivity()
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
    }
}
