/*
 * Shows dine-in guideline pages in a bottom sheet as a horizontal, snapping RecyclerView, with a
 * title, subtitle, progress bar and buttons that change for each page. setUp reads the screen
 * origin from the arguments and has the view model build the page list, and initViews then binds
 * the adapter, the snap helper and a layout manager that shrinks and fades pages away from the
 * centre. The next, forward and back buttons only request smooth scrolls. The scroll listener
 * notices the page that settles, stores it in currentPosition and calls updateUI, which swaps
 * text, animations, progress and layout and logs a view event. On the last page, Got it and Visit
 * store close the sheet and run the callback given to newInstance.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.adjustHeightForAndroid15
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.hide
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.FreePassGuideLineSheets
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.GuideLineScreenOrigin
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.ModalityType
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RewardSplitVisitStoreButtonClickSource
import com.vc.voco.databinding.BottomSheetGuidelinesBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.GuideLinesViewModel
import com.vc.voco.features.myaccount.views.adapters.GuideLinesRecyclerViewAdapter
import kotlin.math.abs
import kotlin.math.min
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideLinesFragment :
    SeatedBottomSheetDialogBindingFragment<BottomSheetGuidelinesBinding>() {

    private val viewModel by viewModel<GuideLinesViewModel>()
    /**
     * Index of the page on screen, shared by the scroll listener, the button handlers, updateUI
     * and getDetailSheet; it changes only inside the scroll listener.
     */
    private var currentPosition = 0
    /**
     * Set from the page list size in setUp; a notNull delegate throws if it is read before that
     * assignment.
     */
    private var totalItems: Int by Delegates.notNull()
    /**
     * When null, logScreenViewEvent sends no events.
     */
    private var origin: GuideLineScreenOrigin? = null
    private var callBackFromReceiptApproval: (() -> Unit)? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        adjustHeightForAndroid15(this)
        super.setupDialog(dialog, style)
    }

    override fun setUp() {
        // On API 33 and up the typed getSerializable overload is used; below it the untyped call
        // is cast with as?, so a value of another type gives null instead of throwing.
        origin = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ORIGIN, GuideLineScreenOrigin::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable(ORIGIN) as? GuideLineScreenOrigin
            }
        }
        // The list must be filled before its size is read on the next line, or totalItems would
        // count an empty list.
        viewModel.populateGuideLinesDineIn()
        totalItems = viewModel.guideLinesList.size
    }

    override fun setListeners() {
        val slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        val slideDownAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        val animToLeft = AnimationUtils.loadAnimation(context, R.anim.exit_to_left)
        val animToRight = AnimationUtils.loadAnimation(context, R.anim.exit_to_right)

        binding.recyclerViewImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var isAnimating = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling left (dx < 0) takes the first visible item and otherwise the last, so
                // the page entering from the direction of travel is the one compared with
                // currentPosition.
                val position = if (dx < 0) {
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }

                // Only the settling phase counts, so finger drags that change the visible item do
                // not switch the text. Example: settling from page 1 onto page 2 gives isRight
                // true, plays exit_to_left, sets currentPosition to 2 and calls updateUI(true).
                if (isAnimating && position != currentPosition) {
                    val isRight = position > currentPosition
                    if (isRight) {
                        binding.guidelinesStepsTitle.startAnimation(animToLeft)
                        binding.guidelinesStepsSubtitle.startAnimation(animToLeft)
                    } else if (currentPosition != 1) {
                        binding.guidelinesStepsTitle.startAnimation(animToRight)
                        binding.guidelinesStepsSubtitle.startAnimation(animToRight)
                    }
                    currentPosition = position
                    updateUI(isRight)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_SETTLING is entered both by smoothScrollToPosition and by a fling
                // the snap helper finishes.
                isAnimating = newState == RecyclerView.SCROLL_STATE_SETTLING
            }
        })

        binding.nextButton.setOnSafeClickListener {
            // The final index is never passed. With 5 pages, a press on page 3 plays slide_up on
            // the list and scrolls to page 4, and a press on page 4 does nothing.
            if (currentPosition < totalItems - 1) {
                if (currentPosition == totalItems - 2) {
                    binding.recyclerViewImages.startAnimation(slideUpAnim)
                }
                binding.recyclerViewImages.smoothScrollToPosition(currentPosition + 1)
            }
        }

        binding.gotIt.setOnSafeClickListener {
            dismissAllowingStateLoss()
            viewModel.logGotItButtonCLick(ModalityType.dineIn)
            callBackFromReceiptApproval?.invoke()
        }
        binding.visitStore.setOnSafeClickListener {
            val intent = Intent(context, DashboardActivity::class.java)
            // NEW_TASK lets a non-Activity context start the dashboard, and CLEAR_TOP removes
            // activities above an existing dashboard in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val actionValue=HashMap<String,String>()
            val bundle=Bundle()
            // The dashboard receives a HashMap under the "actionValue" extra, with this key-value
            // pair as its only entry.
            actionValue["navigate_to_store"]= "NAVIGATE_TO_STORE"
            bundle.putSerializable("actionValue",actionValue)
            intent.putExtras(bundle)
            // With no attached context, no activity is started, but the sheet is still dismissed
            // and the callback and log still run.
            context?.startActivity(intent)
            dismissAllowingStateLoss()
            callBackFromReceiptApproval?.invoke()
            viewModel.logVisitStoreButtonCLick(ModalityType.dineIn,RewardSplitVisitStoreButtonClickSource.dineInGuideLines.rawValue)
        }
        // updateUI hides this button on the first and last pages, so in the layout it is reached
        // only from middle pages.
        binding.forwardButton.setOnSafeClickListener {
            if (currentPosition < totalItems) {
                if (currentPosition == totalItems - 2) {
                    binding.recyclerViewImages.startAnimation(slideUpAnim)
                }
                binding.recyclerViewImages.smoothScrollToPosition(currentPosition + 1)
            }
        }

        binding.backButton.setOnSafeClickListener {
            if (currentPosition > 0) {
                // From the last page, slide_down plays first and the scroll runs 400 ms later. The
                // delayed lambda reads currentPosition when it runs, not when the button was
                // pressed.
                if (currentPosition == totalItems - 1) {
                    binding.recyclerViewImages.startAnimation(slideDownAnim)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            binding.recyclerViewImages.smoothScrollToPosition(currentPosition - 1)
                        },
                        400
                    )
                } else {
                    binding.recyclerViewImages.smoothScrollToPosition(currentPosition - 1)
                }
            }
        }

    }

    override fun initViews(binding: BottomSheetGuidelinesBinding) {
        binding.guidelinesStepsTitle.textSize = 36f
        binding.guidelinesStepsTitle.setText(R.string.dine_in_guidelines)
        binding.guidelinesStepsTitle.show()
        binding.recyclerViewImages.adapter = GuideLinesRecyclerViewAdapter(
            viewModel.guideLinesList
        )
        // Progress is 20 per page, starting at 20: page 0 gives 20 and page 4 gives 100.
        binding.slideProgressBar.progress = currentPosition * 20 + 20
        binding.title.setText(R.string.dine_in_guidelines_title)
        binding.dineInGuideLinesMessage.setText(R.string.dine_in_guidelines_instructions)
        // The snap helper settles each fling on a single page, which gives the settle phase that
        // the scroll listener reacts to.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerViewImages)
        setImageAnimation()
        logScreenViewEvent()
    }

    private fun setImageAnimation() {
        // The layout manager is replaced here, after the scroll listener casts layoutManager to
        // LinearLayoutManager; this subclass still satisfies that cast.
        binding.recyclerViewImages.layoutManager =
            object : LinearLayoutManager(context, HORIZONTAL, false) {
                private val minScaleDistanceFactor = 1.5f
                private val scaleDownBy = 0.25f
                private val alphaDownBy = 1.5f

                override fun scrollHorizontallyBy(
                    dx: Int,
                    recycler: RecyclerView.Recycler,
                    state: RecyclerView.State,
                ): Int {
                    val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
                    // Scaling runs after the base class has moved the children, so the new
                    // positions are used; its result is passed through unchanged.
                    if (orientation == HORIZONTAL) scaleChildren()
                    return scrolled
                }

                override fun onLayoutCompleted(state: RecyclerView.State) {
                    // Runs after every layout pass, so pages are scaled before any scroll happens.
                    super.onLayoutCompleted(state)
                    scaleChildren()
                }

                // Shrinks and fades each item the further it is from the horizontal centre
                private fun scaleChildren() {
                    // Example with width 1000: mid is 500 and defaultDistance is 750. A child
                    // centred 250 px away gives a ratio of 1/3, so scale is about 0.917 and alpha
                    // 0.5. At 500 px away alpha reaches 0 and scale is about 0.833. Scale bottoms
                    // out at 0.75 from 750 px on.
                    val mid = width / 2f
                    val defaultDistance = minScaleDistanceFactor * mid
                    for (i in 0 until childCount) {
                        // The index stays below childCount, so the non-null assertion holds.
                        val child = getChildAt(i)!!
                        val childMid = (child.left + child.right) / 2f
                        val distanceFromCenter = abs(mid - childMid)
                        val scale =
                            1f - scaleDownBy * min(distanceFromCenter / defaultDistance, 1f)
                        val alpha =
                            1f - alphaDownBy * min(distanceFromCenter / defaultDistance, 1f)
                        child.scaleX = scale
                        child.scaleY = scale
                        child.alpha = alpha
                    }
                }
            }
    }

    private fun updateUI(isForward:Boolean) {
        // By default the text enters from the left, as when going back. Moving forward uses
        // enter_from_right instead.
        var animTitle: Animation? = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left)
        if (isForward) {
            animTitle = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)
        }
        val constraintSet = ConstraintSet()
        // Title and subtitle are resource ids that may be null, in which case the previous text
        // stays on screen.
        viewModel.guideLinesList[currentPosition].title?.let {
            binding.guidelinesStepsTitle.setText(
                getString(it)
            )
        }
        viewModel.guideLinesList[currentPosition].subTitle?.let {
            binding.guidelinesStepsSubtitle.setText(
                getString(it)
            )
        }
        // Page 0 gets new text without an entry animation.
        if (currentPosition != 0) {
            binding.guidelinesStepsTitle.startAnimation(animTitle)
            binding.guidelinesStepsSubtitle.startAnimation(animTitle)
        }
        binding.slideProgressBar.progress = currentPosition * 20 + 20
        logScreenViewEvent()
        constraintSet.clone(binding.guideLines)
        binding.title.setText(R.string.dine_in_guidelines_title)

        // Branches are checked in order, so with a one-page list position 0 takes the intro branch
        // even though it is also the last page.
        when (currentPosition) {
            0 -> {
                binding.guidelinesStepsTitle.textSize = 36f
                binding.dineInGuideLinesMessage.show()
                binding.dineInChairs.show()
                binding.forwardButton.hide()
                binding.forwardArrow.hide()
                binding.backButton.hide()
                binding.backArrow.hide()
                binding.title.hide()
                binding.guidelinesStepsSubtitle.gone()
            }

            // The last page keeps the back button shown by adjustAnimationUI on an earlier middle
            // page and swaps next for Got it and Visit store.
            totalItems - 1 -> {
                binding.guidelinesStepsTitle.textSize = 32f
                binding.title.setText(R.string.and_of_course)
                binding.forwardButton.hide()
                binding.forwardArrow.hide()
                binding.guidelinesStepsSubtitle.gone()
                binding.nextButton.hide()
                binding.gotIt.show()
                binding.visitStore.show()
            }

            else -> {
                binding.guidelinesStepsTitle.textSize = 32f
                adjustAnimationUI()
                binding.guidelinesStepsSubtitle.show()
                binding.nextButton.show()
                binding.gotIt.gone()
                binding.visitStore.gone()
                binding.forwardButton.show()
                binding.forwardArrow.show()
            }
        }
    }

    /**
     * Switches from the intro layout to the step layout: it reveals navigation and step text and
     * hides the intro message, dineInChairs and sahBag.
     */
    private fun adjustAnimationUI() {
        binding.backButton.show()
        binding.backArrow.show()
        binding.forwardButton.show()
        binding.forwardArrow.show()
        binding.title.show()
        binding.guidelinesStepsSubtitle.show()
        binding.guidelinesStepsTitle.show()
        binding.dineInGuideLinesMessage.gone()
        binding.dineInChairs.gone()
        binding.sahBag.gone()
    }

    private fun logScreenViewEvent(){
        // Called from initViews and on every page change, so each page that settles logs one view
        // with its sheet number.
        origin?.let {
            viewModel.logGuideLinesSheetViewed(getDetailSheet(), ModalityType.dineIn,it)
        }
    }

    private fun getDetailSheet(): FreePassGuideLineSheets {
        // Positions 0 to 3 map to sheet_1 through sheet_4; every later position, not just 4, maps
        // to sheet_5.
        return when (currentPosition) {
            0 -> {
                FreePassGuideLineSheets.sheet_1
            }

            1 -> {
                FreePassGuideLineSheets.sheet_2
            }

            2 -> {
                FreePassGuideLineSheets.sheet_3
            }

            3 -> {
                FreePassGuideLineSheets.sheet_4
            }

            else -> {
                FreePassGuideLineSheets.sheet_5
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_guidelines
    }

    companion object {
        const val TAG = "dine_in_guidelines_fragment"
        const val ORIGIN ="origin"
        fun newInstance(origin: GuideLineScreenOrigin,callBackFromReceiptApproval: () -> Unit): GuideLinesFragment {
            val args = Bundle()
            args.putSerializable(ORIGIN,origin)
            val fragment = GuideLinesFragment()
            // The callback is stored in an instance field and not in the arguments Bundle, so when
            // the system recreates the fragment from its arguments the field is null and the
            // ?.invoke calls do nothing.
            fragment.callBackFromReceiptApproval = callBackFromReceiptApproval
            fragment.arguments = args
            return fragment
        }
    }
}
