/*
 * Holds one gift card checkout: the brand, a cart of price and quantity pairs, the processing fee,
 * its variant and group type, and the variate id, all set by callers. makeBrandPurchase builds a
 * purchase body from the cart on the IO dispatcher, posts it through StoreRepo and reports the
 * result on purchaseBrandSharedFlow. On success it keeps the response and the per-value code
 * counts, which sendRewardRedeemEvent reports later. The processingFee setter checks the brand
 * when the fee is assigned, so setBrand has to be called first.
 */
package com.vc.voco.features.store.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.Price
import com.bribenor.data.dto.PriceBody
import com.bribenor.data.dto.ProcessingFeeVariateGroupType
import com.bribenor.data.dto.PurchaseBody
import com.bribenor.data.dto.PurchaseResponse
import com.bribenor.data.repository.StoreRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.models.legacy.ProcessingFeeInfoSheetViewedEventObject
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.store.useCase.CountOfEachCodeUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class GiftCardCheckoutViewModel(
    private val storeRepo: StoreRepo,
    private val commonEventUtility: CommonEventUtility,
    private val countOfEachCodeUseCase: CountOfEachCodeUseCase
) : ViewModel() {
    private var brand: Brand? = null
    private var purchaseResponse: List<PurchaseResponse> = listOf()
    /**
     * Created with no replay, so only collectors active when emit runs get the purchase result.
     */
    var purchaseBrandSharedFlow = MutableSharedFlow<Resource<Boolean>>()
    var cartDetailsList: ArrayList<Pair<Price, Int>>? = null

    private var processingFeeAbVariant = 0

    fun getBrand(): Brand? = brand

    fun setBrand(brand: Brand) {
        this.brand = brand
    }

    fun setProcessingFeeAbVariant(processingFeeAbVariant: Int) {
        this.processingFeeAbVariant = processingFeeAbVariant
    }

    fun setCardList(cardList: ArrayList<Pair<Price, Int>>) {
        cartDetailsList = cardList
    }

    val balance: Int
        get() = storeRepo.balance

    // The fee only applies to brands that charge a processing fee.
    var processingFee: Int = 0
        set(value) {
            // The brand is checked on assignment, not on read: a fee set while brand is null is
            // stored as 0 and stays 0 after setBrand.
            field =
                if (brand?.isProcessingFeeChargeable != true) {
                    0
                } else {
                    value
                }
        }

    private var countOfEachCodeByValue = HashMap<String, Int>()

    private var variateId: Int? = null

    fun setVariateId(variateId: Int) {
        this.variateId = variateId
    }

    fun makeBrandPurchase() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null cart becomes an empty list, so the body then carries no items.
            val priceBodyList = cartDetailsList?.map {
                val price = it.first
                val quantity = it.second
                PriceBody(price.rewardValueId, quantity)
            } ?: emptyList()
            val purchaseBody = PurchaseBody(ArrayList(priceBodyList), variateId)

            // With no brand the coroutine returns and nothing is emitted, so collectors wait with
            // no result.
            val currentBrandId = brand?.id ?: return@launch
            when (val brandPurchaseResource = storeRepo.postBrandPurchase(
                currentBrandId,
                purchaseBody
            )) {
                is Resource.Failure -> {
                    purchaseBrandSharedFlow.emit(
                        Resource.Failure(
                            brandPurchaseResource.throwable
                        )
                    )
                }

                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    purchaseResponse = brandPurchaseResource.data
                    // The earlier counts are passed back in, and the returned map replaces them.
                    countOfEachCodeByValue = countOfEachCodeUseCase.calculateCountOfEachCodeByValue(cartDetailsList, countOfEachCodeByValue)
                    purchaseBrandSharedFlow.emit(Resource.Success(true))
                }
            }
        }
    }

    val cartTotal: Int
        get() {
            // Sums price times quantity as a Double, truncates with toInt, then adds the fee; e.g.
            // 5×2 and 3×1 give 13.0, so a fee of 2 makes 15.
            var cartTotal = 0.0
            cartDetailsList?.forEach {
                val price = it.first
                val quantity = it.second
                cartTotal += price.price * quantity
            }
            return cartTotal.toInt() + processingFee
        }

    fun sendRewardRedeemEvent() {
        // Nothing is sent when brand or the first cart price is missing.
        commonEventUtility.sendRewardRedeemEvent(
            brand ?: return,
            price ?: return,
            purchaseResponse,
            processingFee.toDouble(),
            processingFeeAbVariant,
            countOfEachCodeByValue,
            brand?.isProcessingFeeChargeable == true
        )
    }

    private val price: Price?
        get() = cartDetailsList?.get(0)?.first

    var processingFeeInfoSheetViewedEventObject = ProcessingFeeInfoSheetViewedEventObject()

    fun setProcessingFeeInfoSheetViewedEventObject() {
        // Fills the shared event object in place; its brand fields keep their earlier values when
        // no brand is set.
        brand?.let {
            processingFeeInfoSheetViewedEventObject.brandId = it.id.toInt()
            processingFeeInfoSheetViewedEventObject.brandName = it.name
        }
        processingFeeInfoSheetViewedEventObject.processingFee = processingFee
        processingFeeInfoSheetViewedEventObject.rewardBalance = balance
        // Counts come from the current cart but are not stored back into countOfEachCodeByValue,
        // unlike makeBrandPurchase.
        processingFeeInfoSheetViewedEventObject.countOfEachCodeByValue =
            countOfEachCodeUseCase.calculateCountOfEachCodeByValue(cartDetailsList, countOfEachCodeByValue)
        processingFeeInfoSheetViewedEventObject.processingFeeAbVariant = processingFeeAbVariant
        processingFeeInfoSheetViewedEventObject.processingFeeVariateGroupType = processingFeeVariateGroupType
    }

    private var processingFeeVariateGroupType: ProcessingFeeVariateGroupType =
        ProcessingFeeVariateGroupType.flat

    fun setProcessingVariateGroupType(processingFeeVariateGroupType: ProcessingFeeVariateGroupType) {
        this.processingFeeVariateGroupType = processingFeeVariateGroupType
    }
}
