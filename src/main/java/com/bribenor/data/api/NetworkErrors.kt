/*
 * Defines a fixed catalogue of SeatedNetworkErrorModel values, each pairing a message string with
 * an integer errorCode. Because this is an object, its properties are built once on first access,
 * and every caller gets the same instances. Several entries share an errorCode, so code that
 * branches on errorCode alone cannot tell them apart. In those cases it has to look at the message
 * or at which instance it holds.
 */
package com.bribenor.data.api

import com.bribenor.data.dto.SeatedNetworkErrorModel

object NetworkErrors {

    /**
     * Shares errorCode -1 with noInternet, so only the message separates these two.
     */
    val defaultNetworkError = SeatedNetworkErrorModel(message = "Something went wrong!", errorCode = -1)
    val userAuthenticationError = SeatedNetworkErrorModel(
        message = "Unable to authenticate your  account. Please check your credentials and try again!",
        errorCode = -24
    )
    /**
     * Has the same message as defaultNetworkError and internalServerError. Only the codes (0, -1
     * and 500) distinguish the three.
     */
    val failedToDecode = SeatedNetworkErrorModel(message = "Something went wrong!", errorCode = 0)
    val imageFileFormatError = SeatedNetworkErrorModel(message = "File format not supported", errorCode = 406)
    /**
     * Uses 406, the same code as imageFileFormatError.
     */
    val userSessionExpiredError = SeatedNetworkErrorModel(message = "User session has expired.", errorCode = 406)
    val noInternet = SeatedNetworkErrorModel(message = "Please check your network connection!", errorCode = -1)
    val invalidUserSession = SeatedNetworkErrorModel(message = "Please login again!", errorCode = -3)
    /**
     * Uses -32, the same code as missingUserDataForSplitterDeeplink.
     */
    val invalidUserCredentials = SeatedNetworkErrorModel(message = "Invalid or missing Credentials!", errorCode = -32)
    val ordersMappingError = SeatedNetworkErrorModel(message = "RECEIVED ELEMENT ARE NOT ORDERS", errorCode = -5)
    val userSignupError = SeatedNetworkErrorModel(
        message = "Unable to create your account. Please verify the information and try again!",
        errorCode = -15
    )
    val timeSlotsFetchError = SeatedNetworkErrorModel(
        message = "Unable to fetch time slots. Please try again.",
        errorCode = -10
    )
    val requestCancelledError = SeatedNetworkErrorModel(message = "The user request was cancelled.", errorCode = -999)
    val requestTimeoutError = SeatedNetworkErrorModel(message = "The request timed out.", errorCode = -1001)
    /**
     * This entry and the next four ERB entries all use -20, so their messages are the only
     * difference between them.
     */
    val erbModelChangedError = SeatedNetworkErrorModel(message = "ERB Model changed-v2", errorCode = -20)
    val erbNotSupportedType = SeatedNetworkErrorModel(
        message = "ERB type doesn't match to any provider",
        errorCode = -20
    )
    val erbSlotsCacheMiss = SeatedNetworkErrorModel(message = "ERB slots cache miss", errorCode = -20)
    val erbResyAuthKeyMissing = SeatedNetworkErrorModel(message = "ERB Resy auth key is missing", errorCode = -20)
    val erbOTAuthKeyMissing = SeatedNetworkErrorModel(message = "ERB OT auth key is missing", errorCode = -20)
    val internalServerError = SeatedNetworkErrorModel(message = "Something went wrong!", errorCode = 500)
    val businessOrCityIDError = SeatedNetworkErrorModel(
        message = "Undefined business and/or city id. Please try again.",
        errorCode = -30
    )
    val noWalkInRangeError = SeatedNetworkErrorModel(message = "Walk in not available", errorCode = -37)
    val noReferralCodeError = SeatedNetworkErrorModel(message = "No promo code found for this user.", errorCode = -31)
    val missingUserDataForSplitterDeeplink = SeatedNetworkErrorModel(
        message = "Branch deeplink creation: Missing user details",
        errorCode = -32
    )
    val missingBookingInformation = SeatedNetworkErrorModel(message = "Missing Booking Information", errorCode = -33)
    val invalidRequest = SeatedNetworkErrorModel(message = "Invalid request", errorCode = 400)
}
