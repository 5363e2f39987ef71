package com.vc.voco.features.store.views.bottomsheets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.Price
import com.bribenor.data.dto.ProcessingFeeVariateGroupType
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.firebaseUtility.FirebaseConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.databinding.BottomSheetGiftCardCheckoutBinding
import com.vc.voco.features.store.views.adapters.StoreCardAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.vc.voco.features.store.viewmodels.GiftCardCheckoutViewModel

class GiftCardCheckoutBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetGiftCardCheckoutBinding>(false, false) {

    private val viewModel by viewModel<GiftCardCheckoutViewModel>()

    companion object {
        const val TAG = "bottom_sheet_gift_card_checkout"
        const val BRAND = "brand"
        const val CART_DETAILS = "cart_details"
        const val VARIATE_ID = "variate_id"

        const val PROCESSING_FEE = "processing_fee"
        const val PROCESSING_FEE_AB_VARIANT = "processing_fee_ab_variant"
        const val PROCESSING_FEE_VARIATE_GROUP_TYPE = "processing_fee_variate_group_type"

        fun newInstance(cartDetails: ArrayList<Pair<Price, Int>>, brand: Brand, processingFee: Int = 0, variateId: Int? = null, processingFeeABVariant: Int, processingFeeVariateGroupType: ProcessingFeeVariateGroupType) = GiftCardCheckoutBottomSheet().apply {
            arguments = Bundle().apply {
                // A null variateId is stored as null, and setUp then skips setVariateId.
                putSerializable(VARIATE_ID, variateId)
                putSerializable(CART_DETAILS, cartDetails)
                putSerializable(BRAND, brand)
                // With the default of 0, initViews hides the processing fee details row.
                putSerializable(PROCESSING_FEE, processingFee)
                putSerializable(PROCESSING_FEE_AB_VARIANT, processingFeeABVariant)
                putSerializable(PROCESSING_FEE_VARIATE_GROUP_TYPE, processingFeeVariateGroupType)
            }
        }
        private const val gifUrlStr = "file:///android_asset/gifs/loader_splitting.gif"
    }

    override fun getLayout() = R.layout.bottom_sheet_gift_card_checkout

    override fun setListeners() {
        binding.swipeButton.swipeBtn.setOnActiveListener {
            // The loader is shown before the purchase request. Success or failure is handled in
            // setObservers.
            binding.videoView.show()
            viewModel.makeBrandPurchase()
        }

        binding.imageViewDownArrow.setOnSafeClickListener {
            // Allowing state loss avoids an IllegalStateException if the sheet is closed after its
            // state has been saved.
            dismissAllowingStateLoss()
        }

        binding.processingFeeDetails.setOnSafeClickListener {
            openBottomSheet(
                ProcessingFeeInfoSupportingRestaurantBottomSheet.getInstance(
                    viewModel.processingFeeInfoSheetViewedEventObject
                ),
                "bottom_sheet_processing_fee_info_supporting_restaurant"
            )
        }
    }

