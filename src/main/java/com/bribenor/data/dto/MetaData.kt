/*
 * Paging metadata with the total count, page number, current count and whether more items remain.
 */
package com.bribenor.data.dto

data class MetaData(
  val totalCount: Long = 0,
  val pageNumber: Long = 0,
  val currentCount: Long = 0,
  val hasMoreItems: Boolean = false
) : SeatedBaseApiResponse()
