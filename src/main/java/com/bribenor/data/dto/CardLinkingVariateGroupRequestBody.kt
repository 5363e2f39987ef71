/*
 * Request body carrying only the name of the test to query.
 */
package com.bribenor.data.dto

data class CardLinkingVariateGroupRequestBody(
    val testName: String
)
