/*
 * Runs a reward education bottom sheet in two stages. An intro panel's Next button stays hidden
 * and disabled until the view model's config flow emits. Next slides in a horizontally snapping
 * list of education screens. A scroll listener tracks which screen is in view, then updates the
 * progress bar, the Continue label and the looping video for that screen, and sends page-view
 * events. Arguments carry the event source and whether a finished card link should also close this
 * sheet. onDismiss logs the screen the user left from.
 */
package com.vc.voco.features.rewardEducation.views

import android.content.DialogInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedDialogBindingFragment
import com.vc.voco.core.extensions.disable
import com.vc.voco.core.extensions.enable
import com.vc.voco.core.extensions.formatConfigPercentage
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.BottomSheetRewardEducationWithCardlinkingBinding
import com.vc.voco.features.cardLinking.views.dialogs.CardLinkingEducationDialog
import com.vc.voco.features.rewardEducation.viewmodels.RewardEducationViewModel
import com.vc.voco.features.rewardEducation.views.adapters.RewardEducationRecyclerAdapter
import com.vc.voco.features.rewardEducation.views.adapters.models.EarnRewardsItem
import com.vc.voco.features.rewardEducation.views.adapters.models.HowRewardsWorkItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class RewardEducationWithCardLinkingBottomSheet :
    SeatedDialogBindingFragment<BottomSheetRewardEducationWithCardlinkingBinding>(true, false) {
    /**
     * rawValue equals each screen's adapter position, and Continue adds one to it to pick the next
     * page. HowToEarnRewards is the intro panel outside the list. LinearLayoutManager reports -1
     * when no item is visible, and the lookup maps that to HowToEarnRewards.
     */
    private enum class RewardEducationLayoutScreen(var rawValue: Int) {
        HowToEarnRewards(-1),
        HowRewardsWork(0),
        EarnRewards(1),
        ChooseFromDozensOfBrands(2),
        ;

        companion object {
            // Looks up the screen shown at the given adapter position
            operator fun invoke(rawValue: Int): RewardEducationLayoutScreen? =
                entries.firstOrNull { it.rawValue == rawValue }
        }
    }

    private val commonEventUtility: CommonEventUtility by inject()
    private val rewardEducationViewModel: RewardEducationViewModel by inject()
    private var enterFromRight: Animation? = null
    private var exitToLeft: Animation? = null
    private var enterFromLeft: Animation? = null
    private var exitToRight: Animation? = null
    /**
     * Starts on the intro panel. Only the scroll listener changes it, and the video, progress and
     * dismiss logging all read it.
     */
    private var currentlyVisibleLayout: RewardEducationLayoutScreen = RewardEducationLayoutScreen.HowToEarnRewards
    private var sawEstimateRewards: AmplitudeConstants.SawEstimateRewards = AmplitudeConstants.SawEstimateRewards.False
    /**
     * Runs only when Continue is pressed on the last screen. It is set on the instance directly,
     * not stored in the arguments bundle.
     */
    private var callback: (() -> Unit)? = null
    /**
     * The close button switches this to closeButton before dismissing. Any other dismissal keeps
     * the swipeDown default when onDismiss logs it.
     */
    private var dismissType: AmplitudeConstants.RewardsEducationDismissType = AmplitudeConstants.RewardsEducationDismissType.swipeDown
    /**
     * Cleared on the first onDismiss, so the dismissal event is logged at most once.
     */
    private var canDismiss = true
    internal var educationAdapter: RewardEducationRecyclerAdapter? = null
    /**
     * Stays true unless setUp finds a Boolean under IS_DISMISS.
     */
    private var isDismissOnCardLinked: Boolean = true

    companion object {
        const val IS_DISMISS = "is_dismiss"
        const val SOURCE = "Source"
        const val TAG = "RewardEducationBottomSheet"

        /**
         * Puts the source and the flag into the arguments bundle as Serializable values. setUp and
         * sourceOfSheetOpening read them back under the same keys.
         */
        fun newInstance(source: CommonEventConstants.RewardsEducationSource, isDismissOnCardLink: Boolean, callback: (() -> Unit)? = null): RewardEducationWithCardLinkingBottomSheet {
            val rewardEducationDialog = RewardEducationWithCardLinkingBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(SOURCE, source)
            bundle.putSerializable(IS_DISMISS, isDismissOnCardLink)
            rewardEducationDialog.callback = callback
            rewardEducationDialog.arguments = bundle
            return rewardEducationDialog
        }
    }

    override fun setUp() {
        arguments?.let {
            // API 33 and later use the typed getSerializable. Older versions use the untyped one
            // with a safe cast. javaObjectType is needed because the bundle holds a boxed
            // java.lang.Boolean, not the primitive class.
            val isDismiss = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(IS_DISMISS, Boolean::class.javaObjectType)
            } else {
                it.getSerializable(IS_DISMISS) as? Boolean
            }
            // A missing or non-Boolean value leaves the default in place.
            if (isDismiss != null) {
                isDismissOnCardLinked = isDismiss
            }
        }
    }

    override fun getProgressBar(): ImageView = binding.progressBar

    override fun initViews(binding: BottomSheetRewardEducationWithCardlinkingBinding) {
        dialog?.window?.attributes?.apply {
            windowAnimations = R.style.FullScreenDialogStyle
        }
        enterFromRight = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)
        exitToLeft = AnimationUtils.loadAnimation(context, R.anim.exit_to_left)
        enterFromLeft = AnimationUtils.loadAnimation(context, R.anim.enter_from_left)
        exitToRight = AnimationUtils.loadAnimation(context, R.anim.exit_to_right)

        commonEventUtility.sendRewardEducationInitEvent(
            this.sourceOfSheetOpening(),
        )
        commonEventUtility.sendRewardEducationPageView(
            AmplitudeConstants.RewardsEducationPageOptions.interstitial, this.sourceOfSheetOpening(),
        )
        showProgressBar()
        // Edits the first EarnRewardsItem inside the view model's own list before the adapter is
        // built, so the adapter shows the new text from its first bind.
        rewardEducationViewModel.educationItems.filterIsInstance<EarnRewardsItem>().firstOrNull()?.description =
            resources.getString(R.string.link_an_eligible_card_and_earn_rewards_v2)
        // The result comes back through seatedNoBookingConfigSharedFlow in setObservers. That
        // handler hides the progress bar shown above and enables Next.
        rewardEducationViewModel.fetchNoBookingConfigValue()

        // The Next section stays invisible and disabled until the config flow emits, so the user
        // cannot move on before the percentage text is filled in.
        binding.layoutHowToEarnRewards.apply {
            layoutNextButtonSection.alpha = 0f
            buttonNext.disable()
        }

        // Items come from the view model's shared list. The card-link action inside an item opens
        // the card linking education dialog.
        educationAdapter = RewardEducationRecyclerAdapter(
            rewardEducationViewModel.educationItems,
            linkCardCallback = {
                openLinkCardEducation()
            },
        )

        binding.rewardEducationRecyclerView.apply {
            adapter = this@RewardEducationWithCardLinkingBottomSheet.educationAdapter
        }
        // Snapping leaves one page settled at a time, so one visible position maps to one screen.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rewardEducationRecyclerView)
    }

    override fun setListeners() {
        binding.imageViewBack.setOnSafeClickListener {
            dismissType = AmplitudeConstants.RewardsEducationDismissType.closeButton
            // Sent before dismissing. onDismiss then sends the per-screen dismissal event using
            // the closeButton type set just above.
            commonEventUtility.sendRewardEducationCompleted(
                AmplitudeConstants.RewardsEducationCompletedAttributionOptions.close,
                this.sawEstimateRewards,
                this.sourceOfSheetOpening(),
            )
            this.dismissAllowingStateLoss()
        }

        // Hides the intro panel and shows the list layout, each with its slide animation.
        binding.layoutHowToEarnRewards.buttonNext.setOnSafeClickListener {
            binding.layoutHowToEarnRewards.root.startAnimation(exitToLeft)
            binding.layoutHowToEarnRewards.root.gone()

            binding.educationLayout.startAnimation(enterFromRight)
            binding.educationLayout.show()
            // The listener is attached to the shared animation object after the animation starts.
            // When the slide-in ends, it plays the video for whatever screen
            // currentlyVisibleLayout names at that moment.
            enterFromRight?.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        this@RewardEducationWithCardLinkingBottomSheet.playVideoForCurrentVisibleLayout()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                },
            )

            commonEventUtility.sendRewardEducationPageView(
                AmplitudeConstants.RewardsEducationPageOptions.howRewardsWork, this.sourceOfSheetOpening(),
            )
        }

        binding.buttonContinue.setOnSafeClickListener {
            // On any screen but the last, Continue scrolls one page ahead. For example,
            // EarnRewards (1) scrolls to position 2, and the intro value -1 scrolls to 0. On the
            // last screen it sends the completion event, runs the callback and dismisses.
            if (this.currentlyVisibleLayout != RewardEducationLayoutScreen.ChooseFromDozensOfBrands) {
                binding.rewardEducationRecyclerView.smoothScrollToPosition(
                    this.currentlyVisibleLayout.rawValue + 1,
                )
            } else {
                commonEventUtility.sendRewardEducationCompleted(
                    AmplitudeConstants.RewardsEducationCompletedAttributionOptions.startEarning,
                    this.sawEstimateRewards,
                    sourceOfSheetOpening(),
                )
                callback?.invoke()
                this.dismissAllowingStateLoss()
            }
        }

        binding.rewardEducationRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // The scroll direction picks the incoming page. A left scroll (dx < 0) brings
                    // the first visible item into view, and any other scroll brings in the last
                    // visible item.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val index =
                        if (dx < 0) {
                            layoutManager.findFirstVisibleItemPosition()
                        } else {
                            layoutManager.findLastVisibleItemPosition()
                        }
                    // Positions with no matching screen give null and are ignored, so state
                    // changes only for known screens.
                    val educationIndex = RewardEducationLayoutScreen(index)
                    if (educationIndex != null) {
                        this@RewardEducationWithCardLinkingBottomSheet.currentlyVisibleLayout = educationIndex
                        // Stops the video of the newly chosen screen. The screen being left keeps
                        // whatever state it had.
                        this@RewardEducationWithCardLinkingBottomSheet.resetVideoPlayerForVisibleLayout()
                        // Progress is (rawValue + 1) * 33 + 1, which gives 34, 67 and 100 for
                        // screens 0, 1 and 2. The intro value -1 gives 1.
                        binding.rewardEducationProgressBar.setProgress(
                            (this@RewardEducationWithCardLinkingBottomSheet.currentlyVisibleLayout.rawValue + 1) * 33 + 1,
                        )

                        if (this@RewardEducationWithCardLinkingBottomSheet.currentlyVisibleLayout == RewardEducationLayoutScreen.ChooseFromDozensOfBrands) {
                            binding.buttonContinue.text = getString(R.string.start_earning)
                        } else {
                            binding.buttonContinue.text = getString(R.string.next)
                        }
                    }
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once the snap settles, the settled screen's video is reset and restarted.
                    // Together with the step in onScrolled, this gives one playback per page
                    // landing.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        this@RewardEducationWithCardLinkingBottomSheet.resetVideoPlayerForVisibleLayout()
                        this@RewardEducationWithCardLinkingBottomSheet.playVideoForCurrentVisibleLayout()
                    }
                }
            },
        )
    }

    /**
     * Prefix for android.resource URIs. The package name and a fixed numeric resource id are
     * appended to it to form each video path.
     */
    private val path = "android.resource://"

    private fun playVideoForCurrentVisibleLayout() {
        val layoutManager = binding.rewardEducationRecyclerView.layoutManager as LinearLayoutManager
        // findViewByPosition returns null when the page is not laid out. In that case no video
        // plays, but the page-view event is still sent.
        val recyclerView = layoutManager.findViewByPosition(currentlyVisibleLayout.rawValue)
        val videoView = recyclerView?.findViewById<VideoView>(R.id.videoView)

        // Runs on every settled scroll, every end of the intro slide-in and every onResume. Each
        // run for a list screen sends another page-view event. The intro screen does nothing here.
        when (currentlyVisibleLayout) {
            RewardEducationLayoutScreen.HowRewardsWork -> {
                val mediaPath = Uri.parse(path + context?.packageName + "/2131951620")
                if (videoView != null) {
                    playVideoURI(videoView, mediaPath)
                }

                commonEventUtility.sendRewardEducationPageView(
                    AmplitudeConstants.RewardsEducationPageOptions.howRewardsWork, sourceOfSheetOpening(),
                )
            }
            RewardEducationLayoutScreen.EarnRewards -> {
                val mediaPath = Uri.parse(path + context?.packageName + "/2131951617")
                if (videoView != null) {
                    playVideoURI(videoView, mediaPath)
                }
                commonEventUtility.sendRewardEducationPageView(
                    AmplitudeConstants.RewardsEducationPageOptions.cardLinking, sourceOfSheetOpening(),
                )
            }
            RewardEducationLayoutScreen.ChooseFromDozensOfBrands -> {
                val mediaPath = Uri.parse(path + context?.packageName + "/2131951616")
                if (videoView != null) {
                    playVideoURI(videoView, mediaPath)
                }
                commonEventUtility.sendRewardEducationPageView(
                    AmplitudeConstants.RewardsEducationPageOptions.redeemGiftCards, sourceOfSheetOpening(),
                )
            }
            else -> {}
        }
    }

    /**
     * Setting alpha to 0 hides the view until playVideoURI sees the first rendered frame, so an
     * old frame is not shown. Clearing the URI drops the previous source.
     */
    private fun resetVideoPlayerForVisibleLayout() {
        val layoutManager = binding.rewardEducationRecyclerView.layoutManager as LinearLayoutManager
        val recyclerView = layoutManager.findViewByPosition(currentlyVisibleLayout.rawValue)
        val videoView = recyclerView?.findViewById<VideoView>(R.id.videoView)
        videoView?.let { videoPlayer ->
            videoPlayer.stopPlayback()
            videoPlayer.alpha = 0f
            videoPlayer.setVideoURI(null)
        }
    }

    /**
     * Sets the source, then on prepare turns on looping and waits for the render-start info event
     * to make the view visible again. Other info events return false and are left unhandled.
     */
    private fun playVideoURI(
        videoView: VideoView,
        uri: Uri,
    ) {
        videoView.setVideoURI(uri)
        videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
            mp.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.alpha = 1f
                    return@setOnInfoListener true
                }
                false
            }
        }
        videoView.start()

        videoView.show()
    }

    override fun setObservers() {
        // repeatOnLifecycle collects only while the view is at least STARTED and restarts
        // collection each time it returns there. collectLatest cancels an unfinished handler when
        // a newer result arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                rewardEducationViewModel.seatedNoBookingConfigSharedFlow.collectLatest { result: Resource<Double> ->
                    hideProgressBar()
                    // The value is spliced into a string resource. Success wraps the formatted
                    // percentage in spaces and a percent sign. Loading and Failure insert a single
                    // space, so the sentence reads without a number.
                    val value =
                        when (result) {
                            is Resource.Loading -> {
                                " "
                            }
                            is Resource.Success -> {
                                " ${result.data.formatConfigPercentage()}% "
                            }
                            is Resource.Failure -> {
                                " "
                            }
                        }
                    // Every emission, including Loading and Failure, reveals and enables Next.
                    // Failure therefore does not block the user from continuing.
                    binding.layoutHowToEarnRewards.apply {
                        this.layoutNextButtonSection.alpha = 1f
                        this.buttonNext.enable()
                    }
                    educationAdapter?.let { adapter ->
                        val educationItems = rewardEducationViewModel.educationItems
                        // Writes into the first HowRewardsWorkItem of the view model's list, the
                        // same list the adapter was built from and is updated with.
                        educationItems.filterIsInstance<HowRewardsWorkItem>().firstOrNull()?.description =
                            resources.getString(R.string.percentages_show_rewards_earned, value)
                        // Just provide the modified list to the adapter
                        adapter.updateList(educationItems)
                    }
                    // Position 0 is the HowRewardsWork screen, so only that row is rebound to pick
                    // up the new description.
                    educationAdapter?.notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * Opens the card linking education dialog. Its completion lambda closes this sheet as well,
     * but only when isDismissOnCardLinked is true. That path does not set dismissType, so
     * onDismiss logs the swipeDown default.
     */
    private fun openLinkCardEducation() {
        openDialogSheet(
            CardLinkingEducationDialog.newInstance(
                true,
                CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.cardLinkingEducation,
            ) {
                if (this.isDismissOnCardLinked) {
                    this@RewardEducationWithCardLinkingBottomSheet.dismissAllowingStateLoss()
                }
            },
            "CardLinkingEducationDialog",
        )
    }

    /**
     * Maps the current screen to its page option for the dismissal event. A dismissal from the
     * intro panel sends nothing.
     */
    private fun logRewardEducationOnBoardingDismissed(dismissType: AmplitudeConstants.RewardsEducationDismissType) {
        when (this.currentlyVisibleLayout) {
            RewardEducationLayoutScreen.HowRewardsWork -> {
                commonEventUtility.sendRewardEducationPageDismissed(
                    AmplitudeConstants.RewardsEducationPageOptions.howRewardsWork,
                    dismissType,
                    sourceOfSheetOpening(),
                )
            }
            RewardEducationLayoutScreen.EarnRewards -> {
                commonEventUtility.sendRewardEducationPageDismissed(
                    AmplitudeConstants.RewardsEducationPageOptions.cardLinking,
                    dismissType,
                    sourceOfSheetOpening(),
                )
            }
            RewardEducationLayoutScreen.ChooseFromDozensOfBrands -> {
                commonEventUtility.sendRewardEducationPageDismissed(
                    AmplitudeConstants.RewardsEducationPageOptions.redeemGiftCards,
                    dismissType,
                    sourceOfSheetOpening(),
                )
            }
            else -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback and hides the video while the fragment is paused.
        resetVideoPlayerForVisibleLayout()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the current screen's video. This also sends another page-view event for that
        // screen.
        this.playVideoForCurrentVisibleLayout()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the video first, then logs the dismissal once. Later calls are skipped because
        // canDismiss is false.
        resetVideoPlayerForVisibleLayout()
        if (canDismiss) {
            logRewardEducationOnBoardingDismissed(dismissType)
        }
        canDismiss = false
        super.onDismiss(dialog)
    }

    /**
     * Reads the source from the arguments on every call, using the same version split as setUp.
     * Missing arguments, or a missing or wrongly typed value, both fall through to "unknown".
     */
    private fun sourceOfSheetOpening(): String =
        arguments?.let {
            it.let { itArguments ->
                val source =
                    if (Build.VERSION.SDK_INT >= 33) {
                        itArguments.getSerializable(SOURCE, CommonEventConstants.RewardsEducationSource::class.java)
                    } else {
                        itArguments.getSerializable(SOURCE) as? CommonEventConstants.RewardsEducationSource
                    }
                source?.rawValue
            }
        } ?: "unknown"

    override fun getLayout(): Int = R.layout.bottom_sheet_reward_education_with_cardlinking
}
