/*
 * Backs a detail screen for one Experience: it stores the experience, serves its display fields,
 * records the chosen price tier and quantity, and requests the purchase. The purchase runs on the
 * IO dispatcher through storeRepo, and its outcome is published on purchaseExperienceSharedFlow.
 * The response and the per-code counts are kept for the later redeem event. The processing-fee
 * settings and the A/B variant sit in fields that the analytics calls read when they run, so set
 * them before the event object is built or the redeem event is sent. setExperience must run before
 * any method that reads the experience.
 */
package com.vc.voco.features.store.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.Experience
import com.bribenor.data.dto.ExperiencesDetailScreenEventObject
import com.bribenor.data.dto.Price
import com.bribenor.data.dto.PriceBody
import com.bribenor.data.dto.ProcessingFeeVariateGroup
import com.bribenor.data.dto.PurchaseBody
import com.bribenor.data.dto.PurchaseResponse
import com.bribenor.data.repository.StoreRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.store.useCase.CountOfEachCodeUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DetailExperienceViewModel constructor(private val storeRepo: StoreRepo,
                                            private val commonEventUtility: CommonEventUtility,
                                            private val countOfEachCodeUseCase: CountOfEachCodeUseCase) : ViewModel() {

  /**
   * Set only through setExperience; the getters, the purchase and the event builders all read it,
   * and reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var experience: Experience
  /**
   * Holds the last tier and quantity passed to addPrice or subPrice; both the total and the
   * purchase body use this pair.
   */
  private var price: Price = Price()
  private var count: Int = 0
  private var processingFeeAbVariant: Int = 0
  private var processingFee: Double = 0.0
  private var isProcessingFeeInteger: Boolean = true
  /**
   * Stays empty until a purchase succeeds, so a redeem event sent earlier carries no responses.
   */
  private var purchaseResponse: List<PurchaseResponse> = emptyList()
  private var countOfEachCodeByValue: HashMap<String, Int> = hashMapOf()

  private var experienceDetailScreenEventObject =
    ExperiencesDetailScreenEventObject()

  /**
   * Created with no replay, so a result emitted while nobody collects is dropped rather than held.
   */
  var purchaseExperienceSharedFlow : MutableSharedFlow<Resource<Boolean>> = MutableSharedFlow()

  fun setExperience(experience: Experience) {
    this.experience = experience
  }

  fun getBrandExperienceURL(): String {
    return experience.primaryImage.style.medium
  }

  fun getExperienceName(): String {
    return experience.name
  }

  fun getExperienceWhen(): String {
    return SeatedDateTimeUtils.getDateAndTimeStringFromDate(experience.experienceTime, "h:mm a")
  }

  fun getExperienceWhere(): String {
    return experience.streetAddress
  }

  fun getExperienceDescription(): String {
    return experience.description
  }

  fun getExperienceTerms(): String {
    return experience.terms ?: ""
  }

  fun getPrices(): ArrayList<Price> {
    return experience.pricing
  }

  /**
   * The count is the new quantity, not a step, and it replaces the stored pair; a price of 20 with
   * count 3 reports 60. subPrice does the same work.
   */
  fun addPrice(price: Price, count: Int, param: (total: Int) -> Unit) {
    this.price = price
    this.count = count
    param((0 + price.price * count).toInt())
  }

  fun subPrice(price: Price, count: Int, param: (total: Int) -> Unit) {
    this.price = price
    this.count = count
    param((0 + price.price * count).toInt())
  }

  /**
   * Recomputes the total from the stored pair, so it matches the last value reported by addPrice
   * or subPrice.
   */
  fun getTotal(): Int {
    return (price.price * count).toInt()
  }

  fun getBalanceValue(): Int {
    return storeRepo.balance
  }

  fun getBalance(): Int {
    return storeRepo.balance
  }

  /**
   * Sends one PriceBody built from the single stored tier and count; a null group sends a null
   * variateId.
   */
  fun makeExperiencePurchase(processingFeeVariateGroup: ProcessingFeeVariateGroup?) {
    viewModelScope.launch(Dispatchers.IO) {
      val pricesList: ArrayList<PriceBody> = ArrayList()
      pricesList.add(PriceBody(
        price.rewardValueId, count
      ))
      val purchaseBody = PurchaseBody(pricesList, processingFeeVariateGroup?.variateId)
      val endResult: Resource<List<PurchaseResponse>> =
        storeRepo.postExperiencePurchase(experience.id, purchaseBody)
      // Loading emits nothing, so collectors see only Success or Failure.
      when (endResult) {
        is Resource.Loading -> {

        }
        is Resource.Success -> {
          purchaseResponse = endResult.data
          // Passes in the previous map and replaces it with the returned one.
          countOfEachCodeByValue = countOfEachCodeUseCase.calculateCountOfEachCodeByValue(purchaseResponse, countOfEachCodeByValue)
          purchaseExperienceSharedFlow.emit(Resource.Success(true))
        }
        is Resource.Failure -> {
          purchaseExperienceSharedFlow.emit(Resource.Failure(endResult.throwable))
        }
      }
    }
  }

  /**
   * Copies the values as they are at call time; a null position is stored as is.
   */
  fun setExperienceDetailScreenEventObject(position: Int?) {
    experienceDetailScreenEventObject.experienceId = experience.id
    experienceDetailScreenEventObject.experienceName = experience.name
    experienceDetailScreenEventObject.rewardBalance = getBalance()
    experienceDetailScreenEventObject.order = position
    experienceDetailScreenEventObject.processingFeeAbVariant = processingFeeAbVariant
  }

  fun setProcessingFeeAbVariant(
    processingFeeVariateGroup: ProcessingFeeVariateGroup,
  ) {
    // A missing variateId is recorded as 0.
    processingFeeAbVariant = processingFeeVariateGroup.variateId ?: 0
  }

  /**
   * A disabled group, or a type other than Integer or Percentage, leaves both fee fields
   * unchanged. Integer keeps the number as given, so "5" gives 5.0. Percentage turns it into a
   * fraction, so "15" gives 0.15, and it clears isProcessingFeeInteger even when parsing fails.
   */
  fun setProcessingFee(processingFeeVariateGroup: ProcessingFeeVariateGroup) {
    if (processingFeeVariateGroup.enabled) {
      if (processingFeeVariateGroup.variateGroupType == "Integer") {
        isProcessingFeeInteger = true
        try {
          processingFee =
            processingFeeVariateGroup.variateGroupValue.toDouble()

        } catch (ex: Exception) {
          // unparsable value: keep the previous fee
        }
      } else if (processingFeeVariateGroup.variateGroupType == "Percentage") {
        isProcessingFeeInteger = false
        try {
          processingFee =
            processingFeeVariateGroup.variateGroupValue.toDouble() / 100
        } catch (ex: Exception) {
          // unparsable value: keep the previous fee
        }
      }
    }
  }

  fun sendExperienceDetailScreenViewed() {
    commonEventUtility.sendExperienceDetailScreenViewed(experienceDetailScreenEventObject)
  }

  /**
   * Uses the tier, fee, variant, responses and counts from the latest calls, so it belongs after a
   * successful purchase.
   */
  fun sendRewardRedeemEvent() {
    commonEventUtility.sendRewardRedeemEvent(
      experience, price, purchaseResponse,
      processingFee, processingFeeAbVariant, countOfEachCodeByValue,
      false
    )
  }
}
