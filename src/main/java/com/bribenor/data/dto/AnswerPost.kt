/*
 * Only answer lacks a default value, so each constructor call must supply it.
 */
package com.bribenor.data.dto

data class AnswerPost(
    var type: String = "",
    var text: String = "",
    var answer: Any,
    var id: Long = 0,
) : SeatedBaseApiResponse()
