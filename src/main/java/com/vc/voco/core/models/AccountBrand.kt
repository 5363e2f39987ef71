/*
 * Holds a brand's name, id and image along with its list of reward entries.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class AccountBrand(
    val name : String = "",
    val id : String = "",
    val imageUrl : Image,
    val data: ArrayList<AccountBrandData> = arrayListOf()
):SeatedBaseApiResponse()
