/*
 * Closes the end drawer, then navigates to the shareable list once it has closed.
 */
package com.vc.voco.features.dashboard

import android.view.Gravity

internal fun DashboardActivity.closeDrawerAndListen() {
    drawerLayout.closeDrawer(Gravity.END)
    drawerLayout.addDrawerListener(ShareableListDrawerListener(this))
}
