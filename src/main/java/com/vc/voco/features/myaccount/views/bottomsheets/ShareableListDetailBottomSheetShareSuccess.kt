/*
 * Builds and opens the system chooser once a share link comes back. The text intent carries a
 * message with the list name and URL, plus a title naming the user. With a context attached, the
 * app logo is written as a PNG to the cache and attached through a FileProvider URI. The chooser
 * gets a broadcast PendingIntent to ShareableListShareApplicationSelectorReceiver, so that
 * receiver is told which app was picked.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.PendingIntent
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.content.FileProvider
import com.bribenor.data.dto.ShareShareableListPromoCodeByReferrerLinkResponse
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.ShareableListShareApplicationSelectorReceiver
import java.io.File
import java.io.FileOutputStream

internal fun ShareableListDetailBottomSheet.shareSuccess(
    result: Resource<ShareShareableListPromoCodeByReferrerLinkResponse>
) {
    hideProgressBar()

    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        // The cast expects a Success; a null list name prints as the text null.
        putExtra(Intent.EXTRA_TEXT, "Check out these restaurants on Seated: ${viewModel.shareableList?.name} ${(result as Resource.Success).data.url}")
        putExtra(Intent.EXTRA_TITLE, "${authViewModel.getUserFirstName()} wants to Share ${viewModel.shareableList?.name} from Seated!")
        // With no attached context the share goes out as plain text, with no image or URI grant.
        context?.let { context ->
            val iconToShare =
                BitmapFactory.decodeResource(resources, R.drawable.ic_seated_logo_thumbnail)
            val cachePath = File(context.cacheDir, "images")
            // Creates the images folder on first use; an existing folder is left as it is.
            cachePath.mkdirs()
            val stream =
                FileOutputStream("$cachePath/ic_launcher.png") // overwrites this image every time
            iconToShare.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
            // Points at the file just written; the authority string has to match a FileProvider
            // declared for the app.
            val imageFilePath = File(context.cacheDir, "images")
            val newFile = File(imageFilePath, "ic_launcher.png")
            val contentUri =
                FileProvider.getUriForFile(
                    context,
                    "com.vc.voco.fileprovider",
                    newFile
                )
            clipData = ClipData.newUri(context.contentResolver, null, contentUri)
            // Lets the receiving app read the content URI in the clip data.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
    }
    val receiver = Intent(context, ShareableListShareApplicationSelectorReceiver::class.java)
    // On Android 12 and later it is mutable, since the system has to add the chosen app to it.
    val intent = PendingIntent.getBroadcast(
        context,
        0,
        receiver,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_MUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
    )

    val shareIntent = Intent.createChooser(sendIntent, null, intent.intentSender)
    // With a null launcher nothing opens, though the image file has already been written.
    shareLauncher?.launch(shareIntent)
}
