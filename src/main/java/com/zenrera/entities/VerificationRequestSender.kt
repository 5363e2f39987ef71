package com.zenrera.entities

import android.content.Context
import app.callbacks.VerificationListener
import card.verification.HeaderName
import card.verification.RequestField
import card.verification.VerificationResponseHandler
import fidel.api.DataSource
import fidel.api.LegacyVerificationService
import org.json.JSONObject

/**
 * Verifies a card by the amount charged on it, without a consent; the response handler reports
 * back through onError and onCancel, which hand the outcome to the waiting callback once.
 */
@Suppress("DEPRECATION")
class VerificationRequestSender(
    private val context: Context,
    private val dataSource: DataSource,
    private val responseHandler: VerificationResponseHandler
) : LegacyVerificationService, VerificationListener {

    private var callback: ((VerificationErrorType?) -> Unit)? = null

    override fun verify(cardId: String, amount: Double, callback: (result: VerificationErrorType?) -> Unit) {
        val sdkKey = dataSource.sdkKey()
        if (sdkKey == null) {
            callback(VerificationErrorType.UNAUTHORIZED)
            return
        }
        this.callback = callback
        VerificationTask.builder()
            .setContext(context)
            .setUrl(RequestUrls.CardVerificationUrl(cardId).url())
            .setBody(JSONObject().put(RequestField.AMOUNT.value, amount))
            .setMethod("POST")
            .setTimeoutMillis(10000)
            .addSuccessCode(200)
            .addSuccessCode(201)
            .putHeader(HeaderName.SDK_KEY, sdkKey)
            .putHeader(HeaderName.CONTENT_TYPE, HeaderName.APPLICATION_JSON.value)
            .putHeader(HeaderName.ACCEPT, HeaderName.APPLICATION_JSON.value)
            .setListener(responseHandler)
            .build()
            .start()
    }

    override fun onError(errorType: VerificationErrorType) {
        callback?.invoke(errorType)
        callback = null
    }

    /**
     * The response handler calls this when the verification succeeded.
     */
    override fun onCancel() {
        callback?.invoke(null)
        callback = null
    }
}
