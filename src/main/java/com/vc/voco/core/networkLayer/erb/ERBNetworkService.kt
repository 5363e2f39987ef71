/*
 * Fetches reservation time slots for one restaurant from OpenTable or Resy and reports the result
 * through the caller's success and failure callbacks. fetchSlotsFromERB picks the provider by ERB
 * type, checks the API key and formats the date. It then hands off to a provider method that
 * builds query parameters and headers, enqueues an asynchronous Retrofit call and maps the reply.
 * Both providers' results are reduced to an ERBSlotsDTO of time slots in one date-time form. A set
 * MockEndPoint.erbMockApiEndpoint redirects requests to a mock base URL and path.
 */
package com.vc.voco.core.networkLayer.erb

import com.bribenor.data.api.BodyParams
import com.bribenor.data.api.HttpErrorCodes
import com.bribenor.data.api.NetworkErrors
import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBLoggingDTO
import com.bribenor.data.dto.ERBProviderV1
import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.ERBTimeSlot
import com.bribenor.data.dto.OpenTableSlotsDTO
import com.bribenor.data.dto.ResyDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.enums.ERBLoggingSource
import com.vc.voco.core.models.erb.opentable.invoke
import com.vc.voco.core.networkLayer.apis.ERBClientInterface
import com.vc.voco.core.networkLayer.endpoint.ERBEndpointConstants
import com.vc.voco.core.networkLayer.endpoint.MockEndPoint
import com.vc.voco.core.utils.erbErrorLoggingUtility.ErrorLoggingServiceProtocol

