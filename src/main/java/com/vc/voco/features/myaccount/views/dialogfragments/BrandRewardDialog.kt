/*
 * Shows one brand reward in a dialog with two panels: a main panel with title, amount, code and an
 * optional pin code, and a secondary panel that renders the redemption instructions as HTML.
 * getInstance writes the reward into the arguments, and setUp reads it back into the view model,
 * whose getters fill both panels. The how-to-redeem button swaps panels and sets a flag, and the
 * close button reads that flag to either step back or dismiss. Copying dismisses the dialog,
 * notifies the parent fragment if it implements Listener, and puts the code on the clipboard.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.databinding.RedeemRewardDialogBinding
import com.vc.voco.features.myaccount.viewmodels.BrandRewardDetailViewModel
import com.vc.voco.features.myaccount.views.adapters.BrandRewardCell
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrandRewardDialog : SeatedBaseDialogFragment<RedeemRewardDialogBinding>() {
    companion object {
        const val TAG = "BrandRewardDialog"
        /**
         * The key "brandReward" must match the one setUp reads. Keeping the reward in the
         * arguments lets it come back when the fragment is recreated.
         */
        fun getInstance(reward: BrandRewardCell): BrandRewardDialog {
            val brandRewardDialog = BrandRewardDialog()
            val bundle = Bundle()
            bundle.putSerializable("brandReward", reward)
            brandRewardDialog.arguments = bundle
            return brandRewardDialog
        }
    }
    /**
     * The parent fragment implements this to learn that the reward code was copied.
     */
    interface Listener {
        fun onRewardCopied()
    }
    private val viewModel: BrandRewardDetailViewModel by viewModel()
    /**
     * True while the instructions panel is visible. It decides whether the close button steps back
     * or dismisses.
     */
    private var isHowToRedeemOpened = false
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFadeInFadeOutAnimation)
    }

    override fun getLayout(): Int = R.layout.redeem_reward_dialog

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The typed getSerializable overload exists only from API 33. Older releases use the
        // untyped call with a safe cast. Either way a missing or wrong-typed entry becomes null,
        // and that null is stored as the reward.
        val reward = if (Build.VERSION.SDK_INT >= 33) arguments?.getSerializable("brandReward", BrandRewardCell::class.java) else arguments?.getSerializable("brandReward") as? BrandRewardCell
        viewModel.reward = reward
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parent casts to null. A parent that does not implement Listener throws
        // ClassCastException, which is caught. In both cases the listener stays null and copies go
        // unreported.
        try {
            listener = parentFragment as Listener?
        } catch (e: Exception) {

        }
    }

    override fun setObservers(view: View) {

    }

    override fun initViews(view: View) {
        setDataMainLayout()
    }

    /**
     * Needs setUp to have stored the reward first. It runs again when leaving the instructions
     * panel, because that panel overwrites the shared title view.
     */
    private fun setDataMainLayout() {
        binding.brandTitle.text = viewModel.getRewardTitle()
        binding.layoutMain.rewardAmount.text = resources.getString(
            R.string.reward_amount,
            viewModel.getRewardAmount()
        )
        binding.layoutMain.rewardCode.text = viewModel.getRewardRewardCode()

        // An empty pin code hides the pin row rather than showing the label with nothing after it.
        if (viewModel.getRewardPinCode() != "") {
            binding.layoutMain.pinCode.text = resources.getString(
                R.string.pin_code_with_code,
                viewModel.getRewardPinCode()
            )
        } else {
            binding.layoutMain.pinCode.gone()
        }
    }

    override fun setListeners(view: View) {

        binding.layoutMain.howToRedeemButton.setOnSafeClickListener {
            binding.layoutSecondary.root.show()
            binding.layoutMain.root.gone()

            binding.cancelButton.setImageResource(R.drawable.ic_arrowhead_left_color_292929_v2)
            binding.brandTitle.text = resources.getString(
                R.string.how_to_redeem_2
            )
            binding.layoutSecondary.howToRedeem.settings.javaScriptEnabled = true
            // Newlines are stripped before the HTML is loaded. With no instructions, the web view
            // keeps whatever it showed before.
            viewModel.getRewardRedemptionInstructions()?.let {
                binding.layoutSecondary.howToRedeem.loadDataWithBaseURL(
                    "", it.replace("\n", ""), "text/html", "UTF-8", ""
                )
            }
            isHowToRedeemOpened = true
        }

        binding.cancelButton.setOnSafeClickListener {
            if (isHowToRedeemOpened) {
                binding.layoutSecondary.root.gone()
                binding.layoutMain.root.show()
                setDataMainLayout()
                binding.cancelButton.setImageResource(R.drawable.ic_close_black_24dp)
                isHowToRedeemOpened = false
            } else {
                dismissAllowingStateLoss()
            }
        }

        binding.layoutMain.copyCodeButton.setOnSafeClickListener {
            // Dismissal and the listener call both happen before the code is written to the
            // clipboard.
            dismissAllowingStateLoss()
            listener?.onRewardCopied()
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "text",
                viewModel.getRewardRewardCode()
            )
            clipboard.setPrimaryClip(clip)
        }
    }
}
