/*
 * Holds a title string for a list item; it defaults to empty.
 */
package com.vc.voco.features.rewardEducation.views.adapters.models

class ChooseFromBrandsItem(val title:String="")
