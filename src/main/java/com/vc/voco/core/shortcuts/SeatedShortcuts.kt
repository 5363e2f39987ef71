package com.vc.voco.core.shortcuts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.vc.voco.core.shortcuts.ShortcutTypes.ReferralShortcuts
import com.vc.voco.features.splash.InitialScreenActivity

object SeatedShortcuts {
    fun setUpAppShortcuts(context: Context) {
        setUpReferralShortcuts(context)
    }

    private fun setUpReferralShortcuts(context: Context) {
        val referralIntent = Uri.Builder()
            .scheme("voco")
            .authority("shortcuts")
            .appendQueryParameter(ShortcutTypes.KEY, ReferralShortcuts.VALUE)
            .build()

        // Naming the activity class makes the intent explicit, so the shortcut opens
        // InitialScreenActivity with this URI as its data.
        val shortcutIntent = Intent(Intent.ACTION_VIEW, referralIntent, context, InitialScreenActivity::class.java)

        shortcutIntent
            .let { arrayOf(it) }
            .let { intents ->
                ShortcutInfoCompat.Builder(context, ReferralShortcuts.REFERRAL_SHORTCUT_ID)
                    .setShortLabel(ReferralShortcuts.REFERRAL_SHORT_LABEL)
                    .setLongLabel(ReferralShortcuts.REFERRAL_LONG_LABEL)
                    .setIcon(IconCompat.createWithResource(context, ReferralShortcuts.REFERRAL_ICON))
                    .setIntents(intents)
                    .build()
            }.let { ShortcutManagerCompat.pushDynamicShortcut(context, it) }
    }
}
