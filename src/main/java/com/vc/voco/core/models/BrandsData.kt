/*
 * Pairs page metadata with a list of brands, each defaulting when absent.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class BrandsData(
    var metaData: MetaData = MetaData(),
    val brands: List<Brand> = emptyList()
): SeatedBaseApiResponse()
