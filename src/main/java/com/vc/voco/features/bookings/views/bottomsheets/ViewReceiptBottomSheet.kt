/*
 * Bottom sheet that shows receipt images in a swipeable pager with an "n/total" counter and a
 * cancel link. setUp fills the injected view model's imagesObservable, either by fetching the
 * booking's receipt images or by posting a list of strings passed in. The observer then installs
 * the pager adapter, stores the list size in totalSize and moves to the start index. An error or
 * an empty list instead shows an error or a message, then closes the sheet. The counter reads
 * totalSize, so it only shows a real total once the observer has handled a non-empty list.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.bookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.ReceiptViewPagerAdapter
import io.reactivex.rxjava3.core.Notification
import org.koin.android.ext.android.inject

class ViewReceiptBottomSheet: SeatedBottomSheetDialogFragment()  {
    lateinit var viewPager: ViewPager
    lateinit var textViewCount:TextView
    lateinit var textViewCancel:TextView

    companion object {
        private const val RECEIPT_LIST = "receipt_list"
        private const val BOOKING = "booking"
        private const val LIST = "list"
        private const val ACTIVE = "active"
        const val TAG = "forget_receipt_bottom_sheet"
        /**
         * Stores the booking and an optional list under LIST. A non-null booking makes setUp fetch
         * images through the view model.
         */
        fun getInstance(booking: Booking? = null, receiptList: ArrayList<String>? = null) = ViewReceiptBottomSheet().also {
            it.arguments = Bundle().apply {
                putSerializable(BOOKING,booking)
                putStringArrayList(LIST,receiptList)
            }
        }
        /**
         * Opens the pager at position active. For example, active 2 shows the third image and the
         * counter "3/n".
         */
        fun getInstance(list: ArrayList<String>, active:Int) = ViewReceiptBottomSheet().also {
            it.arguments = Bundle().apply {
                putStringArrayList(LIST,list)
                putInt(ACTIVE,active)
            }
        }
    }

    val viewModel: DetailBookingViewModel by inject()
    override fun getViewModelObject(): DetailBookingViewModel  = viewModel
    var index = 0
    override fun setUp(view: View) {
        if(arguments?.getSerializable(BOOKING)!=null){
            viewModel.booking = (arguments?.getSerializable(BOOKING) as Booking?)
            viewModel.fetchReceiptImages()
        } else if(arguments?.getStringArrayList(RECEIPT_LIST)!=null) {
            viewModel.imagesObservable.postValue(Notification.createOnNext(arguments?.getStringArrayList(RECEIPT_LIST)!!))
        } else {
            // Without an ACTIVE entry, getInt returns 0, so the pager starts at the first image.
            index = arguments?.getInt(ACTIVE)?:0
            arguments?.getStringArrayList(LIST)?.let {
                viewModel.imagesObservable.postValue(Notification.createOnNext(it))
            } ?: run {
                // Posting an empty list sends the observer down its "No Receipts found." branch,
                // which then dismisses the sheet.
                viewModel.imagesObservable.postValue(Notification.createOnNext(arrayListOf()))
            }
        }
    }

    override fun initViews(view: View) {
        viewPager = view.findViewById(R.id.viewPagerImages)
        textViewCount = view.findViewById(R.id.textViewCount)
        textViewCancel = view.findViewById(R.id.textViewCancel)
    }

    override fun setListeners(view: View) {
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled fires repeatedly while dragging, with position being the leftmost
                // visible page. post queues the text change to run later on the view's message
                // queue.
                textViewCount.post {
                    textViewCount.text ="${position+1}/${viewModel.totalSize}"
                }
            }

            override fun onPageSelected(position: Int) {
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        textViewCancel.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setObservers(view: View) {
        viewModel.imagesObservable.observe(this, Observer {
            // When there is no error, value is asserted non-null, so a success notification must
            // carry a list.
            if(it.error==null && it.value!!.isNotEmpty()){
                viewPager.adapter = ReceiptViewPagerAdapter(it.value!!)
                viewModel.totalSize = it.value!!.size
                // Set after the adapter is attached, so the requested page exists in the pager.
                viewPager.currentItem = index
            } else {
                it.error?.let {error ->
                    doOnError(error as SeatedNetworkErrorModel, null)
                } ?: run {
                    context?.let { context ->
                        SeatedMessageDialog.newInstance(context, R.string.alert, "No Receipts found.")
                    }
                }
                // Runs on both the error path and the empty-list path, so the sheet never stays
                // open without images.
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * An app refresh closes the sheet rather than reloading the images.
     */
    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_view_receipt
}
