/*
 * Builds a callback that ignores its Unit argument and shows tab badges from the activity's
 * badges, or none when those are null.
 */
package com.vc.voco.features.dashboard

import com.vc.voco.core.utils.SeatedBadgeUtility

internal fun badgesUpdater(
    badgeUtility: SeatedBadgeUtility,
    dashboardActivity: DashboardActivity
): (Unit) -> Unit = {
    badgeUtility.showTabBadges(dashboardActivity.badges ?: emptyList())
}
