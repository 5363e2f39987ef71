/*
 * Keeps per-tab badge dots on a bottom navigation bar and a number on the launcher icon in step
 * with flags and a counter held in SeatedPrefManager. addTabBadges must run first. It returns
 * hidden badge views in menu order, and showTabBadges and removeTabBadge look up that list by
 * position 0 to 4. Before the icon badge path applies its count through ShortcutBadger, it may
 * post one low-priority notification on its own channel. A separate event channel lets one part of
 * the app tell another to refresh its tab badges.
 */
package com.vc.voco.core.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.show
import com.vc.voco.features.dashboard.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import me.leolin.shortcutbadger.ShortcutBadger

class SeatedBadgeUtility(
    private val prefManager: SeatedPrefManager
) {
    /**
     * Carries refresh signals from showTabBadges(scope) to callbacks registered through
     * getBadgesCallback.
     */
    private val badgesCallbackChannel = BroadcastEventManager<Unit>()

    @SuppressLint("RestrictedApi")
    fun addTabBadges(bottom_navigation: BottomNavigationView): List<View> {
        val views = mutableListOf<View>()

        // The menu view is taken as the bar's first child; if that child is not a
        // BottomNavigationMenuView, the loop is skipped and an empty list is returned.
        val bnv = bottom_navigation.getChildAt(0) as? BottomNavigationMenuView
        bnv?.children?.forEach { navigationItem ->
            val itemView = LayoutInflater.from(bottom_navigation.context).inflate(R.layout.seated_badge_layout, navigationItem as BottomNavigationItemView, false)
            itemView?.let {
                val params = FrameLayout.LayoutParams(it.layoutParams)
                params.gravity = Gravity.CENTER_HORIZONTAL
                params.topMargin = bottom_navigation.resources.getDimension(com.vc.voco.R.dimen.design_bottom_navigation_margin).toInt()
                params.leftMargin = bottom_navigation.resources.getDimension(R.dimen._8sdp).toInt()

                navigationItem.addView(it, params);
                views.add(it)
                // Every badge starts hidden, and showTabBadges reveals the ones whose flags are
                // set.
                it.gone()
            }
        }

        return views
    }

    /**
     * Shows the badge for each of the five tab flags that is true. The list must hold at least one
     * more view than the highest set index, or indexing throws. Badges whose flag is false are not
     * hidden here.
     */
    fun showTabBadges(badges: List<View>) {
        val indexes = mutableListOf<Int>()

        if (prefManager.getBoolean("show_home_tab_badge")) indexes.add(0)
        if (prefManager.getBoolean("show_browse_tab_badge")) indexes.add(1)
        if (prefManager.getBoolean("show_rewards_tab_badge")) indexes.add(2)
        if (prefManager.getBoolean("show_store_tab_badge")) indexes.add(3)
        if (prefManager.getBoolean("show_accounts_tab_badge")) indexes.add(4)

        indexes.forEach { index ->
            badges[index].show()
        }
    }

    fun removeTabBadge(badges: List<View>, position: Int) {
        // Maps a tab position to its flag key, and any position outside 0 to 4 falls back to the
        // home key.
        val key = when (position) {
            0 -> "show_home_tab_badge"
            1 -> "show_browse_tab_badge"
            2 -> "show_rewards_tab_badge"
            3 -> "show_store_tab_badge"
            4 -> "show_accounts_tab_badge"
            else -> "show_home_tab_badge"
        }

        // Hides the view and clears its flag, so a later showTabBadges call leaves it hidden.
        badges[position].gone()
        prefManager.put(key, false)

        // update rewards circle badge
        val remainingRewardsCount = prefManager.getInt("new_rewards_earned_count", 0) - 1
        // The counter drops by one on every removal, whatever the tab, and never goes below zero:
        // 3 becomes 2, while 0 gives -1 and nothing is written.
        if (remainingRewardsCount >= 0) {
            prefManager.put("new_rewards_earned_count", remainingRewardsCount)
        }
    }

    /**
     * A count of 0 clears the icon badge. Any other value first makes sure a notification is
     * active, then applies the number through ShortcutBadger.
     */
    fun updateAppIconBadge(context: Context, count: Int) {
        // Create a notification channel for badging
        if (count != 0) setupNotification(context)

        if (count == 0) {
            // Remove the badge from the app's icon
            ShortcutBadger.removeCount(context)
        } else {
            // Set the badge count on the app's icon
            ShortcutBadger.applyCount(context, count)
        }
    }

    private fun setupNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = notificationManager.activeNotifications

        // Posts only when the package has no active notification, so repeated calls with a nonzero
        // count do not stack notifications.
        if (notifications.none { it.packageName == "com.vc.voco" }) {
            createNotificationChannel(context)
            showNotification(context)
        }
    }

    /**
     * The callback runs in the given lifecycle scope each time showTabBadges(scope) sends a
     * signal.
     */
    fun getBadgesCallback(scope: LifecycleCoroutineScope, callback: (Unit) -> Unit) {
        badgesCallbackChannel.subscribe(scope) { callback(it) }
    }

    /**
     * Unlike the overload that takes a list of views, this one changes no views or flags and only
     * emits a signal for subscribers.
     */
    fun showTabBadges(scope: CoroutineScope) {
        badgesCallbackChannel.send(Unit, scope)
    }

    private fun createNotificationChannel(context: Context) {
        // Notification channels exist only from API 26; below that, the builder's channel id has
        // no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = CHANNEL_NAME
            val descriptionText = CHANNEL_DESCRIPTION
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
                enableLights(true)
                lightColor = Color.BLUE
            }

            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showNotification(context: Context) {
        val notificationIntent = Intent(context, DashboardActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // From API 31 a mutability flag is required, so FLAG_MUTABLE is passed there; older
        // versions use FLAG_UPDATE_CURRENT instead.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE else
                PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_seated_logo_round)
            .setContentTitle("Seated")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // Without the notification permission, the method returns and nothing is posted, but
            // the caller still applies the icon count.
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            notify(NOTIFICATION_ID, builder.build())
        }
    }

    companion object {
        private const val CHANNEL_ID = "badging_channel_id"
        private const val CHANNEL_NAME = "Badging Channel"
        /**
         * A fixed id means any later notify replaces this notification instead of adding another.
         */
        private const val NOTIFICATION_ID = 12345
        private const val CHANNEL_DESCRIPTION = "Badging Channel Description"
    }
}
