/*
 * Shows the user's balance total and a paged list of balance-history entries in a full-height
 * bottom sheet, with remind and take-back actions on each entry. setUp copies the origin from the
 * arguments into the view model. initViews builds the list with a loading row, starts the first
 * fetch and loads the total. setObservers collects the view model's balance and reservation flows,
 * sending results to the list or to the SMS step. The remind path stores the tapped entry in
 * balanceHistory so the later SMS step can read its phone number, and take-back opens another
 * sheet whose callback depends on origin.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bribenor.data.dto.BalanceHistoryModel
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.adjustHeightForAndroid15
import com.vc.voco.core.extensions.openBottomSheet
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.items.ErrorItem
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.BottomSheetBalanceDetailViewBinding
import com.vc.voco.features.myaccount.viewmodels.BalanceViewModel
import com.vc.voco.features.myaccount.views.adapters.BalanceRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceDetailBottomSheet() :
    SeatedBottomSheetDialogBindingFragment<BottomSheetBalanceDetailViewBinding>(
        fullHeight = true,
        adjustHeight = false
    ) {
    
    private val viewModel: BalanceViewModel by viewModel()
    /**
     * Set only by getInstance and not kept in the arguments bundle, so a fragment rebuilt by the
     * system has it null and goToRewards then just dismisses.
     */
    private var callback: (() -> Unit)? = null
    private var adapter: BalanceRecyclerViewAdapter? = null
    /**
     * Both entry actions overwrite this before they run, so the SMS step always uses the most
     * recently tapped entry.
     */
    private var balanceHistory: BalanceHistoryModel? = null
    
    companion object {
        const val TAG = "balance_detail_bottom_sheet"
        
        /**
         * The origin goes into the arguments as a Serializable under key "origin", the same key
         * setUp reads back.
         */
        fun getInstance(
            origin: AmplitudeConstants.Origin,
            callback: (() -> Unit)? = null
        ): BalanceDetailBottomSheet {
            val fragment = BalanceDetailBottomSheet()
            val args = Bundle()
            args.putSerializable("origin", origin)
            fragment.callback = callback
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun setUp() {
        arguments?.let {
            // API 33 and above use the typed overload, while older versions use the untyped call
            // whose safe cast gives null for any non-Origin value.
            val origin = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("origin", AmplitudeConstants.Origin::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("origin") as? AmplitudeConstants.Origin
            }
            // When no origin is found, viewModel.origin keeps whatever value it already held.
            if (origin != null) {
                viewModel.origin = origin
            }
        }
    }
    
    override fun initViews(binding: BottomSheetBalanceDetailViewBinding) {
        // The list starts as a single loading row until the first Success from balanceObservable
        // replaces it.
        val items = listOf(LoadingItem())
        adapter = BalanceRecyclerViewAdapter(
            items,
            this::startRemindFlow,
            this::startTakeBackFlow
        )
        binding.recyclerViewBalanceHistory.adapter = adapter
        binding.recyclerViewBalanceHistory.layoutManager = LinearLayoutManager(activity)
        // Load the next page once the list cannot scroll further down
        binding.recyclerViewBalanceHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A false result from canScrollVertically(1) means the bottom is reached; this
                // check runs on every scroll callback, so fetchMore can be called several times
                // while the list stays at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.fetchMore()
                }
            }
        })
        // Asks for the first page; the data arrives through balanceObservable, which setObservers
        // collects.
        viewModel.fetchData()
        lifecycleScope.launch(Dispatchers.IO) {
            val balanceTotal = async(Dispatchers.IO) {
                viewModel.getBalance()
            }
            withContext(Dispatchers.Main) {
                // The total is read on IO but written on Main; with %,d a total of 12345 shows as
                // "$12,345", using locale grouping.
                binding.textViewBalanceAmount.text = String.format("$%,d", balanceTotal.await())
            }
        }
    }
    
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Height is adjusted before the base class sets up the dialog.
        adjustHeightForAndroid15(this)
        super.setupDialog(dialog, style)
    }
    
    override fun setListeners() {
        binding.arrowDown.setOnSafeClickListener {
            // Dismissing with state loss allowed avoids an exception if the host's state is
            // already saved.
            dismissAllowingStateLoss()
        }

        binding.visitStoreButton.setOnSafeClickListener {
            dismissAllowingStateLoss()
            // The sheet closes first, then the activity's bottom navigation switches to the store
            // tab.
            goToStore()
            viewModel.logVisitStoreButtonCLick(
                modularity = null,
                source = CommonEventConstants.RewardSplitVisitStoreButtonClickSource.myBalanceScreen.rawValue
            )
        }
    }
    
    override fun setObservers() {
        lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels the handling of an older value when a newer one arrives.
            viewModel.balanceObservable.collectLatest {
                when (it) {
                    is Resource.Loading -> { }
                    is Resource.Success -> {
                        // The screen-view event is logged on every Success, including those from
                        // later pages.
                        viewModel.logMyBalanceScreenView()
                        withContext(Dispatchers.Main) {
                            adapter?.updateList(it.data)
                        }
                    }
                    is Resource.Failure -> {
                        // On failure the list is reduced to one error row after the error is
                        // handed to doOnError.
                        val errorItem = ErrorItem().also { error ->
                            error.text = "Nothing found."
                        }
                        withContext(Dispatchers.Main) {
                            doOnError(it.throwable as SeatedNetworkErrorModel, null)
                            adapter?.updateList(arrayListOf(errorItem))
                        }
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.reservationForTransaction.collectLatest {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // The restaurant name from the reservation goes into the reminder text,
                        // while a failed lookup still sends the reminder, only without a name.
                        createDeeplinkMessageAndFireSms(it.data.restaurant.name)
                    }
                    is Resource.Failure -> {
                        createDeeplinkMessageAndFireSms(null)
                    }
                }
            }
        }
    }

    private fun createDeeplinkMessageAndFireSms(restaurantName: String?) {
        viewModel.getRemindBranchLink(
            onSuccess = { url ->
                val phone = balanceHistory?.getFullPhoneNumber()
                if (phone != null) {
                    // For example, "Luigi's" gives " from Luigi's", while a null or blank name
                    // adds nothing.
                    val restaurantNameAppendable: String = if (restaurantName.isNullOrBlank()) "" else " from $restaurantName"
                    val message = "Just a reminder: I split our Acme Rewards${restaurantNameAppendable} with you! Download the app to redeem your share:\n$url"
                    // The UI work runs on Main because the thread of this callback is not fixed
                    // here.
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideProgressBar()
                        context?.let {
                            SeatedUtils.sendSMSMessage(it, phone, message)
                        }
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideProgressBar()
                    }
                }

                viewModel.logMessagesAppOpened(
                    source = CommonEventConstants.RewardSplitMesagesAppOpenedSource.myBalanceScreen,
                    numberRecipientsPrePopulated = 1
                )
            },
            onFailure = {
                hideProgressBar()
            }
        )
    }

    private fun startRemindFlow(balanceHistory: BalanceHistoryModel) {
        // The progress bar stays visible until the success or failure branch of the SMS step hides
        // it.
        showProgressBar()
        this.balanceHistory = balanceHistory
        val id = balanceHistory.sourceID
        val type = balanceHistory.sourceType

        // With both a source id and a type, the reservation is fetched first, and its result
        // reaches the SMS step through the reservationForTransaction collector; otherwise the SMS
        // step runs at once with no restaurant name.
        if (id != null && type != null) {
            viewModel.fetchReservationForID(id, type)
        } else {
            createDeeplinkMessageAndFireSms(null)
        }

        // The remind click is logged on every tap, whichever path was taken.
        viewModel.logRemindClick(
            source = CommonEventConstants.RewardSplitMesagesAppOpenedSource.myBalanceScreen
        )
    }

    private fun startTakeBackFlow(balanceHistory: BalanceHistoryModel) {
        this.balanceHistory = balanceHistory
        val fragment = TakeBackBottomSheet.newInstance(
            balance = balanceHistory,
            callback = when(viewModel.origin) {
                AmplitudeConstants.Origin.AccountTabs -> this::goToAccountsTab
                AmplitudeConstants.Origin.RewardTabs -> this::goToRewards
                else -> this::dismissAllowingStateLoss
            }
        )
        openBottomSheet(
            bottomSheet = fragment,
            TAG = "TakeBackBottomSheet"
        )
    }

    private fun goToStore() {
        // This does nothing if there is no activity or no bottom navigation view.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.selectedItemId = R.id.navigation_store
    }
    
    private fun goToAccountsTab() {
        activity?.findViewById<BottomNavigationView>(R.id.bottom_nav_view)?.selectedItemId = R.id.navigation_account
    }
    
    private fun goToRewards() {
        // The host callback runs before this sheet is dismissed.
        callback?.invoke()
        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_balance_detail_view
    }
}
