/*
 * Holds a user's id, image and name, each given a default value.
 */
package com.bribenor.data.dto

data class User(
    val id: Int = 0,
    val image: Image = Image(),
    val name: String = ""
): SeatedBaseApiResponse()
