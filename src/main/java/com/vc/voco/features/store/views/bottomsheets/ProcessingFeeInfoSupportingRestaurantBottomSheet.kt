/*
 * Shows a bottom sheet that explains processing fees at supporting restaurants. getInstance stores
 * an event object in the fragment arguments. initViews reads that object back, reports a
 * sheet-viewed event through the view model, and fills an example subtitle with an amount chosen
 * by the fee group type. The "got it" button closes the sheet.
 */
package com.vc.voco.features.store.views.bottomsheets

import android.os.Build
import android.os.Bundle
import com.bribenor.data.dto.ProcessingFeeVariateGroupType
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.legacy.ProcessingFeeInfoSheetViewedEventObject
import com.vc.voco.databinding.BottomSheetProcessingFeeInfoSupportingRestaurantsBinding
import com.vc.voco.features.store.viewmodels.ProcessingFeeInfoViewModel
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProcessingFeeInfoSupportingRestaurantBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetProcessingFeeInfoSupportingRestaurantsBinding>(true, false) {

    private val viewModel: ProcessingFeeInfoViewModel by viewModel()

    override fun getLayout(): Int = R.layout.bottom_sheet_processing_fee_info_supporting_restaurants

    override fun setUp() {}

    override fun initViews(binding: BottomSheetProcessingFeeInfoSupportingRestaurantsBinding) {
        // On API 33 and above the typed getSerializable overload is used, and older versions use
        // the untyped call with a safe cast. If the argument is missing or has another type, no
        // event is sent and the subtitle is left unchanged.
        arguments?.let { _arguments ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) _arguments.getSerializable(
                EVENT_OBJECT,
                ProcessingFeeInfoSheetViewedEventObject::class.java
            ) else _arguments.getSerializable(EVENT_OBJECT) as? ProcessingFeeInfoSheetViewedEventObject)?.let { eventObject ->
                viewModel.sendProcessingFeeInfoSheetViewedTap(eventObject)
                // A flat fee group gives "12" and every other group gives "11". The value fills
                // the placeholder in the gift-card string resource.
                val exampleAmount =
                    if (eventObject.processingFeeVariateGroupType == ProcessingFeeVariateGroupType.flat) {
                        "12"
                    } else {
                        "11"
                    }

                binding.processingFeeExample3.innerSubTitle.text =
                    resources.getString(R.string.if_you_redeeming_10_gift_card_you, exampleAmount)
            }
        }
    }

    override fun setListeners() {
        binding.gotIt.setOnSafeClickListener {
            // Dismissing while allowing state loss avoids an exception if the tap arrives after
            // the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "bottom_sheet_processing_fee_info_supporting_restaurant"
        /**
         * getInstance and initViews use the same bundle key, so both must refer to this constant.
         */
        const val EVENT_OBJECT = "processing_event_object"
        fun getInstance(processingFeeInfoSheetViewedEventObject: ProcessingFeeInfoSheetViewedEventObject) =
            ProcessingFeeInfoSupportingRestaurantBottomSheet().apply {
                arguments = Bundle().also {
                    it.putSerializable(EVENT_OBJECT, processingFeeInfoSheetViewedEventObject as Serializable)
                }
            }
    }
}
