package com.vc.voco.features.uploadreceipt.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.vc.voco.features.manageTab.ReceiptLastUploadMedium
import com.vc.voco.features.orders.OrderReceiptLastUploadMedium
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import java.io.File
import org.koin.android.ext.android.inject

/**
 * Takes a receipt picture with the device camera for the upload sheets, which start it for a result
 * with the extra "type": "bookingReceipt" (UploadBookingReceiptBottomSheet) or "orderReceipt"
 * (OrderReceiptBottomSheet). The picture is written to the app cache (the FileProvider's images/
 * folder). For a booking receipt the file and its EXIF data go to ReceiptViewModel, which tells the
 * upload sheet. The result holds the file's path under FILE_PATH; a cancelled capture gives
 * RESULT_CANCELED.
 */
open class CameraActivity : AppCompatActivity() {

    private val receiptViewModel: ReceiptViewModel by inject()
    private var file: File? = null

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val picture = file
        if (saved && picture != null && picture.length() > 0) {
            if (intent.getStringExtra(TYPE) == "orderReceipt") {
                OrderReceiptLastUploadMedium.lastSelectedMedium = OrderReceiptLastUploadMedium.LastSelectedMedium.CAMERA.rawValue
            } else {
                receiptViewModel.files.add(picture)
                picture.inputStream().use { ExifData.getExifObject(it.fd) }?.let { receiptViewModel.fileExifObject = it }
                receiptViewModel.saveReceiptFile()
                ReceiptLastUploadMedium.lastSelectedMedium = ReceiptLastUploadMedium.LastSelectedMedium.CAMERA.rawValue
            }
            setResult(Activity.RESULT_OK, Intent().putExtra(FILE_PATH, picture.absolutePath))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        file = savedInstanceState?.getString(FILE_PATH)?.let { File(it) }
        if (savedInstanceState == null) {
            val folder = File(cacheDir, "images")
            folder.mkdirs()
            val picture = File(folder, "receipt_${System.currentTimeMillis()}.jpg")
            file = picture
            val uri: Uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", picture)
            try {
                takePicture.launch(uri)
            } catch (e: Exception) {
                // No camera app on the device.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        file?.let { outState.putString(FILE_PATH, it.absolutePath) }
    }

    companion object {
        const val TYPE = "type"
        const val FILE_PATH = "file_path"
    }
}
