/*
 * An exception that can be thrown or serialized, carrying an error code, an optional status code
 * and an optional endpoint alongside its message.
 */
package com.bribenor.data.dto

import java.io.Serializable

class SeatedNetworkErrorModel : Throwable, Serializable {
    var statusCode: Int? = 0
    var errorCode: Int = 0
    var endPoint: String? = null

    constructor(errorCode: Int = 0, message: String?, statusCode: Int? = 0, endPoint: String? = null) : super(message) {
        this.errorCode = errorCode
        this.statusCode = statusCode
        this.endPoint = endPoint
    }

}
