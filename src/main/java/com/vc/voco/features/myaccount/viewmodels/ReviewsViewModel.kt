/*
 * Loads business reviews through the account repository on the view model's coroutine scope and
 * republishes the result as a shared flow of Resource values. Each fetchData call emits at most
 * once. A separate method passes a content-viewed analytics event on to the common event utility.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.BusinessReview
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ReviewsViewModel(
  private val accountRepo: AccountRepo,
  private val commonEventUtility: CommonEventUtility
) : ViewModel() {

  /**
   * Has no replay, so a result emitted while nobody is collecting is dropped and is not
   * redelivered to later collectors.
   */
  private val _reviewsSharedFlow: MutableSharedFlow<Resource<List<BusinessReview>>> = MutableSharedFlow()
  var reviewsSharedFlow: SharedFlow<Resource<List<BusinessReview>>> = _reviewsSharedFlow.asSharedFlow()

  fun fetchData() {
    viewModelScope.launch {
      val fetchData = accountRepo.fetchReviewsData()
      // Loading is ignored, so observers only ever see a Failure or a Success that carries just
      // the businessReviews list.
      when(fetchData){
        is Resource.Loading -> { }
        is Resource.Failure -> { _reviewsSharedFlow.emit(Resource.Failure(fetchData.throwable)) }
        is Resource.Success -> { _reviewsSharedFlow.emit(Resource.Success(fetchData.data.businessReviews)) }
      }
    }
  }

  fun logEventNameViewedContentEvent(sourceName: String,
                                     sourceViewMode: String) {
    commonEventUtility.logEventNameViewedContentEvent(sourceName = sourceName,
      sourceViewMode = sourceViewMode)
  }

}
