/*
 * Holds optional Branch attribution values, all null by default and mutable only within the
 * module.
 */
package com.vc.voco.core.models.branch

data class BranchAnalyticsModel (
            internal var channel: String? = null,
            internal var feature: String? = null,
            internal var campaign: String? = null,
            internal var referrerFirstName: String? = null)
