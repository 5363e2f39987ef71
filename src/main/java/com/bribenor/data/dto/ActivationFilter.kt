package com.bribenor.data.dto

import com.bribenor.data.enums.ActivationType

data class ActivationFilter(
    val id: Long,
    val type: ActivationType,
    val name: String,
    val description: String? = null,
    val isActivated: Boolean = false
) {
    /**
     * A null description passes through as a null description; isActivated becomes userActivated.
     */
    fun getMonthlySpecialItem(): MonthlySpecialList {
        return MonthlySpecialList(
            id = id,
            name = name,
            description = description,
            userActivated = isActivated
        )
    }
}
