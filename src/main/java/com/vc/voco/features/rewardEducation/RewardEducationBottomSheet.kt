/*
 * A four-step onboarding bottom sheet walks the user through screens by hand, with one layout per
 * step. Next and back taps swap layouts with slide animations, start a looping raw-resource video
 * on each of the last three steps and fade out the previous one. They also set a progress bar to
 * 33, 66 or 100 and send analytics events through amplitudeUtility. The field
 * currentlyVisibleLayout is the only record of the current step, and every click handler, onResume
 * and the dismissal logger branch on it. The click handlers read views, URIs and animations that
 * initViews and onCreate must fill in first.
 */
package com.vc.voco.features.rewardEducation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ProgressBar
import android.widget.VideoView

import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.RewardsEducationCompletedAttributionOptions
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.RewardsEducationDismissType
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.RewardsEducationPageOptions
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.SawEstimateRewards
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility

import org.koin.android.ext.android.inject

/**
 * Dismissal analytics are sent from onDismiss, so every route out of the sheet reaches the same
 * logging path. That includes the close button, the final button and swiping down.
 */
class RewardEducationBottomSheet : SeatedBottomSheetDialogFragment(true) {
    /**
     * Only used to satisfy getViewModelObject; nothing in this sheet reads state from it.
     */
    private val viewModel: BaseViewModel by inject()
    private var howtoEarnRewardsLayout: View? = null
    private var howRewardsWorkLayout: View? = null
    private var uploadYourReciptToEarnLayout: View? = null
    private var chooseFromDozensOfBrandsLayout: View? = null
    /**
     * Each of these three video views belongs to one step. A view is started when its step is
     * entered and suspended when its fade-out ends.
     */
    private var spinningPinVideoView: VideoView? = null
    private var receiptCaptureVideoView: VideoView? = null
    private var circlingCardsVideoView: VideoView? = null
    private var closeButton: View? = null
    private var nextButton: Button? = null
    private var backButton: View? = null
    /**
     * Null until onCreate builds them. They are passed to setVideoURI only on forward steps, and
     * back steps reuse whatever URI the view already holds.
     */
    private var spinningPinUri: Uri? = null
    private var receiptCaptureUri: Uri? = null
    private var circlingCardsUri: Uri? = null
    private var progressBarView: ProgressBar? = null

    /**
     * Starts at the first screen, and each next or back branch writes it as its last state change.
     * A branch reading it therefore sees the step that was showing when the tap happened.
     */
    private var currentlyVisibleLayout: RewardEducationLayoutScreen = RewardEducationLayoutScreen.howToEarnRewards

    /**
     * Scheme prefix for raw resources. onCreate appends the package name, a slash and the numeric
     * raw resource id to it.
     */
    private val path = "android.resource://"

    /**
     * All five animations are null until initViews loads them. startAnimation calls made before
     * that would receive null.
     */
    private var fadeInSlow: Animation? = null
    private var exitToLeft: Animation? = null
    private var enterFromRight: Animation? = null
    private var enterFromLeft: Animation? = null
    private var exitToRight: Animation? = null
    /**
     * Becomes True once the estimate button is tapped and never goes back to False. Both
     * completion events pass it along.
     */
    private var sawEstimateRewards: AmplitudeConstants.SawEstimateRewards = SawEstimateRewards.False

    private val amplitudeUtility: AmplitudeUtility by inject()

    /**
     * Only the close button changes this. Any other dismissal, including the final START EARNING
     * tap, is logged with the swipeDown default.
     */
    private var dismissType = RewardsEducationDismissType.swipeDown
    /**
     * Guards onDismiss so that the dismissal event is logged at most once per instance. This holds
     * even if onDismiss runs more than once.
     */
    private var canDismiss = true

    /**
     * Builds the three video URIs once per fragment instance, before any view exists. The views
     * then only need setVideoURI when a step is entered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spinningPinUri =
            Uri.parse("$path${context?.packageName}/${R.raw.map_pin}")
        receiptCaptureUri =
            Uri.parse("$path${context?.packageName}/${R.raw.upload_receipt}")
        circlingCardsUri =
            Uri.parse("$path${context?.packageName}/${R.raw.cards_sliding}")
    }

    /**
     * Declaration order matches the on-screen order. Next moves one value forward, and back moves
     * one value backward only from the last two values.
     */
    enum class RewardEducationLayoutScreen {
        howToEarnRewards, howRewardsWork, uploadYourReceiptToEarn, chooseFromDozensOfBrands
    }

