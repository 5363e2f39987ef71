/*
 * Shows one monthly special list as a Compose bottom sheet and turns the sheet's UI events into
 * navigation, dialogs and card-linking flows. A caller builds it through newInstance, which puts
 * the list and opening source into the fragment arguments and keeps the update callback in a
 * field. setupDialog reads those arguments back and hands them, with onEvent, to
 * MonthlySpecialSheet. onEvent then routes each Event to one private helper, and several of those
 * helpers need the host activity to be attached.
 */
package com.vc.voco.features.homeActivation.views.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.navigation.findNavController
import com.zenrera.Fidel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.enums.ActivationType
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.bottomSheet.openSingleTop
import com.vc.voco.core.bottomSheet.setupBottomSheet
import com.vc.voco.core.extensions.doOnError
import com.vc.voco.core.extensions.performHapticFeedback
import com.vc.voco.core.navigation.navigateAndPopInclusive
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.MonthlySpecialsSheetSourceName
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RDPSourceName
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.cardLinking.views.bottomsheets.CardLinkingNativePopUpBottomSheet
import com.vc.voco.features.homeActivation.viewModels.MonthlySpecialSheetViewModel.Event
import com.vc.voco.features.homeActivation.views.screen.MonthlySpecialSheet
import com.vc.voco.ui.theme.SeatedTheme
import java.io.Serializable

class MonthlySpecialBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance and held in memory, not in the arguments, so a sheet the system
     * recreates from its saved state gets null here.
     */
    private var onUpdateCallback: ((ActivationType) -> Unit)? = null

    /**
     * Read on every access rather than cached; it is null if the argument is absent or is not a
     * MonthlySpecialsSheetSourceName.
     */
    private val source: MonthlySpecialsSheetSourceName?
        get() = arguments?.getSerializableCompat<MonthlySpecialsSheetSourceName>(
            MONTHLY_SPECIAL_SHEET_OPENING_SOURCE
        )

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Without a list there is nothing to render, so the sheet closes itself and no content is
        // set up.
        val monthlySpecialList = arguments?.getSerializableCompat<MonthlySpecialList>(MONTHLY_SPECIAL_LIST)
            ?: return dismissAllowingStateLoss()

        setupBottomSheet(dialog, fullHeight = false, content = {
            SeatedTheme {
                // A missing source makes checkNotNull throw an IllegalStateException here instead
                // of passing null into the screen.
                MonthlySpecialSheet(
                    source = checkNotNull(source) { "Source must not be null" },
                    onUpdateCallback = onUpdateCallback,
                    onEvent = ::onEvent,
                    doOnError = this::doOnError,
                    monthlySpecialList = monthlySpecialList,
                )
            }
        })
    }

    /**
     * The when is exhaustive over Event, so a new Event subtype does not compile until it is
     * routed here.
     */
    private fun onEvent(event: Event) {
        when (event) {
            is Event.NavigateBack -> navigateBack()
            is Event.NavigateToMap -> navigateToMaps()
            is Event.NavigateToRdp -> openRdpSheet(event.restaurant,event.onActivateCallback,event.listId)
            Event.HapticFeedback -> performHapticFeedback()
            is Event.NavigateToFidelCardLinking -> openCardLinkingFlow()
            is Event.NavigateToCardLinkingNativeSheet -> openCardLinkingNativeSheet(event.cardLinkedCallback)
            is Event.NavigateToBrowseWithPopUp -> showDifferentCityPopUp()
        }
    }
    /**
     * A null activity skips the call, but an attached activity that is not a SeatedBaseActivity
     * makes the cast throw. The list id becomes the source suffix, so list 7 is passed as "7".
     */
    private fun openRdpSheet(
        restaurant: Restaurant,
        onActivateCallback: () -> Unit,
        listId: Long,
    ) {
        (activity as SeatedBaseActivity?)?.openRDP(
            restaurant = restaurant,
            rdpSourceOpening = RDPSourceName.monthlySpecialsList,
            rdpSourceSuffix = listId.toString(),
            onActivateCallback = onActivateCallback,
        )
    }

    private fun navigateBack() {
        dismissAllowingStateLoss()
    }

    private fun navigateToMaps() {
        // The list is read from the arguments again; if it is missing, nothing navigates and the
        // sheet stays open.
        val monthlySpecialList = arguments?.getSerializableCompat<MonthlySpecialList>(MONTHLY_SPECIAL_LIST)

        monthlySpecialList?.let { list ->

            val navActionData = Bundle().apply {
                // These keys and values are handed to the browse destination as they are; for list
                // id 42 the action value is a map of "activation_filter_id" to "42".
                putString("childKey", "navigate_to_list_activation_filter")
                putSerializable(
                    "actionValue",
                    hashMapOf("activation_filter_id" to list.id.toString())
                )
                putBoolean("browse_page_view", true)
            }
            activity?.findNavController(R.id.nav_host_fragment)?.navigateAndPopInclusive(
                destinationId = R.id.navigation_browse,
                popUpTo = R.id.navigation_home,
                bundle = navActionData
            )

            // The sheet is dismissed only after the navigation call, and only when a list was
            // found.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Casts activity to Context, so it needs the sheet to be attached when the event arrives.
     */
    private fun showDifferentCityPopUp() {
        SeatedMessageDialog.newInstance(
            context = activity as Context,
            title = R.string.seated,
            message = resources.getString(R.string.this_city_list_does_not_match_with_selected_city_specials_list),
            positiveButtonText = resources.getString(android.R.string.ok)
        ).show()
    }

    private fun openCardLinkingFlow() {
        // Starts the Fidel card-linking flow from the host activity, which must be non-null for
        // the cast to succeed.
        Fidel.start(activity as Activity)
    }

    private fun openCardLinkingNativeSheet(cardLinkedCallback: () -> Unit) {
        // Shown through childFragmentManager, so the card-linking sheet is tied to this fragment
        // rather than to the activity.
        CardLinkingNativePopUpBottomSheet.newInstance(
            cardLinkedCallback = cardLinkedCallback,
            source = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.monthlySpecialsPage
        ).openSingleTop(childFragmentManager)
    }

    // Reads a Serializable argument with the getter that fits the running API level.
    private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the typed overload checks the class itself.
            getSerializable(key, T::class.java)
        } else {
            // On older APIs, a value of the wrong type becomes null through the safe cast instead
            // of throwing.
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }

    companion object {

        const val TAG = "monthly_special_bottom_sheet"
        private const val MONTHLY_SPECIAL_LIST = "monthly_special_list"
        private const val MONTHLY_SPECIAL_SHEET_OPENING_SOURCE = "monthly_special_sheet_opening_source"
        fun newInstance(
            specialList: MonthlySpecialList,
            onUpdateCallback: (ActivationType) -> Unit,
            openingSource: MonthlySpecialsSheetSourceName,
        ): MonthlySpecialBottomSheet {
            // The list and source go into arguments so they outlive recreation, unlike the
            // callback.
            return MonthlySpecialBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(MONTHLY_SPECIAL_LIST, specialList)
                    putSerializable(MONTHLY_SPECIAL_SHEET_OPENING_SOURCE, openingSource)
                }
                this.onUpdateCallback = onUpdateCallback
            }
        }
    }
}
