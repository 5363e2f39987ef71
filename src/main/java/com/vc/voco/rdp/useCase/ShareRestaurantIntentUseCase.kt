/*
 * Builds the system share-sheet intent for a restaurant. execute composes a plain-text message
 * ending with the link. It writes the bundled logo thumbnail to a PNG in the app cache so it can
 * be exposed through FileProvider as preview content. It then fills static fields on
 * RDPShareApplicationSelectorReceiverEventParams and wraps everything in a chooser whose callback
 * broadcasts to RDPShareApplicationSelectorReceiver. Each call overwrites those shared fields and
 * logs a share-tap analytics event.
 */
package com.vc.voco.rdp.useCase

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.content.FileProvider
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.RDPShareApplicationSelectorReceiver
import com.vc.voco.core.RDPShareApplicationSelectorReceiverEventParams
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import java.io.File
import java.io.FileOutputStream

class ShareRestaurantIntentUseCase(
    private val context: Context,
    private val commonEventUtility: CommonEventUtility
) {

    companion object {

        /**
         * Must match the authority of a FileProvider declared for the app whose paths cover the
         * images folder in cacheDir, otherwise getUriForFile throws.
         */
        private const val authority = "com.vc.voco.fileprovider"

        private const val companionImageCacheDir = "images"

        private const val companionImageFile = "ic_launcher.png"
    }

    fun execute(restaurant: Restaurant, link: String): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${restaurant.name} is on Seated! Use this link to check them out, and get up to 30% back at local restaurants. If you're not already on Seated, you'll get an extra $30 reward on your first order for signing up: $link"
        )
        intent.putExtra(Intent.EXTRA_TITLE, restaurant.name)

        val launcherIcon =
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_seated_logo_thumbnail)

        val customFolder = File(context.cacheDir, companionImageCacheDir)
        customFolder.mkdirs()
        // The file name is fixed, so every share overwrites the PNG written by the previous call.
        val fileStream = FileOutputStream("$customFolder/$companionImageFile")
        launcherIcon.compress(Bitmap.CompressFormat.PNG, 100, fileStream)
        fileStream.close()

        val imagesDir = File(context.cacheDir, companionImageCacheDir)
        val imagePathInCache = File(imagesDir, companionImageFile)
        val firstImageUri = FileProvider.getUriForFile(
            context,
            authority,
            imagePathInCache
        )
        // Attaching the URI as ClipData lets the read-permission flag below apply to it, so the
        // receiving app can open the image.
        intent.clipData = ClipData.newUri(context.contentResolver, null, firstImageUri)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        // Party size is fixed at 1 and is used for both the receiver parameters and the analytics
        // event.
        val pickerPartySize = 1

        RDPShareApplicationSelectorReceiverEventParams.businessId = restaurant.id
        RDPShareApplicationSelectorReceiverEventParams.businessName = restaurant.name
        RDPShareApplicationSelectorReceiverEventParams.businessCity = restaurant.city.name
        RDPShareApplicationSelectorReceiverEventParams.selectedModalityType = "dine_in"
        RDPShareApplicationSelectorReceiverEventParams.pickerDate = PickerUtilityValues.getDate()
        RDPShareApplicationSelectorReceiverEventParams.pickerPartySize = pickerPartySize
        RDPShareApplicationSelectorReceiverEventParams.pickerTime = PickerUtilityValues.getTime()

        val receiver = Intent(context, RDPShareApplicationSelectorReceiver::class.java)
        // Request code 0 and an identical receiver intent make every call resolve to the same
        // PendingIntent. On Android 12 and later it is mutable, so the system can add the chosen
        // component.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            receiver,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        commonEventUtility.logRestaurantShareTapEvent(
            restaurant,
            "dine_in",
            PickerUtilityValues.getDate(),
            PickerUtilityValues.getTime(),
            pickerPartySize
        )

        // No chooser title is set, and the IntentSender makes the system report the picked app to
        // the receiver.
        return Intent.createChooser(intent, null, pendingIntent.intentSender)
    }
}
