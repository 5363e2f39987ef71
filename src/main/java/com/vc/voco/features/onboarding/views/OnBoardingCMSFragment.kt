/*
 * Shows a sign-up onboarding screen whose content depends on the shared
 * BrazeCMSSplashVM.brazeCMSType: referral, inVenue, glg, or anything else, including null, which
 * gets no type-specific setup. setUp asks the view model to fill onBoardingCMSDataList for that
 * type and records its size. initViews then styles the introduction panel, inserts the promo
 * value, blurs an image and fills the swipeable instruction carousel. setListeners ties carousel
 * scrolling to currentPosition, which drives the title, subtitle and forward-button visibility.
 * The buttons switch between the introduction and instruction panels or navigate to phone login,
 * and the screen view and each click are logged as analytics events.
 */
package com.vc.voco.features.onboarding.views

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.setTextAnimation
import com.vc.voco.core.models.legacy.BrazeCMSSplashVM
import com.vc.voco.core.models.legacy.BrazeCMSType
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.OnboardingCmsBinding
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCMSViewModel
import com.vc.voco.features.onboarding.views.adapters.CMSOnboardingRecyclerViewAdapter
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject

class OnBoardingCMSFragment : SeatedBaseFragment<OnboardingCmsBinding>() {
    private val viewModel: OnBoardingCMSViewModel by inject()
    /**
     * Index of the carousel page whose title and subtitle are shown. It starts at 0 and changes
     * only in the scroll listener while the list is settling. The forward and back buttons read it
     * to pick their target page.
     */
    private var currentPosition = 0
    /**
     * Delegates.notNull throws IllegalStateException if this is read before setUp assigns it, so
     * updateUI and the forward button depend on setUp having run.
     */
    private var totalItems by Delegates.notNull<Int>()

    private val commonEventUtility: CommonEventUtility by inject()

    /**
     * Runs on every resume, so coming back to this fragment logs another screen view and another
     * card impression.
     */
    override fun onResume() {
        super.onResume()

        logSignUpLoginScreenViewEvent()
    }

    override fun getLayout(): Int {
        return R.layout.onboarding_cms
    }

    /**
     * The view model's list is read directly in setUp and initViews rather than observed, so
     * nothing is registered here.
     */
    override fun setObservers(view: View) {
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Chooses which content the view model loads. For any other type, or null, nothing is
        // populated and the list keeps whatever the view model already holds.
        when (BrazeCMSSplashVM.brazeCMSType) {
            BrazeCMSType.referral -> viewModel.populateCMSReferralData()
            BrazeCMSType.inVenue -> viewModel.populateCMSInVenueData()
            BrazeCMSType.glg -> {
                viewModel.populateCMSGlgData()
            }
            else -> {
            }
        }

        // This is a one-time snapshot of the size. Later changes to the list are not reflected in
        // the last-page check or the forward-button bound.
        totalItems = viewModel.onBoardingCMSDataList.size
    }

