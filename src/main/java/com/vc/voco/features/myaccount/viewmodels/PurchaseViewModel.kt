/*
 * Builds the purchases screen list from the repository, publishes it on a shared flow, and answers
 * lookups against that same list. fetchData runs on the IO dispatcher and handles each result: on
 * success it fills `list` with a balance cell, an optional empty-state cell, and headed sections
 * of experiences and brands, then emits it. Failures are emitted with their throwable, and loading
 * results are ignored. The lookup methods only search `list`, so they return null until a
 * successful fetch has filled it.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.AccountBrand
import com.bribenor.data.dto.AccountExperience
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.features.myaccount.views.adapters.EmptyPurchasesCell
import com.vc.voco.features.myaccount.views.adapters.PurchaseBalanceCell
import com.vc.voco.features.myaccount.views.adapters.PurchaseHeaderCell

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PurchaseViewModel(private val accountRepo: AccountRepo) :
    ViewModel() {
    var rewardCodeId: String? = null
    var brandId: String? = null
    var brandName: String? = null
    val purchasesList = MutableSharedFlow<Resource<ArrayList<Any>>>()
    var experienceName: String? = null
    var list = arrayListOf<Any>()

    /***
     * get purchased experiences or brands with money
     */
    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = accountRepo.fetchPurchase()) {
                is Resource.Failure -> {
                    purchasesList.emit(Resource.Failure(response.throwable))
                }
                is Resource.Loading -> {}
                is Resource.Success -> {
                    //when no purchases
                    val balanceCell =
                        if (response.data.experiences.isEmpty() && response.data.brands.isEmpty())
                            // The second argument is false only when both experiences and brands
                            // are empty.
                            PurchaseBalanceCell(accountRepo.getBalance(), false)
                        else
                            PurchaseBalanceCell(accountRepo.getBalance(), true)
                    // Clearing first keeps a repeated fetch from appending duplicate rows after
                    // the previous ones.
                    list.clear()
                    //add heading for balance
                    list.add(balanceCell)
                    //empty list
                    if (response.data.experiences.isEmpty() && response.data.brands.isEmpty() && accountRepo.getBalance() > 0)
                        list.add(EmptyPurchasesCell())
                    //experience list
                    if (response.data.experiences.isNotEmpty()) {
                        // Example: 2 experiences and 1 brand give 6 rows: balance, "Experiences"
                        // header, 2 experiences, "Brands" header and 1 brand.
                        list.add(PurchaseHeaderCell(headerText = "Experiences"))
                        list.addAll(response.data.experiences)
                    }
                    //brand list
                    if (response.data.brands.isNotEmpty()) {
                        list.add(PurchaseHeaderCell(headerText = "Brands"))
                        list.addAll(response.data.brands)
                    }
                    purchasesList.emit(Resource.Success(list))
                }
            }
        }
    }


    fun getBrandWithId(brandId: String): AccountBrand? {
        // The lambda yields an item only for an AccountBrand with a matching id, so header and
        // balance cells are skipped, the first match wins, and the result is null when none
        // matches.
        return list.firstNotNullOfOrNull {
            if (it is AccountBrand) {
                if (it.id == brandId)
                    return@firstNotNullOfOrNull it
            }
            return@firstNotNullOfOrNull null
        }
    }

    fun getBrand(name: String): AccountBrand? {
        // Matches on name, so when two brands share a name the earlier one in the list is
        // returned.
        return list.firstNotNullOfOrNull {
            if (it is AccountBrand) {
                if (it.name == name)
                    return@firstNotNullOfOrNull it
            }
            return@firstNotNullOfOrNull null
        }
    }

    fun getExperience(name: String): AccountExperience? {
        // Uses the same first-match-or-null scan, but only over AccountExperience rows compared by
        // name.
        return list.firstNotNullOfOrNull {
            if (it is AccountExperience) {
                if (it.name == name)
                    return@firstNotNullOfOrNull it
            }
            return@firstNotNullOfOrNull null
        }
    }
}
