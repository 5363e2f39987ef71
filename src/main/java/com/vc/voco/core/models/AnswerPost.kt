/*
 * Answer object whose answer field is typed Any, so any value fits; the other fields have
 * defaults.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class AnswerPost(var type: String = "", var text: String = "", var answer: Any, var id: Long = 0L) : SeatedBaseApiResponse()
