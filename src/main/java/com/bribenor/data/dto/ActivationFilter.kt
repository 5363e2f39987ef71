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
     * A null description passes through as a null subTitle. id becomes primaryKeyId.
     */
    fun getMonthlySpecialItem(): MonthlySpecialList {
        return MonthlySpecialList(
            primaryKeyId = id,
            title = name,
            subTitle = description,
            isActivated = isActivated
        )
    }
}
