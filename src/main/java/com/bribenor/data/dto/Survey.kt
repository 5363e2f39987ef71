/*
 * Holds a survey's questions and id, plus a business name that may be null.
 */
package com.bribenor.data.dto

data class Survey(
    val questions: List<Question>,
    val surveyId: Long,
    val businessName: String?
): SeatedBaseApiResponse()
