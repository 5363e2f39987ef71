package com.vc.voco.features.search.views.bottomsheets

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.vc.voco.R
import com.vc.voco.core.ApplicationSelectorReceiver
import com.vc.voco.core.ApplicationSelectorReceiverEventParams
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BusinessOpeningHoursResponse
import com.vc.voco.core.models.SeatedNetworkErrorModel
import com.vc.voco.core.models.ShareRDPPromoCodeByReferrerLinkResponse
import com.vc.voco.core.models.SlotsContainerDTO
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.views.SeatedDDTPickerView
import io.reactivex.rxjava3.core.Notification
import java.io.File
import java.io.FileOutputStream

/**
 * Bottom sheet for one restaurant's detail page. It reacts to view-model results for delivery
 * status, opening hours, favourites, reservation type, time slots and the referral share link.
 */
class RestaurantDetailPageBottomSheet : SeatedBottomSheetDialogFragment(), SeatedPartyDateTimePickerListener, StartAnOrderOptionsBottomSheet.Listener, PhoneNumbersBottomSheet.Listener, LocationBottomSheet.Listener, ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {
    private var imageViewSave: ImageView? = null

    private lateinit var linearLayoutWalkInHoursValue: LinearLayout

    private val authority: String
    private val imageFile: String
    private val imageCacheDir: String

