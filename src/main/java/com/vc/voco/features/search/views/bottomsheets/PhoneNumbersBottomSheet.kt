/*
 * Shows a bottom sheet listing a restaurant's phone numbers and reports the tapped one to the
 * parent fragment. newInstance stores the Restaurant as a Serializable argument, and setUp reads
 * it back into the lateinit field. initViews then inflates one row per number into the container,
 * and the parent receives taps through Listener, which onAttach casts from parentFragment.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bribenor.data.dto.BusinessPhoneNumber
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener

class PhoneNumbersBottomSheet : SeatedBottomSheetDialogFragment(false) {

    private var listener: Listener? = null

    private lateinit var restaurant: Restaurant

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent gives a null listener. A parent that does not implement Listener
            // throws a cast error, which is swallowed. Either way, taps are ignored.
            listener = parentFragment as Listener?
        } catch (_: Exception) {}
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_select_phone_number
    }

    override fun setUp(view: View) {
        // Requires the sheet to be built through newInstance. initViews reads restaurant, so this
        // must have run before it.
        restaurant = arguments?.get(RESTAURANT) as Restaurant
    }

    override fun initViews(view: View) {
        restaurant.phoneNumbers.forEach { number ->
            val phoneNumberItem = View.inflate(view.context, R.layout.item_phone_number, null).apply {
                // Formats with US numbering rules whatever the device locale; the string resource
                // joins the prefix and the number.
                val phoneNumber = PhoneNumberUtils.formatNumber(number.phoneNumber, "US")
                findViewById<TextView>(R.id.phoneNumber).text = this@PhoneNumbersBottomSheet.resources.getString(R.string.phone_prefix_with_phone_number_formatted, number.phonePrefix, phoneNumber)

                setOnSafeClickListener {
                    listener?.onPhoneNumberSelected(number)
                }
            }

            view.findViewById<LinearLayout>(R.id.container).addView(phoneNumberItem)
        }
    }

    override fun setListeners(view: View) {
    }

    override fun setObservers(view: View) {
    }

    interface Listener {
        fun onPhoneNumberSelected(phoneNumber: BusinessPhoneNumber)
    }

    companion object {

        const val TAG = "PhoneNumbersBottomSheet"
        const val RESTAURANT = "restaurant"

        fun newInstance(restaurant: Restaurant): PhoneNumbersBottomSheet = PhoneNumbersBottomSheet().apply {
            val args = Bundle()
            args.putSerializable(RESTAURANT, restaurant)
            arguments = args
        }
    }
}
