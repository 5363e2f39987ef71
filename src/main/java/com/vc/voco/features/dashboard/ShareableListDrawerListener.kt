/*
 * A drawer listener that waits for the drawer to finish closing, then opens the account
 * destination with a bundle asking it to navigate to the shareable list, and then unregisters
 * itself. closeDrawerAndListen adds it right after starting the close, so each registration yields
 * one navigation. Slide, open and state events are ignored.
 */
package com.vc.voco.features.dashboard

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.vc.voco.R

class ShareableListDrawerListener(val activity: DashboardActivity) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
        val actionValue = hashMapOf("navigate_to_shareable_list" to "navigate_to_shareable_list")
        val bundle = Bundle()
        bundle.putSerializable("childKey", "navigate_to_shareable_list")
        bundle.putSerializable("actionValue", actionValue)
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_account, bundle)
        activity.drawerLayout.removeDrawerListener(this)
    }

    override fun onDrawerStateChanged(newState: Int) {}
}
