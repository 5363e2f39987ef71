/*
 * Builds the app's HTTP stack for Koin: three interceptors created anew on each lookup, and a
 * single Gson, OkHttpClient and Retrofit. Retrofit takes its Gson and client from the graph.
 * Retrofit and the certificate pinner both take their target from the stored base URL. Whether
 * pinning is on, and its keys, come from remote config and are read once, when the client
 * singleton is first resolved.
 */
package com.vc.voco.core.networkLayer.modules

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bribenor.data.api.AccessTokenInterceptor
import com.bribenor.data.api.DeviceInfoInterceptor
import com.bribenor.data.api.FraudPreventionInterceptor
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val retrofitModule = module {
    factory { AccessTokenInterceptor(get()) }
    factory { DeviceInfoInterceptor(androidApplication()) }
    factory { FraudPreventionInterceptor(get()) }
    single { createGson() }
    // Arguments resolve by type in parameter order: Context, the three interceptors above, then
    // SeatedPrefManager.
    single { createHttpClient(get(), get(), get(), get(), get()) }
    single { createRetrofit(get(), get(), get()) }

}

private fun createGson(): Gson {
    // Lenient parsing accepts some malformed JSON; IDENTITY maps JSON keys to field names
    // unchanged.
    return GsonBuilder().setLenient().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create()
}

// Pins every remotely configured public key to the host of the base URL.
private fun createCertificatePinner(pref: SeatedPrefManager): CertificatePinner {
    val certificatePinner = CertificatePinner.Builder()
    // With an empty key list the built pinner holds no pins and constrains no host.
    RemoteConfigUtility.getSSLPinningKeysConfig().forEach {
        certificatePinner.add(
            java.net.URI(pref.getBaseUrl()).host,
            "sha256/${it.pubKey}"
        )
    }
    return certificatePinner.build()
}

private fun createHttpClient(
    context: Context,
    accessTokenInterceptor: AccessTokenInterceptor,
    deviceInfoInterceptor: DeviceInfoInterceptor,
    fraudPreventionInterceptor: FraudPreventionInterceptor,
    pref: SeatedPrefManager
): OkHttpClient {
    val logging = HttpLoggingInterceptor()
    // At NONE this interceptor passes traffic through without logging anything.
    logging.level = HttpLoggingInterceptor.Level.NONE
    val client = OkHttpClient.Builder()
    if (RemoteConfigUtility.isSSLPinningEnabled()) {
        client.certificatePinner(createCertificatePinner(pref))
    }
    // Application interceptors run in the order added, so logging and Chucker see the request as
    // changed by the three before them.
    client.addInterceptor(accessTokenInterceptor)
        .addInterceptor(deviceInfoInterceptor)
        .addInterceptor(fraudPreventionInterceptor)
        .addInterceptor(logging)
        .addInterceptor(ChuckerInterceptor(context))
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.MINUTES)
    return client.build()
}

private fun createRetrofit(gson: Gson, client: OkHttpClient, pref: SeatedPrefManager): Retrofit {
    return Retrofit.Builder()
        .baseUrl(pref.getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()
}
