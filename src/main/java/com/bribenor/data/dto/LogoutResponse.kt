/*
 * Logout result with a status code, default 0, and a message, default empty.
 */
package com.bribenor.data.dto

class LogoutResponse(var statusCode: Int = 0, var message: String = "") : SeatedBaseApiResponse()
