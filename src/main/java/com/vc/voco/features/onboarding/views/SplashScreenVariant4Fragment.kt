/*
 * Runs an onboarding splash screen with two panels: an introduction panel and a "how it works"
 * panel whose horizontal RecyclerView pages through the view model's CMS list, with a title and
 * subtitle that follow the centred item. setUp fills the list and stores its size in totalItems,
 * and initViews and setListeners read both, so they rely on setUp running first. currentPosition
 * is the shared cursor: the scroll listener moves it while a scroll settles, updateUI re-renders
 * from it, and the forward and back buttons scroll relative to it. Panel switches run enter and
 * exit animations, and carousel steps, button taps and screen views are sent to the analytics
 * utilities.
 */
package com.vc.voco.features.onboarding.views

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.setTextAnimation
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.features.onboarding.viewmodels.SplashScreenVariant4ViewModel
import com.vc.voco.features.onboarding.views.adapters.EducationOnboardingRecyclerViewAdapter
import kotlin.math.abs
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject

class SplashScreenVariant4Fragment : SeatedBaseFragment<ViewDataBinding>() {

    override fun getLayout(): Int {
        return R.layout.fragment_splash_screen_variant_4
    }

    private val viewModel: SplashScreenVariant4ViewModel by inject()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before setUp assigns the list
     * size.
     */
    private var totalItems: Int by Delegates.notNull()
    /**
     * Zero-based index into onBoardingCMSDataList for the item whose text is shown; only the
     * scroll listener changes it, never the button handlers directly.
     */
    private var currentPosition = 0
    private val userEventsUtility: UserEventsUtility by inject()
    private val amplitudeUtility: AmplitudeUtility by inject()
    private val compoundUtility: CompoundUtility by inject()

