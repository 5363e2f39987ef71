package com.vc.voco

import devicestub.AndroidKeyStoreProvider
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowBuild

/**
 * Starts the program as a device does: the device keystore is there before the application reads
 * its prefs, and the manifest's content providers (FirebaseInitProvider among them) are created
 * before Application.onCreate, as on a user's device, and an uncaught exception fails the test.
 */
class ProgramTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreProvider.install()
        // A device's runtime has a last-resort handler for uncaught exceptions (Crashlytics hands them
        // on to it); here the exception ends the test that raised it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); throw e }
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment: Any = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Each test is a new process: the deep-link SDK's singleton and request queue start afresh.
        sandbox.bootstrappedClass<Any>(io.branch.referral.Branch::class.java).getDeclaredMethod("shutDown")
            .apply { isAccessible = true }.invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // A user's device is signed with release keys.
        sandbox.bootstrappedClass<Any>(ShadowBuild::class.java).getMethod("setTags", String::class.java)
            .invoke(null, "release-keys")
    }
}
