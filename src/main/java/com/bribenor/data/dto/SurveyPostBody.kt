/*
 * Collects the answers to one survey for posting, tied to reservation and user ids, which default
 * to zero until set.
 */
package com.bribenor.data.dto

import java.util.ArrayList

data class SurveyPostBody(
    var reservationId: Long = 0L,
    var responses: ArrayList<AnswerPost> = arrayListOf(),
    var surveyId: Long = 0L,
    var userId: Long = 0L
): SeatedBaseApiResponse()