import java.util.Date

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ERBNetworkService(private val erbApiClient: ERBClientInterface) :
    KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a binding for ErrorLoggingServiceProtocol must
     * exist by the time the first failure is logged.
     */
    val errorLoggingService: ErrorLoggingServiceProtocol by inject()

    /**
     * Results normally arrive later on the callbacks, but an unsupported type or a missing key is
     * reported synchronously, with a null logging DTO.
     */
    fun fetchSlotsFromERB(
        v1: ERBProviderV1,
        restaurantId: String,
        erbType: BusinessERBType,
        date: Date,
        partySize: Int,
        source: ERBLoggingSource,
        successCallback: (ERBSlotsDTO, ERBLoggingDTO) -> Unit,
        failureCallback: (SeatedNetworkErrorModel, ERBLoggingDTO?) -> Unit
    ) {

        when (erbType) {
            BusinessERBType.unsupportedERB -> {
                failureCallback.invoke(NetworkErrors.erbNotSupportedType, null)
            }
            BusinessERBType.OPEN_TABLE -> {
                // Both provider branches need apiKey; a null key fails at once with a
                // provider-specific error and makes no network call.
                val authKey = v1.apiKey
                if (authKey != null) {
                    // OpenTable gets a minute-precision timestamp shaped yyyy-MM-ddTHH:mm, while
                    // Resy below gets only the yyyy-MM-dd day.
                    val formattedTime = date.let {
                        SeatedDateTimeUtils.convertDateToString(
                            it,
                            "yyyy-MM-dd'T'HH:mm",
                            convertToCity = false,
                            isUTC = true
                        )
                    }
                    fetchSlotsFromOpenTable(
                        v1,
                        authKey,
                        restaurantId,
                        formattedTime,
                        partySize,
                        source,
                        successCallback,
                        failureCallback
                    )
                } else failureCallback.invoke(NetworkErrors.erbOTAuthKeyMissing, null)
            }
            BusinessERBType.RESY -> {
                val authKey = v1.apiKey
                if (authKey != null) {
                    val formattedDate = date.let {
                        SeatedDateTimeUtils.convertDateToString(
                            it,
                            "yyyy-MM-dd",
                            convertToCity = false,
                            isUTC = true
                        )
                    }
                    fetchSlotsFromResy(
                        v1,
                        authKey,
                        restaurantId,
                        formattedDate,
                        partySize,
                        source,
                        successCallback,
                        failureCallback
                    )
                } else failureCallback.invoke(NetworkErrors.erbResyAuthKeyMissing, null)
            }
            else -> {

            }
        }

    }

    /**
     * Maps the untyped JSON map into OpenTableSlotsDTO. Success requires
     * restaurantAvailabilityViewModel; otherwise an error is taken from the reply or derived from
     * the HTTP status.
     */
    private fun fetchSlotsFromOpenTable(
        erbProvider: ERBProviderV1,
        authKey: String,
        restaurantId: String,
        time: String,
        partySize: Int,
        source: ERBLoggingSource,
        successCallback: (ERBSlotsDTO, ERBLoggingDTO) -> Unit,
        failureCallback: (SeatedNetworkErrorModel, ERBLoggingDTO?) -> Unit
    ) {

        val queryParams =
            mapOf("rid" to restaurantId,
                "partySize" to partySize.toString(),
                "dateTime" to time,
                "transformOutdoorToDefault" to "false") as BodyParams
        // The auth key goes in first, so an otHeaders entry with the same key replaces it.
        val headers = mutableMapOf("authorization" to authKey)
        headers.putAll(ERBEndpointConstants.otHeaders)
        // Keeps the date part: yyyy-MM-ddTHH:mm becomes yyyy-MM-dd, which is passed to
        // OpenTableSlotsDTO with the body.
        val slotsRequestedForDate = time.split("T").first()
        // Writes the mock URL into baseUrl on the passed provider object itself, so that object
        // keeps the mock URL after this call.
        MockEndPoint.erbMockApiEndpoint?.let {
            erbProvider.baseUrl = it
        }
        val path = if (MockEndPoint.erbMockApiEndpoint != null) {
            "otMockSlots"
        } else {
            // With no mock and no pathUrl, the method returns before any request, and neither
            // callback runs.
            erbProvider.pathUrl ?: return
        }
        // If getRetrofit or the endpoint method yields null, nothing is enqueued and no callback
        // fires.
        erbApiClient.getRetrofit(erbProvider)?.getSlotsFromOpenTable(
            path, queryParams, headers
        )?.enqueue(object : Callback<Map<String, Any>> {
            override fun onResponse(
                call: Call<Map<String, Any>>,
                response: Response<Map<String, Any>>
            ) {

                var mappedResponse: OpenTableSlotsDTO? = null
                try {
                    // A null body makes the !! throw. That throw, like any mapping exception, is
                    // swallowed and leaves mappedResponse null, which leads to the failure
                    // branches below.
                    mappedResponse = OpenTableSlotsDTO(response.body()!!, slotsRequestedForDate)
                } catch (e: Exception) {
                }

                val slots = mappedResponse?.availability?.restaurantAvailabilityViewModel?.timeSlots
                // Built even when mapping failed, so it may hold nulls; it reaches the caller on
                // success and in the status-code failure branch.
                val dto = ERBLoggingDTO(mappedResponse, slots)
                val slotsDTO = mappedResponse?.availability?.restaurantAvailabilityViewModel
                if (slotsDTO != null) {
                    successCallback.invoke(slotsDTO, dto)
                } else {
                    // An error object inside the parsed availability goes to the caller unchanged,
                    // with a null logging DTO, and is logged afterward.
                    val slotsResponseErrorDTO = mappedResponse?.availability?.error
                    if (slotsResponseErrorDTO != null) {
                        failureCallback.invoke(slotsResponseErrorDTO, null)
                        // Log OPEN TABLE Error
                        errorLoggingService.logERBError(
                            BusinessERBType.OPEN_TABLE, source,
                            erbProvider, slotsResponseErrorDTO, queryParams
                        )
                    } else {
                        // Log OPEN TABLE Error
                        val statusCode = if (response.isSuccessful) {
                            // A 2xx reply that could not be mapped gives erbModelChangedError.
                            // Every non-2xx reply, whatever its code, gets the same message with
                            // response.code().
                            NetworkErrors.erbModelChangedError
                        } else {
                            SeatedNetworkErrorModel(
                                message = "Unable to authenticate client",
                                statusCode = response.code()
                            )
                        }
                        failureCallback.invoke(statusCode, dto)
                        errorLoggingService.logERBError(
                            BusinessERBType.OPEN_TABLE,
                            source,
                            erbProvider,
                            statusCode,
                            queryParams
                        )
                    }
                }
            }

            override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
                // Cancelled calls are dropped: nothing is logged and no callback fires.
                if (call.isCanceled) {
                    // Do nothing. Request canceled.
                } else {
                    // Log OPEN TABLE Error
                    errorLoggingService.logERBError(
                        BusinessERBType.OPEN_TABLE,
                        source,
                        erbProvider, SeatedNetworkErrorModel(
                            HttpErrorCodes.Unknown.code,
                            t.localizedMessage
                        ),
                        queryParams
                    )
                    // Transport failures are logged first, then reported with
                    // HttpErrorCodes.Unknown, the throwable's message and no logging DTO.
                    failureCallback.invoke(
                        SeatedNetworkErrorModel(
                            HttpErrorCodes.Unknown.code,
                            t.localizedMessage
                        ), null
                    )
                }
            }
        })
    }

    /**
     * Reads a typed ResyDTO and turns slot start times into ERBTimeSlot entries in the same
     * yyyy-MM-ddTHH:mm form that OpenTable results use.
     */
    private fun fetchSlotsFromResy(
        erbProvider: ERBProviderV1,
        authKey: String,
        restaurantId: String,
        date: String,
        partySize: Int,
        source: ERBLoggingSource,
        successCallback: (ERBSlotsDTO, ERBLoggingDTO) -> Unit,
        failureCallback: (SeatedNetworkErrorModel, ERBLoggingDTO?) -> Unit
    ) {

        val queryParams =
            mapOf(
                "day" to date,
                "lat" to "0",
                "long" to "0",
                "party_size" to partySize.toString(),
                "venue_id" to restaurantId,) as BodyParams
        // Resy uses a capitalized Authorization key; a resyHeaders entry with that exact key
        // replaces the auth key.
        val headers = mutableMapOf("Authorization" to authKey)
        headers.putAll(ERBEndpointConstants.resyHeaders)
        MockEndPoint.erbMockApiEndpoint?.let {
            erbProvider.baseUrl = it
        }
        // The mock path is the same one OpenTable uses, so a mock server must answer it in Resy's
        // response shape here.
        val path = if (MockEndPoint.erbMockApiEndpoint != null) {
            "otMockSlots"
        } else {
            erbProvider.pathUrl ?: return
        }

        erbApiClient.getRetrofit(erbProvider)?.getSlotsFromResy(
            path, queryParams, headers
        )?.enqueue(object : Callback<ResyDTO> {
            override fun onResponse(call: Call<ResyDTO>, response: Response<ResyDTO>) {
                // A missing body and missing results both land here. The log records
                // erbModelChangedError, but the caller gets a different model built from 0, the
                // HTTP message and the HTTP code.
                if (response.body()?.results == null) {
                    val statusCode = NetworkErrors.erbModelChangedError
                    errorLoggingService.logERBError(
                        BusinessERBType.RESY,
                        source,
                        erbProvider,
                        statusCode,
                        queryParams
                    )
                    failureCallback.invoke(
                        SeatedNetworkErrorModel(0, response.message(), response.code()),
                        null
                    )
                    return
                }
                // Only the first venue's slots are read; null slots and null start values are
                // dropped.
                val slotStartTimes = response.body()?.results
                    ?.venues?.firstOrNull()?.slots?.mapNotNull { slot -> slot?.date?.start }
                // Resy start times are re-formatted to the OpenTable slot format
                val validDates: List<String> = slotStartTimes?.mapNotNull { date ->
                    SeatedDateTimeUtils.parseServerDate(date, "yyyy-MM-dd HH:mm:ss", false)?.let {
                        // Each start must parse as yyyy-MM-dd HH:mm:ss, and unparseable ones are
                        // dropped. distinct then merges starts that differ only in seconds:
                        // 19:00:00 and 19:00:30 both become ...T19:00.
                        SeatedDateTimeUtils.convertDateToString(
                            it,
                            "yyyy-MM-dd'T'HH:mm",
                            false,
                            isUTC = false
                        )
                    }
                }
                    ?.distinct()
                    ?: emptyList()
                val timeSlots = mutableListOf<ERBTimeSlot>()
                validDates.forEach { date ->
                    date?.let { timeSlots.add(ERBTimeSlot(dateTime = it)) }
                }
                // An empty slot list still counts as success; there is no OpenTable model here, so
                // the logging DTO carries null.
                val dto = ERBLoggingDTO(null, timeSlots)
                successCallback.invoke(ERBSlotsDTO(timeSlots = timeSlots), dto)
            }

            // Cancellation is handled as for OpenTable; other failures are logged before the
            // failure callback fires.
            override fun onFailure(call: Call<ResyDTO>, t: Throwable) {
                if (call.isCanceled) {
                    // Do nothing. Request canceled.
                } else {
                    // Log RESY Error
                    errorLoggingService.logERBError(
                        BusinessERBType.RESY,
                        source,
                        erbProvider,
                        SeatedNetworkErrorModel(HttpErrorCodes.Unknown.code, t.localizedMessage)
                        , queryParams
                    )
                    failureCallback.invoke(
                        SeatedNetworkErrorModel(
                            HttpErrorCodes.Unknown.code,
                            t.localizedMessage
                        ), null
                    )
                }
            }
        })
    }
}
