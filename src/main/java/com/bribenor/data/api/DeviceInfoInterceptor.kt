/*
 * OkHttp interceptor that adds build, flavor, platform and device-model headers to every outgoing
 * request. The app version code is read once, when the interceptor is constructed, and reused for
 * each request. The device model is taken from Build.MODEL.
 */
package com.bribenor.data.api

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class DeviceInfoInterceptor(context: Context) : Interceptor {

    companion object {
        private const val VALUE_FLAVOR = "native_app_v1"
        const val VALUE_PLATFORM = "android"
        private val VALUE_DEVICE: String = Build.MODEL
        private const val KEY_BUILD = "Build"
        private const val KEY_DEVICE = "Device"
        private const val KEY_FLAVOR = "Flavor"
        private const val KEY_PLATFORM = "platform"
    }

    /**
     * Computed at construction, so the Context is needed only then.
     */
    private val versionCode: Long? = getBuildVersion(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        versionCode?.let { builder.addHeader(KEY_BUILD, it.toString()) }
        builder.addHeader(KEY_FLAVOR, VALUE_FLAVOR)
        builder.addHeader(KEY_PLATFORM, VALUE_PLATFORM)
        builder.addHeader(KEY_DEVICE, VALUE_DEVICE)
        return chain.proceed(builder.build())
    }

    private fun getBuildVersion(context: Context): Long? {
        var versionCode: Long? = null
        try {
            val pInfo =
                context.packageManager.getPackageInfo(
                    context.packageName, 0
                )
            // longVersionCode exists from API 28 (P) onward; older devices widen the int
            // versionCode to Long.
            versionCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    pInfo.versionCode.toLong()
                }
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package leaves versionCode null, so requests carry no Build header while
            // the other three headers are still sent.
            e.printStackTrace()
        }
        return versionCode
    }
}
