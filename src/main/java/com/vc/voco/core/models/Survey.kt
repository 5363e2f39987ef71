/*
 * Response model for one survey, holding its id and its list of questions.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Survey(
    val questions: List<Question>,
    val surveyId: Long
) : SeatedBaseApiResponse()
