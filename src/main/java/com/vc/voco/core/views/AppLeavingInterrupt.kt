/*
 * Shows a full-screen dialog that the user cannot dismiss, with a looping frame animation and a
 * caller-supplied title. newInstance only forwards to the constructor. All view setup waits until
 * onCreate, which inflates the layout through data binding, makes the window transparent and full
 * size, starts the animation and fills in the title.
 */
package com.vc.voco.core.views

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.vc.voco.R
import com.vc.voco.databinding.AppLeavingInterruptBinding

class AppLeavingInterrupt(mContext: Context, private val interruptText: String) : Dialog(mContext) {

    private lateinit var binding: AppLeavingInterruptBinding

    companion object {
        /**
         * The value named interruptTitle here becomes interruptText, which ends up in the title
         * view.
         */
        fun newInstance(context: Context, interruptTitle: String): AppLeavingInterrupt {
            return AppLeavingInterrupt(context, interruptTitle)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // HIDE THE HEADER FOR THE APP
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        // set content view
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.app_leaving_interrupt,
            null,
            false
        )
        setContentView(binding.root)
        // Called after setContentView so the window covers the whole screen instead of wrapping
        // its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Back presses and outside taps do nothing, so the caller has to call dismiss itself.
        setCancelable(false)


        // load the progress bar animation and start it
        binding.progressBar.setBackgroundResource(R.drawable.fork_animation_white)
        // The nullable cast only covers a missing background.
        val frameAnimation = binding.progressBar.background as AnimationDrawable?
        frameAnimation?.start()


        binding.interruptTitle.text = interruptText

    }

}
