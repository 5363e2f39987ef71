/*
 * A FrameLayout picker with three text buttons for dine in, delivery and pickup, whose chosen
 * option lives in a companion variable shared by every instance of the view. A click, or a call to
 * setCurrentSelection, asks RemoteConfigUtility for the city config through a callback. If that
 * option is enabled, the button is styled as selected, the other two as unselected, the choice is
 * saved through DDTSelectionUtility and the listener is told. If it is not, an alert dialog is
 * shown and, when the city's default tab is itself enabled, the picker switches to that tab
 * instead. initView(listener) must run before any selection, since selecting reads the lateinit
 * listener.
 */
package com.vc.voco.features.search.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.session.DDTSelectionUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.search.listeners.SeatedDDTListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeatedDDTPickerView(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr), KoinComponent {

    /**
     * Koin's inject() is a lazy delegate, so the instance is resolved on first use, which is the
     * first delivery or pickup click.
     */
    private val amplitudeUtility: AmplitudeUtility by inject()

    enum class DDTSelection {
        DINE_IN, DELIVERY, PICKUP, NONE
    }

    companion object {

        /**
         * Process-wide state that starts as NONE and changes only in the three
         * set*ButtonAsSelected methods or in resetCurrentSelection.
         */
        private var currentSelection: DDTSelection = DDTSelection.NONE

        fun currentDDTSelection(): DDTSelection {
            return currentSelection
        }

        fun isDeliverySelected(): Boolean {
            return currentSelection == DDTSelection.DELIVERY
        }

        fun isPickUpSelected(): Boolean {
            return currentSelection == DDTSelection.PICKUP
        }

        fun isDineInSelected(): Boolean {
            return currentSelection == DDTSelection.DINE_IN
        }

        fun resetCurrentSelection() {
            currentSelection = DDTSelection.NONE
        }

        /**
         * The dine-in label is "DINEIN", which is not the enum name "DINE_IN" that the select
         * methods persist.
         */
        fun getCurrentDDTSelection(): String {
            return when (currentDDTSelection()) {
                DDTSelection.DINE_IN -> "DINEIN"
                DDTSelection.DELIVERY -> "DELIVERY"
                DDTSelection.PICKUP -> "PICKUP"
                DDTSelection.NONE -> "NONE"
            }
        }

        /**
         * Pickup maps to "pick_up", not to the lowercased enum name "pickup".
         */
        fun getCurrentDDTSelectionSnake(): String {
            return when (currentDDTSelection()) {
                DDTSelection.DINE_IN -> "dine_in"
                DDTSelection.DELIVERY -> "delivery"
                DDTSelection.PICKUP -> "pick_up"
                DDTSelection.NONE -> "none"
            }
        }
    }

    /**
     * Reading this before initView(listener) throws UninitializedPropertyAccessException, which
     * happens if a selection succeeds first.
     */
    private lateinit var listener: SeatedDDTListener

    init {

        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.seated_ddt_picker_view, this, true)

        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun initView(listener: SeatedDDTListener) {
        this.listener = listener
        initView()
    }

    /**
     * Dine-in clicks go straight to the config check, while delivery and pickup clicks first log a
     * Firebase and an Amplitude event.
     */
    private fun initView() {
        findViewById<TextView>(R.id.textViewDineIn).setOnSafeClickListener {
            checkIfDineInButtonCanBeSelected()
        }

        findViewById<TextView>(R.id.textViewDelivery).setOnSafeClickListener {
            Firebase.analytics.logEvent("product_bar_delivery", Bundle.EMPTY)
            amplitudeUtility.logProductBarEvent("delivery")
            checkIfDeliveryButtonCanBeSelected()
        }

        findViewById<TextView>(R.id.textViewPickup).setOnSafeClickListener {
            Firebase.analytics.logEvent("product_bar_pickup", Bundle.EMPTY)
            amplitudeUtility.logProductBarEvent("pickup")
            checkIfPickupButtonCanBeSelected()
        }
    }

    // Falls back to the city's default tab when the requested option is not available.
    private fun setCityDefaultDDTSelectionFromFirebaseConfig(currentDDTSelectionFromFirebaseConfig: String) {

        // An empty value is skipped, and a value matching none of the three enum names falls
        // through the when, so nothing changes. Each branch looks up a SeatedDDTPickerView with
        // that id in this view's hierarchy, and the safe call skips the switch when none is found.
        if (currentDDTSelectionFromFirebaseConfig.isNotEmpty()) {
            when (currentDDTSelectionFromFirebaseConfig) {
                DDTSelection.DINE_IN.name -> {
                    findViewById<SeatedDDTPickerView>(R.id.seatedDDTPickerView)?.setCurrentSelection(
                        DDTSelection.DINE_IN
                    )
                }
                DDTSelection.DELIVERY.name -> {
                    findViewById<SeatedDDTPickerView>(R.id.seatedDDTPickerView)?.setCurrentSelection(
                        DDTSelection.DELIVERY
                    )
                }
                DDTSelection.PICKUP.name -> {
                    findViewById<SeatedDDTPickerView>(R.id.seatedDDTPickerView)?.setCurrentSelection(
                        DDTSelection.PICKUP
                    )
                }
            }
        }
    }

    private fun checkIfDineInButtonCanBeSelected() {
        // The config arrives in a callback, so every outcome below happens whenever
        // RemoteConfigUtility delivers it, not within the click itself.
        RemoteConfigUtility.getCityOrCurrentDDTSelectionFromFirebaseConfig(null) { cityConfigsFromFirebase ->
            if (cityConfigsFromFirebase.isDineInEnabled) {
                setDineInButtonAsSelected()
            } else {
                SeatedUtils.showMissingDeliveryAndPickupAlertDialog(context)
                // Example: dine in is disabled, defaultHomeTab is "DELIVERY" and delivery is
                // enabled, so the check returns true and the picker runs
                // setCurrentSelection(DELIVERY). Requiring the default tab to be enabled means
                // that, with the same config, the fallback lands in the selected branch instead of
                // showing the dialog again.
                if (isCityDefaultTabEnabled(cityConfigsFromFirebase.defaultHomeTab, cityConfigsFromFirebase.isDineInEnabled,
                        cityConfigsFromFirebase.isDeliveryEnabled, cityConfigsFromFirebase.isPickupEnabled)) {
                    setCityDefaultDDTSelectionFromFirebaseConfig(cityConfigsFromFirebase.defaultHomeTab)
                }
            }
        }
    }

    private fun checkIfDeliveryButtonCanBeSelected() {
        // Same flow as the dine-in check, gated on isDeliveryEnabled.
        RemoteConfigUtility.getCityOrCurrentDDTSelectionFromFirebaseConfig(null) { cityConfigsFromFirebase ->
            if (cityConfigsFromFirebase.isDeliveryEnabled) {
                setDeliveryButtonAsSelected()
            } else {
                SeatedUtils.showMissingDeliveryAndPickupAlertDialog(context)
                if (isCityDefaultTabEnabled(cityConfigsFromFirebase.defaultHomeTab, cityConfigsFromFirebase.isDineInEnabled,
                        cityConfigsFromFirebase.isDeliveryEnabled, cityConfigsFromFirebase.isPickupEnabled)) {
                    setCityDefaultDDTSelectionFromFirebaseConfig(cityConfigsFromFirebase.defaultHomeTab)
                }
            }
        }
    }

    private fun checkIfPickupButtonCanBeSelected() {
        // Same flow as the dine-in check, gated on isPickupEnabled.
        RemoteConfigUtility.getCityOrCurrentDDTSelectionFromFirebaseConfig(null) { cityConfigsFromFirebase ->
            if (cityConfigsFromFirebase.isPickupEnabled) {
                setPickupButtonAsSelected()
            } else {
                SeatedUtils.showMissingDeliveryAndPickupAlertDialog(context)
                if (isCityDefaultTabEnabled(cityConfigsFromFirebase.defaultHomeTab, cityConfigsFromFirebase.isDineInEnabled,
                        cityConfigsFromFirebase.isDeliveryEnabled, cityConfigsFromFirebase.isPickupEnabled)) {
                    setCityDefaultDDTSelectionFromFirebaseConfig(cityConfigsFromFirebase.defaultHomeTab)
                }
            }
        }
    }

    /**
     * The buttons are restyled and the shared selection is updated before the listener runs, so
     * the listener sees DINE_IN through the companion getters. What gets saved is the enum name
     * "DINE_IN".
     */
    private fun setDineInButtonAsSelected() {
        selected(findViewById(R.id.textViewDineIn))
        unselected(findViewById(R.id.textViewDelivery))
        unselected(findViewById(R.id.textViewPickup))
        currentSelection = DDTSelection.DINE_IN
        DDTSelectionUtility.saveUserDDTSelections(currentSelection.name)
        listener.onDineInSelected()
    }

    /**
     * Same order as the dine-in case: style, shared state, save, then notify.
     */
    private fun setDeliveryButtonAsSelected() {
        selected(findViewById(R.id.textViewDelivery))
        unselected(findViewById(R.id.textViewDineIn))
        unselected(findViewById(R.id.textViewPickup))
        currentSelection = DDTSelection.DELIVERY
        DDTSelectionUtility.saveUserDDTSelections(currentSelection.name)
        listener.onDeliverySelected()
    }

    /**
     * Same order as the dine-in case, ending with onPickupSelected.
     */
    private fun setPickupButtonAsSelected() {
        selected(findViewById(R.id.textViewPickup))
        unselected(findViewById(R.id.textViewDelivery))
        unselected(findViewById(R.id.textViewDineIn))
        currentSelection = DDTSelection.PICKUP
        DDTSelectionUtility.saveUserDDTSelections(currentSelection.name)
        listener.onPickupSelected()
    }

    /**
     * Public entry point used by the fallback path. Passing NONE does nothing at all, so it
     * neither clears the shared selection nor resets the buttons; resetCurrentSelection is the
     * only way back to NONE.
     */
    fun setCurrentSelection(selection: DDTSelection) {
        // The shared selection only changes in the enabled branch, which also restyles the
        // buttons, saves the value and notifies the listener.
        when (selection) {
            DDTSelection.DINE_IN -> checkIfDineInButtonCanBeSelected()
            DDTSelection.DELIVERY -> checkIfDeliveryButtonCanBeSelected()
            DDTSelection.PICKUP -> checkIfPickupButtonCanBeSelected()
            else -> {
            }
        }
    }

    /**
     * Matches the tab string against enum names and returns that option's flag. An empty or
     * unknown tab gives false, which turns off the fallback entirely.
     */
    private fun isCityDefaultTabEnabled(defaultTab: String, dineInEnabled: Boolean,
                                        deliveryEnabled: Boolean, pickupEnabled: Boolean): Boolean {
        return when (defaultTab) {
            DDTSelection.DINE_IN.name -> dineInEnabled
            DDTSelection.DELIVERY.name -> deliveryEnabled
            DDTSelection.PICKUP.name -> pickupEnabled
            else -> false
        }
    }

    /**
     * Runs the config check again for the shared selection, so a choice made through another
     * instance can be shown on this one's buttons if it is still enabled. With NONE the buttons
     * stay as they are.
     */
    private fun updateUI() {
        when (currentSelection) {
            DDTSelection.DINE_IN -> {
                checkIfDineInButtonCanBeSelected()
            }
            DDTSelection.DELIVERY -> {
                checkIfDeliveryButtonCanBeSelected()
            }
            DDTSelection.PICKUP -> {
                checkIfPickupButtonCanBeSelected()
            }
            else -> {
            }
        }
    }

    /**
     * The selected look is a black rounded background drawable with lightestBrown text.
     */
    private fun selected(view: TextView) {
        view.background = ContextCompat.getDrawable(context, R.drawable.ic_background_black_round_button)
        view.setTextColor(ContextCompat.getColor(context, R.color.lightestBrown))
    }

    /**
     * Clearing the background removes the rounded drawable, and the text goes back to
     * lightTextBlack.
     */
    private fun unselected(view: TextView) {
        view.background = null
        view.setTextColor(ContextCompat.getColor(context, R.color.lightTextBlack))
    }
}
