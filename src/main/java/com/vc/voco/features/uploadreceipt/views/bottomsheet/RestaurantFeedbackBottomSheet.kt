/*
 * Runs a reservation's survey inside a bottom sheet, one question at a time, by drawing each
 * question into the feedbackView container. ReceiptViewModel keeps the survey state, the chosen
 * star, the review text and the navigation. setUp hands it this sheet's three rendering methods as
 * callbacks, and the footer buttons call back into it. Each rendering method clears the container,
 * sets which footer buttons show, and inflates the layout for its kind of question. Submitting
 * opens a progress dialog and calls submitSurvey, and a coroutine collecting postSurveyObservable
 * completes or dismisses that dialog.
 */
package com.vc.voco.features.uploadreceipt.views.bottomsheet

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.Question
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.Survey
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Both parameters have defaults (an empty id and a survey with no questions), so the class can be
 * built with no arguments; getInstance always passes real values.
 */
class RestaurantFeedbackBottomSheet(private val reservationId: String = "", private val survey: Survey = Survey(emptyList(), 0, null)) :
    SeatedBottomSheetDialogFragment() {

    /**
     * Assigned in setUp, then used by every listener and rendering method to find footer buttons
     * and the container, so none of them may run before setUp.
     */
    private lateinit var mView: View
    /**
     * Koin's inject is lazy, so the view model is resolved on first access, in setUp.
     */
    val viewModel: ReceiptViewModel by inject()
    override fun getLayout() = R.layout.bottom_sheet_restaurant_feedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): only the shown instance held
        // the reservation and survey, so this one closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun initViews(view: View) {
    }

    override fun setUp(view: View) {
        mView = view
        // Passing bound method references lets the view model choose which screen to draw for each
        // question, while this fragment keeps ownership of the views.
        viewModel.setSurvey(survey, ::multipleChoiceQuestionView, ::yesNoQuestionView, ::reviewView)
    }

    override fun setObservers(view: View) {
        // Collection starts on the IO dispatcher and switches to Main around each dialog call,
        // because the dialog's views must be changed on the main thread; collectLatest drops the
        // handling of an older emission when a newer one arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.postSurveyObservable.collectLatest {
                when (it) {
                    is Resource.Loading -> { }
                    is Resource.Success -> withContext(Dispatchers.Main) {
                        // progressDialog is assigned only by the submit listener, so a Success or
                        // Failure is expected only after a submit.
                        progressDialog.completeAndDismiss()
                    }
                    is Resource.Failure -> withContext(Dispatchers.Main) {
                        // A failure is expected to carry a SeatedNetworkErrorModel, which
                        // doOnError receives; the block then closes the dialog without showing the
                        // completed state.
                        val data: SeatedNetworkErrorModel =
                            it.throwable as SeatedNetworkErrorModel
                        doOnError(data) {
                            progressDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun setListeners(view: View) {
        mView.findViewById<View>(R.id.skipButton).setOnSafeClickListener {
            viewModel.toNextQuestion()
        }
        mView.findViewById<View>(R.id.cancelButton).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
        mView.findViewById<View>(R.id.backButton).setOnSafeClickListener {
            viewModel.toPreviousQuestion()
        }
        mView.findViewById<View>(R.id.closeButton).setOnSafeClickListener {
            // closeButton is shown only on the write-review screen, and reviewInput exists only
            // while that layout is in the container, hence the nullable lookup; the typed text is
            // saved to the view model before submitReviewText reads it.
            mView.findViewById<EditText?>(R.id.reviewInput)?.let { viewModel.review = it.text.toString() }
            viewModel.submitReviewText()
        }
        // A new dialog is built for each submit and shown before submitSurvey, so it exists when
        // the observable emits; its completion callback closes the sheet, and any exception from
        // that is recorded to Crashlytics rather than thrown.
        mView.findViewById<View>(R.id.submitButton).setOnSafeClickListener { view ->
            progressDialog = ProgressAlertDialog.newInstance(view.context, "Submitting Review",
                -1, "Review Submitted", R.drawable.ic_check, true) {
                try {
                    dismissAllowingStateLoss()
                } catch (e: IllegalArgumentException) {
                    FirebaseCrashlytics.getInstance().recordException(Throwable("IllegalArgumentException"))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Throwable("Exception"))
                }
            }
            progressDialog.show()
            viewModel.submitSurvey(reservationId)
        }
    }

    /**
     * Declared lateinit and set only in the submit listener; reading it earlier throws.
     */
    lateinit var progressDialog: ProgressAlertDialog

    /**
     * Draws a yes/no question; the footer shows skip, back and cancel and hides submit and close.
     */
    fun yesNoQuestionView(question: Question) {
        mView.findViewById<TextView>(R.id.submitButton).visibility = View.GONE
        mView.findViewById<TextView>(R.id.closeButton).visibility = View.GONE
        mView.findViewById<Button>(R.id.skipButton).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.backButton).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.cancelButton).visibility = View.VISIBLE
        val rootView = mView.findViewById<LinearLayout>(R.id.feedbackView)
        // Clearing first keeps only the current question in the container when moving forward or
        // back.
        rootView.removeAllViews()
        val childView = View.inflate(mView.context, R.layout.bottom_sheet_receipt_feedback_q1, null)
        // The placeholder match ignores case, so "Did you enjoy :Restaurant:?" becomes "Did you
        // enjoy " followed by the restaurant name and "?".
        childView.findViewById<TextView>(R.id.feedbackQuestion).text =
            question.text.replace(":restaurant:", viewModel.getRestaurantName(), true)
        val textViewNo = childView.findViewById<TextView>(R.id.textViewNo)
        val textViewYes = childView.findViewById<TextView>(R.id.textViewYes)
        textViewNo.setOnSafeClickListener {

        }
        textViewYes.setOnSafeClickListener {

        }
        rootView.addView(childView)
    }

    /**
     * Draws the rating and review screen, the only screen here that shows submitButton; it
     * restores the review text and star already held by the view model, so going back and forth
     * keeps them.
     */
    fun reviewView(question: Question) {
        mView.findViewById<Button>(R.id.skipButton).visibility = View.GONE
        mView.findViewById<TextView>(R.id.closeButton).visibility = View.GONE
        mView.findViewById<TextView>(R.id.backButton).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.cancelButton).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.submitButton).visibility = View.VISIBLE
        val rootView = mView.findViewById<LinearLayout>(R.id.feedbackView)
        rootView.removeAllViews()
        val childView = View.inflate(mView.context, R.layout.bottom_sheet_receipt_feedback_q5, null)
        childView.findViewById<TextView>(R.id.feedbackQuestion).text =
            question.text.replace(":restaurant:", viewModel.getRestaurantName(), true)
        val review = childView.findViewById<TextView>(R.id.review)
        review.text = viewModel.review
        // With a saved review the text is shown and the button reads as an edit; with an empty
        // review both stay as the layout inflates them.
        if (viewModel.review != "") {
            review.visibility = View.VISIBLE
            childView.findViewById<TextView>(R.id.reviewButton).text = resources.getString(R.string.edit_review)
        }
        childView.findViewById<View>(R.id.reviewButton).setOnSafeClickListener {
            writeReviewView(rootView)
        }
        // Listeners are attached before the star is replayed, since callOnClick runs the listener
        // that was set. For star 3, stars one to three are painted selected, four and five
        // unselected, and submit is enabled; any value outside 1 to 5, such as 0, leaves the stars
        // as inflated.
        starViews(childView)
        rootView.addView(childView)
        when (viewModel.star) {
            1 -> childView.findViewById<ImageButton>(R.id.oneStar).callOnClick()
            2 -> childView.findViewById<ImageButton>(R.id.twoStar).callOnClick()
            3 -> childView.findViewById<ImageButton>(R.id.threeStar).callOnClick()
            4 -> childView.findViewById<ImageButton>(R.id.fourStar).callOnClick()
            5 -> childView.findViewById<ImageButton>(R.id.fiveStar).callOnClick()
        }
    }

    /**
     * Star n sets viewModel.star to n, paints stars 1 to n selected and n+1 to 5 unselected;
     * fiveStar has nothing to unselect.
     */
    private fun starViews(childView: View) {
        childView.findViewById<View>(R.id.oneStar).setOnSafeClickListener {
            viewModel.star = 1
            starUnselected(listOf(childView.findViewById<ImageButton>(R.id.twoStar),
                childView.findViewById(R.id.threeStar), childView.findViewById(R.id.fourStar), childView.findViewById(R.id.fiveStar)))
            starSelected(listOf(childView.findViewById<ImageButton>(R.id.oneStar)))
        }
        childView.findViewById<View>(R.id.twoStar).setOnSafeClickListener {
            viewModel.star = 2
            starUnselected(listOf(childView.findViewById<ImageButton>(R.id.threeStar),
                childView.findViewById(R.id.fourStar), childView.findViewById(R.id.fiveStar)))
            starSelected(listOf(childView.findViewById<ImageButton>(R.id.oneStar),
                childView.findViewById(R.id.twoStar)))
        }
        childView.findViewById<View>(R.id.threeStar).setOnSafeClickListener {
            viewModel.star = 3
            starUnselected(listOf(childView.findViewById<ImageButton>(R.id.fourStar),
                childView.findViewById(R.id.fiveStar)))
            starSelected(listOf(childView.findViewById<ImageButton>(R.id.oneStar),
                childView.findViewById(R.id.twoStar), childView.findViewById(R.id.threeStar)))
        }
        childView.findViewById<View>(R.id.fourStar).setOnSafeClickListener {
            viewModel.star = 4
            starUnselected(listOf(childView.findViewById<ImageButton>(R.id.fiveStar)))
            starSelected(listOf(childView.findViewById<ImageButton>(R.id.oneStar),
                childView.findViewById(R.id.twoStar), childView.findViewById(R.id.threeStar), childView.findViewById(R.id.fourStar)))
        }
        childView.findViewById<View>(R.id.fiveStar).setOnSafeClickListener {
            viewModel.star = 5
            starSelected(listOf(childView.findViewById<ImageButton>(R.id.oneStar),
                childView.findViewById(R.id.twoStar), childView.findViewById(R.id.threeStar), childView.findViewById(R.id.fourStar),
                childView.findViewById(R.id.fiveStar)))
        }
    }

    /**
     * Replaces the rating screen with a text editor; of the footer buttons only close is turned
     * on, and skip keeps the GONE state reviewView gave it.
     */
    private fun writeReviewView(parentView: LinearLayout) {
        parentView.removeAllViews()
        mView.findViewById<TextView>(R.id.submitButton).visibility = View.GONE
        mView.findViewById<TextView>(R.id.cancelButton).visibility = View.GONE
        mView.findViewById<TextView>(R.id.backButton).visibility = View.GONE
        mView.findViewById<TextView>(R.id.closeButton).visibility = View.VISIBLE
        val childView = View.inflate(mView.context, R.layout.bottom_sheet_write_review, null)
        val editText = childView.findViewById<EditText>(R.id.reviewInput)
        editText.setText(viewModel.review)
        val reviewCharLimit = childView.findViewById<TextView>(R.id.reviewCharLimit)
        // The counter shows 240 minus the current length, so a saved 15-character review shows 225
        // left.
        reviewCharLimit.text = resources.getString(R.string.review_character_limit, 240 - editText.text.length)
        // Recomputed on every edit, so the counter follows typing and deletion.
        editText.doOnTextChanged { text, start, before, count ->
            childView.findViewById<TextView>(R.id.reviewCharLimit).text =
                resources.getString(R.string.review_character_limit, 240 - text!!.length)
        }
        // Either the Enter key or the Done action saves the text and submits it; returning false
        // leaves the event unconsumed, so default handling still runs.
        editText.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.review = editText.text.toString()
                viewModel.submitReviewText()
            }
            false
        }
        parentView.addView(childView)
    }

    /**
     * Draws a multiple-choice question with one row per answer, each answer's text getting the
     * same restaurant substitution; a question with no answers gets no rows.
     */
    fun multipleChoiceQuestionView(question: Question) {
        mView.findViewById<TextView>(R.id.submitButton).visibility = View.GONE
        mView.findViewById<TextView>(R.id.closeButton).visibility = View.GONE
        mView.findViewById<Button>(R.id.skipButton).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.backButton).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.cancelButton).visibility = View.VISIBLE
        val rootView = mView.findViewById<LinearLayout>(R.id.feedbackView)
        rootView.removeAllViews()
        val childView = View.inflate(mView.context, R.layout.bottom_sheet_receipt_feedback_q3, null)
        val guestionTextView = childView.findViewById<TextView>(R.id.feedbackQuestion)
        val linearLayoutOptionView = childView.findViewById<LinearLayout>(R.id.linearLayoutOptionView)
        guestionTextView.text = question.text.replace(":restaurant:", viewModel.getRestaurantName(), true)
        question.answers.forEach { answer ->
            val qOptionView = View.inflate(mView.context,
                R.layout.survey_single_line_question,
                null)
            val textView = qOptionView.findViewById<TextView>(R.id.textViewOption)
            textView.text = answer.text.replace(":restaurant:", viewModel.getRestaurantName(), true)
            // A tap passes both the answer and its question to the view model, which decides what
            // follows.
            qOptionView.findViewById<View>(R.id.textViewOption).setOnSafeClickListener {
                viewModel.onAnswerSelect(answer, question)
            }
            linearLayoutOptionView.addView(qOptionView)
        }
        rootView.addView(childView)
    }

    private fun starUnselected(list: List<ImageButton>) {
        for (star in list) {
            star.setBackgroundResource(R.drawable.ic_rating_start_unselected)
        }
    }

    /**
     * Selecting any star also enables submit, so the submit button is enabled once a rating
     * exists, including when reviewView replays a saved star.
     */
    private fun starSelected(list: List<ImageButton>) {
        mView.findViewById<Button>(R.id.submitButton).isEnabled = true
        for (star in list) {
            star.setBackgroundResource(R.drawable.ic_rating_start_selected)
        }
    }

    /**
     * Closing on app refresh also drops any survey progress held in this sheet.
     */
    override fun onAppRefresh() = dismissAllowingStateLoss()

    companion object {
        const val TAG = "feedback_bottom_sheet"
        // Passes both values straight to the constructor.
        fun getInstance(reservationId: String, survey: Survey) = RestaurantFeedbackBottomSheet(reservationId, survey)
    }
}
