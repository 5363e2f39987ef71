/*
 * Runs one Retrofit call asynchronously and turns its outcome into ApiCallbacks events.
 * addCallToQueue must come first: it stores the context and identifier, checks connectivity, and
 * either enqueues this object as the call's callback or reports no network. A successful response
 * goes to onApiSuccess, with bare list bodies wrapped in a base response. An error response has
 * its body parsed as JSON for a message and an optional statusCode, and is then sent to
 * onApiFailure tagged with the identifier. Transport failures are reported the same way unless the
 * call was cancelled.
 */
package com.bribenor.data.api

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.SeatedBaseApiResponse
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
    private lateinit var context: Context
    private lateinit var apiIdentifier: ApiIdentifier

    private lateinit var mApiCallbacks: ApiCallbacks

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // This runs before the success or failure dispatch and pairs with doBeforeApiCall in
        // addCallToQueue.
        mApiCallbacks.doAfterApiCall()

        if (response.isSuccessful) {
            try {
                // A null body becomes an empty base response; a body that is not a
                // SeatedBaseApiResponse throws ClassCastException here.
                mApiCallbacks.onApiSuccess((response.body() as SeatedBaseApiResponse?) ?: SeatedBaseApiResponse())
            } catch (e: Exception) {
                if (e is ClassCastException) {
                    // Responses that are a bare list are wrapped into a base response
                    val listResponse = SeatedBaseApiResponse()
                    listResponse.collection = (response.body() as List<Any>)
                    mApiCallbacks.onApiSuccess(listResponse)
                } else {
                    // Exceptions other than ClassCastException are rethrown.
                    throw e
                }
            }
        } else {
            doOnError(response)
        }
    }

    private fun doOnError(response: Response<T>) {
        try {
            val coreApiResult = response.errorBody()?.byteString()?.utf8() ?: return
            when {
                // An empty error body gets the generic message.
                coreApiResult.isEmpty() -> doOnErrorMsgNotFound(response)
                // For example, a body of {"message":"Bad seat","statusCode":"42"} becomes
                // doOnErrorMsgFound(response, "Bad seat", 42). Without statusCode, the statusCode
                // defaults to 0.
                JSONObject(coreApiResult).has("statusCode") -> doOnErrorMsgFound(
                    response,
                    JSONObject(coreApiResult).getString("message"),
                    JSONObject(coreApiResult).getString("statusCode").toInt()
                )
                else -> doOnErrorMsgFound(
                    response,
                    JSONObject(coreApiResult).getString("message")
                )
            }
        } catch (e: Throwable) {
            // Non-JSON text, a missing message, or a non-numeric statusCode all fall back to the
            // generic messages.
            doOnErrorMsgNotFound(response)
        }
    }

    private fun doOnErrorMsgFound(response: Response<T>, error: String, statusCode: Int = 0) {
        // Writes the original request body back out as text for the Crashlytics log. With no body
        // or a write error, the result is an empty string.
        val bodyString = try {
            val buffer = Buffer()
            response.raw().request.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Throwable) {
            ""
        }
        val url = response.raw().request.url.toString()
        // The HTTP code, not the body's statusCode, selects the message. Only the unauthorized and
        // internal-server codes replace the server's text and are recorded to Crashlytics.
        val errorMsg: String = when (response.code()) {
            STATUS_CODE_UNAUTHORIZED -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("${response.code()}:$error, url:$url, body:$bodyString"))
                "Please login again, your session expired."
            }
            STATUS_CODE_INTERNAL_SERVER -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("${response.code()}:$error, url:$url, body:$bodyString"))
                "Something went wrong! Try again later."
            }
            else -> error
        }
        // The model carries the HTTP code, the chosen message and the statusCode parsed from the
        // body.
        mApiCallbacks.onApiFailure(
            SeatedNetworkErrorModel(
                response.code(),
                errorMsg,
                statusCode
            ), apiIdentifier
        )
    }

    private fun doOnErrorMsgNotFound(response: Response<T>) {
        val url = response.raw().request.url.toString()
        val bodyString = try {
            val buffer = Buffer()
            response.raw().request.body?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Throwable) {
            ""
        }
        // Every code on this path is recorded to Crashlytics. Only unauthorized gets the session
        // message.
        val errorMsg: String = when (response.code()) {
            STATUS_CODE_UNAUTHORIZED -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("${response.code()}:Please login again, your session expired., url:$url, body:$bodyString"))
                "Please login again, your session expired."
            }
            else -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("${response.code()}:Something went wrong! Try again later., url:$url, body:$bodyString"))
                "Something went wrong! Try again later."
            }
        }
        mApiCallbacks.onApiFailure(
            SeatedNetworkErrorModel(
                response.code(),
                errorMsg
            ), apiIdentifier
        )
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A cancelled call produces no callbacks at all, not even doAfterApiCall.
        if (!call.isCanceled) {
            mApiCallbacks.doAfterApiCall()
            SeatedLogger.e("Failed -${t.localizedMessage}")
            val errorModel =
                SeatedNetworkErrorModel(HttpErrorCodes.Unknown.code, t.localizedMessage)
            mApiCallbacks.onApiFailure(errorModel, apiIdentifier)
        }
    }

    fun addCallToQueue(
        context: Context,
        apiCall: Call<T>,
        apiCallbacks: ApiCallbacks,
        apiIdentifier: ApiIdentifier
    ): ApiExecutor<T> {
        // The context and identifier are stored before the connectivity check, so the no-network
        // branch can still report the identifier.
        this.context = context
        this.apiIdentifier = apiIdentifier
        if (NetworkUtils.isNetworkAvailable(context)) {
            mApiCallbacks = apiCallbacks
            this.apiCall = apiCall
            apiCallbacks.doBeforeApiCall()
            apiCall.enqueue(this)
        } else {
            apiCallbacks.onNoNetworkAvailable(apiIdentifier)
        }
        // Returns this object so the caller can keep a reference to the executor.
        return this
    }
}
