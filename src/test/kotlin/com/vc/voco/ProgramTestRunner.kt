package com.vc.voco

import android.Manifest
import android.app.Application
import devicestub.AndroidKeyStoreProvider
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowBuild

/**
 * Starts the program as a device does: the device keystore is there before the application reads
 * its prefs, and the manifest's content providers (FirebaseInitProvider among them) are created
 * before Application.onCreate, as on a user's device, and an uncaught exception fails the test.
 * The device trusts the certificate the local HTTPS stand-ins serve ([LocalTls]) and has the
 * manifest's install-time permissions.
 */
class ProgramTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        AndroidKeyStoreProvider.install()
        LocalTls.install()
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
        // The engagement SDK's singleton too: it is made afresh with the new application and its settings.
        val braze = sandbox.bootstrappedClass<Any>(com.braze.Braze::class.java).getField("Companion").get(null)
        braze.javaClass.getMethod("clearInstance\$android_sdk_base_release").invoke(braze)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // The device granted the manifest's install-time (normal) permissions at install.
        val application = sandbox.bootstrappedClass<Any>(RuntimeEnvironment::class.java).getMethod("getApplication").invoke(null)
        val shadowApplication = sandbox.bootstrappedClass<Any>(Shadows::class.java)
            .getMethod("shadowOf", sandbox.bootstrappedClass<Any>(Application::class.java)).invoke(null, application)
        shadowApplication.javaClass.getMethod("grantPermissions", Array<String>::class.java).invoke(shadowApplication, arrayOf(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE,
            "com.google.android.gms.permission.AD_ID"
        ))
        // A user's device is signed with release keys.
        sandbox.bootstrappedClass<Any>(ShadowBuild::class.java).getMethod("setTags", String::class.java)
            .invoke(null, "release-keys")
    }
}