    override fun initViews(view: View) {
        // Each branch shows one headline and re-anchors howItWorksWrapper below that headline, so
        // the button sits under whichever title is visible.
        when (BrazeCMSSplashVM.brazeCMSType) {
            BrazeCMSType.referral -> {
                binding.cmsIntroduction.referralTitle.visibility = View.VISIBLE
                binding.cmsIntroduction.invited.visibility = View.VISIBLE
                binding.cmsIntroduction.invenueTitle.visibility = View.GONE

                // The params are changed and then assigned back, so the view picks up the new top
                // constraint on the next layout pass.
                val layoutParams =
                    binding.cmsIntroduction.howItWorksWrapper.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.referralTitle
                binding.cmsIntroduction.howItWorksWrapper.layoutParams = layoutParams

                // The referral variant has no reward bubble or foreground artwork, so those views
                // are hidden.
                binding.rewardBubble.visibility = View.GONE
                binding.textViewRewardAmount.visibility = View.GONE
                binding.textViewRewardText.visibility = View.GONE
                binding.foregroundImage.visibility = View.GONE
            }
            BrazeCMSType.inVenue -> {
                binding.cmsIntroduction.referralTitle.visibility = View.GONE
                binding.cmsIntroduction.invited.visibility = View.GONE
                binding.cmsIntroduction.invenueTitle.visibility = View.VISIBLE

                val layoutParams =
                    binding.cmsIntroduction.howItWorksWrapper.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.invenueTitle
                binding.cmsIntroduction.howItWorksWrapper.layoutParams = layoutParams

                binding.rewardBubble.visibility = View.VISIBLE
                binding.textViewRewardAmount.visibility = View.VISIBLE
                binding.textViewRewardText.visibility = View.VISIBLE
                binding.foregroundImage.visibility = View.VISIBLE
            }
            // The glg variant replaces the whole introduction with the cmsGlc panel and gives the
            // login button a dark background with white text.
            BrazeCMSType.glg -> {
                adjustUiForGlgIntroduction()
                binding.loginSignUpButton.setBackgroundResource(R.drawable.ic_buttonbackground_color_3a363d_corner_4dp)
                binding.loginSignUpButton.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white),
                )
            }
            else -> {
            }
        }

        // When a promo value is present, it is passed as an Int format argument to all four
        // strings. When it is null, the layout's default text stays.
        val promoValue = BrazeCMSSplashVM.brazeCMSPromoValue
        promoValue?.let {
            binding.cmsIntroduction.referralTitle.text =
                resources.getString(R.string.earn_after_your_first_meal_with_us, it.toInt())
            binding.cmsIntroduction.invenueTitle.text =
                resources.getString(R.string.invenue_reward_title, it.toInt())
            binding.cmsGlc.earnMessage.text =
                resources.getString(R.string.earn_message, it.toInt())

            binding.textViewRewardAmount.text =
                resources.getString(R.string.my_balance_amount, it.toInt())
        }

        // If either resource ID cannot be applied, the exception goes to Crashlytics and the blur
        // step below is skipped. The background can already be set when the foreground then fails.
        var imagesLoaded = true
        try {
            binding.backgroundImage.setImageResource(viewModel.backgroundResource)
            binding.foregroundImage.setImageResource(viewModel.foregroundResource)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(exception)
            imagesLoaded = false
        }

        // Referral blurs the background image, while inVenue and glg blur the foreground.
        // BlurTransformation(25, 5) means blur radius 25 with the bitmap sampled down by 5 before
        // blurring.
        if (imagesLoaded) when (BrazeCMSSplashVM.brazeCMSType) {
            BrazeCMSType.referral -> {
                Glide.with(binding.blurredImage)
                    .load(viewModel.backgroundResource)
                    .apply(
                        RequestOptions
                            .bitmapTransform(
                                BlurTransformation(25, 5),
                            ),
                    )
                    .into(binding.blurredImage)
            }
            BrazeCMSType.inVenue -> {
                Glide.with(binding.blurredImage)
                    .load(viewModel.foregroundResource)
                    .apply(
                        RequestOptions
                            .bitmapTransform(
                                BlurTransformation(25, 5),
                            ),
                    )
                    .into(binding.blurredImage)
            }
            BrazeCMSType.glg -> {
                Glide.with(binding.blurredImage)
                    .load(viewModel.foregroundResource)
                    .apply(
                        RequestOptions
                            .bitmapTransform(
                                BlurTransformation(25, 5),
                            ),
                    )
                    .into(binding.blurredImage)
            }
            else -> {
            }
        }

        // The first page is shown without animation. Indexing at currentPosition (0) requires the
        // list populated in setUp to be non-empty.
        binding.cmsInstructions.title.text =
            getString(viewModel.onBoardingCMSDataList[currentPosition].title)

        binding.cmsInstructions.subTitle.text =
            getString(viewModel.onBoardingCMSDataList[currentPosition].subTitle)

        binding.cmsInstructions.recyclerViewImages.adapter =
            CMSOnboardingRecyclerViewAdapter(viewModel.onBoardingCMSDataList)
        // PagerSnapHelper makes each fling settle on exactly one page. The scroll listener relies
        // on this settling phase to pick the new currentPosition.
        val snapHelper = PagerSnapHelper()

        snapHelper.attachToRecyclerView(binding.cmsInstructions.recyclerViewImages)

        // Installs the scaling layout manager after the adapter is set.
        setImageAnimation()
    }

    /**
     * Animates the title and subtitle to the page at currentPosition. The forward controls are
     * hidden on the last page, for example with totalItems 3 and currentPosition 2. INVISIBLE
     * rather than GONE keeps their space in the layout.
     */
    private fun updateUI() {
        binding.cmsInstructions.title.setTextAnimation(
            getString(
                viewModel.onBoardingCMSDataList[currentPosition].title,
            ),
        )
        binding.cmsInstructions.subTitle.setTextAnimation(
            getString(
                viewModel.onBoardingCMSDataList[currentPosition].subTitle,
            ),
        )

        if (currentPosition == totalItems - 1) {
            binding.cmsInstructions.forwardButton.visibility = View.INVISIBLE
            binding.cmsInstructions.forwardArrow.visibility = View.INVISIBLE
        } else {
            binding.cmsInstructions.forwardButton.visibility = View.VISIBLE
            binding.cmsInstructions.forwardArrow.visibility = View.VISIBLE
        }
    }

    /**
     * The introduction slides out to the left while the instructions slide in from the right. Each
     * panel's visibility is set right after its animation starts.
     */
    private fun showInstructionsPage() {
        val showAnimation = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)

        val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.exit_to_left)

        binding.blurredImage.visibility = View.VISIBLE
        binding.cmsInstructions.cmsInstructions.visibility = View.VISIBLE
        binding.cmsInstructions.cmsInstructions.startAnimation(showAnimation)

        binding.cmsIntroduction.cmsIntroduction.startAnimation(hideAnimation)
        binding.cmsIntroduction.cmsIntroduction.visibility = View.GONE
        // For inVenue, the reward overlay belongs to the introduction, so it leaves with it. For
        // glg, the instruction panel is restyled and the GLC panel is hidden.
        when (BrazeCMSSplashVM.brazeCMSType) {
            BrazeCMSType.inVenue -> {
                binding.rewardBubble.visibility = View.GONE
                binding.textViewRewardAmount.visibility = View.GONE
                binding.textViewRewardText.visibility = View.GONE
                binding.foregroundImage.visibility = View.GONE

                binding.rewardBubble.startAnimation(hideAnimation)
                binding.textViewRewardAmount.startAnimation(hideAnimation)
                binding.textViewRewardText.startAnimation(hideAnimation)
            }
            BrazeCMSType.glg -> {
                adjustUiForGlgInstructions()
            }
            else -> {
            }
        }
    }

    /**
     * The reverse of showInstructionsPage. It is reached from the back button when the carousel is
     * already on its first page.
     */
    private fun showIntroductionPage() {
        val showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left)

        val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.exit_to_right)

        binding.blurredImage.visibility = View.GONE
        binding.cmsIntroduction.cmsIntroduction.visibility = View.VISIBLE
        binding.cmsIntroduction.cmsIntroduction.startAnimation(showAnimation)

        binding.cmsInstructions.cmsInstructions.startAnimation(hideAnimation)
        binding.cmsInstructions.cmsInstructions.visibility = View.GONE

        when (BrazeCMSSplashVM.brazeCMSType) {
            BrazeCMSType.inVenue -> {
                binding.rewardBubble.visibility = View.VISIBLE
                binding.textViewRewardAmount.visibility = View.VISIBLE
                binding.textViewRewardText.visibility = View.VISIBLE
                binding.foregroundImage.visibility = View.VISIBLE

                binding.rewardBubble.startAnimation(showAnimation)
                binding.textViewRewardAmount.startAnimation(showAnimation)
                binding.textViewRewardText.startAnimation(showAnimation)
            }
            BrazeCMSType.glg -> {
                // For glg, this overrides the VISIBLE set above. Its introduction is the cmsGlc
                // panel, so both standard panels and the background are hidden.
                binding.cmsIntroduction.cmsIntroduction.visibility = View.GONE
                binding.cmsInstructions.cmsInstructions.visibility = View.GONE

                binding.backgroundImage.visibility = View.GONE

                binding.cmsGlc.root.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    private fun setImageAnimation() {
        // Anonymous horizontal LinearLayoutManager that rescales and fades the visible pages after
        // every scroll step and every completed layout.
        binding.cmsInstructions.recyclerViewImages.layoutManager =
            object : LinearLayoutManager(context, HORIZONTAL, false) {
                private val minScaleDistanceFactor = 1.5f
                private val scaleDownBy = 0.25f
                private val alphaDownBy = 1.5f

                override fun scrollHorizontallyBy(
                    dx: Int,
                    recycler: RecyclerView.Recycler,
                    state: RecyclerView.State,
                ): Int {
                    // The super call moves the children first and returns the distance actually
                    // scrolled, so scaling sees final positions and the return value stays
                    // unchanged.
                    val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

                    if (orientation == RecyclerView.HORIZONTAL) {
                        scaleChildren("scroll")
                    }
                    return scrolled
                }

                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // Also scaling after layout means pages already have the right size and alpha
                    // before the user scrolls at all.
                    scaleChildren("complete")
                }

                // Shrinks and fades children the further they are from the horizontal center
                private fun scaleChildren(source: String) {
                    // Example with a 1000 px width: the midpoint is 500 and closeToCenterDistance
                    // is 750. A child centred at 500 gets scale 1 and alpha 1. A child at d = 375
                    // gets ratio 0.5, scale 0.875 and alpha 0.25. Alpha reaches 0 at ratio 2/3,
                    // which is d = 500.
                    val parentMidpoint = width / 2f
                    val closeToCenterDistance = minScaleDistanceFactor * parentMidpoint

                    for (i in 0 until childCount) {
                        val childView = getChildAt(i)
                        // getChildAt is only called for indices below childCount, which is why the
                        // non-null assertion is used.
                        val childMidpoint = (childView!!.left + childView.right) / 2f
                        val d = Math.abs(parentMidpoint - childMidpoint)

                        // Capping at 1 limits the shrink to scaleDownBy, so the smallest scale is
                        // 0.75.
                        val closeToCenterScale = (d / closeToCenterDistance)
                            .coerceAtMost(1f)
                        val scale = 1f - scaleDownBy * closeToCenterScale
                        val alpha = 1f - alphaDownBy * closeToCenterScale
                        childView.scaleX = scale
                        childView.scaleY = scale
                        childView.alpha = alpha
                    }
                }
            }
    }

    override fun setListeners(view: View) {
        // Updates currentPosition only while the list is settling, after a fling or a
        // smoothScrollToPosition call. A slow drag that ends without settling leaves it unchanged.
        binding.cmsInstructions.recyclerViewImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var stateSettling = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling toward the start (dx < 0) takes the first visible item, and scrolling
                // forward takes the last visible one, so the incoming page is picked as soon as it
                // appears.
                val position = if (dx < 0) {
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } else {
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }

                // updateUI runs only when the position actually changes, so repeated onScrolled
                // calls during one settle animate the text once.
                if (stateSettling) {
                    if (position != currentPosition) {
                        currentPosition = position
                        updateUI()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // True only during SETTLING. It becomes false again on DRAGGING or IDLE.
                stateSettling = (newState == RecyclerView.SCROLL_STATE_SETTLING)
            }
        })

        binding.cmsInstructions.forwardButton.setOnSafeClickListener {
            // Only starts the scroll. currentPosition is advanced by the scroll listener once
            // settling reaches the next page. For example, with 3 items and position 1, the click
            // scrolls to 2, and at position 2 nothing happens.
            if (currentPosition < totalItems - 1) {
                binding.cmsInstructions.recyclerViewImages.smoothScrollToPosition(currentPosition + 1)
            }
        }

        binding.cmsInstructions.backButton.setOnSafeClickListener {
            // On later pages this scrolls back one page. On page 0 it returns to the introduction
            // panel instead.
            if (currentPosition > 0) {
                binding.cmsInstructions.recyclerViewImages.smoothScrollToPosition(currentPosition - 1)
            } else {
                showIntroductionPage()
            }
        }

        binding.cmsIntroduction.howItWorksWrapper.setOnSafeClickListener {
            logHowItWorksButtonClickEvent()
            showInstructionsPage()
        }

        // The glg panel has its own how-it-works button, which leads to the same instruction flow.
        binding.cmsGlc.howItWorksWrapperGlg.setOnSafeClickListener {
            logHowItWorksButtonClickEvent()
            showInstructionsPage()
        }

        binding.loginSignUpButton.setOnSafeClickListener {
            logSignUpLoginButtonClickEvent()
            // The nav controller is looked up from the fragment's root view passed to
            // setListeners.
            val navController = Navigation.findNavController(view)
            navController.navigate(R.id.action_onBoardingCMSFragment_to_LoginPhoneNumberFragment)
        }
    }

    /**
     * The analytics event needs both the channel and the type name and is skipped if either is
     * null. The stored card's impression is logged independently of that check.
     */
    private fun logSignUpLoginScreenViewEvent() {
        val branchChannelValue = BrazeCMSSplashVM.branchChannelValueCMS
        val brazeCMSType = BrazeCMSSplashVM.brazeCMSType
        val groupId = brazeCMSType?.name

        if (branchChannelValue != null && groupId != null) {
            commonEventUtility.logSignUpLoginScreenViewEvent(branchChannelValue, cmsTemplate = groupId)
        }

        BrazeCMSSplashVM.brazeNewFeedCardRef?.let { card ->
            card.logImpression()
        }
    }

    /**
     * Follows the same rules as the screen-view logging, but records a click on the card instead
     * of an impression.
     */
    private fun logSignUpLoginButtonClickEvent() {
        val branchChannelValue = BrazeCMSSplashVM.branchChannelValueCMS
        val brazeCMSType = BrazeCMSSplashVM.brazeCMSType
        val groupId = brazeCMSType?.name

        if (branchChannelValue != null && groupId != null) {
            commonEventUtility.logSignUpLoginButtonClickEvent(branchChannelValue, cmsTemplate = groupId)
        }

        BrazeCMSSplashVM.brazeNewFeedCardRef?.let { card ->
            card.logClick()
        }
    }

    /**
     * No event is logged when the type is null.
     */
    private fun logHowItWorksButtonClickEvent() {
        val brazeCMSType = BrazeCMSSplashVM.brazeCMSType

        if (brazeCMSType != null) {
            commonEventUtility.logHowItWorksButtonClickEvent(
                brazeCMSType = brazeCMSType,
            )
        }
    }

    /**
     * Hides every non-glg element, including both standard panels and seatedTitle, so that only
     * the cmsGlc panel remains. backgroundImage is set to GONE twice.
     */
    private fun adjustUiForGlgIntroduction() {
        binding.backgroundImage.visibility = View.GONE
        binding.blurredImage.visibility = View.GONE

        binding.cmsIntroduction.referralTitle.visibility = View.GONE
        binding.cmsIntroduction.invited.visibility = View.GONE
        binding.cmsIntroduction.invenueTitle.visibility = View.GONE

        binding.rewardBubble.visibility = View.GONE
        binding.textViewRewardAmount.visibility = View.GONE
        binding.textViewRewardText.visibility = View.GONE
        binding.foregroundImage.visibility = View.GONE

        binding.cmsIntroduction.cmsIntroduction.visibility = View.GONE
        binding.cmsInstructions.cmsInstructions.visibility = View.GONE
        binding.backgroundImage.visibility = View.GONE

        binding.seatedTitle.visibility = View.GONE

        binding.cmsGlc.root.visibility = View.VISIBLE
    }

    /**
     * Restyles the instruction panel for glg: a light background, bordered buttons, opaque black
     * arrows via argb(255, 0, 0, 0), and dark title and subtitle text.
     */
    private fun adjustUiForGlgInstructions() {
        binding.blurredImage.visibility = View.VISIBLE
        binding.cmsInstructions.cmsInstructions.visibility = View.VISIBLE

        binding.cmsGlc.root.visibility = View.GONE

        binding.cmsInstructions.seatedTitleInstruction.visibility = View.VISIBLE

        binding.cmsInstructions.cmsInstructions.setBackgroundResource(R.drawable.cms_glc_bg)

        binding.cmsInstructions.forwardButton.setBackgroundResource(R.drawable.ic_borderonly_background_color_292929_corner_40dp)
        binding.cmsInstructions.backButton.setBackgroundResource(R.drawable.ic_borderonly_background_color_292929_corner_40dp)
        binding.cmsInstructions.forwardArrow.setColorFilter(Color.argb(255, 0, 0, 0))
        binding.cmsInstructions.backArrow.setColorFilter(Color.argb(255, 0, 0, 0))

        binding.cmsInstructions.title.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.lightTextBlack,
            ),
        )

        // These LayoutParams margins are in pixels, so topMargin 200 is 200 px regardless of
        // screen density. The params are changed in place without being reassigned to the view.
        val constraintLayoutContainer = binding.cmsInstructions.title.layoutParams as ConstraintLayout.LayoutParams

        constraintLayoutContainer.marginStart = 0
        constraintLayoutContainer.topMargin = 200
        constraintLayoutContainer.marginEnd = 0
        constraintLayoutContainer.bottomMargin = 0

        binding.cmsInstructions.subTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.lightTextBlack,
            ),
        )

        binding.blurredImage.setBackgroundResource(R.drawable.cms_glc_bg)

        // The setters for the scrollbar track and thumb drawables exist only from API 29 (Q).
        // Older devices keep the default scrollbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.cmsInstructions.recyclerViewImages.horizontalScrollbarTrackDrawable =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_background_color_1a292929_corner_4dp,
                )

            binding.cmsInstructions.recyclerViewImages.horizontalScrollbarThumbDrawable =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_background_color_3a363d_corner_4dp,
                )
        }
    }
}
