/*
 * Runs a four-screen rewards tutorial inside a bottom sheet, moving forward and back between
 * stacked layouts and playing a looping video on each of the last three screens. The field
 * currentlyVisibleLayout holds which screen is showing. The next and back click handlers switch on
 * it, swap layout visibility with slide animations, start the incoming video, fade out the
 * outgoing one, set the progress bar and then move the field on. onResume restarts the video for
 * that screen, and onDismiss reports the screen the user left from. Opening, each screen change
 * and closing all send an analytics event tagged with the source that newInstance stores in the
 * arguments.
 */
package com.vc.voco.features.rewardEducation.views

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
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.android.ext.android.inject

/**
 * Extends the project's seated bottom-sheet base and fills in its hooks getLayout, setUp,
 * initViews, setListeners and setObservers.
 */
class RewardEducationBottomSheet: SeatedBottomSheetDialogFragment(true) {

    companion object {
        const val TAG = "RewardEducationBottomSheet"
        const val SOURCE = "Source"

        /**
         * Serializes the source into the arguments under SOURCE, and sourceOfSheetOpening reads it
         * back for every event. The dismiss callback is kept only in a field, not in the Bundle.
         * It is invoked only from the next tap on the last screen.
         */
        fun newInstance(source: CommonEventConstants.RewardsEducationSource, dismissCallback: (() -> Unit)? = null) : RewardEducationBottomSheet {
            val bottomSheet = RewardEducationBottomSheet()
            val bundle = Bundle().apply {
                putSerializable(SOURCE, source)
            }
            bottomSheet.dismissCallback = dismissCallback
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    /**
     * estimateYourRewardsButton is used in setListeners without a null check, so this layout must
     * provide that id. The other looked-up views are held in nullable fields.
     */
    override fun getLayout(): Int {
        return R.layout.bottom_sheet_reward_education
    }

    override fun setUp(view: View) {
    }
    /**
     * Resolved lazily through Koin the first time an event is sent.
     */
    private val commonEventUtility: CommonEventUtility by inject()

    /**
     * Assigned by newInstance and called only when the last screen's next button finishes the
     * tutorial, just before the sheet dismisses itself.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Each transition makes the incoming container VISIBLE and the outgoing one GONE, so after any
     * step only one screen's container is shown.
     */
    private var howtoEarnRewardsLayout: View? = null
    private var howRewardsWorkLayout: View? = null
    private var uploadYourReciptToEarnLayout: View? = null
    private var chooseFromDozensOfBrandsLayout: View? = null


    /**
     * Raw-resource URIs for the three tutorial videos. They are built once in onCreate and given
     * to the VideoViews when a screen is reached going forward.
     */
    private var spinningPinUri: Uri? = null
    private var receiptCaptureUri: Uri? = null
    private var circlingCardsUri: Uri? = null
    private val path: String = "android.resource://"

    /**
     * Screens in the order the next button visits them. The back button only walks from the fourth
     * screen back to the second.
     */
    private enum class RewardEducationLayoutScreen {
        howToEarnRewards, howRewardsWork, uploadYourReceiptToEarn, chooseFromDozensOfBrands
    }

    /**
     * The only navigation state. The next, back, resume and dismiss code all switch on it, and
     * each transition updates it after the views have been swapped.
     */
    private var currentlyVisibleLayout: RewardEducationLayoutScreen = RewardEducationLayoutScreen.howToEarnRewards

    /**
     * Video views for screens two, three and four in that order. Their alpha is set to 1 when the
     * first frame renders and left at 0 after a fade-out.
     */
    private var spinningPinVideoView: VideoView? = null
    private var receiptCaptureVideoView: VideoView? = null
    private var circlingCardsVideoView: VideoView? = null

    private var backButton: View? = null
    private var closeButton: View? = null
    private var nextButton: Button? = null

    /**
     * Forward steps pair exitToLeft with enterFromRight, and back steps pair exitToRight with
     * enterFromLeft. The same Animation objects are reused on every transition.
     */
    private var enterFromRight: Animation? = null
    private var exitToLeft: Animation? = null

    private var enterFromLeft: Animation? = null
    private var exitToRight: Animation? = null

    /**
     * Applied to the current screen's video view in onResume.
     */
    private var fadeInSlow: Animation? = null

    private var progressBarView: ProgressBar? = null

    /**
     * Becomes True once the estimate button is tapped and is never set back to False. Its value
     * goes into each completed event.
     */
    private var sawEstimateRewards = AmplitudeConstants.SawEstimateRewards.False

    /**
     * Reported by onDismiss. Only the close button changes it, so every other way the sheet closes
     * reports the swipeDown default.
     */
    private var dismissType: AmplitudeConstants.RewardsEducationDismissType = AmplitudeConstants.RewardsEducationDismissType.swipeDown

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The URIs need a context for the package name, so they are built here rather than when
        // the fields are declared. Each raw id contributes its integer value as the last path
        // segment.
        spinningPinUri = Uri.parse(path + context?.packageName + "/" + R.raw.spinning_pin_onboarding)
        receiptCaptureUri = Uri.parse(path + context?.packageName + "/" + R.raw.upload_receipt_onboarding)
        circlingCardsUri = Uri.parse(path + context?.packageName + "/" + R.raw.circling_cards_onboarding)

    }

    /**
     * Binds the views and loads the four slide animations plus the slow fade. It then sends the
     * init event and a page view for the first screen, which is reported as interstitial.
     */
    override fun initViews(view: View) {
        howtoEarnRewardsLayout = view.findViewById<View>(R.id.howToEarnRewards)
        howRewardsWorkLayout = view.findViewById<View>(R.id.howRewardsWork)
        uploadYourReciptToEarnLayout = view.findViewById<View>(R.id.uploadYourReceiptToEarn)
        chooseFromDozensOfBrandsLayout = view.findViewById<View>(R.id.chooseFromDozensOfBrands)

        spinningPinVideoView = view.findViewById<VideoView>(R.id.spinningPin)
        receiptCaptureVideoView = view.findViewById<VideoView>(R.id.receiptCapture)
        circlingCardsVideoView = view.findViewById<VideoView>(R.id.circlingCards)

        backButton = view.findViewById<View>(R.id.backButton)
        closeButton = view.findViewById<View>(R.id.closeButton)
        nextButton = view.findViewById<Button>(R.id.nextButton)
        progressBarView = view.findViewById<ProgressBar>(R.id.rewardEducationProgressBar)


        enterFromRight = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)
        exitToLeft = AnimationUtils.loadAnimation(context, R.anim.exit_to_left)

        enterFromLeft = AnimationUtils.loadAnimation(context, R.anim.enter_from_left)
        exitToRight = AnimationUtils.loadAnimation(context, R.anim.exit_to_right)

        fadeInSlow = AnimationUtils.loadAnimation(context, R.anim.fade_in_slow)

        commonEventUtility.sendRewardEducationInitEvent(sourceOfSheetOpening())
        commonEventUtility.sendRewardEducationPageView(AmplitudeConstants.RewardsEducationPageOptions.interstitial, sourceOfSheetOpening())
    }

