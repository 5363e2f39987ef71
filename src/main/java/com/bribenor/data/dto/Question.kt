/*
 * Holds a question's text, type, order and answers, with no defaults.
 */
package com.bribenor.data.dto

data class Question(
    val answers: List<Answer>,
    val id: Long,
    val order: Long,
    val text: String,
    val type: String
) : SeatedBaseApiResponse()
