/*
 * Runs one Retrofit call and turns its outcome into ApiCallbacks events. addCallToQueue must come
 * first: it stores the call and callbacks, then either reports no network or calls doBeforeApiCall
 * and enqueues this object as the callback. A response or failure then calls doAfterApiCall and
 * goes on to onApiSuccess, or through doOnError and the two error builders to onApiFailure with a
 * SeatedNetworkErrorModel. Internal-server and unauthorized errors are recorded to Crashlytics
 * with the URL and request body.
 */
package com.vc.voco.core.services

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.core.ApiIdentifier
import com.bribenor.data.api.STATUS_CODE_INTERNAL_SERVER
import com.bribenor.data.api.STATUS_CODE_UNAUTHORIZED
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.util.NetworkUtils

import okio.Buffer

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiExecutor<T> : Callback<T> {

    private lateinit var apiCall: Call<T>
    /**
     * Set only when the network check passes, which is also the only case where the call is
     * enqueued and the Retrofit callbacks that read it can run.
     */
    private lateinit var mApiCallbacks: ApiCallbacks
    private lateinit var apiIdentifier: ApiIdentifier
    private lateinit var context: Context

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Runs before any branch, so the before/after pair is closed even when the body handling
        // below throws.
        mApiCallbacks.doAfterApiCall()
        if (response.isSuccessful) {
            try {
                // A null body casts to null and becomes a response with an empty collection; a
                // non-null body that is not a SeatedBaseApiResponse throws ClassCastException.
                val seatedBaseApiResponse: SeatedBaseApiResponse =
                    (response.body() as SeatedBaseApiResponse?) ?: SeatedBaseApiResponse()
                mApiCallbacks.onApiSuccess(seatedBaseApiResponse)
            } catch (e: Exception) {
                // Bodies that are plain lists are wrapped into a base response
                if (e is ClassCastException) {
                    val seatedBaseApiResponse = SeatedBaseApiResponse()
                    // Reached only for a non-null body of another type; the erased cast checks
                    // only for List, so a body that is not a List throws here again, out of
                    // onResponse.
                    seatedBaseApiResponse.collection = (response.body() as List<Any>?)!!
                    mApiCallbacks.onApiSuccess(seatedBaseApiResponse)
                } else {
                    // Any other exception is rethrown out of onResponse.
                    throw e
                }
            }
        } else {
            doOnError(response)
        }
    }

    /**
     * Reads the error body as JSON with a required "message" and an optional "statusCode". For
     * example, {"message":"Sold out","statusCode":"42"} gives doOnErrorMsgFound(response, "Sold
     * out", 42). A missing message or a non-numeric statusCode throws, and the catch sends the
     * response to doOnErrorMsgNotFound. A null error body reaches neither builder.
     */
    private fun doOnError(response: Response<T>) {
        try {
            val jsonObject: JSONObject?
            val errorBody = response.errorBody()
            if (errorBody != null) {
                val responseJSON = errorBody.byteString()?.utf8()
                if (responseJSON != null) {
                    if (responseJSON.isNotEmpty()) {
                        jsonObject = JSONObject(responseJSON)
                        val errorMessage = jsonObject.getString("message")
                        if (JSONObject(responseJSON).has("statusCode")) {
                            val errorStatusCode =
                                JSONObject(responseJSON).getString("statusCode").toInt()

                            doOnErrorMsgFound(response, errorMessage, errorStatusCode)
                        } else {
                            doOnErrorMsgFound(response, errorMessage)
                        }
                    } else {
                        doOnErrorMsgNotFound(response)
                    }
                }
            }
        } catch (e: Throwable) {
            doOnErrorMsgNotFound(response)
        }
    }

    /**
     * statusCode stays 0 when the JSON has none. For the internal-server and unauthorized codes,
     * the server message is replaced by fixed text and a Throwable with the code, the original
     * message, the URL and the request body is recorded. Any other code passes the server message
     * through unchanged.
     */
    private fun doOnErrorMsgFound(response: Response<T>, error: String, statusCode: Int = 0) {
        var requestBody: String

        try {
            // The request body is written into an okio Buffer to get its text; any failure here
            // gives an empty body text instead of stopping the report.
            val buffer = Buffer()
            response.raw().request.body?.writeTo(buffer)
            requestBody = buffer.readUtf8()
        } catch (e: Throwable) {
            requestBody = ""
        }

        val url = response.raw().request.url.toString()
        var message = error
        when (response.code()) {
            STATUS_CODE_INTERNAL_SERVER -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("${response.code()}:$error, url:$url, body:$requestBody"))
                message = "Something went wrong! Try again later."
            }
            STATUS_CODE_UNAUTHORIZED -> {
                message = "Please login again, your session expired."
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("${response.code()}:$error, url:$url, body:$requestBody"))
            }
        }

        // The HTTP code, the display message and the body's statusCode go to onApiFailure
        // together.
        val errorDto = SeatedNetworkErrorModel(response.code(), message, statusCode)
        mApiCallbacks.onApiFailure(errorDto, apiIdentifier)
    }

    /**
     * Used when the error body is empty or cannot be parsed. Every code is recorded to
     * Crashlytics; the unauthorized code gets the session text and every other code gets the
     * generic text.
     */
    private fun doOnErrorMsgNotFound(response: Response<T>) {
        var message: String
        val url = response.raw().request.url.toString()

        var requestBody: String

        try {
            val buffer = Buffer()
            response.raw().request.body?.writeTo(buffer)
            requestBody = buffer.readUtf8()
        } catch (e: Throwable) {
            requestBody = ""
        }

        when (response.code()) {
            STATUS_CODE_UNAUTHORIZED -> {
                message = "Please login again, your session expired."
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("${response.code()}:Please login again, your session expired., url:$url, body:$requestBody"))
            }
            else -> {
                message = "Something went wrong! Try again later."
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("${response.code()}:Something went wrong! Try again later., url:$url, body:$requestBody"))
            }
        }

        val errorDto = SeatedNetworkErrorModel(response.code(), message)
        mApiCallbacks.onApiFailure(errorDto, apiIdentifier)
    }

    /**
     * A cancelled call produces no callbacks, not even doAfterApiCall.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        if (!call.isCanceled) {
            mApiCallbacks.doAfterApiCall()
            SeatedLogger.e("Failed -" + t.localizedMessage)
            // Unknown supplies code 0, since there is no HTTP response; the message is the
            // throwable's localized text.
            var errors = SeatedNetworkErrorModel(
                HttpErrorCodes.Unknown.code,
                t.localizedMessage
            )
            mApiCallbacks.onApiFailure(errors, apiIdentifier)
        }
    }

    /**
     * Returns this so the caller can keep a reference to the executor. Without network, the
     * callbacks are not stored, and neither doBeforeApiCall nor the request runs; only
     * onNoNetworkAvailable is called.
     */
    fun addCallToQueue(
        context: Context,
        apiCall: Call<T>,
        apiCallbacks: ApiCallbacks,
        apiIdentifier: ApiIdentifier
    ): ApiExecutor<T> {
        this.context = context
        this.apiIdentifier = apiIdentifier
        if (NetworkUtils.isNetworkAvailable(context)) {
            mApiCallbacks = apiCallbacks
            this.apiCall = apiCall
            mApiCallbacks.doBeforeApiCall()
            this.apiCall.enqueue(this)
        } else {
            apiCallbacks.onNoNetworkAvailable(apiIdentifier)
        }
        return this
    }
}
