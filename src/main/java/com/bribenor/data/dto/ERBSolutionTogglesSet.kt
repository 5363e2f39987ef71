/*
 * Three boolean feature flags, all defaulting to false, so unset ones stay off.
 */
package com.bribenor.data.dto

data class ERBSolutionTogglesSet (
    val mapCarousel: Boolean = false,
    val rdp: Boolean = false,
    val expandedAvailability: Boolean = false
)