    /**
     * Wires the close, next, back and estimate buttons. The first three come from nullable fields
     * set in initViews, so if any is null its ?.let block attaches nothing. The estimate button is
     * looked up here directly.
     */
    override fun setListeners(view: View) {
        closeButton?.let {
            it.setOnSafeClickListener {
                dismissType = AmplitudeConstants.RewardsEducationDismissType.closeButton
                // Completion is logged with the close attribution and the current
                // sawEstimateRewards before dismissing. The dismissal then also sends the
                // dismissed event through onDismiss.
                commonEventUtility.sendRewardEducationCompleted(AmplitudeConstants.RewardsEducationCompletedAttributionOptions.close, sawEstimateRewards, sourceOfSheetOpening())
                dismissAllowingStateLoss()
            }
        }

        // Advances one screen per tap. A forward step shows the incoming layout, starts both
        // slides, hides the outgoing layout, loads and starts the incoming video, fades out the
        // previous video, sets progress, updates currentlyVisibleLayout and logs the new page.
        nextButton?.let {
            it.setOnSafeClickListener {
                when(currentlyVisibleLayout) {
                    RewardEducationLayoutScreen.howToEarnRewards -> {
                        // show howRewardsWorkLayout
                        howRewardsWorkLayout?.visibility = View.VISIBLE


                        // slide howToEarnRewardsLayout off screen to left and howRewardsWorkLayout to be in its place
                        howtoEarnRewardsLayout?.startAnimation(exitToLeft)
                        howRewardsWorkLayout?.startAnimation(enterFromRight)

                        // show spinning
                        spinningPinVideoView?.setVideoURI(spinningPinUri)
                        // Turns looping on once the player is prepared, so the clip repeats for as
                        // long as the screen stays up.
                        spinningPinVideoView?.setOnPreparedListener { mp -> mp.isLooping = true }
                        spinningPinVideoView?.start()
                        // Alpha goes to 1 only when the first video frame renders, so a view whose
                        // alpha was left at 0 stays invisible until there is a frame to show.
                        // Returning true marks that info event as handled, and other info codes
                        // return false.
                        spinningPinVideoView?.setOnInfoListener { mp, what, extra ->
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                spinningPinVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            } else {
                                return@setOnInfoListener false
                            }
                        }

                        // hide howToEarnRewardsLayout
                        howtoEarnRewardsLayout?.visibility = View.GONE

                        // show the spinningPinVideoView
                        spinningPinVideoView?.visibility = View.VISIBLE

                        // The progress bar first appears on screen two. The video screens map to
                        // 33, 66 and 100, and back steps restore 33 and 66.
                        progressBarView?.visibility = View.VISIBLE
                        progressBarView?.progress = 33

                        currentlyVisibleLayout = RewardEducationLayoutScreen.howRewardsWork
                        commonEventUtility.sendRewardEducationPageView(AmplitudeConstants.RewardsEducationPageOptions.howRewardsWork, sourceOfSheetOpening())

                    }
                    // Screen two to three. The back button becomes visible here because the flow
                    // can now step back to screen two.
                    RewardEducationLayoutScreen.howRewardsWork -> {

                        // show uploadYourReciptToEarnLayout
                        uploadYourReciptToEarnLayout?.visibility = View.VISIBLE


                        // slide howRewardsWork off screen to left
                        // and make uploadYourReciptToEarn be where it was
                        howRewardsWorkLayout?.startAnimation(exitToLeft)
                        uploadYourReciptToEarnLayout?.startAnimation(enterFromRight)

                        // back button visible
                        backButton?.visibility = View.VISIBLE

                        // hide howRewardsWorkLayout
                        howRewardsWorkLayout?.visibility = View.GONE


                        // show receipt video
                        receiptCaptureVideoView?.setVideoURI(receiptCaptureUri)
                        receiptCaptureVideoView?.setOnPreparedListener { mp -> mp.isLooping = true }
                        receiptCaptureVideoView?.start()
                        receiptCaptureVideoView?.setOnInfoListener { mp, what, extra ->
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                receiptCaptureVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            } else {
                                return@setOnInfoListener false
                            }
                        }
                        // Fades the spinning pin from alpha 1 to 0, with a 150 ms duration set on
                        // the animator. When the fade ends, the view is hidden, suspended and left
                        // at alpha 0. A later rendering-start event is what makes it visible
                        // again.
                        val animator = ObjectAnimator.ofFloat(spinningPinVideoView, "alpha", 1f, 0f)
                        animator.start()
                        animator.duration = 150
                        animator.addListener(object: Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                spinningPinVideoView?.visibility = View.GONE
                                spinningPinVideoView?.suspend()
                                spinningPinVideoView?.alpha = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }

                        });
                        receiptCaptureVideoView?.visibility = View.VISIBLE

                        progressBarView?.progress = 66

                        currentlyVisibleLayout = RewardEducationLayoutScreen.uploadYourReceiptToEarn
                        commonEventUtility.sendRewardEducationPageView(AmplitudeConstants.RewardsEducationPageOptions.uploadYourReceipt, sourceOfSheetOpening())

                    }

