/*
 * Mutable survey post body; each id defaults to 0 and responses start as an empty list to fill.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class SurveyPostBody(
    var businessId: Long = 0,
    var reservationId: Long = 0,
    var responses: ArrayList<AnswerPost> = arrayListOf(),
    var surveyId: Long = 0,
    var userId: Long = 0
) : SeatedBaseApiResponse()