    override fun getViewModelObject(): BaseViewModel {
        return viewModel
    }

    /**
     * Caches every child view and loads the slide and fade animations, then sends the init event
     * and the first page view. Those events fire each time the view is created.
     */
    override fun initViews(view: View) {
        howtoEarnRewardsLayout = view.findViewById(R.id.howToEarnRewards)
        howRewardsWorkLayout = view.findViewById(R.id.howRewardsWork)
        uploadYourReciptToEarnLayout = view.findViewById(R.id.uploadYourReceiptToEarn)
        chooseFromDozensOfBrandsLayout = view.findViewById(R.id.chooseFromDozensOfBrands)
        spinningPinVideoView = view.findViewById(R.id.spinningPin)
        receiptCaptureVideoView = view.findViewById(R.id.receiptCapture)
        circlingCardsVideoView = view.findViewById(R.id.circlingCards)
        backButton = view.findViewById(R.id.backButton)
        closeButton = view.findViewById(R.id.closeButton)
        nextButton = view.findViewById(R.id.nextButton)
        progressBarView = view.findViewById(R.id.rewardEducationProgressBar)
        enterFromRight = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)
        exitToLeft = AnimationUtils.loadAnimation(context, R.anim.exit_to_left)
        enterFromLeft = AnimationUtils.loadAnimation(context, R.anim.enter_from_left)
        exitToRight = AnimationUtils.loadAnimation(context, R.anim.exit_to_right)
        fadeInSlow = AnimationUtils.loadAnimation(context, R.anim.fade_in_slow)

