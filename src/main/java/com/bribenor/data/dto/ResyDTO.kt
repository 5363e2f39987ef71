/*
 * Serializable response bundling a query, results and guest token, any of which may be null.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class ResyDTO(val query: ResyDTOQuery?, val results: ResyResults?, val guestToken: String?) : SeatedBaseApiResponse(), Serializable
