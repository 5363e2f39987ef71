/*
 * Asks the repo whether the user has any orders and reports a yes or no through
 * isDataExistObserver. checkOrderExistence starts the request with this view model as the callback
 * target. onApiSuccess posts true if the pending, approved or rejected flag is set, and false if
 * none is. onApiFailure posts the error after tagging it with the endpoint path.
 */
package com.vc.voco.features.orders.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.OrderExistenceResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.orders.models.OrderRepo
import io.reactivex.rxjava3.core.Notification

class OrderViewModel(private val orderRepo: OrderRepo) : BaseViewModel(orderRepo) {

    var isDataExistObserver: MutableLiveData<Notification<Boolean>> = MutableLiveData()

    //region Network Request
    fun checkOrderExistence() {
        orderRepo.checkOrderExistence(this)
    }

    //region Network call back
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if(apiResponse is OrderExistenceResponse) {
            // A single true flag is enough, so a user with only rejected orders still gets true.
            if(apiResponse.hasPendingOrder || apiResponse.hasApprovedOrder || apiResponse.hasRejectedOrder) {
                isDataExistObserver.postValue(Notification.createOnNext(true))
            } else {
                isDataExistObserver.postValue(Notification.createOnNext(false))
            }
        }
    }

    override fun onApiFailure(
        error: SeatedNetworkErrorModel,
        apiIdentifier: ApiIdentifier
    ) {
        when(apiIdentifier) {
            ApiIdentifier.CHECK_ORDER_EXISTENCE -> {
                // The path is set on the error before posting, so observers can tell which
                // endpoint failed.
                error.endPoint = "/v1/orders/existence"
                isDataExistObserver.postValue(Notification.createOnError(error))
            }
            else -> {}
        }
    }
//endregion
}
