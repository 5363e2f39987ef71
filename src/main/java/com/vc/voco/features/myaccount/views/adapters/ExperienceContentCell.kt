/*
 * A mutable cell of three text fields, bound by ExperienceDetailContentViewHolder.
 */
package com.vc.voco.features.myaccount.views.adapters

data class ExperienceContentCell(var title: String = "", var detail: String = "", var subDetail: String = "")
