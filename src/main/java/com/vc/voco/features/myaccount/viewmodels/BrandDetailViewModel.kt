/*
 * Holds one brand and its rewards, redeems a reward through the repository and turns the rewards
 * into display cells. The brand field must be set first; each method reads it and returns empty,
 * null or nothing when it is missing. A successful redeem is emitted on a shared flow, then its
 * code and pin are copied into the matching reward, so later cell builds include them.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.AccountBrand
import com.bribenor.data.dto.PurchaseResponse
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.features.myaccount.views.adapters.BrandRewardCell

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BrandDetailViewModel(
    private val accountRepo: AccountRepo
) : ViewModel() {
    var brand: AccountBrand? = null
    /**
     * A shared flow with no replay, so a result emitted while nobody collects is lost.
     */
    internal var purchaseBrandRewardRedeem = MutableSharedFlow<Resource<PurchaseResponse>>()

    fun purchaseBrandRewardRedeem(rewardCodeId: Int) {
        // Runs on the IO dispatcher, so the emit and the reward update both happen off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = accountRepo.purchaseBrandRewardRedeem(rewardCodeId)) {
                is Resource.Loading -> {}
                is Resource.Failure -> purchaseBrandRewardRedeem.emit(Resource.Failure(response.throwable))
                is Resource.Success -> {
                    purchaseBrandRewardRedeem.emit(response)
                    // Called after the emit, so the brand is updated only once collectors have
                    // been handed the result.
                    markRewardAsOpenedInList(response.data)
                }
            }
        }
    }

    /**
     * Matches rewards by rewardCodeId against the response id; every match receives the returned
     * code and pin.
     */
    private fun markRewardAsOpenedInList(purchaseResponse: PurchaseResponse) {
        brand?.let {
            for (brandReward in it.data) {
                if (brandReward.rewardCodeId == purchaseResponse.id) {
                    brandReward.rewardCode = purchaseResponse.code
                    brandReward.pinCode = purchaseResponse.pinCode
                    it.data[it.data.indexOf(brandReward)] = brandReward
                }
            }
        }
    }

    /**
     * Returns the brand itself first, then one BrandRewardCell per reward in order; a brand with
     * two rewards gives a three-item list, and no brand gives an empty list.
     */
    internal fun getBrandAndRewardsInFlatHierarchy(): ArrayList<Any> {
        val brand = brand ?: return arrayListOf()

        val myList = arrayListOf<Any>(brand)
        for (item in brand.data) {
            // The purchase date is formatted with the "MM/dd" pattern, so only month and day
            // appear.
            BrandRewardCell(
                    item.name,
                    item.rewardValue.toInt(),
                    SeatedDateTimeUtils.getDateStringFromDate(item.purchasedAt, "MM/dd", convertToCity = false, convertToPhone = true),
                    item.isCopied,
                    item.rewardCode,
                    item.rewardCodeId,
                    item.pinCode,
                    item.redemptionInstructions)
                .also { myList.add(it) }
        }
        return myList
    }

    /**
     * The id is parsed with toInt, so a non-numeric string throws NumberFormatException; otherwise
     * the first matching reward's cell or null is returned.
     */
    fun getReward(rewardCodeId: String): BrandRewardCell? {
        brand?.let {
            for (item in it.data) {
                if (item.rewardCodeId == rewardCodeId.toInt()) {
                    return BrandRewardCell(
                            item.name,
                            item.rewardValue.toInt(),
                            SeatedDateTimeUtils.getDateStringFromDate(item.purchasedAt, "MM/dd", convertToCity = false, convertToPhone = true),
                            item.isCopied,
                            item.rewardCode,
                            item.rewardCodeId,
                            item.pinCode,
                            item.redemptionInstructions)
                }
            }
        }
        return null
    }
}
