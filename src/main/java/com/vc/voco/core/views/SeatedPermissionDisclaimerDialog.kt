/*
 * Shows a permission explanation popup whose text comes from a string resource id carried in the
 * fragment arguments. getInstance puts that id in the arguments bundle but keeps both callbacks in
 * plain fields; onCreateDialog then inflates the layout, shows the message and wires the three
 * buttons. If the system recreates the fragment, the bundle survives but the fields come back
 * null, so every button then only dismisses.
 */
package com.vc.voco.core.views

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.DisclaimerPermissionPopupViewBinding

class SeatedPermissionDisclaimerDialog : DialogFragment() {

    private var allowCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    private lateinit var binding: DisclaimerPermissionPopupViewBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        val inflater = layoutInflater
        binding = DataBindingUtil.inflate(
            inflater, R.layout.disclaimer_permission_popup_view, null, false
        )
        // Only outside touches are blocked: a back press still cancels the dialog and runs neither
        // callback.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(binding.root)

        dialog.window?.attributes?.windowAnimations = R.style.DialogScaleAnimation
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        arguments?.let {
            // getInstance always puts this key; without it, getInt returns 0, which is not a
            // usable resource id for getText.
            val message = it.getInt(MESSAGE)
            binding.textViewDescription.text = getText(message)
        }
        setListeners()
        return dialog
    }

    private fun setListeners() {
        binding.buttonAllow.setOnSafeClickListener {
            // Allow dismisses before running its callback, while close and dismiss run theirs
            // first, so allowCallback runs after dismissal has been requested.
            dismissAllowingStateLoss()
            allowCallback?.invoke()
        }
        binding.imageViewClose.setOnSafeClickListener {
            dismissCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.buttonDismiss.setOnSafeClickListener {
            dismissCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val MESSAGE = "message"

        /**
         * message must be a string resource id.
         */
        fun getInstance(
            message: Int,
            allowCallback: (() -> Unit)? = null,
            dismissCallback: (() -> Unit)? = null
        ): SeatedPermissionDisclaimerDialog {
            val dialog = SeatedPermissionDisclaimerDialog()
            val args = Bundle()
            args.putInt(MESSAGE, message)
            dialog.arguments = args
            dialog.allowCallback = allowCallback
            dialog.dismissCallback = dismissCallback
            return dialog
        }
    }

}
