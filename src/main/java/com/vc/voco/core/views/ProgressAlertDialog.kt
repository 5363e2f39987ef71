/*
 * Shows a full-screen progress dialog that cannot be cancelled, with its bar driven by
 * CountDownTimers that tick every 10 ms. onCreate takes one of two paths. It either eases the bar
 * up to stuckValue over TIME and holds there until the caller invokes completeAndDismiss, or it
 * starts completeAndDismiss over TIME at once. completeAndDismiss cancels the ramp and animates
 * from the current progress to 100. It then either calls back and dismisses, or swaps to a
 * confirmation layout for a second first. moveTo and completeAndDismiss use the binding, so they
 * are valid only after onCreate.
 */
package com.vc.voco.core.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.databinding.ProgessDialogBinding

class ProgressAlertDialog(
    mContext: Context,
    private val title: String = "",
    private val titleIcon: Int = -1,
    val confirmationSting: String = "",
    val confirmationIcon: Int = -1,
    private val shouldStuck: Boolean = false,
    private val stuckValue: Int = 80,
    private val totalCount: Int = 1,
    var onFinishCallBack: () -> Unit = {}
) : Dialog(mContext) {
    companion object {
        fun newInstance(context: Context, title: String = "", titleIcon: Int = -1, confirmationSting: String = "",
                        confirmationIcon: Int = -1, shouldStuck: Boolean = false,
                        stuckValue: Int = 80, totalCount: Int = 1, onFinish: () -> Unit = {}): ProgressAlertDialog {
            return ProgressAlertDialog(context, title, titleIcon, confirmationSting, confirmationIcon, shouldStuck, stuckValue, totalCount, onFinish)
        }

        /**
         * Time in milliseconds for both the initial ramp and the completion run when shouldStuck
         * is false.
         */
        const val TIME = 2000L
    }

    // Kept so completeAndDismiss can stop the ramp before its own timer starts writing the same
    // progress bar.
    private var stuckAtAnimation: CountDownTimer? = null
    internal lateinit var binding: ProgessDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.progess_dialog, null, false)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(false)
        binding.textViewTitle.text = title
        // -1 means no icon, and the title image then keeps whatever visibility the layout gives
        // it.
        if (titleIcon != -1) {
            binding.imageViewTitle.visibility = View.VISIBLE
            binding.imageViewTitle.loadUrl(titleIcon)
        }
        if (shouldStuck) {
            stuckAt(stuckValue)
        } else {
            completeAndDismiss(TIME)
        }
        // The counter label appears only for more than one item, formatted with totalCount.
        if (totalCount > 1) {
            binding.textViewTotalCount.text = binding.root.resources.getString(R.string.one_over_total_count, totalCount)
            binding.textViewTotalCount.visibility = View.VISIBLE
        }
    }

    fun completeAndDismiss(time: Long = 1000) {
        stuckAtAnimation?.cancel()
        // The remaining value is taken when the call is made. If the ramp stopped at 80, then 20
        // remains. If the bar already reads 100, it is 0 and every tick writes 100.
        val remainingValue = 100 - binding.progressBar.progress
        object : CountDownTimer(time, 10) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick sets the bar to the starting value plus the elapsed share of
                // remainingValue. For example, from 80 with time 1000, a tick at 500 ms
                // elapsed gives 90. onFinish sets the bar to 100 either way.
                binding.progressBar.progress = (100 - remainingValue) + (((time - millisUntilFinished) / time.toFloat()) * remainingValue).toInt()
            }

            override fun onFinish() {
                binding.progressBar.progress = 100
                // An empty confirmation string skips the confirmation screen, and the callback
                // runs before dismiss. On the other branch, dismiss runs first.
                if (confirmationSting == "") {
                    onFinishCallBack()
                    dismiss()
                } else {
                    binding.layoutMain.visibility = View.GONE
                    binding.layoutSecondary.visibility = View.VISIBLE
                    binding.textViewConfirmationTitle.text = confirmationSting
                    binding.imageViewConfirmation.loadUrl(confirmationIcon)
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Only finish if the dialog is still attached to a window
                        if (window?.decorView?.parent != null) {
                            dismiss()
                            onFinishCallBack()
                        }
                    }, 1000)
                }
            }
        }.start()
    }

    // A stuckValue of zero or less starts no timer, so the bar keeps its initial value until
    // completeAndDismiss or moveTo changes it.
    private fun stuckAt(stuckValue: Int) {
        if (stuckValue > 0) {
            stuckAtAnimation = object : CountDownTimer(TIME, 10) {
                override fun onTick(millisUntilFinished: Long) {
                    // The fraction of TIME elapsed, from 0 to 1. With stuckValue 80, a tick 1000
                    // ms in gives 0.5, and the bar shows 40.
                    val value = ((TIME - millisUntilFinished) / TIME.toFloat())
                    SeatedLogger.d((stuckValue * value).toInt().toString())
                    binding.progressBar.progress = (value * stuckValue).toInt()
                }

                // Nothing happens at the end, so the bar keeps the last tick's value, at or just
                // under stuckValue, until completeAndDismiss.
                override fun onFinish() {
                }
            }.start()
        }
    }

    // Sets the bar directly and rewrites the counter from current and this call's totalCount,
    // which is separate from the constructor's totalCount. It does not make the counter visible.
    fun moveTo(value: Int, totalCount: Int, current: Int) {
        binding.progressBar.progress = value
        binding.textViewTotalCount.text = binding.root.resources.getString(R.string.current_over_total_count, current, totalCount)
    }
}
