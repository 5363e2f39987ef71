/*
 * Delete response whose code defaults to null and whose msg defaults to an empty string.
 */
package com.bribenor.data.dto

data class InviteeDeleteResponse(val code: Int? = null,
                                 val msg: String = ""): SeatedBaseApiResponse()
