/*
 * Carries a nullable last supported build number and nullable force-update flag.
 */
package com.bribenor.data.dto

data class ForceUpdateToggle(
    val lastSupportedBuild: Int? = null,
    val isForceUpdateEnabled: Boolean? = null
)
