/*
 * Carries an optional description that starts as null and can be reassigned later.
 */
package com.vc.voco.features.rewardEducation.views.adapters.models

data class HowRewardsWorkItem(var description:String?=null)