    override fun getViewModelObject(): SplashScreenVariant4ViewModel {
        return viewModel
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The list must be populated before its size is read on the next line, or totalItems would
        // hold the size of an unfilled list.
        viewModel.populateCMSGlgData()
        totalItems = viewModel.onBoardingCMSDataList.size
        // The screen-view event is logged only when the hosting activity's intent carries extras;
        // otherwise nothing is sent.
        activity?.intent?.extras?.let {
            compoundUtility.logSignUpLoginScreenViewEvent(
                it,
                CompoundConstants.SignupLoginScreenViewABVariant.howItWorks
            )
        }
    }

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.earnMessage)?.let {
            // Fills the get_up_to format string with the fixed value 30.
            it.text = resources.getString(R.string.get_up_to, 30)
        }
        // If setting the background resource throws, the exception is recorded in Crashlytics and
        // the screen carries on without that image.
        try {
            view.findViewById<ImageView>(R.id.backgroundImage)?.let {
                it.setImageResource(viewModel.backgroundResource)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        view.findViewById<TextView>(R.id.title)?.let {
            // Indexes the list at currentPosition (0 on first layout), so an empty list would
            // throw IndexOutOfBoundsException here.
            it.text = getString(viewModel.onBoardingCMSDataList[currentPosition].title)
        }
        view.findViewById<TextView>(R.id.subTitle)?.let {
            it.text = getString(viewModel.onBoardingCMSDataList[currentPosition].subTitle)
        }
        view.findViewById<RecyclerView>(R.id.recyclerViewImages)?.let {
            it.adapter =
                EducationOnboardingRecyclerViewAdapter(viewModel.onBoardingCMSDataList)
        }
        // Makes flings and drags come to rest with one item snapped to the centre, which the
        // scroll listener depends on to settle on a single position.
        PagerSnapHelper().attachToRecyclerView(view.findViewById(R.id.recyclerViewImages))

        // Replaces the RecyclerView's layout manager with the scaling one after the adapter is
        // set.
        setImageAnimation()
    }


    /**
     * Re-renders the text for currentPosition with the setTextAnimation extension and shows or
     * hides the forward controls; it is called only when the position has changed.
     */
    private fun updateUI() {
        view?.findViewById<TextView>(R.id.title)?.let {
            val newText = getString(viewModel.onBoardingCMSDataList[currentPosition].title)
            it.setTextAnimation(newText)
        }

        view?.findViewById<TextView>(R.id.subTitle)?.let {
            val newText = getString(viewModel.onBoardingCMSDataList[currentPosition].subTitle)
            it.setTextAnimation(newText)
        }


        // On the last item the forward button and arrow become INVISIBLE, keeping their layout
        // space; with 3 items this happens at position 2, and moving back to 1 shows them again.
        if (currentPosition == totalItems - 1) {
            view?.findViewById<View>(R.id.forwardButton)?.let {
                it.visibility = View.INVISIBLE
            }
            view?.findViewById<ImageView>(R.id.forwardArrow)?.let {
                it.visibility = View.INVISIBLE
            }
        } else {
            view?.findViewById<View>(R.id.forwardButton)?.let {
                it.visibility = View.VISIBLE
            }
            view?.findViewById<ImageView>(R.id.forwardArrow)?.let {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Switches from the introduction panel to the instructions carousel, sliding the instructions
     * in from the right while the intro panel exits to the left and is then set GONE.
     */
    private fun showInstructionsPage(){
        val enterFromRight = AnimationUtils.loadAnimation(context,
            R.anim.enter_from_right
        )
        val exitToLeft = AnimationUtils.loadAnimation(context,
            R.anim.exit_to_left
        )
        view?.findViewById<ImageView>(R.id.blurredImage)?.let {
            it.visibility = View.VISIBLE
        }
        view?.findViewById<ConstraintLayout>(R.id.cmsInstructions)?.let {
            it.visibility = View.VISIBLE
        }
        view?.findViewById<ConstraintLayout>(R.id.cmsInstructions)?.let {
            it.startAnimation(enterFromRight)
        }
        requireView().findViewById<View>(R.id.cmsGlc).startAnimation(exitToLeft)
        view?.findViewById<View>(R.id.cmsGlc)?.let {
            it.visibility = View.GONE
        }

        // Repeats the visibility changes above and also restyles the carousel for its light
        // background.
        adjustUiForGlgInstructions()
        // Always logs "screen_1", whatever currentPosition holds at that moment.
        logHowItWorksCarouselView(getScreenNumber(1))
    }

    /**
     * Reverse of showInstructionsPage, reached from the back button at position 0; it also hides
     * the blurred image and backgroundImage.
     */
    private fun showIntroductionPage(){
        val slideInFromLeft = AnimationUtils.loadAnimation(context,
            R.anim.slide_in_from_left
        )
        val exitToRight = AnimationUtils.loadAnimation(context,
            R.anim.exit_to_right
        )

        view?.findViewById<ImageView>(R.id.blurredImage)?.let {
            it.visibility = View.GONE
        }

        requireView().findViewById<View>(R.id.cmsGlc).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.cmsGlc).startAnimation(slideInFromLeft)
        view?.findViewById<ConstraintLayout>(R.id.cmsInstructions)?.let {
            it.startAnimation(exitToRight)
        }
        view?.findViewById<ConstraintLayout>(R.id.cmsInstructions)?.let {
            it.visibility = View.GONE
        }

        view?.findViewById<ImageView>(R.id.backgroundImage)?.let {
            it.visibility = View.GONE
        }

    }


    /**
     * Installs a horizontal layout manager that shrinks and fades each child by its distance from
     * the RecyclerView's centre, so the centred item stands out.
     */
    private fun setImageAnimation() {
        view?.findViewById<RecyclerView>(R.id.recyclerViewImages)?.let {
            it.layoutManager =
                object : LinearLayoutManager(context, HORIZONTAL, false) {
                    // The scale distance is 1.5 times the half-width, so only children at least
                    // that far from the centre reach the full scale-down.
                    private val minScaleDistanceFactor = 1.5f  // adjust as needed
                    private val scaleDownBy = 0.25f            // adjust as needed
                    private val alphaDownBy = 1.5f

                    // super runs first so child positions already include the scroll before they
                    // are rescaled; the value it returns is passed on so scrolling behaves as
                    // normal.
                    override fun scrollHorizontallyBy(
                        dx: Int,
                        recycler: RecyclerView.Recycler?,
                        state: RecyclerView.State?
                    ): Int {
                        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
                        if (orientation == HORIZONTAL) {
                            scaleChildren("scroll")
                        }
                        return scrolled
                    }

                    // Scales after each layout pass as well, so items look right before any scroll
                    // happens.
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        scaleChildren("complete")
                    }

                    // Scale children based on their position relative to the center.
                    private fun scaleChildren(source: String) {
                        // Example: width 1000 gives midpoint 500 and scaleDistance 750; a child
                        // centred at 875 has d 375, relative 0.5, scale 0.875 and alpha 0.25, and
                        // alpha reaches 0 once d is two thirds of scaleDistance.
                        val midpoint = (width / 2f)
                        val scaleDistance = midpoint * minScaleDistanceFactor
                        val count = childCount
                        for (i in 0 until count) {
                            // i stays below childCount, so getChildAt returns a child here.
                            val child = getChildAt(i)!!
                            // Relative distance from center: 0 at center, 1 at scaleDistance or beyond
                            val d = abs((child.left + child.right) / 2f - midpoint)
                            val relativeDistanceFromCenter = (d / scaleDistance).coerceAtMost(1f)

                            val scale = 1f - scaleDownBy * relativeDistanceFromCenter
                            val alpha = 1f - alphaDownBy * relativeDistanceFromCenter  // Adjust this as needed

                            child.scaleX = scale
                            child.scaleY = scale
                            child.alpha = alpha
                        }
                    }
                }
        }
    }

    override fun setObservers(view: View) {

    }

    override fun setListeners(view: View) {
        super.setEnvironmentSelectionListener()
        view.findViewById<RecyclerView>(R.id.recyclerViewImages)?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // True only in SCROLL_STATE_SETTLING, which covers snap-helper settling after a
                // drag and smoothScrollToPosition, so moving a finger alone never changes the
                // position.
                private var stateSettling = false

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layout = recyclerView.layoutManager as LinearLayoutManager
                    // When scrolling backward (dx < 0), the first visible item is the one coming
                    // in; otherwise the last visible one is. From 0 to 1, the last visible item
                    // becomes 1 as soon as it enters while settling.
                    val newPosition =
                        if (dx < 0) layout.findFirstVisibleItemPosition() else layout.findLastVisibleItemPosition()
                    // Only update the position while the scroll is settling and the position changes
                    if (stateSettling && newPosition != currentPosition) {
                        currentPosition = newPosition
                        updateUI()
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // State dragging: 1, state settling: 2
                    stateSettling = (newState == RecyclerView.SCROLL_STATE_SETTLING)

                }
            })
        }

        view.findViewById<View>(R.id.forwardButton)?.let {
            it.setOnSafeClickListener {
                // Screen numbers are one-based and refer to the target item, so leaving position 0
                // logs "screen_2"; currentPosition itself changes later, in onScrolled.
                if (currentPosition < totalItems - 1) {
                    view.findViewById<RecyclerView>(R.id.recyclerViewImages)?.smoothScrollToPosition(currentPosition + 1)
                    logHowItWorksCarouselView(getScreenNumber(currentPosition + 2))
                }
            }
        }

        view.findViewById<View>(R.id.backButton)?.let {
            it.setOnSafeClickListener {
                // Going back from position 2 scrolls to 1 and logs getScreenNumber(2), "screen_2";
                // at position 0 it returns to the introduction panel instead.
                if (currentPosition > 0) {
                    view.findViewById<RecyclerView>(R.id.recyclerViewImages)?.smoothScrollToPosition(currentPosition - 1)
                    logHowItWorksCarouselView(getScreenNumber(currentPosition))
                } else {
                    showIntroductionPage()
                }
            }
        }

        view.findViewById<ConstraintLayout>(R.id.howItWorksWrapperGlg)?.let {
            it.setOnSafeClickListener {
                logHowItWorksButtonClickEvent()
                showInstructionsPage()
                // The environment-selection button is hidden whenever the instructions panel is
                // opened.
                view.findViewById<View>(R.id.viewSecretEnvironmentSelectionButton)
                    ?.let {
                        it.visibility = View.GONE
                    }
            }
        }

        view.findViewById<Button>(R.id.loginSignUpButtonVariant4)?.let {
            it.setOnSafeClickListener {
                compoundUtility.logSignUpLoginButtonClickEvent()
                // Navigates with this fragment's nav action to the phone-number login screen.
                Navigation.findNavController(view)
                    .navigate(R.id.fragment_splash_screen_variant_4_to_LoginPhoneNumberFragment)
            }
        }

    }

    private fun logHowItWorksButtonClickEvent() {
        // The user event is sent with an empty parameter map.
        val params: HashMap<String, Any> = HashMap()
        userEventsUtility.logUserEvent(
            "how_it_works_button_click",
            params
        )
        amplitudeUtility.logHowItWorksButtonClick()
    }

    private fun logHowItWorksCarouselView(screenName: String?) {
        amplitudeUtility.logHowItWorksCarouselView(screenName)
    }

    private fun adjustUiForGlgInstructions(){
        // Sets the instructions panel state and switches its controls to dark styling:
        // black-bordered buttons, black arrow tints and lightTextBlack text on the cms_glc_bg
        // background.
        requireView().findViewById<ImageView>(R.id.blurredImage).visibility = View.VISIBLE

        view?.findViewById<ConstraintLayout>(R.id.cmsInstructions)?.let{
            it.visibility = View.VISIBLE
        }

        requireView().findViewById<View>(R.id.cmsGlc).visibility = View.GONE

        requireView().findViewById<ImageView>(R.id.seatedTitleInstruction).visibility = View.VISIBLE

        requireView().findViewById<ConstraintLayout>(R.id.cmsInstructions)
            .setBackgroundResource(R.drawable.cms_glc_bg)

        view?.findViewById<View>(R.id.forwardButton)?.let {
            it.setBackgroundResource(R.drawable.ic_background_only_border_black_round)
        }

        view?.findViewById<View>(R.id.backButton)?.let {
            it.setBackgroundResource(R.drawable.ic_background_only_border_black_round)
        }

        requireView().findViewById<ImageView>(R.id.forwardArrow).setColorFilter(Color.argb(255, 0, 0, 0))

        requireView().findViewById<ImageView>(R.id.backArrow).setColorFilter(Color.argb(255, 0, 0, 0))

        requireView().findViewById<TextView>(R.id.title)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.lightTextBlack))

        requireView().findViewById<TextView>(R.id.subTitle)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.lightTextBlack))

        requireView().findViewById<ImageView>(R.id.blurredImage)
            .setBackgroundResource(R.drawable.cms_glc_bg)

        // The scrollbar track and thumb drawable setters exist only from API 29, so older devices
        // keep the default scrollbar look.
        if(Build.VERSION.SDK_INT>=29) {

            requireView().findViewById<RecyclerView>(R.id.recyclerViewImages).horizontalScrollbarTrackDrawable =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_background_lightest_black
                )

            requireView().findViewById<RecyclerView>(R.id.recyclerViewImages).horizontalScrollbarThumbDrawable =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_background_black
                )
        }

    }

    /**
     * Only 1 to 3 map to a name; any other number returns null and is logged as null, for example
     * the forward tap from position 2 when the list has four or more items.
     */
    private fun getScreenNumber(screenNumber: Int): String? {
        when(screenNumber){
            1 -> return "screen_1"
            2 -> return "screen_2"
            3 -> return "screen_3"
        }
        return null
    }

}