                    // Screen three to four. The receipt video fades out the same way, and the
                    // button label switches to the start-earning string because the next tap ends
                    // the tutorial.
                    RewardEducationLayoutScreen.uploadYourReceiptToEarn -> {

                        // show chooseFromDozensOfBrandsLayout
                        chooseFromDozensOfBrandsLayout?.visibility = View.VISIBLE

                        // slide uploadYourReceiptToEarn off screen to left and make chooseFromDozensOfBrands where uploadYourReceiptToEarn was
                        uploadYourReciptToEarnLayout?.startAnimation(exitToLeft)
                        chooseFromDozensOfBrandsLayout?.startAnimation(enterFromRight)

                        // back button visible
                        backButton?.visibility = View.VISIBLE

                        // hide uploadYourReciptToEarnLayout
                        uploadYourReciptToEarnLayout?.visibility = View.GONE


                        // show circling Cards video view
                        circlingCardsVideoView?.setVideoURI(circlingCardsUri)
                        circlingCardsVideoView?.setOnPreparedListener { mp -> mp.isLooping = true }
                        circlingCardsVideoView?.start()
                        circlingCardsVideoView?.setOnInfoListener { mp, what, extra ->
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                circlingCardsVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            } else {
                                return@setOnInfoListener false
                            }
                        }
                        val animator = ObjectAnimator.ofFloat(receiptCaptureVideoView, "alpha", 1f, 0f)
                        animator.start()
                        animator.duration = 150
                        animator.addListener(object: Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                receiptCaptureVideoView?.visibility = View.GONE
                                receiptCaptureVideoView?.suspend()
                                receiptCaptureVideoView?.alpha = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }

                        });
                        circlingCardsVideoView?.visibility = View.VISIBLE

                        nextButton?.text = resources.getString(R.string.start_earning)
                        progressBarView?.progress = 100

                        currentlyVisibleLayout = RewardEducationLayoutScreen.chooseFromDozensOfBrands
                        commonEventUtility.sendRewardEducationPageView(AmplitudeConstants.RewardsEducationPageOptions.redeemGiftCards, sourceOfSheetOpening())

                    }

                    // Final tap. Logs completion with the startEarning attribution and the current
                    // sawEstimateRewards, runs the caller's callback, then dismisses.
                    RewardEducationLayoutScreen.chooseFromDozensOfBrands -> {
                        commonEventUtility.sendRewardEducationCompleted(AmplitudeConstants.RewardsEducationCompletedAttributionOptions.startEarning, sawEstimateRewards, sourceOfSheetOpening())
                        // The callback runs before dismissAllowingStateLoss is called, while the
                        // sheet has not yet begun closing.
                        dismissCallback?.invoke()
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        // Steps back one screen. The first two cases do nothing, and the button is set GONE
        // whenever the flow returns to screen two.
        backButton?.let {
            it.setOnSafeClickListener {
                when(currentlyVisibleLayout) {
                    RewardEducationLayoutScreen.howToEarnRewards -> {
                        // do nothing - no backbutton here
                    }

                    RewardEducationLayoutScreen.howRewardsWork -> {
                        // do nothing - no backbutton here
                    }

                    // Screen three back to two. Uses the reverse slide pair and restarts the
                    // spinning pin with fresh listeners and start() but no new URI, since the URI
                    // was set on the first forward visit. It also fades out the receipt video and
                    // hides the back button again.
                    RewardEducationLayoutScreen.uploadYourReceiptToEarn -> {
                        // slide uploadYourReceiptToEarn off the screen to right
                        // and make howRewardsWork be in the oldUploadYourReceiptToEarnLayout place
                        howRewardsWorkLayout?.visibility = View.VISIBLE
                        uploadYourReciptToEarnLayout?.startAnimation(exitToRight)
                        howRewardsWorkLayout?.startAnimation(enterFromLeft)
                        uploadYourReciptToEarnLayout?.visibility = View.GONE

                        spinningPinVideoView?.setOnPreparedListener { mediaPlayer -> mediaPlayer.setLooping(true)  }
                        spinningPinVideoView?.start()
                        spinningPinVideoView?.setOnInfoListener { _, what, _ ->
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                spinningPinVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            } else {
                                return@setOnInfoListener false
                            }
                        }
                        val animator = ObjectAnimator.ofFloat(receiptCaptureVideoView, "alpha", 1f, 0f)
                        animator.start()
                        animator.duration = 150
                        animator.addListener(object: Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                receiptCaptureVideoView?.visibility = View.GONE
                                receiptCaptureVideoView?.suspend()
                                receiptCaptureVideoView?.alpha = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }

                        });
                        spinningPinVideoView?.visibility = View.VISIBLE

                        backButton?.visibility = View.GONE

                        progressBarView?.progress = 33


                        currentlyVisibleLayout = RewardEducationLayoutScreen.howRewardsWork
                        // The back event names the page being left, uploadYourReceipt, not the
                        // page returned to.
                        commonEventUtility.sendRewardEducationPageBackButtonEvent(AmplitudeConstants.RewardsEducationPageOptions.uploadYourReceipt, sourceOfSheetOpening())
                    }

                    // Screen four back to three. Mirrors the case above one step later, fading out
                    // the circling-cards video and restoring the next label that the last screen
                    // had replaced.
                    RewardEducationLayoutScreen.chooseFromDozensOfBrands -> {
                        // slide chooseFromDozensOfBrandsLayout off screen to right
                        // and make uploadYourReciptToEarnLayout be where chooseFromDozensOfBrandsLayout was
                        uploadYourReciptToEarnLayout?.visibility = View.VISIBLE
                        chooseFromDozensOfBrandsLayout?.startAnimation(exitToRight)
                        uploadYourReciptToEarnLayout?.startAnimation(enterFromLeft)
                        chooseFromDozensOfBrandsLayout?.visibility = View.GONE

                        receiptCaptureVideoView?.setOnPreparedListener { mediaPlayer -> mediaPlayer.setLooping(true)  }
                        receiptCaptureVideoView?.start()
                        receiptCaptureVideoView?.setOnInfoListener { _, what, _ ->
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                receiptCaptureVideoView?.alpha = 1f
                                return@setOnInfoListener true
                            } else {
                                return@setOnInfoListener false
                            }
                        }
                        val animator = ObjectAnimator.ofFloat(circlingCardsVideoView, "alpha", 1f, 0f)
                        animator.start()
                        animator.duration = 150
                        animator.addListener(object: Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                circlingCardsVideoView?.visibility = View.GONE
                                circlingCardsVideoView?.suspend()
                                circlingCardsVideoView?.alpha = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }

                        });
                        receiptCaptureVideoView?.visibility = View.VISIBLE
                        nextButton?.text = resources.getString(R.string.next)

                        progressBarView?.progress = 66


                        currentlyVisibleLayout = RewardEducationLayoutScreen.uploadYourReceiptToEarn
                        // Logs the page being left, redeemGiftCards, with the same back-button
                        // event.
                        commonEventUtility.sendRewardEducationPageBackButtonEvent(AmplitudeConstants.RewardsEducationPageOptions.redeemGiftCards, sourceOfSheetOpening())


                    }
                }
            }

        }

        // Opens the estimate sheet with the tag string shown, logs the tap against the
        // howRewardsWork page option and records that estimates were seen for later completed
        // events.
        val estimateYourRewardsButton = view.findViewById<View>(R.id.estimateYourRewardsButton)
        estimateYourRewardsButton.setOnSafeClickListener {
            openBottomSheet(EstimateRewardsBottomSheet.newInstance(), "RewardPickerBottomSheet")
            commonEventUtility.sendEstimateRewardEducation(AmplitudeConstants.RewardsEducationPageOptions.howRewardsWork, sourceOfSheetOpening())
            sawEstimateRewards = AmplitudeConstants.SawEstimateRewards.True
        }

    }

    override fun setObservers(view: View) {
    }

    /**
     * Restarts the current screen's video when the sheet resumes, with the slow fade on the view
     * and the same rendering-start alpha hook. The else branch covers only howToEarnRewards, the
     * one screen with no video.
     */
    override fun onResume() {
        super.onResume()

        // start Videos again
        when(currentlyVisibleLayout) {
            RewardEducationLayoutScreen.howRewardsWork -> {
                // show spinning
                spinningPinVideoView?.startAnimation(fadeInSlow)
                spinningPinVideoView?.start()
                spinningPinVideoView?.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        spinningPinVideoView?.alpha = 1f
                        return@setOnInfoListener true
                    } else {
                        return@setOnInfoListener false
                    }
                }
            }
            RewardEducationLayoutScreen.uploadYourReceiptToEarn -> {
                // show receipt
                receiptCaptureVideoView?.startAnimation(fadeInSlow)
                receiptCaptureVideoView?.start()
                receiptCaptureVideoView?.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        receiptCaptureVideoView?.alpha = 1f
                        return@setOnInfoListener true
                    } else {
                        return@setOnInfoListener false
                    }
                }
            }
            RewardEducationLayoutScreen.chooseFromDozensOfBrands -> {
                // show circling cards
                circlingCardsVideoView?.startAnimation(fadeInSlow)
                circlingCardsVideoView?.start()
                circlingCardsVideoView?.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        circlingCardsVideoView?.alpha = 1f
                        return@setOnInfoListener true
                    } else {
                        return@setOnInfoListener false
                    }
                }
            }
            else -> {
            }
        }

    }

    /**
     * Maps the current screen to its page option and sends the dismissed event with the given
     * type. The mapping matches the page views: screen one is interstitial, then howRewardsWork,
     * uploadYourReceipt and redeemGiftCards.
     */
    private fun logRewardEducationOnBoardingDismissed(dismissType: AmplitudeConstants.RewardsEducationDismissType) {
        when(currentlyVisibleLayout) {
            RewardEducationLayoutScreen.howToEarnRewards -> {
                commonEventUtility.sendRewardEducationPageDismissed(AmplitudeConstants.RewardsEducationPageOptions.interstitial, dismissType, sourceOfSheetOpening())
            }
            RewardEducationLayoutScreen.howRewardsWork -> {
                commonEventUtility.sendRewardEducationPageDismissed(AmplitudeConstants.RewardsEducationPageOptions.howRewardsWork, dismissType, sourceOfSheetOpening())
            }
            RewardEducationLayoutScreen.uploadYourReceiptToEarn -> {
                commonEventUtility.sendRewardEducationPageDismissed(AmplitudeConstants.RewardsEducationPageOptions.uploadYourReceipt, dismissType, sourceOfSheetOpening())
            }
            RewardEducationLayoutScreen.chooseFromDozensOfBrands -> {
                commonEventUtility.sendRewardEducationPageDismissed(AmplitudeConstants.RewardsEducationPageOptions.redeemGiftCards, dismissType, sourceOfSheetOpening())
            }
        }
    }

    /**
     * Makes onDismiss send the dismissed event at most once per instance, even if onDismiss is
     * called again.
     */
    private var canDismiss = true
    override fun onDismiss(dialog: DialogInterface) {
        if (canDismiss) {
            logRewardEducationOnBoardingDismissed(dismissType)
        }
        // Cleared after the first call whether or not it logged, so later calls go straight to
        // super.
        canDismiss = false

        super.onDismiss(dialog)
    }

    /**
     * Reads the source enum that newInstance wrote and returns its rawValue. The cast is to a
     * non-null type, so a sheet built without those arguments throws here on its first event.
     */
    private fun sourceOfSheetOpening() : String {
        return (arguments?.getSerializable(SOURCE) as CommonEventConstants.RewardsEducationSource).rawValue
    }


}
