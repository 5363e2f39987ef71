/*
 * Shows a full-height bottom sheet that explains receipt upload, with a looping video bundled with
 * the app and one confirm button. newInstance puts the source enum into the arguments bundle and
 * keeps the dismiss callback in a field. setUp reads the source back to choose the button label,
 * height and top margin, and swaps two texts for test variant A. The video starts from initViews
 * and again from onResume. Both buttons stop playback before dismissing, but only the continue
 * button runs the callback.
 */
package com.vc.voco.features.cardLinking.views.bottomsheets

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.bribenor.data.dto.NoBookingABVariants
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.NoBookingABTestUtility
import com.vc.voco.databinding.ViewUploadYourReceiptBinding

class UploadReceiptEducationBottomSheet :
    SeatedBottomSheetDialogBindingFragment<ViewUploadYourReceiptBinding>(
        fullHeight = true,
        adjustHeight = false,
    ) {

    private var receiptCaptureUri: Uri? = null
    /**
     * Held only on the fragment instance, not in the arguments, and invoked only by the continue
     * button.
     */
    private var dismissCallback: (() -> Unit)? = null
    private val path = "android.resource://"

    override fun getLayout(): Int = R.layout.view_upload_your_receipt

    override fun setUp() {
        // Builds a resource URI from the scheme prefix, the package name and the raw resource id,
        // so VideoView can play the bundled clip.
        receiptCaptureUri =
            Uri.parse(path + context?.packageName + "/" + R.raw.upload_receipt_small)
        // With no arguments or no stored source, the button keeps the label and size from the
        // layout.
        this.arguments?.let { argument ->
            val uploadReceiptEducationSource =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    argument.getSerializable(SOURCE, UploadReceiptEducationSource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    argument.getSerializable(SOURCE) as? UploadReceiptEducationSource
                }
            uploadReceiptEducationSource?.let { source ->
                if (source == UploadReceiptEducationSource.RewardSelectionEducationScreen) {
                    binding.buttonContinue.text = resources.getString(R.string.continue_button)
                    with(binding.buttonContinue) {
                        // Assigning layoutParams again makes the new height and margin take
                        // effect; the cast expects the button to sit in a ConstraintLayout.
                        layoutParams =
                            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                                height =
                                    this@UploadReceiptEducationBottomSheet.resources.getDimensionPixelSize(R.dimen._68sdp)
                                topMargin =
                                    this@UploadReceiptEducationBottomSheet.resources.getDimensionPixelSize(R.dimen._20sdp)
                            }
                    }
                } else {
                    binding.buttonContinue.text = resources.getString(R.string.gotIt)
                    with(binding.buttonContinue) {
                        layoutParams =
                            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                                height =
                                    this@UploadReceiptEducationBottomSheet.resources.getDimensionPixelSize(R.dimen._54sdp)
                                topMargin =
                                    this@UploadReceiptEducationBottomSheet.resources.getDimensionPixelSize(R.dimen._40sdp)
                            }
                    }
                }
            }
        }

        // Only variantA changes the description and the tax-and-tip text; any other variant keeps
        // the layout's text.
        if (NoBookingABTestUtility.getNoBookingABTestVariant() == NoBookingABVariants.variantA) {
            binding.textViewLinkUploadReceiptDescription.text =
                resources.getString(R.string.snap_a_photo_of_your_receipt_after_you_dine_v2)
            binding.textViewTaxAndTip.text =
                resources.getString(R.string.excludes_tax_and_tip_only)
        }
    }

    override fun initViews(binding: ViewUploadYourReceiptBinding) {
        playUploadReceiptVideo()
    }

    private fun playUploadReceiptVideo() {
        binding.videoViewUploadReceipt.setVideoURI(receiptCaptureUri)
        // Looping is set once the player is prepared, so the clip repeats until stopPlayBack runs.
        binding.videoViewUploadReceipt.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            mediaPlayer.setOnInfoListener { mediaPlayer, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // The view becomes visible only when the first frame renders, which avoids
                    // showing an empty surface; stopPlayBack sets alpha back to 0.
                    binding.videoViewUploadReceipt.alpha = 1f
                    // Returning true marks the rendering-start event as handled; other info events
                    // go back unhandled.
                    return@setOnInfoListener true
                } else {
                    return@setOnInfoListener false
                }
            }
        }
        // VideoView waits until the player is prepared before it actually starts.
        binding.videoViewUploadReceipt.start()
        binding.videoViewUploadReceipt.show()
    }

    override fun setListeners() {
        super.setListeners()

        binding.buttonContinue.setOnSafeClickListener {
            // Playback stops before the callback and the dismiss, so the player is released while
            // the view still exists.
            stopPlayBack()
            dismissCallback?.invoke()
            dismissAllowingStateLoss()
        }

        binding.imageViewBack.setOnSafeClickListener {
            stopPlayBack()
            dismissAllowingStateLoss()
        }
    }

    private fun stopPlayBack() {
        binding.videoViewUploadReceipt.stopPlayback()
        binding.videoViewUploadReceipt.alpha = 0f
        // Clearing the URI drops the video source, so a later playUploadReceiptVideo loads it
        // again from the start.
        binding.videoViewUploadReceipt.setVideoURI(null)
    }

    override fun onResume() {
        super.onResume()
        // Calls playUploadReceiptVideo again so the video plays after the sheet comes back to the
        // foreground.
        playUploadReceiptVideo()
    }

    companion object {
        const val SOURCE = "Source"
        const val TAG = "UploadReceiptEducationSheet"

        fun newInstance(
            source: UploadReceiptEducationSource,
            dismissCallback: () -> Unit
        ): UploadReceiptEducationBottomSheet {
            val fragment = UploadReceiptEducationBottomSheet()
            // bundleOf stores the enum as a Serializable, which setUp reads back under the same
            // SOURCE key.
            fragment.arguments = bundleOf(SOURCE to source)
            fragment.dismissCallback = dismissCallback
            return fragment
        }
    }

    enum class UploadReceiptEducationSource {
        RewardsEducationScreen,
        RewardSelectionEducationScreen
    }
}
