/*
 * Builds the ordered rows of an experience detail screen from one stored experience. setExperience
 * must be called before the list is requested.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.AccountExperience
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.features.myaccount.views.adapters.ExperienceContentCell

class ExperienceDetailViewModel : ViewModel() {
    private var experience: AccountExperience? = null

    fun setExperience(brand: AccountExperience) {
        experience = brand
    }

    /**
     * Returns a mixed-type list in a fixed order: the experience itself, a confirmation message,
     * then the ticket, when, where and terms cells. The consumer must branch on each element's
     * type. The ticket cell prefixes a dollar sign to the reward value, so a rewardValue of 25
     * gives "$25 Per Person". The purchase date is formatted as MM/dd.
     */
    fun getExperienceRewardList(): List<*> {
        experience?.let { item ->
            val ticketsCell = ExperienceContentCell(
                title = "${item.data.noOfTickets} Tickets",
                detail = "$${item.data.rewardValue} Per Person",
                subDetail = "Purchased ${
                    SeatedDateTimeUtils.getDateStringFromDate(
                        item.data.purchasedAt,
                        "MM/dd",
                        false,
                        true
                    )
                }"
            )

            val whenCell = ExperienceContentCell(
                title = "When",
                detail = SeatedDateTimeUtils.getDateAndTimeStringFromDate(item.data.experienceTime)
            )

            val whereCell = ExperienceContentCell(
                title = "Where",
                detail = item.data.streetAddress
            )

            val termsCell = ExperienceContentCell(
                title = "Terms",
                detail = item.data.experienceTerms
            )
            val msg = "We’ve sent you a confirmation email."
            return listOf(item, msg, ticketsCell, whenCell, whereCell, termsCell)
        }

        // No experience set: a single-entry list holding the (null) experience
        return arrayListOf(experience)
    }

}
