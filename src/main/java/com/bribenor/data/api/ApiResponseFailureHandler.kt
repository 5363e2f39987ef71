/*
 * Turns failed Retrofit calls into SeatedNetworkErrorModel values for the UI. doOnFailure sorts a
 * thrown exception by type and passes HTTP errors to doOnErrorFound, which reads the error body as
 * JSON. When the body has a message key, doOnErrorFound hands off to doOnErrorMsgFound; otherwise
 * it uses doOnErrorMsgNotFound. Both helpers can swap in fixed user-facing texts and record
 * Crashlytics exceptions that carry the HTTP code and the request URL.
 */
package com.bribenor.data.api

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.SeatedNetworkErrorModel
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Compared against the HTTP status of the response, not against the statusCode field of the body.
 */
const val STATUS_CODE_INTERNAL_SERVER = 500
const val STATUS_CODE_UNAUTHORIZED = 401
/**
 * JSON keys read from an error body: message is required, statusCode is optional.
 */
const val BODY_PARAMETER_MESSAGE = "message"
const val BODY_PARAMETER_STATUS = "statusCode"

fun doOnFailure(e: Throwable): SeatedNetworkErrorModel{
    return when(e) {
        is UnknownHostException -> {
            NetworkErrors.noInternet
        }
        is HttpException -> {
            val errorResponse: Response<*> = e.response() as Response<*>
            doOnErrorFound(errorResponse)
        }
        is CancellationException -> {
            NetworkErrors.requestCancelledError
        }
        else -> {
            // Any other throwable, such as a timeout, gets the generic text and the model's
            // defaults for everything else.
            SeatedNetworkErrorModel(
                message = "Something went wrong! Try again later."
            )
        }
    }
}

fun doOnErrorFound(response: Response<*>): SeatedNetworkErrorModel {
    var activationErrorModel: SeatedNetworkErrorModel? = null
    // A missing message key or unparseable JSON throws a JSONException, which is caught below and
    // gives the no-message result.
    try {
        response.errorBody()?.let { errorBody ->
            errorBody.byteString()?.utf8().let {
                if (it?.isNotEmpty() == true){
                    val message = JSONObject(it).getString(BODY_PARAMETER_MESSAGE)
                    activationErrorModel = if (JSONObject(it).has(BODY_PARAMETER_STATUS)) {
                        // statusCode is read as a string and converted. For example,
                        // {"message":"Bad code","statusCode":"42"} on HTTP 400 gives (400, "Bad
                        // code", 42), while a non-numeric value throws and falls to the catch.
                        val statusCode = JSONObject(it).getString(BODY_PARAMETER_STATUS).toInt()
                        doOnErrorMsgFound(response, message, statusCode)
                    } else {
                        doOnErrorMsgFound(response, message)
                    }
                } else {
                    activationErrorModel = doOnErrorMsgNotFound(response)
                }
                activationErrorModel?.let {
                    // Non-local return from doOnErrorFound out of the inline lambda, so the
                    // fallback below is skipped.
                    return activationErrorModel!!
                }
            }
        }
        // Reached only when the response has no error body.
        activationErrorModel = doOnErrorMsgNotFound(response)

    } catch (e : Throwable){
        activationErrorModel = doOnErrorMsgNotFound(response)
    }

    return activationErrorModel!!
}

/**
 * statusCode stays 0 when the body has none. Only 500 and 401 are logged and replaced by fixed
 * texts; any other code, such as 422, keeps the server message unchanged.
 */
private fun doOnErrorMsgFound(response: Response<*>, error: String, statusCode: Int = 0): SeatedNetworkErrorModel {
    var finalError = error;

    val url = response.raw().request.url.toString();

    when(response.code()) {
        STATUS_CODE_INTERNAL_SERVER -> {
            FirebaseCrashlytics.getInstance().recordException(Throwable("${response.code()}:$finalError, url:$url"))
            finalError = "Something went wrong! Try again later.";
        }
        STATUS_CODE_UNAUTHORIZED -> {
            FirebaseCrashlytics.getInstance().recordException(Throwable("${response.code()}:$finalError, url:$url"))
            finalError = "Please login again, your session expired.";
        }
    }
    return SeatedNetworkErrorModel(response.code(), finalError, statusCode);
}



/**
 * Every call records a Crashlytics exception, whatever the code. A 401 gets the session text, and
 * every other code gets the generic text.
 */
private fun doOnErrorMsgNotFound(response: Response<*>): SeatedNetworkErrorModel {
    val url = response.raw().request.url.toString();

    var error = "Something went wrong! Try again later.";
    if (response.code() == STATUS_CODE_UNAUTHORIZED)
    {
        error = "Please login again, your session expired."
        FirebaseCrashlytics.getInstance().recordException(Throwable("${response.code()}:$error, url:$url"))
    } else {
        FirebaseCrashlytics.getInstance().recordException(Throwable("${response.code()}:$error, url:$url"))
    }

    return SeatedNetworkErrorModel(response.code(),error)
}
