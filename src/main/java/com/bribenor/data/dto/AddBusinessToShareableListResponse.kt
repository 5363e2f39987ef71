/*
 * Holds a response's code and msg strings, both required at construction.
 */
package com.bribenor.data.dto

data class AddBusinessToShareableListResponse(val code: String, val msg: String): SeatedBaseApiResponse()
