/*
 * Paging details: total, page number, current count, and whether more remain.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class MetaData(

	val totalCount: Long = 0L,
	val pageNumber: Long = 0L,
	val currentCount: Long = 0L,
	val hasMoreItems: Boolean = false
):SeatedBaseApiResponse()
