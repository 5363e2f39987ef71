/*
 * Holds a brand's name, id, image and data list; only imageUrl must be passed.
 */
package com.bribenor.data.dto

data class AccountBrand(
    val name: String = "",
    val id: String = "",
    val imageUrl: Image,
    val data: ArrayList<AccountBrandData> =  ArrayList()
) : SeatedBaseApiResponse()
