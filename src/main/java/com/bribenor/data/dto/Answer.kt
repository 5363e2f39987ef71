/*
 * Holds one answer option: its id, sort order and text.
 */
package com.bribenor.data.dto

data class Answer(
    val id: Long,
    val order: Long,
    val text: String
) : SeatedBaseApiResponse()
