/*
 * Stamps each outgoing request with fixed client, version, language, content-type and user-agent
 * headers. After the response comes back, it reads a polling-interval header and passes it to the
 * PollerConfigProvider. If proceeding throws an IllegalArgumentException that mentions the url,
 * the cached entry for that url is treated as corrupted. Its metadata file is logged, then the
 * entry is evicted (or the whole cache is, if no url matches) and the request is retried once. The
 * cache comes in through setCache and must be set before that recovery path runs, because the
 * lateinit property is read there.
 */
package com.dranebex.core.network.interceptors

import android.os.Build
import com.dranebex.core.listeners.PollerConfigProvider
import com.dranebex.core.utils.extensions.formattedLanguage
import com.dranebex.core.utils.log.KusLog
import java.io.File
import java.io.IOException
import java.util.Locale
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.io.FileSystem
import okio.buffer

internal class KusHeadersInterceptor(
    val locale: Locale?,
    private val pollerConfigProvider: PollerConfigProvider
) : Interceptor {

    /**
     * Read only by the recovery helpers, so reaching them before setCache throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cache: Cache

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            requestBuilder.header("X-Dranebex", "dranebex")
            // A null locale falls back to the device default locale's language, so Accept-Language
            // is always set.
            val language = locale?.formattedLanguage() ?: Locale.getDefault().language

            requestBuilder.header("Accept-Language", language)
            requestBuilder.header("x-dranebex-client", "customer-android")
            requestBuilder.header("x-dranebex-version", "release-v3.4.3")
            requestBuilder.header("Content-Type", "application/json")
            addUserAgentHeader(requestBuilder)

            val response = chain.proceed(requestBuilder.build())
            updateChatPollingInterval(response)

            return response
        } catch (e: IllegalArgumentException) {
            KusLog.kusLogError("Exception thrown while intercepting the headers 3.4.3")
            // The match ignores case, so "URL" also qualifies. Any other IllegalArgumentException
            // is rethrown unchanged.
            if (e.message?.contains("url", true) == true) {
                val request = chain.request()
                val cacheDeleted = deleteCacheEntry(request.url, e)
                KusLog.kusLogInfo("Cache deleted = $cacheDeleted")

                // The retry sends the original request, so the headers built above are not on it,
                // and a second failure propagates to the caller.
                chain.proceed(request)
            } else {
                throw e
            }
        }
    }

    private fun updateChatPollingInterval(response: Response) {
        val chatPollerInterval = try {
            // A missing header gives null, and a non-numeric value such as "abc" is caught and
            // also becomes null. The provider is updated only for values like "30", which becomes
            // 30L.
            response.headers[CHAT_POLLING_INTERVAL_HEADER]?.toLong()
        } catch (e: NumberFormatException) {
            null
        }

        chatPollerInterval?.let {
            pollerConfigProvider.updateRefreshInterval(it)
        }
    }

    /**
     * Called when an IllegalArgumentException mentioning the url is thrown while proceeding.
     * Logs the cache entry for the url and evicts it from the cache.
     */
    private fun deleteCacheEntry(urlToDelete: HttpUrl, cause: Throwable): Boolean {
        // The metadata is read before eviction, because evicting the entry removes what it is read
        // from.
        val cacheEntry = readCacheEntry(urlToDelete)
        val debugCacheEntry = cacheEntry ?: "Empty cache entry."
        val cacheDeleted = evictCorruptedCacheEntry(urlToDelete)
        reportUrlCacheException(debugCacheEntry, cause)
        // True only when a matching url was evicted. False means the whole cache was cleared
        // instead.
        return cacheDeleted
    }

    /**
     * Reads the cache entry meta data if it exists.
     * Used for diagnostic purposes when debugging.
     */
    private fun readCacheEntry(url: HttpUrl): String? {
        val key = Cache.key(url)
        val directory = cache.directory
        // The path is the url's cache key plus the ENTRY_METADATA suffix inside the cache
        // directory. A missing file returns null, which deleteCacheEntry replaces with placeholder
        // text.
        val file = File(directory, "$key$ENTRY_METADATA")
        if (!FileSystem.SYSTEM.exists(file)) return null

        val source = FileSystem.SYSTEM.source(file).buffer()

        // use closes the source even if reading throws.
        source.use { return it.readUtf8() }
    }

    /**
     * Iterates over the cache urls and evicts (removes) every cache entry matching [httpUrl].
     */
    private fun evictCorruptedCacheEntry(httpUrl: HttpUrl): Boolean {
        val urlToEvict = httpUrl.toString()
        KusLog.kusLogInfo("Searching for matching url: $urlToEvict")

        // Urls are compared by their full string form, so one differing only in its query string
        // does not match.
        val iterator = cache.urls()
        var found = false

        while (iterator.hasNext()) {
            val next = iterator.next()

            //Remove corrupted cache entry
            if (next == urlToEvict) {
                KusLog.kusLogInfo("Found matching URL and Evicting cache entry.")

                // Removing through the iterator evicts the entry without breaking iteration, and
                // the loop keeps going, so every matching entry is removed.
                iterator.remove()
                found = true
            }
        }

        // Take the less performant route to fix the problem, clear entire cache.
        if (!found) {
            KusLog.kusLogInfo("No matching URL found.")
            cache.evictAll()
        }

        return found
    }

    /**
     * Writes the cache entry out to the log.
     */
    private fun reportUrlCacheException(cacheEntry: String, cause: Throwable) {
        KusLog.kusLogError("*** CACHE ENTRY START ***")
        KusLog.kusLogInfo(cacheEntry)
        KusLog.kusLogInfo("Reported exception on our end was : ${cause.message} ")
        KusLog.kusLogError("*** CACHE ENTRY END ***")
    }

    private fun addUserAgentHeader(requestBuilder: Request.Builder): Request.Builder {
        try {
            // Any exception while building the value is only logged, and the request continues
            // without a User-Agent set here.
            requestBuilder.header("User-Agent", getUserAgentHeaderValue())
        } catch (e: Exception) {
            KusLog.kusLogInfo("Error while adding UserAgentHeader", e)
        }
        return requestBuilder
    }

    fun getUserAgentHeaderValue(): String {
        // Example result: "com.dranebex.core/3.4.3 (<device model>; android <release>;)".
        return "com.dranebex.core/3.4.3 (${Build.MODEL}; android ${Build.VERSION.RELEASE};)"
    }

    /**
     * Must be called before any request can hit the corrupted-cache recovery in intercept.
     */
    fun setCache(cache: Cache) {
        this.cache = cache
    }

    companion object {
        private const val ENTRY_METADATA = ".0"
        private const val CHAT_POLLING_INTERVAL_HEADER = "x-dranebex-chat-messages-global-poller"
    }

}
