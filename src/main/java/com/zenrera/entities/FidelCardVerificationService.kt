package com.zenrera.entities

import android.content.Context
import card.verification.HeaderName
import card.verification.RequestField
import fidel.api.AmountVerificationService
import fidel.api.DataSource
import fidel.api.ResponseParser
import org.json.JSONObject

/**
 * Posts an amount to the verification URL for a card and consent pair, and reports only an error
 * type back.
 */
data class FidelCardVerificationService(
    val context: Context,
    val dataSource: DataSource,
    val parser: ResponseParser<ApiResult.VerificationApiResult>,
    val builder: VerificationTask.Builder = VerificationTask.builder()
): AmountVerificationService {
    /**
     * The completion gets just the errorType of the parsed VerificationApiResult; the rest of the
     * result is discarded.
     */
    override fun verifyAmount(
        cardIdentifier: String,
        consentId: String,
        amount: Double,
        completion: ((VerificationErrorType?) -> Unit)?
    ) {
        val sdkKey = dataSource.sdkKey()
        // Only null is rejected. The request is not sent.
        if (sdkKey == null) {
            completion?.let {
                it(VerificationErrorType.UNAUTHORIZED)
            }
            return
        }
        // This put has no try: org.json throws JSONException for a NaN or infinite amount, and it
        // leaves verifyAmount before any request is built.
        val metaData = JSONObject().apply {
            put(RequestField.CODE.value, amount)
        }
        builder.setContext(context)
            .setUrl(RequestUrls.VerificationUrl(cardIdentifier, consentId).url())
            .setBody(metaData)
            .setMethod("POST")
            .setTimeoutMillis(10000)
            .addSuccessCode(200)
            .addSuccessCode(201)
            .putHeader(HeaderName.SDK_KEY, sdkKey)
            .putHeader(HeaderName.CONTENT_TYPE, HeaderName.APPLICATION_JSON.value)
            .putHeader(HeaderName.ACCEPT, HeaderName.APPLICATION_JSON.value)
            .setListener { e, result ->
                completion?.invoke(parser.parseResult(e, result).errorType)
            }
            .build()
            .start()
    }
}