    /**
     * Every observer receives an RxJava Notification. A value means onNext, an error means
     * onError, and both null means completion. Errors are cast to SeatedNetworkErrorModel, so any
     * other error type throws here.
     */
    override fun setObservers(view: View) {
        viewModel.deliveryStatusObservable.observe(this, object : Observer<Notification<Boolean>> {
            override fun onChanged(t: Notification<Boolean>) {
                if (t.error != null) {
                    doOnError(t.error as SeatedNetworkErrorModel, null)
                } else {
                    doOnDeliveryStatusFetched()
                }
            }

        })

        viewModel.businessOpeningHoursObservable.observe(this, object : Observer<Notification<BusinessOpeningHoursResponse>> {
            override fun onChanged(t: Notification<BusinessOpeningHoursResponse>) {
                if (t.value != null) {
                    setOpeningHours(t.value)
                } else {
                    if (t.error != null) {
                        doOnError(t.error as SeatedNetworkErrorModel, null)
                    }
                }
            }
        })

        viewModel.addToFavoriteObservable.observe(this, object : Observer<Notification<Boolean>> {
            override fun onChanged(t: Notification<Boolean>) {
                if (t.error != null) {
                    doOnError(t.error as SeatedNetworkErrorModel, null)
                } else {
                    imageViewSave?.setImageResource(R.drawable.ic_save_filled)
                }
            }
        })

        viewModel.removeFromFavoriteObservable.observe(this, object : Observer<Notification<Boolean>> {
            override fun onChanged(t: Notification<Boolean>) {
                if (t.error != null) {
                    doOnError(t.error as SeatedNetworkErrorModel, null)
                } else {
                    imageViewSave?.setImageResource(R.drawable.ic_save)
                }
            }
        })

        viewModel.reservationTypeObservable.observe(this, object : Observer<Notification<Booking>> {
            override fun onChanged(t: Notification<Booking>) {
                if (t.value != null) {
                    doOnReservationTypeFetched(t.value)
                } else {
                    if (t.error != null) {
                        doOnError(t.error as SeatedNetworkErrorModel, null)
                    } else {
                        context?.let { SeatedMessageDialog.newInstance(it, R.string.error, "Error connecting server") }
                    }
                }

                // Runs for every outcome, including value, error and completion, so the progress
                // bar never stays up.
                hideProgressBar()
            }

        })

        viewModel.timeSlotsObservable.observe(this, object : Observer<Notification<SlotsContainerDTO>> {
            override fun onChanged(t: Notification<SlotsContainerDTO>) {
                if (t.error == null && t.value != null) {
                    onSlotsSuccessfullyFetchedFromERB(t)
                } else {
                    if (t.error != null) {
                        doOnError(t.error as SeatedNetworkErrorModel, null)
                    }

                    // On any failure the slot data is reset to an empty container before
                    // populateTimeSlots, so slots from an earlier fetch are not drawn again.
                    viewModel.setTimeSlotData(SlotsContainerDTO())
                    populateTimeSlots()
                }
            }

        })

        viewModel.referralCodeRequestObservable.observe(this, object : Observer<Notification<ShareRDPPromoCodeByReferrerLinkResponse>> {
            override fun onChanged(response: Notification<ShareRDPPromoCodeByReferrerLinkResponse>) {
                // With no restaurant loaded, nothing is shared or logged.
                viewModel.getRestaurant()?.let { restaurant ->
                    val fallbackUrl = restaurant.branchNavigationLink
                    // The restaurant's own branch link is used when the referral request failed or
                    // returned no value.
                    val branchLink = if (response.error != null || response.value == null) fallbackUrl else response.value.url

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    // A "$" followed by a digit is not a Kotlin template, so "$30" stays literal
                    // text.
                    val sharingBody = "${restaurant.name} is on Dinewell! Use this link to check them out, and get up to 30% back at local restaurants. If you're not already on Dinewell, you'll get an extra $30 reward on your first order for signing up: ${branchLink}"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharingBody)
                    shareIntent.putExtra(Intent.EXTRA_TITLE, restaurant.name)

                    // Attach the logo as a shared image through the FileProvider
                    context?.let { context ->
                        val bm = BitmapFactory.decodeResource(resources, R.drawable.ic_seated_logo_thumbnail)

                        // The logo is written to the cache directory under imageCacheDir. The file
                        // must lie inside a path the FileProvider for authority exposes, or
                        // getUriForFile throws IllegalArgumentException.
                        val cachePath = File(context.cacheDir, imageCacheDir)
                        cachePath.mkdirs()

                        val stream = FileOutputStream("$cachePath/$imageFile")
                        // PNG is lossless, so the quality value 100 has no effect.
                        bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.close()

                        // Rebuilds the same path the PNG was just written to.
                        val imagePath = File(context.cacheDir, imageCacheDir)
                        val newFile = File(imagePath, imageFile)
                        val contentUri = FileProvider.getUriForFile(context, authority, newFile)

                        // The ClipData together with the read-grant flag lets the app the user
                        // picks open the content URI. Assigning flags replaces any flags set
                        // earlier.
                        shareIntent.clipData = ClipData.newUri(context.contentResolver, null, contentUri)
                        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    // These static fields are filled before the chooser opens so that
                    // ApplicationSelectorReceiver can read them once the user picks a target.
                    ApplicationSelectorReceiverEventParams.businessId = restaurant.id
                    ApplicationSelectorReceiverEventParams.businessName = restaurant.name
                    ApplicationSelectorReceiverEventParams.businessCity = restaurant.city.name
                    ApplicationSelectorReceiverEventParams.selectedModalityType = when {
                        SeatedDDTPickerView.isDineInSelected() -> "dine_in"
                        SeatedDDTPickerView.isDeliverySelected() -> "delivery"
                        else -> "pickup"
                    }
                    // Date, time and party size are only recorded for dine-in.
                    if (SeatedDDTPickerView.isDineInSelected()) {
                        ApplicationSelectorReceiverEventParams.pickerDate = PickerUtilityValues.date
                        ApplicationSelectorReceiverEventParams.pickerPartySize = PickerUtility.partySize
                        ApplicationSelectorReceiverEventParams.pickerTime = PickerUtilityValues.time
                    }

                    val intent = Intent(context, ApplicationSelectorReceiver::class.java)
                    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0)

                    // The IntentSender is fired after the user picks a target in the chooser,
                    // which delivers the broadcast to ApplicationSelectorReceiver.
                    startActivity(Intent.createChooser(shareIntent, null, pendingIntent.intentSender))

                    // Logged when the chooser opens, whatever target is picked. The modality
                    // mapping must match the one stored for the receiver above.
                    compoundUtility.logRestaurantShareTapEvent(
                        restaurant.id,
                        restaurant.name,
                        restaurant.city.name,
                        when {
                            SeatedDDTPickerView.isDineInSelected() -> "dine_in"
                            SeatedDDTPickerView.isDeliverySelected() -> "delivery"
                            else -> "pickup"
                        },
                        if (SeatedDDTPickerView.isDineInSelected()) PickerUtilityValues.date else null,
                        if (SeatedDDTPickerView.isDineInSelected()) PickerUtilityValues.time else null,
                        if (SeatedDDTPickerView.isDineInSelected()) PickerUtility.partySize else null
                    )
                }
            }
        })
    }

    private fun setOpeningHours(openingHours: BusinessOpeningHoursResponse) {
        // isAdded ensures context is non-null. Otherwise the cast of a null getSystemService
        // result to LayoutInflater would throw.
        if (isAdded) {
            val infalter = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A row is added only for days with hours, appended Monday through Sunday. Existing
            // rows are never removed, so each emission appends a new set.
            if (openingHours.monday.isNotEmpty()) {
                // Inflated with a null root, so the row's root layout_ attributes are not applied.
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Monday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.monday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.tuesday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Tuesday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.tuesday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.wednesday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Wednesday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.wednesday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.thursday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Thursday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.thursday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.friday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Friday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.friday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.saturday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Saturday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.saturday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.sunday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Sunday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.sunday)
                linearLayoutWalkInHoursValue.addView(view)
            }
        }
    }
}
