/*
 * Pairs metadata with a brand list that defaults to empty.
 */
package com.bribenor.data.dto

data class BrandsData(var metaData: MetaData = MetaData(),val brands: List<Brand> = emptyList()) : SeatedBaseApiResponse()
