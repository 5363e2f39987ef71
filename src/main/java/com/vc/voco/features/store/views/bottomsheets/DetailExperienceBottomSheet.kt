/*
 * Shows one experience's details in a bottom sheet, lets the user pick ticket counts for one price
 * tier and buys them against their balance. getInstance puts the experience and an optional
 * position into the arguments. setUp loads the experience and the processing-fee variant into the
 * fragment's view model, and initViews reads from it to build detail rows and one counter row per
 * price. Counter rows share selection state through their alpha values, and the purchase button's
 * 0.5 alpha serves as its disabled flag. A purchase tap shows a progress dialog, and setObservers
 * completes or dismisses that dialog when the result arrives.
 */
package com.vc.voco.features.store.views.bottomsheets

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.bribenor.data.dto.Experience
import com.bribenor.data.dto.Price
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.firebaseUtility.FirebaseConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.databinding.BottomSheetExperienceDetailBinding
import com.vc.voco.features.store.viewmodels.DetailExperienceViewModel
import com.vc.voco.features.store.viewmodels.StoreViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailExperienceBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetExperienceDetailBinding>() {
        
    /**
     * Scoped to this sheet through Koin, so it holds the counts and total only while the sheet
     * lives.
     */
    private val viewModel: DetailExperienceViewModel by viewModel()
    /**
     * Shared with the host activity; only its processing-fee variant group is read here.
     */
    private val storeViewModel: StoreViewModel by activityViewModel()
    /**
     * Kept as a field so the purchase observer can complete or dismiss the dialog that the
     * purchase tap opened; null until the first accepted tap.
     */
    private var dialogAlert: ProgressAlertDialog? = null

    companion object {

        const val TAG = "bottom_sheet_experience_detail"
        const val EXPERIENCE = "experience"
        const val POSITION = "position"

        const val EXPERIENCE_NAME = "experience_name"

        fun getInstance(
            experience: Experience,
            position: Int? = null
        ) = DetailExperienceBottomSheet().apply {

            arguments = Bundle().also { bundle ->

                bundle.putSerializable(EXPERIENCE, experience)
                // A null position is still stored, so reading it back in initViews yields null.
                bundle.putSerializable(POSITION, position)
            }
        }
    }


    override fun getLayout(): Int {
        return R.layout.bottom_sheet_experience_detail
    }

    override fun setUp() {
        arguments?.let {

            // API 33 and later use the typed getter; older versions use the untyped one with a
            // safe cast, so a value of another type becomes null instead of throwing.
            val experience: Experience? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXPERIENCE, Experience::class.java)
            } else {
                it.getSerializable(EXPERIENCE) as? Experience
            }
            // With no readable experience, the view model is never given one.
            experience?.let { it1 ->
                viewModel.setExperience(it1)
            }
        }

        // When the activity has no variant group, neither fee setter runs and the fee values stay
        // as the view model left them.
        storeViewModel.processingFeeVariateGroup?.let {
            viewModel.setProcessingFeeAbVariant(it)
            viewModel.setProcessingFee(it)
        }
    }

    override fun initViews(binding: BottomSheetExperienceDetailBinding) {
        
        // "%,d" adds grouping separators for the default locale, so a balance of 12500 shows as
        // "$12,500".
        binding.textViewBalance.text = String.format("$%,d", viewModel.getBalance())
        binding.imageViewBrandImage.loadUrl(viewModel.getBrandExperienceURL())

        binding.textViewName.text = viewModel.getExperienceName()

        // Rows are added in a fixed order (When, Where, Price, Details, Terms), and each is
        // skipped when its text is empty.
        context?.let { context ->
            if (viewModel.getExperienceWhen().isNotEmpty()) {
                binding.viewDetail.addView(addDetailExperienceUI(layoutInflater, R.layout.experience_detail_item_view
                ,"When", viewModel.getExperienceWhen()))
            }
            if (viewModel.getExperienceWhere().isNotEmpty()) {
                binding.viewDetail.addView(addDetailExperienceUI(layoutInflater, R.layout.experience_detail_item_view ,"Where", viewModel.getExperienceWhere()))
            }
            if (viewModel.getPrices().isNotEmpty()) {
                // Only the first price is summarised here, and toInt drops any fraction, so 49.99
                // would show as "$49 Per Person".
                binding.viewDetail.addView(
                    addDetailExperienceUI(layoutInflater,
                        R.layout.experience_detail_item_view,
                        "Price",
                        "\$${viewModel.getPrices()[0].price.toInt()} Per Person"
                    )
                )
            }
            if (viewModel.getExperienceDescription().isNotEmpty()) {
                binding.viewDetail.addView(addDetailExperienceUI(layoutInflater, R.layout.experience_detail_item_view ,"Details", viewModel.getExperienceDescription()))
            }
            if (!viewModel.getExperienceTerms().isNullOrEmpty()) {
                binding.viewDetail.addView(
                    addDetailExperienceUI(
                        layoutInflater,
                        R.layout.experience_detail_item_view,
                        "Terms",
                        viewModel.getExperienceTerms()!!
                    )
                )
            }
        }
        // Holds every counter row so each click handler can dim or restore its siblings; clicks
        // arrive after the loop, so the handlers see the full list.
        val priceViewList: ArrayList<View> = ArrayList()

        viewModel.getPrices().forEach { price ->
            val view = layoutInflater.inflate(R.layout.counter_view, binding.viewCredits, false)
            priceViewList.add(view)

            view.findViewById<TextView>(R.id.textViewDetail).text = price.priceString
            // The Price in the tag lets onPlusClicked tell the other rows apart by price value.
            view.tag = price
            view.findViewById<View>(R.id.imageViewCountMinus).setOnSafeClickListener {
                onMinusClicked(view, price, binding.textViewPrice, binding.buttonPurchase, priceViewList)
            }
            view.findViewById<View>(R.id.imageViewCountPlus).setOnSafeClickListener {
                onPlusClicked(view, priceViewList, price, binding.textViewPrice, binding.buttonPurchase)
            }

            binding.viewCredits.addView(view)
        }

        // The position is read again from the arguments for the screen-viewed analytics object; it
        // is null when the sheet was opened without one.
        viewModel.setExperienceDetailScreenEventObject(arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(POSITION, Int::class.javaObjectType)
            } else {
                it.getSerializable(POSITION) as? Int
            }
        })
        viewModel.sendExperienceDetailScreenViewed()
    }

    override fun setListeners() {
        binding.imageViewDownArrow.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        binding.buttonPurchase.setOnSafeClickListener {
            // A half-transparent purchase button marks the purchase as unavailable
            if (binding.buttonPurchase.alpha != 0.5F) {
                // A new dialog is created on every accepted tap; its onFinish closes this sheet
                // and opens the account screen with the experience name.
                dialogAlert = ProgressAlertDialog.newInstance(
                    binding.root.context,
                    "Purchasing Credit",
                    R.drawable.ic_fb_icon,
                    "Your Credit \n Has Been Added",
                    R.drawable.ic_check,
                    true,
                    onFinish = {
                        dismissAllowingStateLoss()
                        val bundle = Bundle().also {
                            it.putSerializable(EXPERIENCE_NAME, viewModel.getExperienceName())
                        }
                        activity?.findNavController(R.id.nav_host_fragment)?.navigate(R.id.navigation_account, bundle)
                    },
                )
                dialogAlert?.show()
                // The request is sent only after the dialog is showing, so the observer always has
                // a dialog to complete or dismiss.
                viewModel.makeExperiencePurchase(storeViewModel.processingFeeVariateGroup)
            }
        }
    }

    override fun setObservers() {
        // Collection runs on IO and switches to Main for view work; collectLatest cancels the
        // handling of one result if a newer one arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.purchaseExperienceSharedFlow.collectLatest { resourceResponse ->

                when(resourceResponse){

                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            dialogAlert?.completeAndDismiss()
                            // This launch is a child of the withContext scope, so the event is
                            // sent on IO and withContext returns only after it finishes.
                            launch(Dispatchers.IO) {
                                viewModel.sendRewardRedeemEvent()
                            }
                            // The in-app review flow starts only when remote config names reward
                            // redemption as its trigger; the host activity must be a
                            // SeatedBaseActivity.
                            if (RemoteConfigUtility.getInAppReviewEventTriggered() == FirebaseConstants.InAppReviewEventTriggered.rewardRedeemed.rawValue) {
                                ((activity as SeatedBaseActivity).playStoreInAppReviewFlow())
                            }
                        }
                    }

                    is Resource.Loading -> {

                    }

                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            dialogAlert?.dismiss()
                            // The failure's throwable is expected to be a SeatedNetworkErrorModel
                            // when it is passed to the shared error handler.
                            doOnError(resourceResponse.throwable as SeatedNetworkErrorModel, null)
                        }
                    }
                }


            }
        }
    }

    /**
     * Acts only on a row at full opacity, which is the tier being counted or any tier while none
     * is. It increments the displayed count and caps it at availabilityCount. With availability 2
     * and a count of 2, the next value of 3 is rejected, but the other rows have already been
     * dimmed.
     */
    private fun onPlusClicked(
        child: View, childList: ArrayList<View>, price: Price, textViewPrice: TextView,
        buttonPurchase: ConstraintLayout
    ) {
        if (child.alpha == 1F) {
            // Dim the other price options while this one is being counted
            childList.forEach {
                // Rows are compared by price value, so two tiers with the same price both stay at
                // full opacity.
                if (price.price != (it.tag as Price).price) {
                    it.alpha = 0.5F
                }
            }
            val textViewCount = child.findViewById<TextView>(R.id.textViewCount)
            val counter = (textViewCount.text.toString().toInt()).let {
                it + 1
            }
            if (counter <= price.availabilityCount) {
                // The callback receives the new total, which replaces the displayed price.
                viewModel.addPrice(price, counter) {
                    textViewPrice.text = String.format("$%,d", it)
                }
                textViewCount.text = counter.toString()

                if (counter == 0) {
                    buttonPurchase.alpha = 0.5F
                } else {
                    child.findViewById<ImageView>(R.id.imageViewCountMinus).alpha = 1F
                    // Purchase stays enabled only while the total fits the balance: a total of 300
                    // against a balance of 250 sets it to 0.5.
                    if (viewModel.getTotal() > viewModel.getBalanceValue()) {
                        buttonPurchase.alpha = .5F
                    } else {
                        buttonPurchase.alpha = 1F
                    }
                }
            }
        }
    }

    /**
     * Decrements the displayed count for the active row, clamping at zero, so a count of 0 stays
     * 0.
     */
    private fun onMinusClicked(
        child: View, price: Price, textViewPrice: TextView, buttonPurchase: ConstraintLayout,
        childList: ArrayList<View>
    ) {
        if (child.alpha == 1F) {
            val textViewCount = child.findViewById<TextView>(R.id.textViewCount)
            val counter = (textViewCount.text.toString().toInt()).let {
                if (it - 1 < 0) {
                    0
                } else {
                    it - 1
                }
            }
            if (counter <= price.availabilityCount) {
                // When the new total is zero, purchase is disabled and the minus icon is dimmed;
                // otherwise the same balance check as in onPlusClicked applies.
                viewModel.subPrice(price, counter) {
                    textViewPrice.text = String.format("$%,d", it)
                    if (it == 0) {
                        buttonPurchase.alpha = .5F
                        child.findViewById<ImageView>(R.id.imageViewCountMinus).alpha = 0.5F
                    } else if (viewModel.getTotal() > viewModel.getBalanceValue()) {
                        buttonPurchase.alpha = .5F
                    } else {
                        buttonPurchase.alpha = 1F
                    }
                }
                textViewCount.text = counter.toString()
            }
            // Once the count is back at zero, all rows return to full opacity so another tier can
            // be chosen.
            if (counter == 0) {
                childList.forEach {
                    it.alpha = 1F
                }
            }
        }
    }

    private fun addDetailExperienceUI(inflater: LayoutInflater, layout: Int, title: String, detail: String) : View {
        // Inflating without a parent means the root's layout_* attributes are not applied, so
        // addView gives the row default layout params.
        val view = inflater.inflate(layout, null)
        view.findViewById<TextView>(R.id.textViewTitle).text = title
        view.findViewById<TextView>(R.id.textViewDetail).text = detail
        return view
    }
}
