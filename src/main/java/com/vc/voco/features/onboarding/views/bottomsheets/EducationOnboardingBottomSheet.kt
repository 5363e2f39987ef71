/*
 * Shows a non-draggable bottom sheet with an introduction page and an instructions carousel of
 * four education slides, then returns control to the caller through a callback. setUp builds the
 * slide list, initViews binds the views and shows slide 0, and setListeners wires paging, closing
 * and the call-to-action button. The index of the current slide is shared by the scroll listener,
 * the forward and back buttons and updateUI, which redraws the text and the forward arrow and logs
 * a screen view. initViews reads slide 0 of the list, so setUp must have filled it first. A flag
 * decides whether a dismissal is logged as a close event.
 */
package com.vc.voco.features.onboarding.views.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.setTextAnimation
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.features.onboarding.models.EducationOnboarding
import com.vc.voco.features.onboarding.views.adapters.EducationOnboardingRecyclerViewAdapter
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject

/**
 * callBack runs after the browse button dismisses the sheet; buttonText labels that button and, by
 * exact string comparison, picks the subtitle and analytics variants.
 */
class EducationOnboardingBottomSheet(private val callBack: () -> Unit = {}, private val buttonText: String = ""):
    SeatedBottomSheetDialogFragment(isDragAllowed = false) {
    private lateinit var forwardButton: View
    private lateinit var forwardArrow: ImageView
    private lateinit var backButton: View
    private lateinit var imageRecyclerView: RecyclerView
    private lateinit var titleTextView: TextView
    private lateinit var subTitleTextView: TextView
    private lateinit var continueButton: View
    private lateinit var instructionsPage: ConstraintLayout
    private lateinit var introductionPage: ConstraintLayout
    private lateinit var browseButton: Button

    companion object {
        const val TAG = "EducationOnboardingBottomSheet"
        /**
         * callBack and buttonText travel through the constructor, while the arguments Bundle is
         * left empty.
         */
        fun newInstance(callBack: () -> Unit, buttonText: String) =
            EducationOnboardingBottomSheet(callBack, buttonText).apply {
                arguments = Bundle()
            }
    }
    private val viewModelBase: BaseViewModel by inject()
    override fun getViewModelObject() = viewModelBase
    override fun getLayout() = R.layout.bottom_sheet_education_onboarding
    override fun setObservers(view: View) {
    }
    private val amplitudeUtility : AmplitudeUtility by inject()
    private val educationOnboardingDataList = ArrayList<EducationOnboarding>()
    // Reading this before setUp assigns it throws an IllegalStateException; it bounds the forward
    // button and marks the last slide.
    private var totalItems by Delegates.notNull<Int>()
    // Index of the slide whose title is shown; it starts at 0 and is changed only by the scroll
    // listener.
    private var currentPosition = 0
    override fun setUp(view: View) {
        // Only the exact text "Start a Phone Order" switches the first two slides to their phone
        // subtitles; any other text, including the empty default, uses the general ones.
        val subtitle1 = if (buttonText == "Start a Phone Order") {
            R.string.onboarding_education_subtitle1_phone
        } else {
            R.string.onboarding_education_subtitle1
        }
        val subtitle2 = if (buttonText == "Start a Phone Order") {
            R.string.onboarding_education_subtitle2_phone
        } else {
            R.string.onboarding_education_subtitle2
        }
        educationOnboardingDataList.add(
            EducationOnboarding(R.drawable.rdp_image_education_onboarding,
                getString(R.string.onboarding_education_title1),
                (getString(subtitle1)))
        )
        educationOnboardingDataList.add(
            EducationOnboarding(R.drawable.place_order_image_education_onboarding,
                getString(R.string.onboarding_education_title2),
            getString(subtitle2))
        )
        educationOnboardingDataList.add(
            EducationOnboarding(R.drawable.upload_receipt_image_education_onboarding,
                getString(R.string.onboarding_education_title3),
                getString(R.string.onboarding_education_subtitle3))
        )
        educationOnboardingDataList.add(
            EducationOnboarding(R.drawable.spend_reward_image_education_onboarding,
                getString(R.string.onboarding_education_title4),
                getString(R.string.onboarding_education_subtitle4))
        )
        // With the four slides added above this is 4, so the last valid index is 3.
        totalItems = educationOnboardingDataList.size
    }

    private fun findViews(view: View) {
        forwardButton = view.findViewById(R.id.forwardButton)
        forwardArrow = view.findViewById(R.id.forwardArrow)
        backButton = view.findViewById(R.id.backButton)
        imageRecyclerView = view.findViewById(R.id.recyclerViewImages)
        titleTextView = view.findViewById(R.id.title)
        subTitleTextView = view.findViewById(R.id.subTitle)
        continueButton = view.findViewById(R.id.continueButton)
        instructionsPage = view.findViewById(R.id.instructions)
        introductionPage = view.findViewById(R.id.introduction)
        browseButton = view.findViewById(R.id.browse_button)
    }
    private var logCloseEvent = true
    override fun initViews(view: View) {
        findViews(view)

        browseButton.text = buttonText
        titleTextView.text = educationOnboardingDataList[currentPosition].title
        subTitleTextView.text = educationOnboardingDataList[currentPosition].subTitle
        // The adapter is given the same list instance that supplies the titles and subtitles.
        imageRecyclerView.adapter = EducationOnboardingRecyclerViewAdapter(educationOnboardingDataList)
        // PagerSnapHelper makes every fling or drag come to rest with exactly one slide centred.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(imageRecyclerView)
        // This replaces the layout manager with the scaling one, so children are rescaled on every
        // scroll step.
        setImageAnimation()
    }
    override fun setListeners(view: View) {
        val closeButton = view.findViewById<Button>(R.id.closeButton)
        closeButton.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        imageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This is true only during SCROLL_STATE_SETTLING, so a finger drag does not change the
            // slide until it is released and snaps; smoothScrollToPosition from the buttons also
            // settles, so those moves are picked up here too.
            private var stateSettling = false
            override fun onScrolled(recyclerView: RecyclerView, dx : Int, dy : Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The page in view is taken from the scroll direction while the list settles.
                val index = if (dx < 0) (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                else (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Example: swiping from slide 1 toward 2 gives dx > 0, the last visible position
                // is 2, which differs from 1, so currentPosition becomes 2 and updateUI runs once;
                // later frames with the same index are skipped.
                if(stateSettling) {
                    if (index != currentPosition) {
                        currentPosition = index
                        updateUI()
                    }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                stateSettling = newState == RecyclerView.SCROLL_STATE_SETTLING
            }
        })
        forwardButton.setOnSafeClickListener {
            // Only the scroll request happens here; currentPosition is updated later by the scroll
            // listener once the list settles.
            if(currentPosition < totalItems - 1)
                imageRecyclerView.smoothScrollToPosition(currentPosition + 1)
        }
        backButton.setOnSafeClickListener {
            // On slide 0 the back button does not scroll but slides the introduction page back in.
            if(currentPosition > 0) {
                imageRecyclerView.smoothScrollToPosition(currentPosition - 1)
            } else {
                showIntroductionPage()
            }
        }
        continueButton.setOnSafeClickListener {
            showInstructionsPage()
            // updateUI logs only when the slide changes, so the slide in view on entry is logged
            // here; leaving from slide 0 and continuing again logs screen_1 once more.
            amplitudeUtility.logHowItWorksScreenViewEvent("screen_${currentPosition + 1}")
        }
        browseButton.setOnSafeClickListener {
            // Cleared before dismissing so onDismiss skips the close event for this path.
            logCloseEvent = false
            dismissAllowingStateLoss()
            callBack()
            // Only the exact text "Browse Restaurants" logs browse_restaurants; every other label
            // logs how_it_works.
            if(buttonText == "Browse Restaurants"){
                amplitudeUtility.logHowItWorksCTAEvent("browse_restaurants")
            } else {
                amplitudeUtility.logHowItWorksCTAEvent("how_it_works")
            }

        }
    }

    // Any dismissal not started by the browse button is logged as closed; the flag is reset
    // afterwards so a later dismissal logs again.
    override fun onDismiss(dialog: DialogInterface) {
        if(logCloseEvent) {
            amplitudeUtility.logHowItWorksClosedEvent()
        }
        logCloseEvent = true
        super.onDismiss(dialog)
    }

    private fun updateUI() {
        amplitudeUtility.logHowItWorksScreenViewEvent("screen_${currentPosition + 1}")
        titleTextView.setTextAnimation(educationOnboardingDataList[currentPosition].title)
        subTitleTextView.setTextAnimation(educationOnboardingDataList[currentPosition].subTitle)
        // Only the forward controls are hidden on the last slide; the back button stays visible
        // because on slide 0 it leads to the introduction page.
        if (currentPosition == totalItems - 1) {
            forwardButton.visibility = View.INVISIBLE
            forwardArrow.visibility = View.INVISIBLE
        } else {
            forwardButton.visibility = View.VISIBLE
            forwardArrow.visibility = View.VISIBLE
        }
    }

    // The instructions page enters from the right while the introduction page exits to the left;
    // showIntroductionPage runs the mirror image.
    private fun showInstructionsPage(){
        val animation = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)
        val introductionPageExit = AnimationUtils.loadAnimation(context, R.anim.exit_to_left)

        instructionsPage.visibility = View.VISIBLE
        instructionsPage.startAnimation(animation)
        introductionPage.startAnimation(introductionPageExit)
        introductionPage.visibility = View.GONE

    }
    private fun showIntroductionPage() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left)
        val instructionPageExit =
            AnimationUtils.loadAnimation(context, R.anim.exit_to_right)

        introductionPage.visibility = View.VISIBLE
        introductionPage.startAnimation(animation)
        instructionsPage.startAnimation(instructionPageExit)
        instructionsPage.visibility = View.GONE
    }
    private fun setImageAnimation() {
        imageRecyclerView.layoutManager = object : LinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        ) {
            // Scaling reaches its maximum once a child's centre is 1.5 times half the list width
            // away from the list centre.
            private val minScaleDistanceFactor = 1.5f
            private val scaleDownBy = 0.25f  // The larger this value the "further" the non-centered views are pushed back
            // Alpha drops 1.5 times per unit of distance fraction, faster than scale, so
            // neighbouring slides fade out before they shrink much.
            private val alphaDownBy = 1.5f
            override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
                val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
                // Children are rescaled after every horizontal scroll step so the effect follows
                // the finger.
                if (orientation == HORIZONTAL) scaleChildren("scroll")
                return scrolled
            }
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                // Rescaling after layout gives the first frame its scaled look before any scroll
                // happens.
                scaleChildren("complete")
            }
            // Example with width 1000: mid is 500 and scaleDistanceMax is 750; a child centred at
            // 500 keeps scale 1 and alpha 1, while one centred at 875 has fraction 0.5, scale
            // 0.875 and alpha 0.25; alpha reaches 0 at fraction 2/3, a distance of 500.
            private fun scaleChildren(source: String) {
                val mid = width / 2f
                val scaleDistanceMax = mid * minScaleDistanceFactor
                for (i in 0 until childCount) {
                    // getChildAt is non-null for any index below childCount, which the loop bounds
                    // guarantee.
                    val child = getChildAt(i)!!
                    val childMid = (child.left + child.right) / 2f
                    val distanceFromMid = Math.abs(mid - childMid)
                    val childFraction = (distanceFromMid / scaleDistanceMax).coerceAtMost(1.0f)
                    val newScale = 1.0f - scaleDownBy * childFraction
                    val newAlpha = 1.0f - alphaDownBy * childFraction
                    child.scaleX = newScale
                    child.scaleY = newScale
                    child.alpha = newAlpha
                }
            }
        }
    }
}
