/*
 * Registers a card by posting its expiry, country code and number to the consent URL built from
 * cardIdentifier. The parser's ConsentApiResult goes to the optional completion. A missing SDK key
 * is answered at once with UNAUTHORIZED. The builder is a constructor property, so every register
 * call on one instance configures the same builder object.
 */
package com.zenrera.entities

import android.content.Context
import android.util.Log
import card.verification.HeaderName
import card.verification.RequestField
import fidel.api.CardRegistrar
import fidel.api.DataSource
import fidel.api.ResponseParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers a card with a POST to the consent URL and hands the result to the call's completion.
 */
data class FidelCardConsentService(
    val context: Context,
    val dataSource: DataSource,
    val parser: ResponseParser<ApiResult.ConsentApiResult>,
    val builder: VerificationTask.Builder = VerificationTask.builder()
): CardRegistrar {
    /**
     * If completion is null, both the early UNAUTHORIZED result and the parsed reply are dropped,
     * though the request is still sent.
     */
    override fun register(
        cardIdentifier: String,
        card: String?,
        countryCode: String,
        year: Int,
        month: Int,
        completion: ((ApiResult.ConsentApiResult) -> Unit)?
    ) {
        // Only a null key is rejected, with UNAUTHORIZED and no request.
        val sdkKey = dataSource.sdkKey()
        if (sdkKey == null) {
            completion?.let {
                it(
                    ApiResult.ConsentApiResult(
                        null,
                        FidelErrorType.EnrollmentError(EnrollmentErrorType.UNAUTHORIZED)
                    )
                )
            }
            return
        }
        // A JSONException skips the remaining puts and is only logged; the partial body is still
        // sent.
        val metaData = JSONObject().apply {
            try {
                put(RequestField.EXPIRATION_MONTH.value, month)
                put(RequestField.EXPIRATION_YEAR.value, year)
                put(RequestField.COUNTRY_CODE.value, countryCode)
                // A null card removes the card number key rather than storing null.
                put(RequestField.CARD_NUMBER.value, card)
            } catch (e: JSONException) {
                Log.e("ZenreRa", "Error creating card consent json")
            }
        }

        // The listener parses the reply and hands it to the completion passed to this call.
        builder
            .setContext(context)
            .setUrl(RequestUrls.ConsentUrl(cardIdentifier).url())
            .setBody(metaData)
            .setMethod("POST")
            .setTimeoutMillis(10000)
            .addSuccessCode(200)
            .addSuccessCode(201)
            .putHeader(HeaderName.SDK_KEY, sdkKey)
            .putHeader(HeaderName.CONTENT_TYPE, HeaderName.APPLICATION_JSON.value)
            .putHeader(HeaderName.ACCEPT, HeaderName.APPLICATION_JSON.value)
            .setListener { e, result ->
                completion?.invoke(parser.parseResult(e, result))
            }
            .build()
            .start()
    }
}
