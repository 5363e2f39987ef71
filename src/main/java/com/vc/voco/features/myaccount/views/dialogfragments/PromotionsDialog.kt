/*
 * Shows the user's promotions in a full-screen dialog, with a single loading placeholder until the
 * view model's promosList flow emits. A Success replaces the adapter's list, and a Failure clears
 * it and passes the error to doOnError. Tapping an item opens a reward detail sheet. The add
 * button, or a "childKey" argument, opens the add-promo sheet, whose onPromoAdded callback shows a
 * confirmation sheet and fetches again so the observer refreshes the list.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.databinding.DialogPromotionsBinding
import com.vc.voco.features.myaccount.viewmodels.PromoViewModel
import com.vc.voco.features.myaccount.views.adapters.PromoRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.bottomsheets.AddPromoBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.PromoAddedBottomSheet
import com.vc.voco.features.myaccount.views.bottomsheets.RewardDetailBottomSheet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromotionsDialog : SeatedBaseDialogFragment<DialogPromotionsBinding>(),
    AddPromoBottomSheet.OnAddPromo {


    /**********************
     * LifeCycle Methods
     **********************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight
        );
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        viewModel.fetchData()
        arguments?.let {
            val value = it.getString("childKey")
            // Only this exact value opens the add-promo sheet at once. A missing key or any other
            // value leaves the plain list, and getInstance's empty bundle gives null here.
            if (value == "navigate_to_enter_promo_code_screen")
                addPromoClicked()

        }
    }

    override fun initViews(view: View) {
        // The window gets the same animation again; if the dialog or its window is null, this step
        // is skipped.
        dialog?.window?.attributes?.windowAnimations =
            R.style.FullScreenDialogStyleEnterFromRightAndExitToRight

        // This one-item placeholder stays until the first Success or Failure replaces the whole
        // list.
        val loadingItem = listOf(LoadingItem())

        // With no context the adapter stays null, so the observer's adapter?.updateList calls do
        // nothing.
        context?.let {
            adapter = PromoRecyclerViewAdapter(loadingItem) { item ->
                val dialog = RewardDetailBottomSheet.getInstance(item)
                openBottomSheet(dialog, "reward_detail_bottom_sheet")
            }
            binding.promoRecyclerView.adapter = adapter
        }

    }

    override fun setListeners(view: View) {
        binding.addPromoButton.setOnSafeClickListener { addPromoClicked() }
        binding.textViewBack.setOnSafeClickListener {
            activity?.let {
                // Back goes up in the activity's nav host instead of calling dismiss on the
                // dialog.
                val nav =
                    it.findNavController(com.vc.voco.R.id.nav_host_fragment)
                nav?.navigateUp()
            }
        }
    }

    override fun setObservers(view: View) {
        lifecycleScope.launch {
            // collectLatest drops work on an older emission when a newer one arrives, and
            // lifecycleScope ends collection when the fragment is destroyed.
            viewModel.promosList.collectLatest { resource ->
                when (resource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> adapter?.updateList(resource.data)
                    is Resource.Failure -> {
                        // Passing an empty list removes the loading placeholder, so a failure
                        // leaves the list blank.
                        adapter?.updateList(arrayListOf<Any>())
                        doOnError(resource.throwable as SeatedNetworkErrorModel)
                    }
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.dialog_promotions


    /*********************
     * Private Variables
     ************************/
    private var adapter: PromoRecyclerViewAdapter? = null

    /**********************
     * Private Methods
     ************************/
    private fun addPromoClicked() {
        val dialog = AddPromoBottomSheet.getInstance()
        openBottomSheet(dialog, "add_promo_bottom_sheet")
    }

    /***********************
     * Interface Methods
     **************************/
    override fun onPromoAdded(promo: PromoCodeUse) {
        val dialog = PromoAddedBottomSheet.getInstance(promo)
        openBottomSheet(dialog, "promo_added_bottom_sheet")
        // The new promo shows up only when this fetch's result comes through promosList.
        viewModel.fetchData()
    }

    /**********************
     * Companion Objects
     **************************/
    companion object {
        fun getInstance(): PromotionsDialog {
            val dialog = PromotionsDialog()
            // The bundle is empty, so arguments is non-null but holds no "childKey", and setUp
            // opens no sheet.
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }

    /***********************
     * ViewModel
     *************************/
    private val viewModel: PromoViewModel by viewModel()
}
