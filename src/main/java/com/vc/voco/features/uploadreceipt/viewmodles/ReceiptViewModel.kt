/*
 * Runs two flows for one booking: a step-by-step survey and a receipt upload. getSurvey fetches a
 * survey and resets answer state. The caller passes the survey to setSurvey with three callbacks,
 * and answer or navigation calls move count so setQuestions invokes the callback for the next
 * question's type. submitSurvey builds a SurveyPostBody from the stored answers plus star and
 * review. uploadReceipt turns files, fileExifObject and location into multipart parts and query
 * params, and results go out through the shared flows.
 */
package com.vc.voco.features.uploadreceipt.viewmodles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Answer
import com.bribenor.data.dto.AnswerPost
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.Question
import com.bribenor.data.dto.Rating
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.Survey
import com.bribenor.data.dto.SurveyPostBody
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.ReceiptRepo
import com.bribenor.data.resource.Resource
import android.location.Location
import com.bribenor.data.dto.UploadBookingReceiptResponse
import com.vc.voco.core.models.CountingRequestBody
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ReceiptUploadedOrigin
import com.vc.voco.features.uploadreceipt.views.adapters.GalleryImageCell
import java.io.File
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ReceiptViewModel(
    private val receiptRepo: ReceiptRepo, private val authRepo: AuthRepo
) :
    ViewModel() {

    private var booking: Booking? = null
    /**
     * Index into survey.questions of the question on screen; it drops to -1 only briefly, after
     * toPreviousQuestion on the first question.
     */
    private var count = 0
    private lateinit var survey: Survey
    var review = ""
    var star = 0
    var restaurant: Restaurant? = null
    /**
     * These three callbacks are always assigned together in setSurvey, before setQuestions can
     * reach them with an initialized survey.
     */
    private lateinit var onMultipleChoiceNextQuestion: (Question) -> Unit
    private lateinit var onYesNoNextQuestion: (Question) -> Unit
    private lateinit var onReviewNextQuestion: (Question) -> Unit
    /**
     * Kept across calls, so each getSurvey overwrites the same reservationId entry.
     */
    private val queryParam: MutableMap<String, String> = HashMap()
    /**
     * Holds one answer per question; answering the same question again replaces the earlier
     * answer.
     */
    private val hashMapOfAnswer: HashMap<Question, Answer> = HashMap()
    private var surveyPostBody: SurveyPostBody = SurveyPostBody()

    /**
     * No replay buffer: emit waits for every subscriber, and with none the value is dropped.
     */
    var surveyObservable: MutableSharedFlow<Resource<Survey>> = MutableSharedFlow()
    var postSurveyObservable: MutableSharedFlow<Resource<Boolean>> = MutableSharedFlow()

    fun getBooking(): Booking? {
        return booking
    }

    fun setBooking(booking: Booking?) {
        this.booking = booking
    }

    fun getSurvey(reservationId: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // The request and its result handling run off the main thread on Dispatchers.IO.
            queryParam["reservationId"] = reservationId
            when (val response = receiptRepo.getSurvey(queryParam)) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    // A new survey discards the previous body, position and answers before the UI
                    // receives it.
                    surveyPostBody = SurveyPostBody()
                    count = 0
                    hashMapOfAnswer.clear()
                    surveyObservable.emit(response)
                }
                is Resource.Failure -> {
                    surveyObservable.emit(Resource.Failure(response.throwable))
                }
            }
        }
    }

    fun setSurvey(
        survey: Survey,
        onMultipleChoiceNextQuestion: (Question) -> Unit,
        onYesNoNextQuestion: (Question) -> Unit,
        onReviewNextQuestion: (Question) -> Unit
    ) {
        this.survey = survey
        this.onMultipleChoiceNextQuestion = onMultipleChoiceNextQuestion
        this.onYesNoNextQuestion = onYesNoNextQuestion
        this.onReviewNextQuestion = onReviewNextQuestion
        setQuestions()
    }

    private fun setQuestions() {
        // Going back from the first question gives -1; count is reset to 0 and no callback fires,
        // so the first question stays on screen.
        if (count < 0) {
            count = 0
            return
        }
        // Nothing to show until a survey has been set
        if (this::survey.isInitialized) {
            // count indexes survey.questions, and past the end nothing is shown. Only
            // multiple_choice, yes_no and rating_and_review trigger a callback.
            if (count < survey.questions.size) {
                // These are separate checks, so one question type matches at most one callback.
                if (survey.questions[count].type == "multiple_choice") {
                    onMultipleChoiceNextQuestion.invoke(survey.questions[count])
                }
                if (survey.questions[count].type == "yes_no") {
                    onYesNoNextQuestion.invoke(survey.questions[count])
                }
                if (survey.questions[count].type == "rating_and_review") {
                    onReviewNextQuestion.invoke(survey.questions[count])
                }
            }
        }
    }

    fun onAnswerSelect(answer: Answer, question: Question) {
        // The answer is stored before the position advances.
        hashMapOfAnswer[question] = answer
        count++
        setQuestions()
    }

    fun toNextQuestion() {
        count++
        setQuestions()
    }

    fun toPreviousQuestion() {
        count--
        setQuestions()
    }

    fun submitReviewText() {
        // Re-invokes the callback for the current count without moving, so the same question is
        // shown again.
        setQuestions()
    }


    fun submitSurvey(reservationId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // With no user id, nothing is sent and no result is emitted.
            val userId = authRepo.getUserId() ?: return@launch
            // reservationId must parse as a Long.
            surveyPostBody.reservationId = reservationId.toLong()
            surveyPostBody.surveyId = survey.surveyId
            surveyPostBody.userId = userId.toLong()
            // Cleared so a repeated submit does not append the same responses twice.
            surveyPostBody.responses.clear()
            // Responses come out in HashMap iteration order, not in survey order.
            hashMapOfAnswer.map {
                val question = it.key
                val answer = it.value
                surveyPostBody.responses.add(
                    AnswerPost(
                        type = question.type,
                        text = question.text,
                        answer = answer.text,
                        id = question.id,
                    )
                )
            }

            // A final rating_and_review question gets its answer from the star and review fields,
            // not from hashMapOfAnswer. For example, star 4 and review "ok" give Rating(4, "ok").
            if (survey.questions[survey.questions.size - 1].type == "rating_and_review") {
                surveyPostBody.responses.add(
                    AnswerPost(
                        type = survey.questions[survey.questions.size - 1].type,
                        text = survey.questions[survey.questions.size - 1].text,
                        answer = Rating(rating = star.toLong(), review = review),
                        id = survey.questions[survey.questions.size - 1].id,
                    )
                )
            }

            when (val response = receiptRepo.postSurvey(surveyPostBody)) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    postSurveyObservable.emit(Resource.Success(true))
                }
                is Resource.Failure -> {
                    postSurveyObservable.emit(Resource.Failure(response.throwable))
                }
            }
            // Logs the body after both success and failure.
            SeatedLogger.d(surveyPostBody.toString())
        }
    }

    fun setBooking1(booking: Booking) {
        this.booking = booking
    }


    fun getRestaurantName(): String {
        return survey.businessName.orEmpty()
    }

    /**
     * Clears the upload files and survey position, but leaves hashMapOfAnswer and images as they
     * are.
     */
    fun refreshValues() {
        files.clear()
        fileExifObject = null
        review = ""
        count = 0
        star = 0
    }

    // Receipt upload of a booking: UploadBookingReceiptBottomSheet shows the files, GalleryBottomSheet and
    // CameraActivity add them, uploadReceipt sends them with the EXIF data of the last picked image.
    var receiptUploadedOrigin: ReceiptUploadedOrigin = ReceiptUploadedOrigin.bookingsTab
    var files = arrayListOf<File>()
    var fileExifObject: JSONObject? = null
    var images = arrayListOf<GalleryImageCell>()
    val receiptFileObservable: MutableSharedFlow<Resource<Boolean>> = MutableSharedFlow()
    val receiptObservable: MutableSharedFlow<Resource<List<UploadBookingReceiptResponse>>> = MutableSharedFlow()
    /**
     * The buffer lets tryEmit in the write callback succeed without suspending while collectors
     * lag, for up to 64 pending updates.
     */
    val uploadProgress: MutableSharedFlow<Resource<Map<Int, Int>>> = MutableSharedFlow(extraBufferCapacity = 64)
    val isUAT: Boolean get() = authRepo.isUAT()
    val isStaging: Boolean get() = authRepo.isStaging()
    val userId: String? get() = authRepo.getUserId()

    fun getAllImages(): List<GalleryImageCell> = images

    /** Tells the upload sheet that files were added. */
    fun saveReceiptFile() {
        // Launched in viewModelScope so the caller does not need to suspend.
        viewModelScope.launch { receiptFileObservable.emit(Resource.Success(true)) }
    }

    /**
     * Needs a booking, a restaurant and at least one file; returns true when the upload was started.
     * Progress goes to uploadProgress (file index from 1 to its percent), the answer to receiptObservable.
     */
    fun uploadReceipt(location: Location?, locationReason: String, isRootedOrEmulator: Boolean): Boolean {
        // A missing booking, restaurant or file returns false before any part is built.
        val booking = booking ?: return false
        if (files.isEmpty() || restaurant == null) return false
        val fileParts = arrayListOf<MultipartBody.Part>()
        files.forEachIndexed { index, file ->
            val contentType = (if (file.extension.isEmpty()) "image/*" else "image/${file.extension}").toMediaTypeOrNull()
            // Indexes start at 1, so the first file reports progress under key 1.
            val body = CountingRequestBody(file.asRequestBody(contentType), index + 1, object : CountingRequestBody.Listener {
                override fun onRequestProgress(bytesWritten: Long, contentLength: Long, currentIndex: Int) {
                    // The percentage is computed in floating point and truncated. For example, 512
                    // of 2048 bytes written gives 25.
                    uploadProgress.tryEmit(Resource.Success(mapOf(currentIndex to (1.0 * bytesWritten / contentLength * 100).toInt())))
                }
            })
            // Every file goes under the same form field "files".
            fileParts.add(MultipartBody.Part.createFormData("files", file.name, body))
        }
        val exif = JSONObject()
        exif.put("operatingSystem", "android")
        fileExifObject?.let {
            // Known EXIF keys are copied out under their own names, and the whole object is also
            // nested as rawData.
            if (it.has("Software")) exif.put("editingSoftware", it.get("Software"))
            if (it.has("DateTime")) exif.put("dateModified", it.get("DateTime"))
            exif.put("rawData", it)
        }
        // This is true when the last picked image produced at least one EXIF key.
        exif.put("isExifDataDetected", (fileExifObject?.length() ?: 0) > 0)
        exif.put("isXMPDataDetected", fileExifObject?.has("Xmp") == true)
        // The exifData field is a JSON array holding this single object.
        val exifParts = arrayListOf(MultipartBody.Part.createFormData("exifData", JSONArray().put(exif).toString()))
        val query = HashMap<String, String>()
        // The query carries either coordinates or locationReason, never both.
        if (location != null) {
            query["uploadLatitude"] = location.latitude.toString()
            query["uploadLongitude"] = location.longitude.toString()
        } else {
            query["locationReason"] = locationReason
        }
        // restaurant was checked above, so this holds its id.
        query["businessId"] = restaurant?.id.toString()
        query["isDeviceRootedOrEmulator"] = isRootedOrEmulator.toString()
        // The upload runs asynchronously. true is returned once it has started, and the outcome
        // arrives only through receiptObservable.
        viewModelScope.launch(Dispatchers.IO) {
            receiptObservable.emit(receiptRepo.uploadReceipt(booking.id, fileParts, exifParts, query))
        }
        return true
    }
}
