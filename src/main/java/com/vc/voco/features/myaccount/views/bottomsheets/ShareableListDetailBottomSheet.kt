/*
 * Shows one shareable list's businesses in a draggable bottom sheet and lets the user page through
 * them, remove them, delete or unfollow the list, rename it, share it and open it on the map.
 * getInstance puts the list in the arguments and stores the two callbacks in companion fields.
 * setUp hands the list to the detail view model and starts the fetch, and setObservers collects
 * that model's flows and passes each result to its handler. Removals, deletes and unfollows go
 * through a three-second undo dialog that commits only when the dialog is cancelled. State shared
 * across methods lives in viewModel (list, businesses, counts) and in the shareInProgress flag.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ShareableListBusinessItem
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.ShareableListShareApplicationSelectorReceiverEventParams
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.adjustHeightForAndroid15
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.navigation.navigateAndPopInclusive
import com.vc.voco.core.recyclerView.helper.SwipeToDeleteCallback
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.BottomSheetShareableListDetailBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.myaccount.viewmodels.ShareableListDetailViewModel
import com.vc.voco.features.myaccount.viewmodels.ShareableListViewModel
import com.vc.voco.features.myaccount.views.adapters.ShareableListDetailRecyclerViewAdapter
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the edit-sheet listener so a rename made in EditShareableBottomSheet comes back
 * through onShareableListEdit. The base class gets adjustHeight = false and isDraggable = true.
 */
class ShareableListDetailBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetShareableListDetailBinding>(
        adjustHeight = false,
        isDraggable = true
    ), EditShareableBottomSheet.ListenerEditShareableList {

    /**
     * Holds the current shareableList, the loaded businesses and the visited and total counts that
     * the methods below read and change.
     */
    internal val viewModel by inject<ShareableListDetailViewModel>()
    internal val authViewModel by inject<AuthViewModel>()
    private val shareableViewModel by inject<ShareableListViewModel>()
    private val cityViewModel by inject<CityPickerViewModel>()
    /**
     * Null until initViews runs, so every call through it uses ?. and does nothing before then.
     */
    internal var adapter: ShareableListDetailRecyclerViewAdapter? = null
    /**
     * Set on an accepted share tap and cleared by the share launcher result, or in the tap handler
     * when no link request is made.
     */
    internal var shareInProgress = false

    /**
     * Assigned in onAttach, because an activity result launcher must be registered before the
     * fragment is created.
     */
    internal lateinit var shareLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Companion fields are shared by every instance, so each getInstance call replaces the
        // callbacks that any open sheet will invoke.
        internal var onShareableListChange: (() -> Unit)? = null
        private var rdpDismissCallack: (() -> Unit)? = null

        const val TAG = "ShareableListDetailBottomSheet"
        private const val SHAREABLE = "shareable"
        // Only the list goes into the arguments bundle, so it survives recreation. The callbacks
        // are kept in static fields instead.
        fun getInstance(
            shareableList: ShareableListItem,
            onShareableChangeCallback: (() -> Unit)? = null,
            dismissCallback: (() -> Unit)? = null
        ): ShareableListDetailBottomSheet {
            return ShareableListDetailBottomSheet()
                .apply {
                    arguments = Bundle().apply { putParcelable(SHAREABLE, shareableList) }
                    onShareableListChange = onShareableChangeCallback
                    rdpDismissCallack = dismissCallback
                }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Runs the height adjustment before the base dialog setup.
        adjustHeightForAndroid15()
        super.setupDialog(dialog, style)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The result callback ignores the result code and the data. It only ends the pending
        // share, so any return from the chooser re-enables the share button.
        shareLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                shareInProgress = false
            }
    }
    /**
     * If the arguments hold no list, or a value of another type, nothing is stored and no fetch
     * starts.
     */
    override fun setUp() {
        arguments?.apply {
            val list =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(SHAREABLE, ShareableListItem::class.java)
                } else {
                    @Suppress("DEPRECATION") getParcelable<Parcelable>(SHAREABLE) as? ShareableListItem
                }
            list?.let {
                viewModel.shareableList = it
                viewModel.fetchData(it.id)
            }
        }
    }

    /**
     * The adapter starts with an empty list of Any. Rows arrive later from the businessList flow,
     * and clicks pass the item and its position to onRestaurantClick.
     */
    override fun initViews(binding: BottomSheetShareableListDetailBinding) {
        showProgressBar()
        adapter = ShareableListDetailRecyclerViewAdapter(emptyList<Any>()) { item, index ->
            onRestaurantClick(item, index)
        }
        binding.recyclerViewShareableListRestaurants.adapter = adapter
        // Uses the no-item reset path. If shareableList is still null at this point, the visited
        // count becomes 0 and the total becomes null.
        setVisitedCountText()
    }

    override fun setListeners() {
        binding.recyclerViewShareableListRestaurants.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the last row is reached. onScrolled
                    // fires on every scroll step there, so fetchMore can be called several times
                    // in a row.
                    if (!recyclerView.canScrollVertically(1)) {
                        viewModel.shareableList?.id?.let {
                            viewModel.fetchMore(it)
                        }
                    }
                }
            })
        binding.closeButton.setOnSafeClickListener { dismissAllowingStateLoss() }

        binding.viewShareableDeleteUnfollow.setOnSafeClickListener {
            showUndoDeleteUnfollowDialog()
        }

        binding.ImageViewEditShareableList.setOnSafeClickListener {
            // Nothing opens until a list is loaded. A rename comes back through
            // onShareableListEdit.
            viewModel.shareableList?.let { list ->
                openBottomSheet(EditShareableBottomSheet.getInstance(list), "EditShareableBottomSheet")
            }
        }

        binding.ImageViewShareShareableList.setOnSafeClickListener {
            val listItem = viewModel.shareableList ?: return@setOnSafeClickListener
            // Blocks repeat taps while a share is pending. The flag is cleared when the chooser
            // returns to shareLauncher, when the link request fails, or at once when no referral
            // link is requested.
            if (!shareInProgress) {
                shareInProgress = true
                showProgressBar()
                // Stored on the shared list view model together with an analytics event listing
                // the current business names.
                shareableViewModel.selectedShareableListItem = listItem
                shareableViewModel.sendShareableListTabTapEvent(
                        CommonEventConstants.ShareableListShareSource.listDetails,
                        viewModel.businesses.map { businessItem -> businessItem.business.name })

                // Params exist only when a user id is available and the list has a name. For
                // example, a null user id gives null params, so no link is requested and the flag
                // is cleared below.
                val params = authViewModel.getUserId()?.toInt()?.let {
                    listItem.name?.let { listName ->
                        SeatedUtils.getShareShareableListParams(

                                userID = it,
                                shareableListId = listItem.id,
                                shareableListName = listName,
                                sharerFirstName = authViewModel.getUserFirstName(),
                                imageURL = listItem.firstBusiness?.let {
                                    // Uses the first image of the list's first business, or null
                                    // if either is missing.
                                    it.images?.let { images ->
                                        images.firstOrNull()?.url
                                    }
                                }
                        )
                    }
                }
                params?.let {
                    shareableViewModel.fetchShareShareableListReferralLink(it)
                }
                // With no request in flight nothing would later clear the flag or the progress
                // bar, so both are reset here.
                if (params == null) {
                    shareInProgress = false
                    hideProgressBar()
                }
                // These global event fields are written on every accepted tap, even when no link
                // request was made.
                ShareableListShareApplicationSelectorReceiverEventParams.shareableListId = listItem.id
                ShareableListShareApplicationSelectorReceiverEventParams.shareableListName = listItem.name
                ShareableListShareApplicationSelectorReceiverEventParams.numberOfBusinesses = listItem.businessIds?.size
                ShareableListShareApplicationSelectorReceiverEventParams.businessIdsShared = listItem.businessIds
                // Falls back to the current user's first name when the list has no owner name.
                ShareableListShareApplicationSelectorReceiverEventParams.ownedBy = listItem.ownersFirstName
                    ?: authViewModel.getUserFirstName()
                ShareableListShareApplicationSelectorReceiverEventParams.businessesShared = viewModel.businesses.map { businessItem -> businessItem.business.name }
                ShareableListShareApplicationSelectorReceiverEventParams.sharedBy = authViewModel.getUserFirstName()
                ShareableListShareApplicationSelectorReceiverEventParams.source = CommonEventConstants.ShareableListShareSource.listDetails
            }
        }
        binding.buttonMap.setOnSafeClickListener {
            navigateToSearchFilters()
        }
    }

    override fun setObservers() {
        // Each flow is collected on IO; the handlers switch to Main for view work. collectLatest
        // cancels an unfinished handler when a newer value arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.businessList.collectLatest { handleShareableListResource(it) }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.deleteResponse.collectLatest { handleShareableListDeleteResource(it) }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.unfollowResponse.collectLatest { handleRemoveSubscriptionResource(it) }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.removeBusinessResponse.collectLatest { handleRemoveBusinessResource(it) }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            shareableViewModel.referralCodeRequestObservable.collectLatest { collectShareResult(it) }
        }
    }
    override fun getLayout(): Int {
        return R.layout.bottom_sheet_shareable_list_detail
    }

    override fun getProgressBar(): ImageView {
        return binding.progressBar
    }

    /**
     * Builds the undo popup. The dialog is shown, and the timer scheduled, only when a list is
     * loaded.
     */
    private fun showUndoDeleteUnfollowDialog() {
        val dialog = Dialog(requireContext())
        val timer = Timer()
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(R.layout.shareable_list_popup_view)
        dialog.window?.attributes?.windowAnimations = R.style.DialogScaleAnimation

        val popupIcon: ImageView = dialog.findViewById(R.id.imageViewPopupIcon)
        val popupTextStart: TextView = dialog.findViewById(R.id.textStartShareablePopup)
        val popupTextEnd: TextView = dialog.findViewById(R.id.textEndShareablePopup)
        val popupButton: TextView = dialog.findViewById(R.id.textShareablePopupButton)

        popupIcon.setImageResource(R.drawable.ic_trash)
        // Clears the start text so that only the end message shows.
        popupTextStart.text = ""
        popupButton.textSize = 13f
        popupButton.text = popupButton.resources.getString(R.string.undo)

        viewModel.shareableList?.let { list ->
            if (list.isOwner == true) {
                popupTextEnd.text = resources.getString(R.string.list_deleted)
            } else popupTextEnd.text = resources.getString(R.string.list_removed)


            val btnUndo = dialog.findViewById<View>(R.id.textShareablePopupButton)
            btnUndo.setOnSafeClickListener {
                // Cancelling the timer stops the pending auto-cancel. dismiss does not fire the
                // cancel listener, so Undo commits nothing.
                timer.cancel()
                dialog.dismiss()
            }

            // Cancelling the dialog (outside touch or timeout) commits the delete/unfollow
            dialog.setOnCancelListener {
                timer.cancel()
                dialog.dismiss()
                // Reads the list again at commit time and picks delete for owners and unfollow for
                // others.
                viewModel.shareableList?.let { list ->
                    if (list.isOwner == true) {
                        viewModel.deleteShareableList()
                    } else {
                        viewModel.unfollowShareableList()
                    }
                }
            }

            dialog.window?.setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
            dialog.show()
            // Timer runs its task on a background thread, so the dialog is cancelled on the UI
            // thread. If the fragment is detached by then, activity is null and the dialog is left
            // open.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        timer.cancel()
                        dialog.cancel()
                    }
                }
            }, 3000)
        }
    }

    /**
     * Called from a swipe. The swiped row stays displaced until Undo rebinds it or the commit
     * removes the business.
     */
    internal fun showUndoRemoveDialog(business: ShareableListBusinessItem, index: Int) {
        
        val dialog = Dialog(requireContext())
        val timer = Timer()
        dialog.setContentView(R.layout.shareable_list_popup_view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.attributes?.windowAnimations = R.style.DialogScaleAnimation

        val listName = viewModel.shareableList?.name
        val undoIcon: ImageView = dialog.findViewById(R.id.imageViewPopupIcon)
        val undoText: TextView = dialog.findViewById(R.id.textShareablePopupButton)
        undoText.textSize = 13f
        undoText.text = undoText.resources.getString(R.string.undo)
        val startText: TextView = dialog.findViewById(R.id.textStartShareablePopup)
        val endText = dialog.findViewById<TextView>(R.id.textEndShareablePopup)

        undoIcon.setImageResource(R.drawable.ic_trash)
        startText.text = resources.getString(R.string.removed_from)
        endText.text = listName.toString()

        val btnUndo = dialog.findViewById<View>(R.id.textShareablePopupButton)
        btnUndo.setOnSafeClickListener {
            timer.cancel()
            dialog.dismiss()
            // Rebinding the row at index puts the swiped row back in place.
            adapter?.notifyItemChanged(index)
        }
        // Cancelling the dialog (outside touch or timeout) commits the removal
        dialog.setOnCancelListener {
            timer.cancel()
            dialog.dismiss()
            // Sends the removal and then adjusts the counts using the removed business.
            viewModel.removeRestaurantFromShareableList(business.business.id)
            setVisitedCountText(business)
            // The empty state is shown only if the adapter list is already empty when the dialog
            // is cancelled.
            if (adapter?.list?.isEmpty() == true) {
                updateEmptyUI(true)
            }
        }
        dialog.window?.setBackgroundDrawable(android.graphics.Color.TRANSPARENT.toDrawable())
        dialog.show()
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    timer.cancel()
                    // Cancelling runs the cancel listener, which recounts the visited text.
                    dialog.cancel()
                }
            }
        }, 3000)
    }

    /**
     * The host activity must be a SeatedBaseActivity, or the cast throws. After the restaurant
     * page reports activation, the row at index is rebound.
     */
    internal fun onRestaurantClick(restaurant: ShareableListBusinessItem, index: Int) {
        (activity as SeatedBaseActivity).openRDP(
            restaurant = restaurant.business,
            rdpSourceOpening = CommonEventConstants.RDPSourceName.shareableList,
            shareableListItem = viewModel.shareableList,
            onActivateCallback = {
                adapter?.notifyItemChanged(index)
            }
        )
    }
    /**
     * bindingAdapterPosition can be NO_POSITION (-1). getOrNull then returns null, so that swipe
     * is ignored. Items are cast because the adapter list is typed as Any.
     */
    internal fun enableSwipeToDelete() {
        val swipeToDeleteCallback = object : SwipeToDeleteCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                adapter?.list?.getOrNull(position)?.let { item ->
                    showUndoRemoveDialog(item as ShareableListBusinessItem, position)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewShareableListRestaurants)
    }
    /**
     * true shows the empty view and hides the city text and the map button, and false reverses
     * this. The browse button's listener is set again each time the empty view is shown.
     */
    internal fun updateEmptyUI(shouldShow: Boolean) {
        if (shouldShow) {
            binding.textShareableListCity.gone()
            binding.viewEmptyViewShareable.show()
            binding.buttonMap.gone()
            val buttonBrowseShareable =
                binding.viewEmptyViewShareable.findViewById<View>(R.id.buttonBrowseShareable)
            buttonBrowseShareable.setOnSafeClickListener {
                val bundle = Bundle()
                bundle.putBoolean("browse_page_view", true)
                activity?.let { activityRef ->
                    val label =
                        Navigation.findNavController(activityRef, R.id.nav_host_fragment).currentDestination?.label
                    // Chooses by the label of the current destination. From the account screen it
                    // navigates to browse with browse_page_view set. From browse it pops back to
                    // browse and runs the dismiss callback. Any other label does nothing.
                    if (label == getString(R.string.title_account)) {
                        (requireActivity() as DashboardActivity).navigateToSearchTabOnDineIn(
                            R.id.action_navigation_my_account_to_navigation_browse,
                            bundle
                        )
                    } else if (label == getString(R.string.title_browse)) {
                        Navigation.findNavController(
                            activityRef, R.id.nav_host_fragment
                        ).popBackStack(R.id.navigation_browse, false)
                        rdpDismissCallack?.invoke()
                    }
                }
            }

        } else {
            binding.buttonMap.show()
            binding.textShareableListCity.show()
            binding.viewEmptyViewShareable.gone()
        }
    }
    /**
     * Logs the map event and then always navigates to browse and closes the sheet, whether or not
     * the cities match.
     */
    private fun navigateToSearchFilters() {
        viewModel.sendShareableListMapViewEvent()
        val bundle = Bundle()
        // A match needs a non-null list city equal to the picker city. For example, list city 5
        // and picker city 5 match, but list city 5 and picker city 7 do not, and a null list city
        // never matches.
        val isCityMatched = viewModel.shareableList?.let {
            val cityPickerModelCityId = cityViewModel.city
            val shareableListCityId = it.cityId
            (shareableListCityId != null && cityPickerModelCityId == shareableListCityId)
        } ?: false
        if (isCityMatched) {
             // Only on a match does the bundle carry the filter key and the list id and name.
             // Otherwise the popup is shown and navigation proceeds with an empty bundle.
             var actionValue = HashMap<String, Any>()
             actionValue["shareable_list_id"] = viewModel.shareableList?.id.toString()
             actionValue["name"] = viewModel.shareableList?.name.toString()
             bundle.putString("childKey", "navigate_to_shareable_list_filter")
             bundle.putSerializable("actionValue", actionValue)
        }
        else {
            showDifferentCityPopup()
        }
        activity?.let { activity ->
            Navigation.findNavController(
                activity, R.id.nav_host_fragment
            ).navigateAndPopInclusive(
                R.id.navigation_browse,
                R.id.navigation_account,
                bundle
            )
        }
        // Runs the stored dismiss callback before closing this sheet.
        rdpDismissCallack?.invoke()
        dismissAllowingStateLoss()
    }
    /**
     * With no item, resets the total and visited counts from the list. With a removed item,
     * decrements them in place.
     */
    internal fun setVisitedCountText(item: ShareableListBusinessItem? = null) {
        if (item != null) {
            // A visited business lowers the visited count by one. An unvisited one leaves it as it
            // is.
            if (item.business.isVisited == true) {
                viewModel.visitedRestaurantCount = viewModel.visitedRestaurantCount?.minus(1)
            }
            // Checks the size of businessIds as it stands at call time. At size 1 the text is
            // hidden and the total is left unchanged.
            val isOnlyOneRemaining = viewModel.shareableList?.businessIds?.size?.minus(1) == 0
            if (isOnlyOneRemaining) {
                binding.textViewVisited.gone()
            } else {
                binding.textViewVisited.show()
                // Example: total 5 and visited 2, removing a visited business from five ids, gives
                // visited 1 and total 4.
                viewModel.totalRestaurantCount = viewModel.totalRestaurantCount?.minus(1)
            }
        } else {
            binding.textViewVisited.show()
            viewModel.totalRestaurantCount = viewModel.shareableList?.businessIds?.size
            viewModel.visitedRestaurantCount = viewModel.shareableList?.visitedCount ?: 0
        }
        viewModel.visitedRestaurantCount?.let {
            binding.textViewVisited.text = resources.getString(
                R.string.visited_count, it, viewModel.totalRestaurantCount
            )
            // Dims the text when nothing has been visited.
            if (it == 0) binding.textViewVisited.alpha = 0.5f
            else binding.textViewVisited.alpha = 1f
        }
    }
    /**
     * Requires the fragment to be attached, because activity is cast to Context.
     */
    private fun showDifferentCityPopup() {
        SeatedMessageDialog.newInstance(
            context = activity as Context,
            title = R.string.seated,
            message = resources.getString(R.string.this_city_list_does_not_match_with_selected_city_list),
            positiveButtonText = resources.getString(android.R.string.ok)
        ).show()
    }

    /**
     * Updates the stored list name and the title, then notifies the opener through the static
     * change callback.
     */
    override fun onShareableListEdit(listName: String) {
        viewModel.shareableList?.name = listName
        binding.textShareableListName.text = listName
        onShareableListChange?.invoke()
    }
}
