package com.vc.voco.features.uploadreceipt.views

/**
 * The camera screen UploadBookingReceiptBottomSheet starts (extra "type": "bookingReceipt"); it
 * works as CameraActivity.
 */
class CameraXActivity : CameraActivity()
