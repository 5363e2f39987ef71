/*
 * Shows a referral QR code with its bonus amounts in a bottom sheet. The factory packs the QR
 * content and a screen-view source into the fragment arguments, and initViews reads them back to
 * draw the QR image and report the view through ReferralViewModel. The bonus description comes
 * from Session amounts, while the dollar figure is filled in by a coroutine from the view model.
 * The close control dismisses the sheet.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.generateQRCode
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.databinding.BottomSheetQrScanForReferralBinding
import com.vc.voco.features.myaccount.viewmodels.ReferralViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Referral bottom sheet that draws a QR code from the given content and shows the giver and
 * receiver bonus amounts.
 */
class QRScanReferralBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetQrScanForReferralBinding>(
        true,
        false
    ) {

    private val viewModel: ReferralViewModel by viewModel()

    companion object {
        const val TAG = "get_reward_bottom_sheet_fragment"
        private const val CODE_CONTENT = "code_content"
        private const val SOURCE = "source"

        // Both values go into the fragment arguments Bundle, so they survive fragment recreation;
        // initViews reads them back under the same key constants.
        fun newInstance(
            qrCodeContent: String,
            source: AmplitudeConstants.ReferralScreenViewSource
        ): QRScanReferralBottomSheet {
            return QRScanReferralBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(CODE_CONTENT, qrCodeContent)
                    putSerializable(SOURCE, source)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_qr_scan_for_referral
    }

    override fun initViews(binding: BottomSheetQrScanForReferralBinding) {
        // A missing bundle or a stored value of another type gives null and skips QR drawing, and
        // an empty string also leaves the image untouched.
        arguments?.apply {
            // The typed getSerializable overload only exists from API 33 on
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(CODE_CONTENT, String::class.java)
            } else {
                getSerializable(CODE_CONTENT) as? String
            })?.let { qrCodeContent ->
                if (qrCodeContent.isNotEmpty()) binding.qrImage.generateQRCode(qrCodeContent)
            }
        }

        // The format string receives the receiver amount first and the giver amount second, each
        // converted with toInt before formatting.
        binding.referralAmountBonusSection.referralFirstText.text = SeatedUtils.fromHtml(
            resources.getString(
                R.string.description_referral,
                Session.userReferralReceiverAmount.toInt(),
                Session.userReferralGiverAmount.toInt()
            )
        )

        // Launched in lifecycleScope, so the job is cancelled when the fragment's lifecycle ends;
        // the label is set on the main dispatcher once the view model returns the giver amount.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.referralAmountBonusSection.referralAmount.text = resources.getString(
                R.string.dollar_sign_with_string_value,
                viewModel.getUserReferralGiverAmount()
            )
        }

        // The viewed event is sent on each initViews call, and only when a source was supplied at
        // creation.
        arguments?.apply {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(SOURCE, AmplitudeConstants.ReferralScreenViewSource::class.java)
            } else {
                getSerializable(SOURCE) as? AmplitudeConstants.ReferralScreenViewSource
            })?.let { sourceValue ->
                viewModel.sendQRReferralScreenViewedEvent(sourceValue)
            }
        }
    }

    override fun setUp() {

    }

    override fun setListeners() {
        binding.close.setOnSafeClickListener {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's
            // state has already been saved.
            dismissAllowingStateLoss()
        }
    }

}
