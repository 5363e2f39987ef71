/*
 * Request body that holds a single test name string.
 */
package com.bribenor.data.dto

data class NoBookingVariateGroupRequestBody(val testName:String)
