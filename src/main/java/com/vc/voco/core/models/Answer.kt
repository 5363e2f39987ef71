/*
 * Read-only answer made of an id, an order value and its text.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Answer(
    val id: Long,
    val order: Long,
    val text: String
) : SeatedBaseApiResponse()
