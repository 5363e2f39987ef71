/*
 * Fixed set of education cards, each pairing a remote background image URL and a dark-background
 * flag with title, subtitle and button string resources; being a sealed class, a when over it can
 * be checked exhaustively.
 */
package com.vc.voco.core.enums

import com.vc.voco.R

sealed class EducationCardType(
    val bgUrl: String,
    val isDarkBackground: Boolean,
    val titleTextResId: Int,
    val subtitleTextResId: Int,
    val btnTextResId: Int,
) {
    data object NeverMissReward : EducationCardType(
        bgUrl = "https://assets.example/images/marketing-assets/card_linking_rewards_tab.png",
        isDarkBackground = true,
        titleTextResId = R.string.never_miss_a_reward_single_line,
        subtitleTextResId = R.string.link_any_card_to_get_started,
        btnTextResId = R.string.link_card,
    )

    data object HowRewardsWork : EducationCardType(
        bgUrl = "https://assets.example/images/marketing-assets/card_education.png",
        isDarkBackground = true,
        titleTextResId = R.string.the_basics,
        subtitleTextResId = R.string.how_rewards_work,
        btnTextResId = R.string.learn,
    )

    /**
     * The only card with isDarkBackground false; it shares its button text resource with
     * HowRewardsWork.
     */
    data object ReferAndEarn : EducationCardType(
        bgUrl = "https://assets.example/images/marketing-assets/card_referral.png",
        isDarkBackground = false,
        titleTextResId = R.string.earn_more,
        subtitleTextResId = R.string.refer_n_amp_earn,
        btnTextResId = R.string.learn,
    )
}
