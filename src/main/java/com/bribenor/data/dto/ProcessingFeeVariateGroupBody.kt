/*
 * Single-field body that holds a test name and, unlike neighbouring records, extends no base
 * class.
 */
package com.bribenor.data.dto

data class ProcessingFeeVariateGroupBody(
    val testName: String
)
