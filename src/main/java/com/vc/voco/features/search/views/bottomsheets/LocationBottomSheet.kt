/*
 * Lets the user pick an address for the AddressType passed in its arguments. The selected view
 * shows the saved address, and the list shows recently picked addresses. When the search field
 * gains focus, the sheet switches to a search mode that queries the view model and shows results
 * from its observable. Picking a row makes it the temporary selection, moves it to the front of
 * the recent list and leaves search mode. Picking a current-location row first goes through
 * permission and GPS checks, and may wait for one location update. Only the select button saves
 * the temporary selection and tells a parent fragment that implements Listener.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.trimmedText
import com.vc.voco.core.location.SeatedLocationManager
import com.vc.voco.core.models.Address
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.search.models.AddressType
import com.vc.voco.features.search.viewmodels.LocationViewModel
import com.vc.voco.features.search.views.adapters.LocationSearchRecyclerViewAdapter
import org.koin.android.ext.android.inject

class LocationBottomSheet() : SeatedBottomSheetDialogFragment(), DashboardActivity.Listener {

    //region Companion Objects
    companion object {
        /**
         * Bundle key that newInstance writes the AddressType under and that setUp reads it back
         * from.
         */
        private const val TYPE = "type"

        /**
         * Putting the type in the fragment arguments lets it come back when the framework
         * recreates the fragment.
         */
        fun newInstance(type : AddressType) : LocationBottomSheet {
            val fragment = LocationBottomSheet()
            val arguments = Bundle()
            arguments.putSerializable(TYPE, type)
            fragment.arguments = arguments
            return fragment
        }

        val TAG: String = LocationBottomSheet::class.java.name
    }
    //endregion

    //region Interface
    interface Listener {
        /**
         * In this sheet it is called only from the select button, and only after a temporary
         * selection has been saved.
         */
        fun onLocationChanged()
    }
    //endregion

    //region Private Vars
    private val viewModel: LocationViewModel by inject()
    private val locationManager: SeatedLocationManager by inject()
    /**
     * Holds the parent fragment when it implements Listener; otherwise it stays null and nothing
     * is notified.
     */
    private var onLocationChanged: Listener? = null
    private lateinit var locationSearchRecyclerViewAdapter: LocationSearchRecyclerViewAdapter

    private lateinit var textViewTitle: TextView
    private lateinit var imageViewLeft: ImageView
    private lateinit var editTextSearch: EditText
    private lateinit var imageViewRight: ImageView
    private lateinit var buttonSelect: Button
    private var viewSelectedAddress: ConstraintLayout? = null
    private var textViewSelectedAddressText: TextView? = null
    private var textViewSelectedCityAndStateText: TextView? = null
    private var imageViewSelectedAddressIcon: ImageView? = null
    private var imageViewSelectedAddressTick: ImageView? = null

    /**
     * Set to true only by tapping a current-location row and reset to false by tapping the
     * selected view. It decides whether a resolved location counts as a list pick, which is saved
     * to recents, or only redraws the selected view.
     */
    private var isCurrentLocationSelectedFromList = false


    //endregion

    //region Inherit Methods
    override fun getViewModelObject(): LocationViewModel {
        return viewModel
    }

    override fun getLayout(): Int {
        return R.layout.location_fragment
    }

    override fun setUp(view: View) {
        // If the arguments or the key are missing, the cast yields a null type.
        viewModel.type = arguments?.getSerializable(TYPE) as AddressType?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parentFragment casts to null. A parent that is not a Listener throws
        // ClassCastException, which is swallowed here, so the field keeps null.
        try {
            onLocationChanged = parentFragment as Listener?
        } catch (ignore: Exception) {
        }
    }

    override fun initViews(view: View) {

        textViewTitle = view.findViewById(com.vc.voco.R.id.textViewTitle)
        textViewTitle.text = viewModel.getTitle()
        imageViewLeft = view.findViewById(com.vc.voco.R.id.imageViewLeft)
        editTextSearch = view.findViewById(com.vc.voco.R.id.editTextSearch)
        imageViewRight = view.findViewById(com.vc.voco.R.id.imageViewRight)
        buttonSelect = view.findViewById(com.vc.voco.R.id.buttonSelect)
        viewSelectedAddress = view.findViewById(com.vc.voco.R.id.selectedAddress)
        textViewSelectedAddressText = view.findViewById(com.vc.voco.R.id.textViewSelectedAddressText)
        textViewSelectedCityAndStateText = view.findViewById(com.vc.voco.R.id.textViewSelectedCityAndStateText)
        imageViewSelectedAddressIcon = view.findViewById(com.vc.voco.R.id.imageViewSelectedAddressIcon)
        imageViewSelectedAddressTick = view.findViewById(com.vc.voco.R.id.imageViewSelectedAddressTick)

        // set up the recycler view adapter
        locationSearchRecyclerViewAdapter = LocationSearchRecyclerViewAdapter(emptyList()) {
            onListItemClick(view, it)
        }
        val recyclerViewLocation: RecyclerView = view.findViewById(com.vc.voco.R.id.recyclerViewLocation)
        recyclerViewLocation.adapter = locationSearchRecyclerViewAdapter

        // The selected view is drawn from the saved address first. The recent list is then filled
        // without that address, so it is not shown twice.
        initializeSelectedViewWithSavedData()
        updateRecentlySelectedListToAdapterExcludingSavedOne()
    }

    /**
     * A current-location row needs permission and a location fix before it can be selected; any
     * other row is selected at once.
     */
    private fun onListItemClick(view: View, address: Address) {
        if (address.isCurrentLocation == true) {
            isCurrentLocationSelectedFromList = true
            checkLocationPermissions(view, address)
        } else {
            onListItemSelected(view, address)
        }
    }

    /**
     * closeSearch runs first because it empties the adapter. The refill at the end then shows
     * recents without the new pick. Nothing is stored as the chosen address here; that waits for
     * the select button.
     */
    private fun onListItemSelected(view: View, address: Address) {
        closeSearch(view)
        viewModel.temporarySelectedAddress = address
        updateSelectedViewWithSavedData()
        saveRecentlySelectedAddressInOrder(address)
        updateRecentlySelectedListToAdapterExcludingSelectedOne()
    }

    private fun updateSelectedViewWithSavedData() {
        // The city and state line is hidden for the current location. Otherwise city "Leeds" with
        // state "WY" gives "Leeds, WY", a city alone shows just the city, and if both are null or
        // empty the line is cleared and hidden.
        if (viewModel?.temporarySelectedAddress?.isCurrentLocation!!) {
            textViewSelectedCityAndStateText?.visibility = View.GONE
        } else {
            val city = viewModel?.temporarySelectedAddress?.city
            val state = viewModel?.temporarySelectedAddress?.state
            if (!city.isNullOrEmpty() && !state.isNullOrEmpty())
            {
                textViewSelectedCityAndStateText?.text =  "$city, $state"
                textViewSelectedCityAndStateText?.visibility = View.VISIBLE
            } else if (!city.isNullOrEmpty()) {
                textViewSelectedCityAndStateText?.text = city
                textViewSelectedCityAndStateText?.visibility = View.VISIBLE
            } else if (!state.isNullOrEmpty()) {
                textViewSelectedCityAndStateText?.text = state
                textViewSelectedCityAndStateText?.visibility = View.VISIBLE
            } else {
                textViewSelectedCityAndStateText?.text = ""
                textViewSelectedCityAndStateText?.visibility = View.GONE
            }
        }

        // The icon, tick and main text are then set through updateSelectedView.
        viewModel?.temporarySelectedAddress?.let { updateSelectedView(it) }

    }

    /**
     * Runs once while the views are built. With no saved address, only the prompt text is set, and
     * the icon and tick keep their layout state.
     */
    private fun initializeSelectedViewWithSavedData() {
        val savedAddress = viewModel.getSavedAddress()
        if (savedAddress != null) {
            updateSelectedView(savedAddress)
        } else {
            setUseCurrentLocation()
        }
    }

    /**
     * A current-location address is shown as such only while
     * SeatedLocationManager.lastRecentLocation() is non-null; otherwise the sheet falls back to
     * the prompt text.
     */
    private fun updateSelectedView(address: Address) {
        if (address.isCurrentLocation) {
            if (SeatedLocationManager.lastRecentLocation() != null) {
                setCurrentLocationView()
            } else {
                setUseCurrentLocation()
            }
        } else {
            setAddressView(address)
        }
    }

    /**
     * Changes only the text, so the icon and tick keep whatever state they had before.
     */
    private fun setUseCurrentLocation() {
        textViewSelectedAddressText?.text = getString(com.vc.voco.R.string.use_current_location)
    }

    private fun setAddressView(address: Address) {
        imageViewSelectedAddressIcon?.setImageResource(com.vc.voco.R.drawable.ic_location)
        imageViewSelectedAddressTick?.visibility = View.VISIBLE
        textViewSelectedAddressText?.text = address.address
    }


    private fun setCurrentLocationView() {
        imageViewSelectedAddressIcon?.setImageResource(com.vc.voco.R.drawable.ic_location_marker)
        imageViewSelectedAddressTick?.visibility = View.VISIBLE
        textViewSelectedAddressText?.text = getString(com.vc.voco.R.string.current_location)
    }

    /**
     * Moves the pick to the front, relying on Address equality for remove. For example, [A, B, C]
     * with C picked becomes [C, A, B], and with D picked becomes [D, A, B, C]. No size limit is
     * applied here, and a null or empty store becomes [pick].
     */
    private fun saveRecentlySelectedAddressInOrder(selectedAddress: Address) {
        val savedRecentSearchedAddress: ArrayList<Address>? = viewModel.getSavedRecentSearchedAddresses()
        if (savedRecentSearchedAddress == null || savedRecentSearchedAddress.isEmpty()) {
            viewModel.saveRecentSearchedAddresses(arrayListOf(selectedAddress))
        } else {
            savedRecentSearchedAddress.remove(selectedAddress)
            savedRecentSearchedAddress.add(0, selectedAddress)
            viewModel.saveRecentSearchedAddresses(savedRecentSearchedAddress)
        }
    }

    /**
     * With no stored recents, the adapter keeps whatever list it already shows.
     */
    private fun updateRecentlySelectedListToAdapterExcludingSavedOne() {
        val savedRecentSearchedAddress: ArrayList<Address>? = viewModel.getSavedRecentSearchedAddresses()
        if (savedRecentSearchedAddress != null && !savedRecentSearchedAddress.isEmpty()) {
            val savedAddress = viewModel.getSavedAddress()
            savedRecentSearchedAddress.remove(savedAddress)
            locationSearchRecyclerViewAdapter.updateList(savedRecentSearchedAddress)
        }
    }

    /**
     * Same as the method above, but it leaves out the temporary selection instead of the saved
     * address; it is used right after a list pick.
     */
    private fun updateRecentlySelectedListToAdapterExcludingSelectedOne() {
        val savedRecentSearchedAddress: ArrayList<Address>? = viewModel.getSavedRecentSearchedAddresses()
        if (savedRecentSearchedAddress != null && !savedRecentSearchedAddress.isEmpty()) {
            val temporarySelectedAddress = viewModel.temporarySelectedAddress
            savedRecentSearchedAddress.remove(temporarySelectedAddress)
            locationSearchRecyclerViewAdapter.updateList(savedRecentSearchedAddress)
        }
    }


    //endregion

    //region Private Methods

    private fun openSearch() {
        // The back icon set here is what the left-icon click listener checks to tell that search
        // mode is open.
        imageViewLeft.setImageResource(com.vc.voco.R.drawable.ic_back)
        textViewTitle.visibility = View.GONE
        viewSelectedAddress?.visibility = View.GONE
        buttonSelect.visibility = View.GONE
        // Shows the view model's last results, so an earlier search reappears when the field
        // regains focus.
        locationSearchRecyclerViewAdapter.updateList(viewModel.addressList)
    }

    private fun closeSearch(view: View) {
        // change image back to search
        imageViewLeft.setImageResource(com.vc.voco.R.drawable.ic_search)
        textViewTitle.visibility = View.VISIBLE
        viewSelectedAddress?.visibility = View.VISIBLE
        buttonSelect.visibility = View.VISIBLE
        editTextSearch.clearFocus()
        // Clearing the text fires onTextChanged with empty text, which hides the clear icon
        // without fetching.
        editTextSearch.text.clear()
        locationSearchRecyclerViewAdapter.updateList(emptyList())
        // Callers refill the emptied list afterwards, as the back click and onListItemSelected
        // both do.
        activity?.let { SeatedUtils.hideKeyboardFrom(it, view) }

    }

    //endregion

    //region Setup Methods
    override fun setListeners(view: View) {
        // on focus changed listener
        editTextSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Only gaining focus opens search; losing focus does not close it, which is left
                // to the back icon or a selection.
                openSearch()
            }
        }

        // text change listener
        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The length check alone decides, since length > 2 already implies non-empty. "ab"
                // hides the clear icon without fetching, "abc" fetches, and "  ab " trims to 2
                // characters. Each change past two characters starts a fetch, and results arrive
                // through the observer set in setObservers.
                if (editTextSearch.trimmedText.isNotEmpty() && editTextSearch.trimmedText.length > 2) {
                    imageViewRight.visibility = View.VISIBLE
                    viewModel.fetchAddress(editTextSearch.trimmedText)
                }else {
                    imageViewRight.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // editor Action Listener
        editTextSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                 // The search key acts like a tap on the first result. With no results it returns
                 // false, so the editor's default handling continues.
                 if (viewModel.addressList != null && !viewModel.addressList.isEmpty()) {
                    val address = viewModel.addressList[0]
                    onListItemClick(
                        view = view.rootView,
                        address = address
                    )
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        // back click listener
        imageViewLeft.setOnSafeClickListener {
            // The left icon is both search and back. Comparing drawable constant states tells
            // whether it shows the back icon; in normal mode the tap does nothing. After closing,
            // the recents are refilled without the saved address, not the temporary one.
            val constantState = imageViewLeft.drawable.constantState
            val backConstantState = ContextCompat.getDrawable(
                it.context,
                com.vc.voco.R.drawable.ic_back
            )!!.constantState
            if (constantState == backConstantState) {
                closeSearch(view)
                updateRecentlySelectedListToAdapterExcludingSavedOne()
            }
        }

        // remove search click listener
        imageViewRight.setOnSafeClickListener {
            // The cleared text also hides this icon through the text watcher.
            viewModel.removeSearch()
            editTextSearch.text.clear()
        }

        viewSelectedAddress?.setOnSafeClickListener {
            // A tap on the selected view always asks for the current location, using placeholder
            // coordinates of 0.0, 0.0. isCurrentLocationSelectedFromList is reset to false here, so
            // the location observer only redraws the selected view and does not save this as a
            // recent address.
            isCurrentLocationSelectedFromList = false
            viewModel.temporarySelectedAddress =  Address(address ="Current Location", latitude = 0.0, longitude = 0.0, city="", state = "", isCurrentLocation = true)
            checkLocationPermissions(view, viewModel.temporarySelectedAddress!!)
        }

        buttonSelect?.setOnSafeClickListener {
            // Without a temporary selection the sheet just closes, leaving the saved address and
            // the listener untouched.
            if (viewModel.temporarySelectedAddress != null) {
                viewModel.saveAddress(viewModel.temporarySelectedAddress!!)
                onLocationChanged?.onLocationChanged()
            }
            // dismissAllowingStateLoss lets the sheet close even if the host has already saved its
            // state.
            dismissAllowingStateLoss()
        }

    }

    override fun onGpsSettingsChanged(isEnabled: Boolean) {
        if (isEnabled) {
            // The progress bar shown here is hidden in observerLocation when a location arrives.
            showProgressBar()
        }
    }

    override fun setObservers(view: View) {
        viewModel.observable.observe(this) {
            if (it.error == null){
                // A successful emission replaces the list with its value, which must not be null.
                // An error is passed to doOnError as a SeatedNetworkErrorModel.
                locationSearchRecyclerViewAdapter.updateList(it.value!!)
            }
            else {
                val error = it.error
                doOnError(error as SeatedNetworkErrorModel, null)
            }
        }
    }
    //endregion

    private fun checkLocationPermissions(view: View, address: Address) {
        // There are three outcomes. Without permission, or with GPS off, the location observer is
        // registered before the request or resolution starts, so the update that follows reaches
        // it. With both in place, the sheet acts at once on the flag.
        activity?.let { activity ->
            if (!SeatedLocationManager.LocationPermissionHelper.hasLocationPermission(activity)) {
                observerLocation(view, address)
                SeatedLocationManager.LocationPermissionHelper.requestLocationPermission(activity)
            } else if (!SeatedLocationManager.LocationPermissionHelper.isGPSEnabled(activity)) {
                observerLocation(view, address)
                locationManager.startResolvingLocation(
                    activity = activity,
                    onLocationResolutionStarted = {showProgressBar()},
                    onLocationResolutionFailed = {SeatedMessageDialog.newInstance(activity, com.vc.voco.R.string.alert, it).show()}
                )

            } else if (isCurrentLocationSelectedFromList) {
                onListItemSelected(view, address)
            } else {
                setCurrentLocationView()
            }
        }
    }

    private fun observerLocation(view: View, address: Address) {
        // On an emission it hides the progress bar and calls removeInstantObserver with this
        // fragment before acting. It acts on the address captured when the observer was
        // registered, and the flag decides between a list pick and a redraw of the selected view.
        locationManager.instantLocation().observe(this) {
            hideProgressBar()
            locationManager.removeInstantObserver(this)
            if (isCurrentLocationSelectedFromList == true) {
                //Update the selectedView
                onListItemSelected(view, address)
            } else {
                setCurrentLocationView()
            }
        }
    }

}
