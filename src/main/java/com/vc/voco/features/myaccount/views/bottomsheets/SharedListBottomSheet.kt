/*
 * A bottom sheet that shows a shared list passed in through its arguments and lets the user
 * subscribe to it. setUp copies the list and the sharer's name into the view model and starts
 * fetching the list's businesses. initViews then fills the card, or shows a deleted-list state
 * when no list was passed. The main button asks the view model to subscribe, and the observer
 * reacts to the result by sending events, handing the list to the dismiss callback and closing the
 * sheet.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.enums.ShareableType
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.BottomSheetSharedWishListBinding
import com.vc.voco.features.myaccount.viewmodels.SharedListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class SharedListBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetSharedWishListBinding>(
        true,
        false
    ) {

    private val viewModel: SharedListViewModel by viewModel()

    /**
     * Set only by getInstance and kept as a plain field, not in the arguments, so a sheet
     * recreated by the system has no callback and the invoke calls below do nothing.
     */
    private var dismissCallback: ((ShareableListItem) -> Unit)? = null

    override fun getProgressBar(): ImageView = binding.progressBar

    override fun setUp() {
        var shareableList: ShareableListItem? = null
        arguments?.let {
            // API 33 and above use the typed getParcelable overload, and older versions use the
            // untyped one. In both cases the safe cast leaves the list null if the stored value is
            // missing or of another type.
            shareableList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SHAREABLE, ShareableListItem::class.java) as? ShareableListItem?
            } else
                it.getParcelable(SHAREABLE) as? ShareableListItem?
        }

        // Stored even when null, because initViews and the button listener use a null list to
        // choose the deleted-list behaviour. sharedBy and the business fetch are only set up when
        // a list exists.
        viewModel.shareableList = shareableList
        shareableList?.let {
            arguments?.getString(SHARED_BY)?.let {
                viewModel.sharedBy = it
            }
            viewModel.fetchShareableListBusinesses()
        }
    }

    override fun getLayout() = R.layout.bottom_sheet_shared_wish_list

    override fun initViews(binding: BottomSheetSharedWishListBinding) {
        // Inside run, this is the possibly null list: a list fills the card, and null shows the
        // deleted state.
        viewModel.shareableList.run {
            if (this != null)
                populateData()
            else deletedListUI()
        }
    }

    override fun setListeners() {
        with(binding) {
            closeButton.setOnSafeClickListener {
                dismissAllowingStateLoss()
            }

            buttonViewShareableList.setOnSafeClickListener {
                // With a list, this starts the subscription and shows progress, and the result
                // arrives through subscriptionResponse in setObservers. Without one, the button
                // reads back to lists and only closes the sheet.
                if (viewModel.shareableList != null) {
                    viewModel.subscribeList()
                    showProgressBar()
                } else dismissAllowingStateLoss()
            }
        }
    }

    override fun setObservers() {
        // Collection runs on the IO dispatcher, so every view change switches to Main through
        // withContext. collectLatest cancels an unfinished handler when a newer response arrives,
        // and any Resource state other than success or failure is ignored.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.subscriptionResponse.collectLatest { response ->
                when (response) {
                    is Resource.Success -> {
                        viewModel.sendShareableListCreated(CommonEventConstants.ShareableListSource.shareableListTab)
                        viewModel.sendShareableListReceived()
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            viewModel.shareableList?.let {
                                dismissCallback?.invoke(it)
                            }
                            dismissAllowingStateLoss()
                        }
                    }

                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            hideProgressBar()
                            // The throwable is cast to SeatedNetworkErrorModel, and the callback
                            // and dismissal are passed as the block to doOnError rather than run
                            // directly.
                            doOnError(response.throwable as SeatedNetworkErrorModel) {
                                viewModel.shareableList?.let {
                                    dismissCallback?.invoke(it)
                                }
                                dismissAllowingStateLoss()
                            }
                        }
                    }

                    else -> {

                    }
                }
            }

        }
    }

    /**
     * Populates Data
     */
    private fun populateData() {
        viewModel.shareableList?.let {
            binding.textListLocation.text = it.cityName
            // For BRANDED lists the owner line is left as the layout sets it.
            if (it.type != ShareableType.BRANDED)
                binding.textListOwner.text =
                    resources.getString(R.string.created_by_name, it.ownersFirstName)

            binding.textListName.text = it.name
            // Only USER_OWNED lists name the owner as the sole editor; every other type gets the
            // generic cannot-edit text.
            if (it.type == ShareableType.USER_OWNED)
                binding.textShareableListEditOwner.text =
                    resources.getString(R.string.only_owner_can_edit_this_list, it.ownersFirstName)
            else
                binding.textShareableListEditOwner.text =
                    resources.getString(R.string.shareable_list_cannot_edit)

            it.firstBusiness?.image?.url?.let { url ->
                binding.ImageViewShareable.loadUrl(url = url)
            }

            // When businessIds is null, the fork-and-knife icon is set after any image load has
            // been started.
            if (it.businessIds == null) {
                binding.ImageViewShareable.setImageResource(R.drawable.ic_fork_knife)
            }
        }
    }

    /**
     * If Owner has deleted the shared wishlist UI is shown
     */
    private fun deletedListUI() {
        binding.run {
            textListLocation.text = resources.getString(R.string.shareable_list_cannot_access)
            textListOwner.text = resources.getString(R.string.oops)
            textListName.text = resources.getString(R.string.list_deleted_by_owner)
            textShareableListEditOwner.text =
                resources.getString(R.string.shareable_list_owners_edit)
            ImageViewShareable.setImageResource(R.drawable.ic_plate)
            buttonViewShareableList.text = resources.getString(R.string.back_to_lists)
        }
    }

    companion object {
        const val TAG = "SharedWishListBottomSheet"

        private const val SHAREABLE = "shareable"
        private const val SHARED_BY = "shared_by"

        /**
         * Omitting shareableList gives a sheet that shows the deleted-list state. Both values are
         * written to the bundle even when null.
         */
        fun getInstance(
            shareableList: ShareableListItem? = null,
            sharedBy: String? = null,
            dismissCallback: (ShareableListItem) -> Unit
        ): SharedListBottomSheet =
            SharedListBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putParcelable(SHAREABLE, shareableList)
                    putString(SHARED_BY, sharedBy)
                }
                this.dismissCallback = dismissCallback
            }
    }
}
