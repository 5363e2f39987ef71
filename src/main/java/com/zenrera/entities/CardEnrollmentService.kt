/*
 * Posts a consented card enrollment to the enrollment URL for the data source's program id and
 * hands the parsed reply back through a callback. requestConsent first saves its completion in a
 * field, because notifyError reads that field when the SDK key or program id is missing. When both
 * checks pass, it builds a JSON body and sends it with VerificationTask. The reply goes through
 * parser to the completion passed to this call.
 */
package com.zenrera.entities

import android.content.Context
import android.util.Log
import card.verification.HeaderName
import card.verification.RequestField
import fidel.api.ConsentRequester
import fidel.api.DataSource
import fidel.api.ResponseParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends a consented enrollment for the program id taken from dataSource. Validation errors go to
 * the stored completion, a reply to the completion of its own call.
 */
class CardEnrollmentService(
    val dataSource: DataSource,
    val context: Context,
    val parser: ResponseParser<ApiResult.EnrollmentApiResult>
): ConsentRequester {
    /**
     * Holds the completion of the latest requestConsent call, replaced on every call, and read
     * only by notifyError.
     */
    private var completion: ((ApiResult.EnrollmentApiResult) -> Unit)? = null

    /**
     * Does nothing if no completion has been stored yet; otherwise reports a result with no value
     * and the given error type.
     */
    private fun notifyError(type: EnrollmentErrorType) {
        completion?.let {
            it(
                ApiResult.EnrollmentApiResult(
                    null,
                    type
                )
            )
        }
    }

    override fun requestConsent(
        cardNumber: String?,
        month: Int,
        year: Int,
        countryCode: String?,
        completion: (ApiResult.EnrollmentApiResult) -> Unit
    ) {
        // Must come before the checks below, or notifyError would report to a previous call's
        // completion, or to none.
        this.completion = completion
        val sdkKey = dataSource.sdkKey()
        val programId = dataSource.programId()
        val metadata = dataSource.metadata()
        // A null key and an empty key are both rejected, and no request is sent.
        if (sdkKey.isNullOrEmpty()) {
            notifyError(EnrollmentErrorType.INVALID_SDK_KEY)
            return
        }
        if (programId.isNullOrEmpty()) {
            notifyError(EnrollmentErrorType.INVALID_PROGRAM_ID)
            return
        }
        // If a put throws, later fields are skipped and the log line is written. The object is
        // still sent with the fields already put.
        val metaData = JSONObject().apply {
            try {
                put(RequestField.EXPIRATION_MONTH.value, month)
                put(RequestField.EXPIRATION_YEAR.value, year)
                // With org.json, putting a null countryCode or cardNumber removes the key instead
                // of writing null.
                put(RequestField.COUNTRY_CODE.value, countryCode)
                put(RequestField.CARD_NUMBER.value, cardNumber)
                put(RequestField.DID_GIVE_CONSENT.value, true)
                // The metadata field is added only when the data source returns a non-null value.
                metadata?.let {
                    put(RequestField.METADATA.value, metadata)
                }
            } catch(e: JSONException) {
                Log.e("ZenreRa", "Error creating card enrollment json")
            }
        }

        // Only status 201 is listed as success here. The listener calls the completion parameter
        // directly, not the stored field.
        VerificationTask.builder()
            .setUrl(RequestUrls.EnrollmentUrl(programId).url())
            .setContext(context)
            .setMethod("POST")
            .setBody(metaData)
            .setTimeoutMillis(10000)
            .addSuccessCode(201)
            .putHeader(HeaderName.SDK_KEY, sdkKey)
            .putHeader(HeaderName.CONTENT_TYPE, HeaderName.APPLICATION_JSON.value)
            .putHeader(HeaderName.ACCEPT, HeaderName.APPLICATION_JSON.value)
            .setListener { e, result ->
                completion(parser.parseResult(e, result))
            }
            .build()
            .start()
    }
}
