/*
 * Loads a user's past bookings page by page, splits them into reward-earned and reward-rejected
 * groups, and publishes one flat list of header cells, bookings, see-more cells and loading items
 * through pastBookingList. The repository is handed this view model as its callback, so every
 * fetch result, including the business lookup for restaurantObservable, arrives through
 * onApiSuccess or onApiFailure. The two groups and queryParam persist between calls. A see-more
 * cell writes the next page into queryParam and fetches without clearing, so new bookings append
 * to the groups, while fetchData(true) resets them for a fresh start.
 */
package com.vc.voco.features.bookings.viewmodels

import androidx.lifecycle.MutableLiveData

import com.vc.voco.R
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingRepo
import com.vc.voco.core.models.BookingStatus
import com.vc.voco.core.models.PastBookingResponse
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.bookings.views.adapters.BookingHeaderCell
import com.vc.voco.features.bookings.views.adapters.BookingSeeMoreCell

import io.reactivex.rxjava3.core.Notification

class PastBookingViewModel(private val bookingRepo: BookingRepo) : BaseViewModel(bookingRepo) {
    /**
     * These lists accumulate across pages, and only fetchData(true) empties them, so each rebuilt
     * list shows every matching booking fetched since the last reset.
     */
    var rewardRejectedList: ArrayList<Booking> = arrayListOf()
    var rewardEarnedList: ArrayList<Booking> = arrayListOf()
    val restaurantObservable: MutableLiveData<Notification<Restaurant>> = MutableLiveData()
    /**
     * This map is sent with every fetch. It is cleared on reset and overwritten by a see-more cell
     * with the section and the next page number.
     */
    val queryParam: MutableMap<String, String> = HashMap()
    val pastBookingList = MutableLiveData<Notification<ArrayList<Any>>>()
    /**
     * This list is rebuilt on every non-empty response and posted as the same instance, so a later
     * clear also changes the value observers already hold.
     */
    var list: ArrayList<Any> = arrayListOf()
    /**
     * These sizes are set from the response's totalCount only when the matching group is
     * non-empty; otherwise they keep their previous value.
     */
    var rewardEarnedListSize: Int? = null
    var rewardRejectedListSize: Int? = null

    fun fetchData(clearData: Boolean) {
        if (clearData) {
            rewardEarnedList.clear()
            rewardRejectedList.clear()
            queryParam.clear()
        }
        bookingRepo.fetchPastBookingData(this, queryParam)
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.PAST_BOOKING -> {
                // Only past-booking errors get the endpoint path set before posting; business
                // errors are posted unchanged.
                error.endPoint = "/v1/user/reservation/past"
                pastBookingList.postValue(Notification.createOnError(error))
            }
            ApiIdentifier.GET_BUSINESS -> restaurantObservable.postValue(Notification.createOnError(error))
            else -> return
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        when (apiResponse) {
            is Restaurant -> {
                restaurantObservable.postValue(Notification.createOnNext(apiResponse))
            }
        }
        if (apiResponse is PastBookingResponse) {
            // A null or empty page posts a new empty list, which replaces whatever groups were
            // shown before, even while paging.
            if (apiResponse.past.isNullOrEmpty().not()) {
                list.clear()
                // Bookings whose status is neither earned nor rejected are dropped. The rest are
                // appended to groups that may already hold earlier pages.
                apiResponse.past.forEach { booking ->
                    when (booking.status) {
                        BookingStatus.rewards_earned -> rewardEarnedList.add(booking)
                        BookingStatus.rewards_rejected -> rewardRejectedList.add(booking)
                        else -> return@forEach
                    }
                }
                if (rewardEarnedList.isNullOrEmpty().not()) {
                    list.add(BookingHeaderCell("Reward Earned"))
                    rewardEarnedListSize = apiResponse.metaDataEarned.totalCount.toInt()
                    list.addAll(rewardEarnedList)
                }
                // A see-more cell is added whenever the server reports more earned items, even if
                // this page held none and so produced no earned header.
                if (apiResponse.metaDataEarned.hasMoreItems) {
                    list.add(
                        BookingSeeMoreCell {
                            // "sec" selects the section to page: 1 = earned, 2 = rejected
                            queryParam.clear()
                            queryParam["sec"] = "1"
                            // The lambda captures this response, so tapping the cell asks for the
                            // page after the one it came from: a pageNumber of 1 sends page "2".
                            queryParam["page"] = (apiResponse.metaDataEarned.pageNumber + 1).toString()
                            // Before fetching, the list is redrawn with a loading item under the
                            // earned group. Both headers are added here even if a group is empty.
                            list.clear()
                            list.add(BookingHeaderCell("Reward Earned"))
                            list.addAll(rewardEarnedList)
                            list.add(LoadingItem(R.drawable.dot_animation))
                            list.add(BookingHeaderCell("Reward Rejected"))
                            list.addAll(rewardRejectedList)
                            pastBookingList.postValue(Notification.createOnNext(list))
                            fetchData(false)
                        }
                    )
                }
                if (rewardRejectedList.isNullOrEmpty().not()) {
                    list.add(BookingHeaderCell("Reward Rejected"))
                    rewardRejectedListSize = apiResponse.metaDataRejected.totalCount.toInt()
                    list.addAll(rewardRejectedList)
                }
                if (apiResponse.metaDataRejected.hasMoreItems) {
                    list.add(
                        BookingSeeMoreCell {
                            queryParam.clear()
                            queryParam["sec"] = "2"
                            queryParam["page"] = (apiResponse.metaDataRejected.pageNumber + 1).toString()
                            list.clear()
                            list.add(BookingHeaderCell("Reward Earned"))
                            list.addAll(rewardEarnedList)
                            list.add(BookingHeaderCell("Reward Rejected"))
                            list.addAll(rewardRejectedList)
                            // Here the loading item goes at the end, under the rejected group
                            // being paged.
                            list.add(LoadingItem(R.drawable.dot_animation))
                            pastBookingList.postValue(Notification.createOnNext(list))
                            // fetchData(false) keeps both groups and the page parameters just set,
                            // so the next page is appended rather than replacing them.
                            fetchData(false)
                        }
                    )
                }
                pastBookingList.postValue(Notification.createOnNext(list))
            } else {
                pastBookingList.postValue(Notification.createOnNext(arrayListOf()))
            }
        }
    }

    /**
     * Reads the item at position from the currently posted list and calls the formatter that
     * matches its status. "Not Available" is returned when nothing is posted, the posted
     * notification is an error, or the status is neither reward state.
     */
    fun setupBottomSheet(
        position: Int,
        bottomSheetForRewardRejected: (Booking) -> String,
        bottomSheetForRewardEarned: (Booking) -> String,
    ): String {
        var string = "Not Available"
        (pastBookingList.value?.value?.get(position) as Booking?)?.let { booking ->
            when (booking.status) {
                BookingStatus.rewards_rejected -> string = bottomSheetForRewardRejected(booking)
                BookingStatus.rewards_earned -> string = bottomSheetForRewardEarned(booking)
                else -> return@let
            }
        }
        return string
    }

    fun getBusiness(id: Int) {
        // The result comes back as a Restaurant in onApiSuccess or as a GET_BUSINESS failure, and
        // both paths post to restaurantObservable.
        bookingRepo.fetchBusiness(this, id.toString())
    }
}
