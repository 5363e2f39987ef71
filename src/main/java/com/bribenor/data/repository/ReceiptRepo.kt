/*
 * Wraps the survey and receipt-upload endpoints of ApiInterface, each in toResource. A receipt
 * upload sends the image parts and the EXIF parts as two separate multipart lists along with the
 * query values, and converts the booking id to text, so 42 is sent as "42".
 */
package com.bribenor.data.repository

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.Survey
import com.bribenor.data.dto.SurveyPostBody
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.toResource

class ReceiptRepo(private val seatedServices: ApiInterface) {

    suspend fun getSurvey(body: MutableMap<String, String>): Resource<Survey> {
       return toResource { seatedServices.getSurvey(body) }

    }

    suspend fun postSurvey(surveyPostBody: SurveyPostBody): Resource<Survey> {
        return toResource { seatedServices.postSurvey(surveyPostBody) }
    }

    suspend fun uploadReceipt(id: Long, body: List<okhttp3.MultipartBody.Part>, exifData: List<okhttp3.MultipartBody.Part>, query: Map<String, String>): Resource<List<com.bribenor.data.dto.UploadBookingReceiptResponse>> {
        return toResource { seatedServices.uploadBookingReceipt(id.toString(), body, exifData, query) }
    }
}
