/*
 * Fills a list of dine-in guideline entries for a guideline sheet and forwards sheet and button
 * analytics events to a shared event utility. The list belongs to the view model and is rebuilt in
 * place, so a caller holding a reference sees the new contents after each rebuild.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.GuideLines
import com.bribenor.data.repository.AccountRepo
import com.vc.voco.R
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

class GuideLinesViewModel(
    private val accountRepo: AccountRepo,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {
    /**
     * The list is mutable and exposed directly. populateGuideLinesDineIn clears it first, so
     * repeated calls leave five entries rather than accumulating them.
     */
    val guideLinesList = ArrayList<GuideLines>()

    fun populateGuideLinesDineIn() {
        guideLinesList.clear()
        // The first entry sets only the title; the following four pass icon, title and body
        // positionally and appear in this order.
        guideLinesList.add(
            GuideLines(
                title = R.string.dine_in_guidelines
            )
        )
        // Each step entry takes a drawable, a title string and a body string, all as resource ids
        // resolved later by the view.
        guideLinesList.add(
            GuideLines(
                R.drawable.arrive_on_time,
                R.string.arrive_on_time,
                R.string.arrival_on_time_instructions
            )
        )
        guideLinesList.add(
            GuideLines(
                R.drawable.modify_with_seated,
                R.string.modify_with_seated,
                R.string.modify_with_seated_instructions
            )
        )
        guideLinesList.add(
            GuideLines(
                R.drawable.snap_photo,
                R.string.snap_photo,
                R.string.snap_photo_instructions
            )
        )
        guideLinesList.add(
            GuideLines(
                R.drawable.redeem_rewards,
                R.string.redeem_your_rewards,
                R.string.snap_photo_instructions
            )
        )
    }

    /**
     * Each logging method passes its arguments unchanged to the event utility, which does the
     * actual recording.
     */
    fun logGotItButtonCLick(modularity: AmplitudeConstants.ModalityType) {
        commonEventUtility.logGotItButtonCLick(modularity)
    }
    /**
     * source is forwarded as given, with no checking.
     */
    fun logVisitStoreButtonCLick(modularity: AmplitudeConstants.ModalityType,source:String) {
        commonEventUtility.logVisitStoreButtonCLick(modularity,source)
    }

    fun logGuideLinesSheetViewed(details : AmplitudeConstants.FreePassGuideLineSheets, modularity : AmplitudeConstants.ModalityType, origin : AmplitudeConstants.GuideLineScreenOrigin){
        commonEventUtility.logGuideLinesSheetViewed(details, modularity, origin)
    }
}
