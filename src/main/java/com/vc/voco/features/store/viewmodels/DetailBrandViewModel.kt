/*
 * Backs the brand detail and cart screen: it holds the selected brand, a cart of price-to-quantity
 * entries and a processing fee configured from a variate group, and fills analytics event objects
 * from them. setBrand must come first, because every derived property, the fee computation and the
 * event setters read the lateinit brand. setProcessingFee and setProcessingFeeAbVariant should run
 * before fee-dependent reads, so that computeProcessingFee and cartTotal use the configured rate
 * and mode. Each send method forwards its event object to CommonEventUtility as last filled, so
 * the matching set method has to run before it.
 */
package com.vc.voco.features.store.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.AddCodeButtonEventObject
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.BrandDetailScreenEventObject
import com.bribenor.data.dto.CheckOutPreviewEventObject
import com.bribenor.data.dto.Price
import com.bribenor.data.dto.ProcessingFeeVariateGroup
import com.bribenor.data.dto.ProcessingFeeVariateGroupType
import com.bribenor.data.repository.StoreRepo
import com.vc.voco.core.models.legacy.ProcessingFeeInfoSheetViewedEventObject
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.store.useCase.CountOfEachCodeUseCase
import kotlin.math.ceil

class DetailBrandViewModel(
    private val storeRepo: StoreRepo,
    private val commonEventUtility: CommonEventUtility,
    private val countOfEachCodeUseCase: CountOfEachCodeUseCase
) :
    ViewModel() {
    private lateinit var brand: Brand
    val balance get() = storeRepo.balance
    /**
     * Reading this or any other brand-backed property before setBrand throws, since brand is
     * lateinit.
     */
    val brandImageURL: String get() = brand.primaryImage.style.medium
    val brandBackgroundImageURL: String
        get() {
            // Uses the first secondary image, or a fixed placeholder URL when there are none.
            return if (brand.secondaryImages.isNotEmpty()) brand.secondaryImages[0].style.medium
            else "https://developers.google.com/maps/documentation/maps-static/images/error-image-generic.png?hl=ja"
        }
    val prices get() = brand.pricing
    val instruction get() = brand.redemptionInstructions?.replace("\n", "")
    fun getBrand() = brand
    /**
     * Setting a brand also rebuilds the denomination availability map used by the detail-screen
     * event.
     */
    fun setBrand(brand: Brand) {
        this.brand = brand
        determineAvailabilityOfEachDenominationByValue()
    }

    /**
     * Maps each Price to a quantity; entries set to zero stay here but are dropped by cardList2.
     */
    val cardList = HashMap<Price, Int>()
    /**
     * Rebuilt on every read, in HashMap iteration order.
     */
    val cardList2: List<Pair<Price, Int>>
        get() = with(cardList) {
            val output = mutableListOf<Pair<Price, Int>>()
            for (card in this) {
                if (card.value != 0) {
                    output.add(Pair(card.key, card.value))
                }
            }
            return output.toList()
        }

    /**
     * Truncates the summed price times quantity and adds the rounded-up fee; e.g. 25 x 2 plus 10 x
     * 1 gives 60, and a 3% fee adds ceil(1.5)+ceil(0.3)=3, for 63.
     */
    val cartTotal: Int
        get() = run {
            var totalAmount = 0.0
            for (cur in cardList2) {
                totalAmount += (cur.first.price * cur.second)
            }
            totalAmount.toInt() + computeProcessingFee()
        }

    /**
     * Holds either a flat amount per code or a fraction (3% stored as 0.03), as chosen by
     * isProcessingFeeInteger.
     */
    var processingFee = 0.0
        private set

    private var isProcessingFeeInteger = true
    var processingFeeAbVariant: Int = 0


    private val brandDetailScreenEventObject = BrandDetailScreenEventObject()

    private val availabilityOfEachDenominationByValue = HashMap<String, String>()

    /**
     * A null position keeps the order recorded by an earlier call.
     */
    fun setBrandDetailScreenEventObject(position: Int?) {
        brandDetailScreenEventObject.brandId = brand.id
        brandDetailScreenEventObject.brandName = brand.name
        brandDetailScreenEventObject.rewardBalance = balance
        position?.let { brandDetailScreenEventObject.order = it }
        brandDetailScreenEventObject.availabilityOfEachDenominationByValue =
            availabilityOfEachDenominationByValue
        brandDetailScreenEventObject.processingFeeAbVariant = processingFeeAbVariant
        brandDetailScreenEventObject.processingFeeEligible = brand.isProcessingFeeChargeable
    }

    //Cart - Checkout Preview
    private val checkOutPreviewEventObject = CheckOutPreviewEventObject()

    fun setCheckOutPreviewEventObject() {
        checkOutPreviewEventObject.brandId = brand.id.toInt()
        checkOutPreviewEventObject.brandName = brand.name
        checkOutPreviewEventObject.processingFee = computeProcessingFee()
        checkOutPreviewEventObject.rewardBalance = balance
        // The countOfEachCodeByValue map is reset and refilled from the current cart on each call.
        checkOutPreviewEventObject.countOfEachCodeByValue = countOfEachCodeUseCase.calculateCountOfEachCodeByValue(cardList2, countOfEachCodeByValue)
        checkOutPreviewEventObject.processingFeeAbVariant = processingFeeAbVariant
        checkOutPreviewEventObject.processingFeeEligible = brand.isProcessingFeeChargeable
    }

    /**
     * Set by setProcessingFee; among the event objects here, only the info-sheet one receives it.
     */
    var processingFeeVariateGroupType: ProcessingFeeVariateGroupType =
        ProcessingFeeVariateGroupType.flat

    //processingFeeInfoSheetViewedEventObject
    var processingFeeInfoSheetViewedEventObject =
        ProcessingFeeInfoSheetViewedEventObject()

    fun setProcessingFeeInfoSheetViewedEventObject() {
        processingFeeInfoSheetViewedEventObject.brandId = brand.id.toInt()
        processingFeeInfoSheetViewedEventObject.brandName = brand.name
        processingFeeInfoSheetViewedEventObject.processingFee = computeProcessingFee()
        processingFeeInfoSheetViewedEventObject.rewardBalance = balance
        processingFeeInfoSheetViewedEventObject.countOfEachCodeByValue =
            countOfEachCodeUseCase.calculateCountOfEachCodeByValue(
                cardList2,
                countOfEachCodeByValue
            )
        processingFeeInfoSheetViewedEventObject.processingFeeAbVariant = processingFeeAbVariant
        processingFeeInfoSheetViewedEventObject.processingFeeVariateGroupType =
            processingFeeVariateGroupType
    }


    //AddCodeButtonEventObject
    private val addCodeButtonEventObject = AddCodeButtonEventObject()
    /**
     * The fee and the funds check use the cart and balance at call time.
     */
    fun setAddCodeButtonEventObject(denomination: Int) {
        addCodeButtonEventObject.brandId = brand.id.toInt()
        addCodeButtonEventObject.brandName = brand.name
        addCodeButtonEventObject.processingFee = computeProcessingFee()
        addCodeButtonEventObject.rewardBalance = balance
        addCodeButtonEventObject.denomination = denomination
        // A balance equal to the denomination reports "no".
        addCodeButtonEventObject.insufficientFund = if (balance >= denomination) "no" else "yes"
        addCodeButtonEventObject.processingFeeAbVariant = processingFeeAbVariant
        addCodeButtonEventObject.processingFeeEligible = brand.isProcessingFeeChargeable
    }

    private val countOfEachCodeByValue = HashMap<String, Int>()
    /**
     * A missing variateId yields 0.
     */
    fun setProcessingFeeAbVariant(processingFeeVariateGroup: ProcessingFeeVariateGroup) {
        processingFeeAbVariant = processingFeeVariateGroup.variateId?.toInt() ?: 0
    }

    /**
     * Disabled groups and unrecognised types change nothing, leaving the previous mode and fee.
     */
    fun setProcessingFee(processingFeeVariateGroup: ProcessingFeeVariateGroup) {
        if (processingFeeVariateGroup.enabled) {
            when (processingFeeVariateGroup.variateGroupType) {
                "Integer" -> {
                    // The mode switches to flat before parsing, so a failed parse keeps the old
                    // fee but applies it per code; the group type updates only on success.
                    isProcessingFeeInteger = true
                    try {
                        processingFee =
                            processingFeeVariateGroup.variateGroupValue.toDouble()
                        processingFeeVariateGroupType = ProcessingFeeVariateGroupType.flat
                    } catch (e: Exception) {
                        // an unparsable value keeps the previous fee
                    }
                }

                "Percentage" -> {
                    // Here the type is set before parsing, so it changes even if the value fails
                    // to parse.
                    isProcessingFeeInteger = false
                    processingFeeVariateGroupType =
                        ProcessingFeeVariateGroupType.percentage
                    try {
                        processingFee =
                            processingFeeVariateGroup.variateGroupValue.toDouble() / 100
                    } catch (e: Exception) {
                        // an unparsable value keeps the previous fee
                    }
                }
            }
        }
    }

    /**
     * Rounds up per cart line, not on the total: a flat fee of 1.5 with quantity 3 adds
     * ceil(4.5)=5, and a 0.03 fraction on 25 x 2 adds ceil(1.5)=2. Non-chargeable brands pay 0.
     */
    fun computeProcessingFee(): Int {
        if (!brand.isProcessingFeeChargeable) return 0
        var processingFeeEstimate = 0.0
        for (price in cardList2) {
            if (isProcessingFeeInteger) {
                processingFeeEstimate += ceil(price.second * processingFee)
            } else {
                processingFeeEstimate += ceil(price.first.price * processingFee * price.second)
            }
        }
        return processingFeeEstimate.toInt()
    }

    private fun initialisingAvailabilityOfEachDenominationByValue() {
        val listOfCode = listOf(5, 10, 15, 20, 25, 50, 100)
        for (code in listOfCode) {
            availabilityOfEachDenominationByValue["${code}_denomination_available"] = "no"
        }
    }

    /**
     * Resets the seven standard keys to no, then marks each priced value yes; a price outside the
     * list, such as 30, adds an extra key.
     */
    private fun determineAvailabilityOfEachDenominationByValue() {
        initialisingAvailabilityOfEachDenominationByValue()
        val brandPricing = brand.pricing
        for (price in brandPricing) {
            availabilityOfEachDenominationByValue["${price.price.toInt()}_denomination_available"] =
                "yes"
        }
    }

    //Brand Detail Screen Viewed
    fun sendBrandDetailScreenViewed() {
        // Sends whatever setBrandDetailScreenEventObject last stored; without that call the object
        // keeps its defaults.
        commonEventUtility.sendBrandDetailScreenViewed(brandDetailScreenEventObject)
    }

    //Cart - Checkout Preview
    fun sendCheckoutPreviewContinueTap() {
        commonEventUtility.sendCheckoutPreviewContinueTap(checkOutPreviewEventObject)
    }


    fun sendCodeButtonTap() {
        // As with the other send methods, the event reflects the state at its set call, not at
        // send time.
        commonEventUtility.sendCodeButtonTap(addCodeButtonEventObject)
    }
}
