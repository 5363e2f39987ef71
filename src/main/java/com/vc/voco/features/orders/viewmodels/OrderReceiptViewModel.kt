/*
 * Holds the state of a receipt upload and sends it. The caller sets the restaurant, order, chosen
 * files and their per-image metadata objects, then calls uploadReceipt. uploadReceipt builds
 * multipart parts and form values and passes them to OrderRepo. Each file body reports byte
 * progress into uploadProgress, keyed by its position starting at 1. The repo's result returns
 * through onApiSuccess or onApiFailure into uploadObservable. refreshValues clears the state and
 * swaps in new LiveData objects, so observers must attach again after calling it.
 */
package com.vc.voco.features.orders.viewmodels

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.scottyab.rootbeer.RootBeer
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.CountingRequestBody
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.OrderReceiptUploadResponse
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.utils.fraudPrevention.DetectRootDevice
import com.vc.voco.features.orders.models.OrderRepo
import io.reactivex.rxjava3.core.Notification
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject

class OrderReceiptViewModel(private val orderRepo: OrderRepo) : BaseViewModel(orderRepo) {

    var restaurant: Restaurant? = null

    var order: Order? = null

    var booking: Booking? = null

    /**
     * Only fileUploaded sets this, always to true; nothing in this class posts false.
     */
    var fileObservable: MutableLiveData<Boolean> = MutableLiveData()

    var uploadObservable: MutableLiveData<Notification<OrderReceiptUploadResponse>> = MutableLiveData()

    /**
     * Each post holds a single entry that maps a file's index (starting at 1) to the percent of it
     * sent.
     */
    var uploadProgress: MutableLiveData<Map<Int,Int>> = MutableLiveData()

    /**
     * Holds the files to send, in order. A file's position here sets its progress index.
     */
    var files = arrayListOf<File>()

    /**
     * Each object becomes one entry in the exifData JSON array sent with the upload.
     */
    var filesExifObjectList = arrayListOf<JSONObject>()

    //region Network Callbacks
    override fun onApiFailure(
        error: SeatedNetworkErrorModel,
        apiIdentifier: ApiIdentifier
    ) {
        // Only a failure of the upload call is reported; failures of other calls are dropped.
        when(apiIdentifier) {
            ApiIdentifier.UPLOAD_ORDER_RECEIPT -> {
                uploadObservable.postValue(Notification.createOnError(error))
            }
            else -> {}
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if(apiResponse is OrderReceiptUploadResponse) {
            uploadObservable.postValue(Notification.createOnNext(apiResponse))
        }
    }

//endregion

    fun fileUploaded() {
        fileObservable.postValue(true)
    }

    /**
     * Returns true only when the request was handed to the repo, which needs at least one file and
     * a non-null restaurant. A false result means nothing was sent. A non-null location replaces
     * the reason string in the form values.
     */
    fun uploadReceipt(
        location: Location?,
        reason: String,
        type: String,
        context: Context
    ): Boolean {
        if(files.isNotEmpty() && restaurant !== null) {
            val fileParts = arrayListOf<MultipartBody.Part>()
            // The counter starts at 1, so the first file reports progress under key 1 and the
            // second under key 2.
            var counter = 1
            files.forEach { file ->
                val fileBody = createCountingRequestBody(file,counter)
                counter++
                val fileKey = "files"
                val multipartBody = MultipartBody.Part.createFormData(fileKey,file.name,fileBody)
                fileParts.add(multipartBody)
            }

            // Each metadata object is wrapped with fixed app and platform fields, plus flags
            // derived from its keys. An empty object gets isExifDataDetected false.
            val jsonArray = JSONArray()
            filesExifObjectList.forEach {
                val finalExifJsonObject = JSONObject()
                finalExifJsonObject.put("appBuild",1053)
                finalExifJsonObject.put("appVersion","5.7.21")
                finalExifJsonObject.put("operatingSystem","android")
                if(it.has("Software")) {
                    finalExifJsonObject.put("editingSoftware", it.get("Software"))
                }
                if(it.has("DateTime")) {
                    finalExifJsonObject.put("dateModified", it.get("DateTime"))
                }
                if (it.length() > 0) {
                    finalExifJsonObject.put("isExifDataDetected", true)
                } else {
                    finalExifJsonObject.put("isExifDataDetected", false)
                }
                if(it.has("Xmp")) {
                    finalExifJsonObject.put("isXMPDataDetected", true)
                } else {
                    finalExifJsonObject.put("isXMPDataDetected", false)
                }
                if(it.has("Xmp")) {
                    finalExifJsonObject.put("isIPTCDataDetected", true)
                } else {
                    finalExifJsonObject.put("isIPTCDataDetected", false)
                }
                finalExifJsonObject.put("imageUploadSource","gallery")
                // The source metadata object is also included whole under rawData.
                finalExifJsonObject.put("rawData",it)
                jsonArray.put(finalExifJsonObject)
            }
            val exifList = arrayListOf<MultipartBody.Part>()
            // All metadata is sent as one JSON text part, even when there are no objects, in which
            // case the text is "[]".
            exifList.add(MultipartBody.Part.createFormData("exifData",jsonArray.toString()))
            val values = HashMap<String, String>()
            // With a location, the coordinates are sent and the reason is not. Without one, only
            // the reason is sent.
            location?.let {
                values["uploadLatitude"] = it.latitude.toString()
                values["uploadLongitude"] = it.longitude.toString()
            } ?: run {
                values["locationReason"] = reason
            }
            values["orderType"] = type
            // orderHeaderId is left out when no order is set.
            order?.let {
                values["orderHeaderId"] = it.id.toString()
            }
            // Sent as "true" if any one of the three checks flags a rooted device or an emulator,
            // and "false" otherwise.
            val isRooted = (CommonUtils.isRooted() || DetectRootDevice.isProbablyRunningOnEmulator() || RootBeer(context).isRooted).toString()
            values["isDeviceRootedOrEmulator"] = isRooted
            // businessId is added and the request is sent only inside this block.
            restaurant?.let {
                values["businessId"] = it.id.toString()
                orderRepo.uploadOrderReceipt(
                    this,
                    fileParts, exifList,values
                )
                return true
            }
            return false
        }
        return false
    }
    private fun createCountingRequestBody(file: File, counter: Int): RequestBody {
        val contentType = file.extension.run {
            if (isEmpty()) {
                "image/*"
            } else "image/$this"
        }.toMediaTypeOrNull()!!

        val requestBody = file.asRequestBody(contentType)

        return CountingRequestBody(
            requestBody,counter,
            object : CountingRequestBody.Listener {
                override fun onRequestProgress(bytesWritten: Long, contentLength: Long,index: Int) {
                    val map = HashMap<Int,Int>()
                    // The percent is truncated to an integer: 512 of 2048 bytes written gives 25.
                    map[index] = (1.0 * bytesWritten / contentLength * 100).toInt()
                    uploadProgress.postValue(map)
                }
            }
        )
    }

    /**
     * New LiveData instances replace the old ones, so earlier observers stop getting updates. The
     * file and metadata lists are emptied in place.
     */
    fun refreshValues() {
        this.restaurant = null
        this.order = null
        this.booking = null
        this.fileObservable = MutableLiveData()
        this.uploadObservable = MutableLiveData()
        this.uploadProgress = MutableLiveData()
        this.files.clear()
        this.filesExifObjectList.clear()
    }
}
