/*
 * Lets the user enter a promo code in a bottom sheet, posts it through the injected view model,
 * and reports the accepted code to the parent fragment. Pressing submit shows a progress dialog
 * and calls postData. The state-flow observer then completes the dialog on success, or dismisses
 * it and forwards the error on failure. The dialog's onFinish reads the flow's current value, so
 * it relies on the success state having been emitted first.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.focusAndShowKeyboard
import com.vc.voco.core.extensions.getTrimmedText
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.databinding.BottomSheetAddPromoBinding
import com.vc.voco.features.myaccount.viewmodels.AddPromoViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class AddPromoBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetAddPromoBinding>() {
    companion object {
        const val TAG = "add_promo_bottom_sheet"
        /**
         * Returns a new sheet whose arguments bundle is empty.
         */
        fun getInstance(): AddPromoBottomSheet {
            val addPromoFragment = AddPromoBottomSheet()
            val args = Bundle()
            addPromoFragment.arguments = args
            return addPromoFragment
        }
    }

    interface OnAddPromo {
        fun onPromoAdded(promo: PromoCodeUse)
    }

    private var onAddSuccess: OnAddPromo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent that does not implement OnAddPromo makes the cast throw, and the empty
            // catch swallows it. A missing parent yields null. Either way onAddSuccess stays null
            // and the success callback is skipped.
            onAddSuccess = parentFragment as OnAddPromo?
        } catch (e: Exception) {
        }
    }

    private val viewModel: AddPromoViewModel by inject()

    /**
     * Replaced on every submit press, so the observer acts on the most recently created dialog.
     */
    private var dialogAlert: ProgressAlertDialog? = null

    override fun initViews(binding: BottomSheetAddPromoBinding) {
        with(binding) {
            editTextPromoCode.focusAndShowKeyboard()
        }
    }

    override fun setListeners() {
        with(binding) {
            cancelButton.setOnSafeClickListener {
                // Hides the keyboard opened in initViews before the sheet closes.
                activity?.let { SeatedUtils.hideKeyboard(it) }
                dismissAllowingStateLoss()
            }

            submitButton.setOnSafeClickListener {
                dialogAlert =
                    ProgressAlertDialog.newInstance(
                        root.context,
                        "Validating Promo Code",
                        titleIcon = -1,
                        confirmationSting = "",
                        confirmationIcon = R.drawable.ic_check,
                        shouldStuck = true,
                        onFinish = {
                            val result = viewModel.onPromoPostStateFlow.value.data as PromoCodeUse
                            onAddSuccess?.onPromoAdded(result)
                            dismissAllowingStateLoss()
                        },
                    )
                dialogAlert?.show()
                // Posts after the dialog is shown, so dialogAlert is already set when the observer
                // receives the result.
                viewModel.postData(editTextPromoCode.getTrimmedText())
            }
        }
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_add_promo

    override fun setObservers() {
        lifecycleScope.launch {
            // Collects only while the sheet is at least STARTED and restarts on each return to
            // STARTED. collectLatest cancels handling of an older emission when a newer one
            // arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onPromoPostStateFlow.collectLatest { itemResource ->
                    when (itemResource) {
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {
                            dialogAlert?.completeAndDismiss()
                        }

                        is Resource.Failure -> {
                            dialogAlert?.dismiss()
                            // Dismissing here skips onFinish, so the parent is not notified and
                            // the sheet stays open while the error goes to doOnError.
                            doOnError(
                                itemResource.throwable as SeatedNetworkErrorModel,
                                null,
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun isValid(milliSeconds: Double) = Calendar.getInstance().timeInMillis > milliSeconds

    override fun setUp() {

    }
}
