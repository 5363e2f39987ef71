/*
 * Holds one question's text, type, order and answers as a SeatedBaseApiResponse.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Question(
    val answers: List<Answer>,
    val id: Long,
    val order: Long,
    val text: String,
    val type: String
): SeatedBaseApiResponse()
