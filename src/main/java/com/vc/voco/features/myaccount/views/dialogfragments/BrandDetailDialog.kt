/*
 * Shows one brand's rewards in a full-screen dialog and lets the user reveal or redeem a reward
 * code. getInstance packs the brand and an optional reward code id into arguments, and setUp moves
 * them into the view model. initViews builds the list adapter from the view model's flattened
 * brand-and-rewards dataset. Tapping a cell with no code shows a progress dialog and asks the view
 * model to redeem it. setObservers watches the redeem flow, dismissing that dialog on success or
 * rebuilding the adapter on failure.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.bribenor.data.dto.AccountBrand
import com.bribenor.data.dto.PurchaseResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.databinding.BrandDetailDialogBinding
import com.vc.voco.features.myaccount.viewmodels.BrandDetailViewModel
import com.vc.voco.features.myaccount.views.adapters.BrandDetailRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.BrandRewardCell
import com.vc.voco.features.myaccount.views.bottomsheets.BrandRewardBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrandDetailDialog : SeatedBaseDialogFragment<BrandDetailDialogBinding>(),
    BrandRewardBottomSheet.Listener {
    val viewModel: BrandDetailViewModel by viewModel()
    var adapter: BrandDetailRecyclerViewAdapter? = null
    var progressDialog: ProgressAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because a DialogFragment's style must be set before its
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun getLayout(): Int = R.layout.brand_detail_dialog

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        val args: Bundle? = arguments
        // getInstance stores this with putSerializable, but the stored value is a String, so
        // getString returns it. The value is null when no id was passed.
        val rewardCodeId = args?.getString("reward_code_id")
        val brand: AccountBrand? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "brands",
                    AccountBrand::class.java
                )
            } else {
                @Suppress("DEPRECATION") arguments?.getSerializable("brands") as? AccountBrand
            }
        // A null brand leaves the view model's brand unchanged.
        if (brand != null) viewModel.brand = brand
        // When an id was passed, that reward's bottom sheet opens at once if the view model can
        // find it.
        openBrandRewardBottomSheet(rewardCodeId)
    }

    override fun initViews(view: View) {
        dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogStyle
        // The adapter takes a snapshot of the view model's dataset at this moment. Clicks are
        // routed to onBrandRewardCellClick with the root view's context.
        adapter =
            BrandDetailRecyclerViewAdapter(viewModel.getBrandAndRewardsInFlatHierarchy()) { oneBrandRewardCell: BrandRewardCell ->
                onBrandRewardCellClick(
                    view.context,
                    oneBrandRewardCell
                )
            }
        binding.brandDetailRecyclerView.adapter = adapter
        binding.brandDetailRecyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.brandDetailRecyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun setListeners(view: View) {
        binding.doneButton.setOnSafeClickListener { dismissAllowingStateLoss() }
        binding.brandAddMoreCreditButton.setOnSafeClickListener {
            // The dialog is dismissed before navigating, so the store screen is not shown
            // underneath it.
            dismissAllowingStateLoss()
            goToBrand()
        }
    }

    override fun setObservers(view: View) {
        // Collection runs on the IO dispatcher, so every view change is wrapped in
        // withContext(Main). collectLatest cancels handling of an older value when a newer one
        // arrives. Loading is ignored because the progress dialog is already showing from the
        // click.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.purchaseBrandRewardRedeem.collectLatest { resource: Resource<PurchaseResponse> ->
                when (resource) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            progressDialog?.completeAndDismiss()
                        }
                    }

                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            // The failure's throwable is cast to SeatedNetworkErrorModel for
                            // doOnError. Its listener closes the progress dialog.
                            doOnError(
                                resource.throwable as SeatedNetworkErrorModel,
                                listener = {
                                    progressDialog?.dismiss()
                                })
                            // A fresh adapter is built from the view model's current dataset, so
                            // the list matches the state after the failed redeem.
                            adapter =
                                BrandDetailRecyclerViewAdapter(
                                    viewModel.getBrandAndRewardsInFlatHierarchy()
                                ) { oneBrandRewardCell: BrandRewardCell ->
                                    onBrandRewardCellClick(
                                        view.context,
                                        oneBrandRewardCell
                                    )
                                }
                            binding.brandDetailRecyclerView.adapter = adapter
                        }
                    }
                }
            }
        }
    }

    private fun goToBrand() {
        val destinationArgs = Bundle()
        // childKey names the entry in actionValue that the store destination reads.
        destinationArgs.putSerializable(
            "childKey",
            "navigate_to_brand_id"
        )
        val actionValue = HashMap<String, String>()
        // When the view model has no brand, toString on the null id yields the text "null".
        actionValue["navigate_to_brand_id"] = viewModel.brand?.id.toString()
        destinationArgs.putSerializable(
            "actionValue",
            actionValue
        )
        activity?.findNavController(R.id.nav_host_fragment)
            ?.navigate(R.id.navigation_store, destinationArgs)
    }

    override fun onRewardCopied(view: View) {
        // The view parameter is non-nullable, so this block always runs.
        view?.let {
            val snackbar = Snackbar.make(it, "Reward Code Copied", Snackbar.LENGTH_LONG)
            snackbar.anchorView = it
            snackbar.view.setBackgroundColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.lightTextBlack
                )
            )
            // The snackbar's own layout is restyled: centered, all-caps, 12sp bold text with
            // custom colors.
            val sbView = snackbar.view as Snackbar.SnackbarLayout
            val textView: TextView =
                sbView.findViewById(com.google.android.material.R.id.snackbar_text)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.lightestBrown))
            textView.textSize = 12f
            textView.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            textView.isAllCaps = true
            textView.typeface =
                Typeface.createFromAsset(
                    it.context.assets,
                    "fonts/CircularStd-Bold.otf"
                )
            // Padding values are raw pixels: 60 on top and 29 on the bottom.
            sbView.setPadding(0, 60, 0, 29)
            // This cast requires the snackbar's parent to use CoordinatorLayout params. Setting
            // Gravity.TOP moves the bar to the top of that parent.
            val params = sbView.layoutParams as (CoordinatorLayout.LayoutParams)
            params.gravity = Gravity.TOP
            sbView.layoutParams = params
            snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
            snackbar.show()
        }
    }

    fun onBrandRewardCellClick(context: Context, oneBrandRewardCell: BrandRewardCell) {
        // A blank rewardCode means the cell has no code yet, so it goes through redemption instead
        // of opening the sheet.
        if (oneBrandRewardCell.rewardCode.isBlank()) {
            // The lambda given to the progress dialog refreshes the tapped row and then opens the
            // bottom sheet for that reward id.
            progressDialog = ProgressAlertDialog.newInstance(
                context,
                "Loading Reward Code",
                -1,
                "",
                R.drawable.ic_check,
                true
            ) {
                adapter?.let { adapter ->
                    val recyclerViewDataset = viewModel.getBrandAndRewardsInFlatHierarchy()
                    // The dataset is fetched again so the position matches the view model's
                    // current list. The match is on rewardCodeId among BrandRewardCell items only,
                    // and indexOfFirst gives -1 when nothing matches.
                    val rewardPos = recyclerViewDataset.indexOfFirst {
                        it is BrandRewardCell && it.rewardCodeId == oneBrandRewardCell.rewardCodeId
                    }
                    adapter.notifyItemChanged(rewardPos)
                }
                // toString on a null rewardCodeId passes the text "null" on to the lookup.
                openBrandRewardBottomSheet(oneBrandRewardCell.rewardCodeId.toString())
            }.also { it.show() }
            // The redeem call is made only when the cell has an id. Its result arrives through the
            // purchaseBrandRewardRedeem flow collected in setObservers.
            oneBrandRewardCell.rewardCodeId?.let { viewModel.purchaseBrandRewardRedeem(it) }
        } else {
            // A cell that already has a code opens the bottom sheet directly from the cell, with
            // no network call.
            openBottomSheet(
                BrandRewardBottomSheet.getInstance(oneBrandRewardCell),
                "BrandRewardBottomSheet"
            )
        }
    }

    /**
     * Nothing opens if the id is null or getReward finds no reward for it.
     */
    private fun openBrandRewardBottomSheet(rewardCodeId: String?) {
        rewardCodeId?.let { id ->
            viewModel.getReward(id)
                ?.let {
                    openBottomSheet(
                        BrandRewardBottomSheet.getInstance(it),
                        "BrandRewardBottomSheet"
                    )
                }
        }
    }

    companion object {
        const val TAG = "BrandDetailDialog"

        /**
         * The argument keys "brands" and "reward_code_id" must match the keys setUp reads.
         * rewardCodeId may be null.
         */
        fun getInstance(brand: AccountBrand, rewardCodeId: String?): BrandDetailDialog {
            val dialog = BrandDetailDialog()
            val bundle = Bundle()
            bundle.putSerializable("brands", brand)
            bundle.putSerializable("reward_code_id", rewardCodeId)
            dialog.arguments = bundle
            return dialog
        }
    }
}
