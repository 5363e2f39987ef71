/*
 * Named HTTP status codes, success ones included, with Unknown as 0.
 */
package com.bribenor.data.api

enum class HttpErrorCodes(val code: Int) {
    OK(200),
    Created(201),
    Accepted(202),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    RequestTimeout(408),
    UnsupportedMediaType(415),
    InternalServerError(500),
    BadGateway(502),
    ServiceUnavailable(503),
    Unknown(0);

    companion object {
        /**
         * Returns null, not Unknown, for codes outside the list, such as 429.
         */
        operator fun invoke(rawValue: Int): HttpErrorCodes? =
            entries.firstOrNull { it.code == rawValue }
    }
}
