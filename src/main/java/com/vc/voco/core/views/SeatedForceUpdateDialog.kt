/*
 * Shows an update-required prompt by reusing the disclaimer permission popup layout inside a
 * DialogFragment. getInstance puts the message string resource id into the arguments bundle and
 * keeps both callbacks as plain fields. onCreateDialog inflates the layout, fills the title,
 * message and button text, and wires clicks through setListeners. The allow button only runs
 * allowCallback and leaves the dialog open, while dismissCallback runs from onDismiss on any
 * dismissal.
 */
package com.vc.voco.core.views

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.DisclaimerPermissionPopupViewBinding

class SeatedForceUpdateDialog : DialogFragment() {

    companion object {
        const val TAG = "SeatedForceUpdateDialog"

        private const val MESSAGE = "message"
        fun getInstance(
            @StringRes message: Int,
            allowCallback: (() -> Unit)?= null,
            dismissCallback: (() -> Unit)?= null
        ): SeatedForceUpdateDialog {
            val dialog = SeatedForceUpdateDialog()
            val bundle = Bundle()
            // Only the resource id is stored, so the text is resolved later with the fragment's
            // context in onCreateDialog.
            bundle.putInt(MESSAGE, message)
            dialog.arguments = bundle

            // Callbacks live only as fields of this instance, unlike the message id kept in
            // arguments.
            dialog.allowCallback = allowCallback
            dialog.dismissCallback = dismissCallback

            return dialog
        }
    }
    private lateinit var binding: DisclaimerPermissionPopupViewBinding
    private var allowCallback: (()->Unit)?= null
    private var dismissCallback: (()->Unit)?= null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val inflater = layoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.disclaimer_permission_popup_view,
            null,
            false
        )
        // Touches outside the window are ignored, so the prompt stays up until a button or another
        // dismiss path closes it.
        dialog.setCanceledOnTouchOutside(false)

        dialog.setContentView(binding.root)
        dialog.window?.attributes?.windowAnimations = R.style.DialogScaleAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inside apply, getInt reads from the arguments bundle and getText resolves the id through
        // the fragment.
        arguments?.apply {
            binding.textViewDescription.text = getText(getInt(MESSAGE))
            binding.textViewTitle.text = getText(R.string.update_required)
            binding.buttonAllow.text = getText(R.string.update)
            // The dismiss button is collapsed to zero height and the close icon is hidden, leaving
            // allow as the visible action.
            binding.buttonDismiss.height = 0
            binding.imageViewClose.gone()
        }

        setListeners()

        return dialog
    }

    private fun setListeners() {
        // Allow does not dismiss the dialog; closing is left to allowCallback or to other code.
        binding.buttonAllow.setOnSafeClickListener {
            allowCallback?.invoke()
        }

        binding.buttonDismiss.setOnSafeClickListener {
            dismissCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * This fires for every dismissal, including the one started by the dismiss button through
     * dismissAllowingStateLoss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
