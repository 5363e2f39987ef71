/*
 * If asked to interrupt, shows the app-leaving notice and waits 3000 ms before hiding the progress
 * bar and the notice and opening the order URL. Otherwise it opens the URL at once.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Handler

import androidx.fragment.app.FragmentActivity

import com.vc.voco.R
import com.vc.voco.core.views.AppLeavingInterrupt

class OrderUrlInterruptCallback(
    private val activity: FragmentActivity,
    private val sheet: RestaurantDetailPageBottomSheet,
    private val url: String
) : Function1<Boolean, Unit> {
    override fun invoke(shouldShowInterrupt: Boolean) {
        if (shouldShowInterrupt) {
            // Stored on the sheet so the delayed task below can hide this same instance.
            sheet.appLeavingInterrupt =
                AppLeavingInterrupt.newInstance(
                    activity,
                    activity.resources.getString(R.string.you_are_leaving_seated)
                )
            sheet.appLeavingInterrupt?.show()

            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    sheet.hideProgressBar()
                    sheet.appLeavingInterrupt?.hide()
                    sheet.openOrderUrl(url)
                }
            }, 3000)
        } else {
            sheet.openOrderUrl(url)
        }
    }
}
