/*
 * Fetches the verification program named by the data source's program id and hands the parsed
 * result to a callback. Missing credentials, failed requests and responses that don't parse all
 * reach the callback as null.
 */
package com.zenrera.entities

import android.content.Context
import card.verification.HeaderName
import fidel.api.ConfigLoader
import fidel.api.DataSource
import fidel.api.JsonParser

/**
 * Loads the program named by the data source; the callback gets null when it can't.
 */
class CardVerificationService(
    private val context: Context,
    private val dataSource: DataSource,
    private val parser: JsonParser
) : ConfigLoader {

    override fun loadConfig(callback: (apiResult: ApiResult.ProgramResult?) -> Unit) {
        val sdkKey = dataSource.sdkKey()
        val programId = dataSource.programId()
        // A null or empty SDK key or program id ends the load at once with a null result, and no
        // request is sent.
        if (sdkKey.isNullOrEmpty() || programId.isNullOrEmpty()) {
            callback(null)
            return
        }
        // The GET waits up to 10 s, with 200 added as a success code. A response that doesn't
        // parse to a ProgramResult also yields null.
        VerificationTask.builder()
            .setContext(context)
            .setUrl(RequestUrls.ProgramUrl(programId).url())
            .setMethod("GET")
            .setTimeoutMillis(10000)
            .addSuccessCode(200)
            .putHeader(HeaderName.SDK_KEY, sdkKey)
            .putHeader(HeaderName.CONTENT_TYPE, HeaderName.APPLICATION_JSON.value)
            .setListener { e, result ->
                callback(if (e == null && result != null) parser.parseJson(result) as? ApiResult.ProgramResult else null)
            }
            .build()
            .start()
    }
}