        // Reports the sheet as opened and the first screen as viewed, since no next tap has
        // happened yet to send a page view.
        amplitudeUtility.sendRewardEducationInitEvent()
        amplitudeUtility.sendRewardEducationPageView(pageNameInput = RewardsEducationPageOptions.interstitial)
    }

    override fun setObservers(view: View) {
    }

    override fun setUp(view: View) {
    }

    /**
     * Wires the close, next, back and estimate buttons. Each handler reads and updates
     * currentlyVisibleLayout to decide what to show.
     */
    override fun setListeners(view: View) {
        // dismissType is set before dismissing because onDismiss reads it to label the dismissal
        // event.
        closeButton?.setOnSafeClickListener {
            dismissType = RewardsEducationDismissType.closeButton
            amplitudeUtility.sendRewardEducationCompleted(
                attributionInput = RewardsEducationCompletedAttributionOptions.close,
                sawEstimateRewardsInput = sawEstimateRewards
            )
            // Unlike dismiss(), dismissAllowingStateLoss does not throw if the host state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        // Each tap advances exactly one step. The last step ends the flow instead of advancing.
        nextButton?.setOnSafeClickListener {
            when (currentlyVisibleLayout) {
                RewardEducationLayoutScreen.howToEarnRewards -> {
                    // The incoming layout is made visible before its enter animation starts so
                    // that it is drawn while it slides in.
                    howRewardsWorkLayout?.visibility = View.VISIBLE
                    howtoEarnRewardsLayout?.startAnimation(exitToLeft)
                    howRewardsWorkLayout?.startAnimation(enterFromRight)

                    // start the spinning pin video
                    spinningPinVideoView?.setVideoURI(spinningPinUri)
                    // The MediaPlayer exists only once the video is prepared, so looping has to be
                    // set in this callback rather than on the view.
                    spinningPinVideoView?.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                    }
                    spinningPinVideoView?.start()
                    // Returning true marks the rendering-start event as handled. Every other info
                    // code returns false and is left to default handling.
                    spinningPinVideoView?.setOnInfoListener { mp, what, extra ->
                        //the video has started rendering, so show it
                        when (what) {
                            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                                spinningPinVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            }
                        }
                        return@setOnInfoListener false
                    }

                    // The outgoing layout is set to GONE right after its exit animation is
                    // started.
                    howtoEarnRewardsLayout?.visibility = View.GONE
                    spinningPinVideoView?.visibility = View.VISIBLE
                    progressBarView?.visibility = View.VISIBLE
                    // Progress goes 33, 66, 100 over the three video steps. The bar is first made
                    // visible on this step.
                    progressBarView?.progress = 33
                    currentlyVisibleLayout = RewardEducationLayoutScreen.howRewardsWork
                    amplitudeUtility.sendRewardEducationPageView(pageNameInput = RewardsEducationPageOptions.howRewardsWork)
                }
                RewardEducationLayoutScreen.howRewardsWork -> {
                    uploadYourReciptToEarnLayout?.visibility = View.VISIBLE
                    howRewardsWorkLayout?.startAnimation(exitToLeft)
                    uploadYourReciptToEarnLayout?.startAnimation(enterFromRight)
                    //need to show the back button
                    backButton?.visibility = View.VISIBLE
                    howRewardsWorkLayout?.visibility = View.GONE
                    receiptCaptureVideoView?.setVideoURI(receiptCaptureUri)
                    receiptCaptureVideoView?.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                    }
                    receiptCaptureVideoView?.start()
                    receiptCaptureVideoView?.setOnInfoListener { mp, what, extra ->
                        //the video has started rendering, so show it
                        when (what) {
                            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                                receiptCaptureVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            }
                        }
                        return@setOnInfoListener false
                    }
                    // Fades the previous step's video from alpha 1 to 0 over 150 ms. The listener
                    // then hides it once the fade has finished.
                    ObjectAnimator.ofFloat(spinningPinVideoView, "alpha", 1f, 0f).apply {
                        start()
                        duration = 150
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            // Keeping alpha at 0 means the view stays transparent until a
                            // rendering-start event sets it back to 1 the next time it plays.
                            override fun onAnimationEnd(animation: Animator) {
                                //hide and suspend the faded-out video
                                spinningPinVideoView?.visibility = View.GONE
                                // suspend releases the view's media player while the view is
                                // hidden.
                                spinningPinVideoView?.suspend()
                                spinningPinVideoView?.alpha = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }
                    receiptCaptureVideoView?.visibility = View.VISIBLE
                    progressBarView?.progress = 66
                    currentlyVisibleLayout =
                        RewardEducationLayoutScreen.uploadYourReceiptToEarn
                    amplitudeUtility.sendRewardEducationPageView(pageNameInput = RewardsEducationPageOptions.uploadYourReceipt)
                }
                // Same pattern as the previous step. This time the receipt video fades out, the
                // cards video starts, and the bar reaches 100.
                RewardEducationLayoutScreen.uploadYourReceiptToEarn -> {
                    chooseFromDozensOfBrandsLayout?.visibility = View.VISIBLE
                    uploadYourReciptToEarnLayout?.startAnimation(exitToLeft)
                    chooseFromDozensOfBrandsLayout?.startAnimation(enterFromRight)
                    //need to show the back button
                    backButton?.visibility = View.VISIBLE
                    uploadYourReciptToEarnLayout?.visibility = View.GONE
                    circlingCardsVideoView?.setVideoURI(circlingCardsUri)
                    circlingCardsVideoView?.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                    }
                    circlingCardsVideoView?.start()
                    circlingCardsVideoView?.setOnInfoListener { mp, what, extra ->
                        //the video has started rendering, so show it
                        when (what) {
                            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                                circlingCardsVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            }
                        }
                        return@setOnInfoListener false
                    }
                    ObjectAnimator.ofFloat(receiptCaptureVideoView, "alpha", 1f, 0f).apply {
                        start()
                        duration = 150
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                //hide and suspend the faded-out video
                                receiptCaptureVideoView?.visibility = View.GONE
                                receiptCaptureVideoView?.suspend()
                                receiptCaptureVideoView?.alpha = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                    circlingCardsVideoView?.visibility = View.VISIBLE
                    // The label changes for the last step, and the back handler restores NEXT when
                    // leaving it.
                    nextButton?.text = "START EARNING"
                    progressBarView?.progress = 100
                    currentlyVisibleLayout = RewardEducationLayoutScreen.chooseFromDozensOfBrands
                    amplitudeUtility.sendRewardEducationPageView(pageNameInput = RewardsEducationPageOptions.redeemGiftCards)
                }
                // Completion is attributed to startEarning. dismissType is left unchanged, so the
                // dismissal event that follows still carries its current value.
                RewardEducationLayoutScreen.chooseFromDozensOfBrands -> {
                    amplitudeUtility.sendRewardEducationCompleted(
                        attributionInput = RewardsEducationCompletedAttributionOptions.startEarning,
                        sawEstimateRewardsInput = sawEstimateRewards
                    )
                    dismissAllowingStateLoss()
                }
            }
        }

        // Back only acts on the third and fourth steps. From the third step it also hides the back
        // button, so the button is visible only on those two steps.
        backButton?.setOnSafeClickListener {
            when (currentlyVisibleLayout) {
                RewardEducationLayoutScreen.uploadYourReceiptToEarn -> {
                    howRewardsWorkLayout?.visibility = View.VISIBLE
                    uploadYourReciptToEarnLayout?.startAnimation(exitToRight)
                    howRewardsWorkLayout?.startAnimation(enterFromLeft)
                    uploadYourReciptToEarnLayout?.visibility = View.GONE
                    // setVideoURI is not called here. Replay depends on the spinning pin URI set
                    // when this step was first entered going forward.
                    spinningPinVideoView?.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                    }
                    spinningPinVideoView?.start()
                    spinningPinVideoView?.setOnInfoListener { mp, what, extra ->
                        //the video has started rendering, so show it
                        when (what) {
                            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                                spinningPinVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            }
                        }
                        return@setOnInfoListener false
                    }
                    // Fades out the receipt video being left, using the same hide-and-suspend
                    // ending as the forward steps.
                    ObjectAnimator.ofFloat(receiptCaptureVideoView, "alpha", 1f, 0f).apply {
                        start()
                        duration = 150
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                //hide and suspend the faded-out video
                                receiptCaptureVideoView?.visibility = View.GONE
                                receiptCaptureVideoView?.suspend()
                                receiptCaptureVideoView?.alpha = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }
                    spinningPinVideoView?.visibility = View.VISIBLE
                    backButton?.visibility = View.GONE
                    progressBarView?.progress = 33
                    currentlyVisibleLayout = RewardEducationLayoutScreen.howRewardsWork
                    // The back event names the page being left, not the page being returned to.
                    amplitudeUtility.sendRewardEducationPageBackButtonEvent(pageNameInput = RewardsEducationPageOptions.uploadYourReceipt)
                }
                // Mirror of the forward move from the third step to the fourth. It also puts the
                // button label back to NEXT and the bar back to 66.
                RewardEducationLayoutScreen.chooseFromDozensOfBrands -> {
                    uploadYourReciptToEarnLayout?.visibility = View.VISIBLE
                    chooseFromDozensOfBrandsLayout?.startAnimation(exitToRight)
                    uploadYourReciptToEarnLayout?.startAnimation(enterFromLeft)
                    chooseFromDozensOfBrandsLayout?.visibility = View.GONE
                    receiptCaptureVideoView?.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                    }
                    receiptCaptureVideoView?.start()
                    receiptCaptureVideoView?.setOnInfoListener { mp, what, extra ->
                        //the video has started rendering, so show it
                        when (what) {
                            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                                receiptCaptureVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            }
                        }
                        return@setOnInfoListener false
                    }
                    ObjectAnimator.ofFloat(circlingCardsVideoView, "alpha", 1f, 0f).apply {
                        start()
                        duration = 150
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                //hide and suspend the faded-out video
                                circlingCardsVideoView?.visibility = View.GONE
                                circlingCardsVideoView?.suspend()
                                circlingCardsVideoView?.alpha = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                    }
                    receiptCaptureVideoView?.visibility = View.VISIBLE
                    nextButton?.text = "NEXT"
                    progressBarView?.progress = 66
                    currentlyVisibleLayout = RewardEducationLayoutScreen.uploadYourReceiptToEarn
                    amplitudeUtility.sendRewardEducationPageBackButtonEvent(pageNameInput = RewardsEducationPageOptions.redeemGiftCards)
                }
                else -> {
                }
            }
        }

        // Looked up here rather than in initViews. It is the only button handled without a cached
        // field.
        val estimateYourRewardsButton =
            view.findViewById<View>(R.id.estimateYourRewardsButton)
        estimateYourRewardsButton.setOnSafeClickListener {
            // Opens EstimateRewardsBottomSheet on top of this sheet, using the tag string given
            // here.
            this@RewardEducationBottomSheet.openBottomSheet(
                EstimateRewardsBottomSheet.newInstance(),
                "RewardPickerBottomSheet"
            )
            // The page name is always howRewardsWork, whichever step is showing when the button is
            // tapped.
            amplitudeUtility.sendEstimateRewardEducation(
                pageNameInput = RewardsEducationPageOptions.howRewardsWork
            )
            // Recorded so that a later completion event, from either close or start earning,
            // reports that the estimate was viewed.
            sawEstimateRewards = SawEstimateRewards.True
        }
    }

    /**
     * When the fragment resumes, the current step's video is faded in and restarted, and its
     * rendering listener is registered again. The first step has no video, so the else branch does
     * nothing.
     */
    override fun onResume() {
        super.onResume()
        when (currentlyVisibleLayout) {
            RewardEducationLayoutScreen.howRewardsWork -> {
                // fadeInSlow is a view animation, and alpha is still set to 1 separately by the
                // rendering-start callback below.
                spinningPinVideoView?.startAnimation(fadeInSlow)
                spinningPinVideoView?.start()
                spinningPinVideoView?.setOnInfoListener { mp, what, extra ->
                    //the video has started rendering, so show it
                    when (what) {
                        MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                            spinningPinVideoView?.alpha = 1f
                            return@setOnInfoListener true
                        }
                    }
                    return@setOnInfoListener false
                }
            }
            RewardEducationLayoutScreen.uploadYourReceiptToEarn -> {
                receiptCaptureVideoView?.startAnimation(fadeInSlow)
                receiptCaptureVideoView?.start()
                receiptCaptureVideoView?.setOnInfoListener { mp, what, extra ->
                    //the video has started rendering, so show it
                    when (what) {
                        MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                            receiptCaptureVideoView?.alpha = 1f
                            return@setOnInfoListener true
                        }
                    }
                    return@setOnInfoListener false
                }
            }
            RewardEducationLayoutScreen.chooseFromDozensOfBrands -> {
                circlingCardsVideoView?.startAnimation(fadeInSlow)
                circlingCardsVideoView?.start()
                circlingCardsVideoView?.setOnInfoListener { mp, what, extra ->
                    //the video has started rendering, so show it
                    when (what) {
                        MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                            circlingCardsVideoView?.alpha = 1f
                            return@setOnInfoListener true
                        }
                    }
                    return@setOnInfoListener false
                }
            }
            else -> {
            }
        }
    }

    /**
     * The base class inflates this layout; the ids looked up in initViews and setListeners must
     * exist in it.
     */
    override fun getLayout() = R.layout.bottom_sheet_reward_education

    /**
     * newInstance builds a plain instance with no arguments. TAG is a public constant for callers
     * that need a fragment tag.
     */
    companion object {
        fun newInstance() = RewardEducationBottomSheet()
        const val TAG = "RewardEducationBottomSheet"
    }

    /**
     * Maps the current step to its analytics page name and sends one dismissed event with the
     * given dismiss type. The first step reports as interstitial.
     */
    private fun logRewardEducationOnBoardingDismissed(dismissType: RewardsEducationDismissType) {
        when (currentlyVisibleLayout) {
            RewardEducationLayoutScreen.howToEarnRewards -> {
                amplitudeUtility.sendRewardEducationPageDismissed(
                    pageNameInput = RewardsEducationPageOptions.interstitial, dismissTypeInput = dismissType
                )
            }
            RewardEducationLayoutScreen.howRewardsWork -> {
                amplitudeUtility.sendRewardEducationPageDismissed(
                    pageNameInput = RewardsEducationPageOptions.howRewardsWork,
                    dismissTypeInput = dismissType
                )
            }
            RewardEducationLayoutScreen.uploadYourReceiptToEarn -> {
                amplitudeUtility.sendRewardEducationPageDismissed(
                    pageNameInput = RewardsEducationPageOptions.uploadYourReceipt,
                    dismissTypeInput = dismissType
                )
            }
            RewardEducationLayoutScreen.chooseFromDozensOfBrands -> {
                amplitudeUtility.sendRewardEducationPageDismissed(
                    pageNameInput = RewardsEducationPageOptions.redeemGiftCards,
                    dismissTypeInput = dismissType
                )
            }
            else -> {
            }
        }
    }

    /**
     * Logs the dismissal before the base class handles it. canDismiss is cleared even when logging
     * is skipped, so later calls never log again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (canDismiss) {
            logRewardEducationOnBoardingDismissed(dismissType)
        }
        canDismiss = false
        super.onDismiss(dialog)
    }
}
