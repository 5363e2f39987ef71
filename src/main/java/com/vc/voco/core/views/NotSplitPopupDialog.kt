/*
 * Shows a warning dialog that cannot be cancelled, with a transparent background, pinned near the
 * top of the window. The close button only dismisses it. The continue button runs the caller's
 * callback and then dismisses. The dialog builds its view and attaches both listeners in onCreate,
 * so they exist only once the dialog has been created.
 */
package com.vc.voco.core.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.RewardSplittingWarningDialogBinding

class NotSplitPopupDialog(
    context: Context,
    private val callBack: () -> Unit
) : Dialog(context) {
    companion object {
        fun newInstance(context: Context, callBack: () -> Unit): NotSplitPopupDialog {
            return NotSplitPopupDialog(context, callBack)
        }
    }

    private lateinit var binding: RewardSplittingWarningDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close it, so the two buttons are the only way
        // out.
        setCancelable(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reward_splitting_warning_dialog, null, false)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.TOP)
        // Offsets the window 500 pixels down from the top gravity set on the line above.
        window?.attributes?.y = 500
        window?.attributes?.windowAnimations = R.style.NotSplitPopupDialogAnimation
        setListeners()
    }

    /**
     * Reads the lateinit binding, so calling it before onCreate throws an
     * UninitializedPropertyAccessException.
     */
    fun setListeners() {
        binding.closeButton.setOnSafeClickListener {
            dismiss()
        }
        binding.continueWithoutSplittingButton.setOnSafeClickListener {
            // The callback runs before dismiss.
            callBack.invoke()
            dismiss()
        }
    }
}
