/*
 * Holds the three onboarding section composables as lambdas, each only calling its section.
 */
package com.vc.voco.features.onboarding.views.view

import androidx.compose.runtime.Composable

object ComposableSingletonsOnBoardingEducationViewKt {

    /**
     * Each lambda is an internal var, so module code can replace what later callers get.
     */
    internal var welcomeSectionContent: @Composable () -> Unit = {
        WelcomeSection()
    }

    /**
     * MARK - User Flow Section 2
     */
    internal var earnSectionContent: @Composable () -> Unit = {
        EarnSection()
    }

    /**
     * MARK - User Flow Section 3
     */
    internal var redeemSectionContent: @Composable () -> Unit = {
        RedeemSection()
    }
}
