/*
 * Shows a booking's receipt images in a swipeable pager inside a bottom sheet, with a position
 * counter and a cancel action. getInstance puts the booking id in the fragment arguments, and
 * setUp reads it and asks the view model to fetch the images. setObservers collects the view
 * model's image stream, installs the pager adapter and stores the image count that the page
 * listener uses for the counter. A failed fetch reports the error and closes the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetViewReceiptBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.ReceiptViewPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewReceiptBottomSheet :
	SeatedBottomSheetDialogBindingFragment<BottomSheetViewReceiptBinding>() {
	private val bookingViewModel by viewModel<DetailBookingViewModel>()
	/**
	 * Page the pager moves to when images arrive; it is read only on a Success result, so it must
	 * be set before then.
	 */
	var index: Int = 0
	override fun setUp() {
		arguments?.let {
			val bookingId: Long?
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bookingId = it.getSerializable(BOOKING_ID, Long::class.javaObjectType)
			} else {
				@Suppress("DEPRECATION")
				bookingId = it.getSerializable(BOOKING_ID) as? Long
			}
			bookingId?.let { id ->
				bookingViewModel.fetchReceiptImages(id)
			}
		}
	}
	
	override fun setListeners() {
		binding.viewPagerImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int
			) {
				// The text update is posted to the view's queue; the counter shows position plus
				// one over totalSize, so the second of three images shows 2 and 3.
				binding.textViewCount.post {
					binding.textViewCount.text = resources.getString(
						R.string.value_by_value,
						(position + 1).toString(),
						bookingViewModel.totalSize.toString()
					)
				}
			}
			
			override fun onPageSelected(position: Int) {}
			override fun onPageScrollStateChanged(state: Int) {}
		})
		binding.textViewCancel.setOnSafeClickListener {
			dismissAllowingStateLoss()
		}
	}
	
	override fun setObservers() {
		lifecycleScope.launch(Dispatchers.IO) {
			bookingViewModel.imagesObservable.collectLatest { resource ->
				when (resource) {
					is Resource.Loading -> {
					
					}
					
					is Resource.Success -> {
						withContext(Dispatchers.Main) {
							binding.viewPagerImages.adapter =
								ReceiptViewPagerAdapter(resource.data)
							bookingViewModel.totalSize = resource.data.size
							binding.viewPagerImages.currentItem = index
						}
					}
					
					is Resource.Failure -> {
						withContext(Dispatchers.Main) {
							(resource.throwable as SeatedNetworkErrorModel).apply {
								doOnError(this, null)
								dismissAllowingStateLoss()
							}
						}
					}
				}
			}
		}
	}
	
	override fun onAppRefresh() {
		dismissAllowingStateLoss()
	}
	
	override fun getLayout(): Int = R.layout.bottom_sheet_view_receipt
	
	override fun initViews(binding: BottomSheetViewReceiptBinding) {}
	
	companion object {
		private const val BOOKING_ID = "booking_id"
		const val TAG = "receipt_bottom_sheet"
		fun getInstance(bookingId: Long? = null): ViewReceiptBottomSheet {
			return ViewReceiptBottomSheet().apply {
				arguments = Bundle().apply {
					// A null bookingId is stored as it is, so setUp finds no id and makes no
					// fetch.
					putSerializable(BOOKING_ID, bookingId)
				}
			}
		}
	}
}