    // The typed getSerializable(key, class) is only available from API 33
    @Suppress("DEPRECATION")
    override fun setUp() {
        arguments?.let {
            val brand = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(BRAND, Brand::class.java)
            } else {
                it.getSerializable(BRAND) as? Brand
            }
            // A missing or mistyped argument is skipped, leaving the view model's existing value.
            brand?.let { value -> viewModel.setBrand(value) }
        }
        arguments?.let {
            @Suppress("UNCHECKED_CAST")
            val cardList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(CART_DETAILS, ArrayList::class.java)
            } else {
                it.getSerializable(CART_DETAILS) as? ArrayList<*>
            }) as ArrayList<Pair<Price, Int>>?
            cardList?.let { list -> viewModel.setCardList(list) }
        }
        arguments?.let {
            val variateId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Bundle values are boxed Integers, so the object class is needed. Int::class.java
                // is the primitive int class and would not match the stored value.
                it.getSerializable(VARIATE_ID, Int::class.javaObjectType)
            } else {
                it.getSerializable(VARIATE_ID) as? Int
            }
            variateId?.let { value -> viewModel.setVariateId(value) }
        }
        arguments?.let {
            val processingFee = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PROCESSING_FEE, Int::class.javaObjectType)
            } else {
                it.getSerializable(PROCESSING_FEE) as? Int
            }
            processingFee?.let { value -> viewModel.processingFee = value }
        }
        arguments?.let {
            val abVariant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PROCESSING_FEE_AB_VARIANT, Int::class.javaObjectType)
            } else {
                it.getSerializable(PROCESSING_FEE_AB_VARIANT) as? Int
            }
            abVariant?.let { value -> viewModel.setProcessingFeeAbVariant(value) }
        }
        arguments?.let {
            val groupType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PROCESSING_FEE_VARIATE_GROUP_TYPE, ProcessingFeeVariateGroupType::class.java)
            } else {
                it.getSerializable(PROCESSING_FEE_VARIATE_GROUP_TYPE) as? ProcessingFeeVariateGroupType
            }
            groupType?.let { value -> viewModel.setProcessingVariateGroupType(value) }
        }
    }

    override fun setObservers() {
        // Collection runs on IO and each UI step switches to Main. collectLatest cancels handling
        // of an earlier emission when a newer one arrives.
        lifecycleScope.launch(Dispatchers.IO ) {
            viewModel.purchaseBrandSharedFlow.collectLatest {
                when (it) {
                    is Resource.Loading -> {

                    }

                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            // The redeem event is launched as a separate IO child so the
                            // completion animation starts without waiting for it.
                            launch(Dispatchers.IO) {
                                viewModel.sendRewardRedeemEvent()
                            }

                            completePurchaseAnimation()

                            // The in-app review flow is shown only when remote config names reward
                            // redemption as the trigger event.
                            if(RemoteConfigUtility.getInAppReviewEventTriggered() == FirebaseConstants.InAppReviewEventTriggered.rewardRedeemed.rawValue) {
                                (activity as SeatedBaseActivity).playStoreInAppReviewFlow()
                            }
                        }
                    }

                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            binding.videoView.gone()
                            doOnError(it.throwable as SeatedNetworkErrorModel, null)
                        }
                    }
                }
            }
        }
    }

    private fun completePurchaseAnimation() {
        val animDuration: Long = 400
        val alphaAnimDuration: Long = 350
        val cardFragmentExitDuration: Long = 500

        // Fades the pre-confirmation layout from fully visible to invisible at a constant rate.
        val animResponse1 = ObjectAnimator.ofPropertyValuesHolder(
            binding.preConfirmationLayout,
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f)
        ).apply {
            interpolator = LinearInterpolator()
            duration = animDuration
            startDelay = 0
        }

        animResponse1.start()

        // Fades the post-confirmation layout in while it slides up 100 px to its resting position.
        val animResponse2 = ObjectAnimator.ofPropertyValuesHolder(
            binding.postConfirmationLayout,
            PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f),
            PropertyValuesHolder.ofFloat("translationY", 100f, 0f)
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = alphaAnimDuration
            // Delaying by animDuration lets the post-confirmation layout start only once the
            // pre-confirmation fade ends, so 400 ms fade-out is followed by 350 ms fade-in, ending
            // about 750 ms after the start.
            startDelay = animDuration
        }

        animResponse2.start()

        animResponse2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Waits 500 ms after the fade-in ends, roughly 1250 ms after the start, before
                // dismissing. Navigation goes through the activity's NavController because this
                // sheet is being dismissed.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissAllowingStateLoss()

                    val bundle = Bundle()
                    bundle.putSerializable("brand_name", viewModel.getBrand()?.name)
                    activity?.let {
                        val navController = it.findNavController(R.id.nav_host_fragment)
                        navController?.navigate(R.id.navigation_account, bundle)
                    }
                }, cardFragmentExitDuration)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    override fun initViews(binding: BottomSheetGiftCardCheckoutBinding) {
        // The first '$' is a literal dollar sign and the second starts the template, so a fee of 2
        // shows as "$2".
        binding.processingFeeAmount.text = "$${viewModel.processingFee}"

        binding.cartTotal.text = "$${viewModel.cartTotal}"

        binding.cartDetails.adapter = StoreCardAdapter(viewModel.cartDetailsList as List<Pair<Price, Int>>)

        changingSwipingButtonStateToEnabled()

        context?.let {
            Glide.with(it)
                .load(gifUrlStr)
                .into(binding.videoView)
        }

        // A zero fee has nothing to explain, so the row that opens the fee info sheet is hidden.
        if(viewModel.processingFee == 0) {
            binding.processingFeeDetails.gone()
        }

        // This event object is passed to the fee info sheet when the details row is tapped.
        viewModel.setProcessingFeeInfoSheetViewedEventObject()
    }

    private fun changingSwipingButtonStateToEnabled() {
        binding.swipeButton.swipeBtn.apply {
            context?.let {
                setButtonBackgroundWithAnimationChevronWhite(ContextCompat.getDrawable(it, R.drawable.ic_background_color_3a363d_corner_60dp), 10f)
                background = ContextCompat.getDrawable(it, R.drawable.ic_background_color_3a363d_opacity_10_corner_60)
            }

            setTextOpacity(1f)
        }
    }

}
