/*
 * Shows a bottom sheet with two choices, calling the restaurant or viewing the menu, and reports
 * the tapped one to its parent fragment. newInstance puts a type string into the arguments, setUp
 * reads it back into type, and the view-menu click passes that value on. onAttach looks up the
 * parent as a Listener, and setListeners forwards each click to it, so with no matching parent the
 * taps do nothing.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import org.koin.android.ext.android.inject

class StartAnOrderOptionsBottomSheet: SeatedBottomSheetDialogFragment(false) {

    companion object {
        const val TAG = "StartAnOrderOptionsBottomSheet"
        const val TYPE = "type"
        fun newInstance(type: String): StartAnOrderOptionsBottomSheet {
            val frag = StartAnOrderOptionsBottomSheet()
            val args = Bundle()
            args.putSerializable(TYPE, type)
            frag.arguments = args
            return frag
        }
    }

    val viewModel: BaseViewModel by inject()
    private var listener: Listener? = null
    private lateinit var type: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent that is null or is not a Listener makes this cast throw; the exception is
            // swallowed and listener stays null, which the ?. calls in setListeners rely on.
            listener = (parentFragment as Listener)
        } catch (e: Exception) { }
    }

    interface Listener {
        fun onCallRestaurantPressed()
        fun onViewMenuPressed(type: String)
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_pickup_option_menu

    override fun setUp(view: View) {
        // newInstance always sets this key; if the sheet is opened without arguments, the cast to
        // a non-null String throws.
        type = arguments?.getSerializable(TYPE) as String
    }

    override fun initViews(view: View) {

    }

    override fun getViewModelObject(): BaseViewModel {
        return viewModel
    }

    override fun setListeners(view: View) {
        val buttonCallRestaurant = view.findViewById<LinearLayout>(R.id.callRestaurant)
        buttonCallRestaurant.setOnSafeClickListener {
            listener?.onCallRestaurantPressed()
        }
        val buttonViewMenu = view.findViewById<LinearLayout>(R.id.viewMenu)
        buttonViewMenu.setOnSafeClickListener {
            // This reads the lateinit type, so setUp must have run before the tap.
            listener?.onViewMenuPressed(type)
        }
    }

    override fun setObservers(view: View) {

    }
}
