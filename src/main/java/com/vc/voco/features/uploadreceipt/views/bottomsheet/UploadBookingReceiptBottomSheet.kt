/*
 * Collects receipt images for one booking and uploads them through the injected ReceiptViewModel,
 * whose files list is the shared state read and changed throughout. getInstance packs the
 * arguments, setUp copies them into the view model, and initViews builds the image list with a
 * single tap-to-add cell. Images come back through receiptFileObservable, which refreshes the list
 * and buttons. Submitting calls uploadReceipt, then shows a ProgressAlertDialog that
 * uploadProgress advances and receiptObservable completes or dismisses. The parent fragment, as
 * Listener, hears about cancel and upload, and dismissing the sheet calls refreshValues.
 */
package com.vc.voco.features.uploadreceipt.views.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.DeletedAllImages
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.TapToAddImage
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.location.SeatedLocationServices
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.AppReceiptUploadSourceValues
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ReceiptUploadedOrigin
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.UploadType
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.fraudPrevention.DetectRootDevice
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.features.manageTab.ReceiptLastUploadMedium
import com.vc.voco.features.manageTab.manageBookings.views.adapters.OrderReceiptRecyclerView
import com.vc.voco.features.manageTab.manageBookings.views.bottomsheets.BookingReceiptOptionsBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.ViewReceiptBottomSheet
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import com.vc.voco.features.uploadreceipt.views.CameraXActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject

class UploadBookingReceiptBottomSheet :
    SeatedBottomSheetDialogFragment(),
    BookingReceiptOptionsBottomSheet.Listener {
    val viewModel by inject<ReceiptViewModel>()

    /**
     * Created once with the sheet and reused by both the tap-to-add cell and the add button; the
     * gallery and camera callbacks dismiss this same instance.
     */
    private val optionsBottomSheet: BookingReceiptOptionsBottomSheet =
        BookingReceiptOptionsBottomSheet.newInstance()

    private val commonEventUtility by inject<CommonEventUtility>()

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: OrderReceiptRecyclerView
    private lateinit var restaurantName: TextView
    private lateinit var back: TextView
    private lateinit var cancel: TextView
    private lateinit var submitButton: Button
    private lateinit var addAnotherImage: Button

    /**
     * Null until the first submit tap creates it, so the observers and callbacks reach it only
     * through safe calls.
     */
    private var progressDialog: ProgressAlertDialog? = null

    /**
     * If parentFragment is null, the cast yields null. If the parent does not implement Listener,
     * the ClassCastException is swallowed in onAttach. In both cases cancel and upload callbacks
     * are silently skipped.
     */
    private var listener: Listener? = null

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_delivery_pickup_upload_receipt
    }

    override fun setSecure(): Boolean = true

    /**
     * Reads the Booking with the typed getSerializable overload on API 33 and above, and with the
     * deprecated cast below that. If the key is absent, the view model's booking and restaurant
     * are left as they were.
     */
    override fun setUp(view: View) {
        arguments?.let {
            val booking: Booking? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    arguments?.getSerializable(BOOKING, Booking::class.java)
                }
                else -> {
                    @Suppress("DEPRECATION")
                    arguments?.getSerializable(BOOKING) as? Booking
                }
            }
            booking?.let {
                viewModel.setBooking(it)
                // The restaurant is read back from the view model's stored booking, so it matches
                // whatever setBooking kept.
                viewModel.restaurant = viewModel.getBooking()?.restaurant
            }
        }
        (arguments?.getSerializable(RECEIPT_UPLOAD_ORIGIN) as ReceiptUploadedOrigin?)?.let {
            viewModel.receiptUploadedOrigin = it
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = parentFragment as Listener?
        } catch (_: Exception) {
        }
    }

    override fun initViews(view: View) {
        back = view.findViewById(R.id.textViewBack)
        cancel = view.findViewById(R.id.textViewCancel)
        restaurantName = view.findViewById(R.id.restaurantName)
        addAnotherImage = view.findViewById(R.id.addAnotherImage)
        submitButton = view.findViewById(R.id.submitButton)

        recyclerView = view.findViewById(R.id.recyclerView)

        // Without a restaurant the label keeps whatever text the layout gives it.
        if (viewModel.restaurant != null) {
            restaurantName.text = viewModel.restaurant?.name
        }

        // The list starts with only a TapToAddImage placeholder; real images replace it when
        // receiptFileObservable emits Success.
        adapter = OrderReceiptRecyclerView(
            arrayListOf(TapToAddImage()),
            ::onTapToAddImage,
            ::onImageTapped,
            ::onImageRemoved
        )
        recyclerView.adapter = adapter
    }

    private fun onTapToAddImage() {
        openBottomSheet(optionsBottomSheet, "BookingReceiptOptionsBottomSheet")
    }

    /**
     * Passes the absolute paths of all files in list order plus the tapped position, so the viewer
     * opens at that image. This relies on adapter positions matching indices in viewModel.files.
     */
    private fun onImageTapped(pos: Int) {
        val paths = ArrayList<String>()
        viewModel.files.forEach { paths.add(it.absolutePath) }
        openBottomSheet(
            ViewReceiptBottomSheet.getInstance(paths, pos),
            "forget_receipt_bottom_sheet"
        )
    }

    /**
     * When the last file is removed, a DeletedAllImages placeholder is shown and submit is
     * disabled. Falling below four undoes the max-reached state set in setObservers: with four
     * images, removing one leaves three, and the add button returns to full alpha with its normal
     * text.
     */
    private fun onImageRemoved(pos: Int) {
        viewModel.files.removeAt(pos)

        if (viewModel.files.isEmpty()) {
            adapter.updateList(arrayListOf(DeletedAllImages()))
            submitButton.isEnabled = false
        } else {
            adapter.updateList(viewModel.files)
        }

        if (viewModel.files.size < 4) {
            addAnotherImage.alpha = 1f
            addAnotherImage.isEnabled = true
            addAnotherImage.text = resources.getString(R.string.add_another_image_2)
        }
    }

    /**
     * A failure to dismiss the options sheet is only reported to Crashlytics, so the gallery sheet
     * still opens.
     */
    override fun onGalleryPressed() {
        try {
            optionsBottomSheet.dismissAllowingStateLoss()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        openBottomSheet(
            GalleryBottomSheet.newInstance(GalleryBottomSheet.Type.BOOKING_RECEIPT_UPLOAD),
            "gallery_bottom_sheet"
        )
    }

    /**
     * Starts the camera from the host activity, not this fragment, so the result with request code
     * TAKE_PICTURE (300) goes to the activity's onActivityResult. If the fragment is detached,
     * nothing is launched.
     */
    override fun onCameraPressed() {
        optionsBottomSheet.dismissAllowingStateLoss()
        activity?.let {
            val intent = Intent(it, CameraXActivity::class.java)
            intent.putExtra(TYPE, "bookingReceipt")
            activity?.startActivityForResult(intent, TAKE_PICTURE)
        }
    }

    /**
     * Back only dismisses, while cancel also notifies the listener through onCancel.
     */
    override fun setListeners(view: View) {
        back.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        cancel.setOnSafeClickListener {
            dismissAllowingStateLoss()
            listener?.onCancel()
        }

        // A tap does anything only when a booking, at least one file and a restaurant are all
        // present; otherwise nothing happens.
        submitButton.setOnSafeClickListener { view ->
            viewModel.getBooking()?.let { booking ->
                if (viewModel.files.isNotEmpty() && viewModel.restaurant != null) {
                    // totalCount is the number of files at submit time. When the dialog finishes,
                    // the listener receives this sheet's dismissAllowingStateLoss, so the parent
                    // decides when to close it, along with the IS_UPLOAD_AGAIN flag that
                    // getInstance always stores.
                    progressDialog = ProgressAlertDialog.newInstance(
                        context = view.context,
                        title = "Uploading Receipt",
                        titleIcon = R.drawable.receipt_image,
                        confirmationSting = "Receipt Uploaded",
                        confirmationIcon = R.drawable.ic_check,
                        shouldStuck = true,
                        stuckValue = -1,
                        totalCount = viewModel.files.size,
                    ) {
                        listener?.onBookingReceiptUploaded(
                            this::dismissAllowingStateLoss,
                            arguments?.getSerializable(IS_UPLOAD_AGAIN) as Boolean
                        )
                    }

                    val location = SeatedLocationServices.lastRetrievedLocation()
                    val locationUnreachable =
                        SeatedUtils.getLocationUnavailableReason(activity)

                    // Last argument flags a rooted or emulated device
                    val uploadShouldWork = viewModel.uploadReceipt(
                        location,
                        locationUnreachable,
                        CommonUtils.isRooted() ||
                            DetectRootDevice.isProbablyRunningOnEmulator() ||
                            DetectRootDevice.rootMethod(view.context)
                    )

                    // Whether the upload started, as reported by uploadReceipt, gates the dialog,
                    // the progress collector and all analytics events below.
                    if (uploadShouldWork) {
                        progressDialog?.show()

                        // Each Success carries a map, and only its first entry is passed to
                        // moveTo. Collection runs on IO and switches to Main for the dialog call.
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.uploadProgress.collectLatest {
                                when (it) {
                                    is Resource.Failure -> {
                                    }
                                    is Resource.Loading -> {
                                    }
                                    is Resource.Success -> {
                                        withContext(Dispatchers.Main) {
                                            progressDialog?.moveTo(
                                                it.data.values.elementAt(0),
                                                viewModel.files.size,
                                                it.data.keys.elementAt(0),
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // Picks the finish event by the medium recorded for this upload; if
                        // neither camera nor gallery was recorded, no finish event is sent.
                        if (ReceiptLastUploadMedium.lastSelectedMedium ==
                            ReceiptLastUploadMedium.LastSelectedMedium.CAMERA.rawValue
                        ) {
                            commonEventUtility.sendReceiptUploadFinishedCameraEvent(
                                Modality.dine_in
                            )
                        } else if (ReceiptLastUploadMedium.lastSelectedMedium ==
                            ReceiptLastUploadMedium.LastSelectedMedium.GALLERY.rawValue
                        ) {
                            commonEventUtility.sendReceiptUploadFinishedGalleryEvent(
                                Modality.dine_in
                            )
                        }

                        // isUploadOrReUpload runs inside this coroutine, so a re-upload also logs
                        // its re-upload tap event from here.
                        lifecycleScope.launch(Dispatchers.IO) {
                            commonEventUtility.sendReceiptUploaded(
                                Modality.dine_in,
                                Modality.dine_in,
                                viewModel.receiptUploadedOrigin,
                                isUploadOrReUpload(arguments?.getSerializable(IS_UPLOAD_AGAIN) as Boolean),
                                booking.id,
                            )
                        }
                    }
                    // Cleared on every valid submit, even when uploadShouldWork is false, so a
                    // later upload never reuses a stale medium.
                    ReceiptLastUploadMedium.lastSelectedMedium = null
                }
            }
        }

        // The same four-image cap is checked again here, so a tap on the add button at four images
        // does nothing.
        addAnotherImage.setOnSafeClickListener {
            if (viewModel.files.size < 4) {
                openBottomSheet(optionsBottomSheet, "BookingReceiptOptionsBottomSheet")
            }
        }
    }

    /**
     * Both collectors run on IO and switch to Main for any view change; Failure and Loading from
     * receiptFileObservable are ignored.
     */
    override fun setObservers(view: View) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.receiptFileObservable.collectLatest {
                when (it) {
                    is Resource.Failure -> {
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            adapter.updateList(viewModel.files)
                            submitButton.visibility = View.VISIBLE
                            addAnotherImage.visibility = View.VISIBLE
                            submitButton.isEnabled = true
                            // At four or more files the add button is dimmed to half alpha,
                            // disabled and relabelled; onImageRemoved reverses this.
                            if (viewModel.files.size >= 4) {
                                addAnotherImage.alpha = 0.5f
                                addAnotherImage.isEnabled = false
                                addAnotherImage.text =
                                    resources.getString(R.string.image_max_reached)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.receiptObservable.collectLatest {
                when (it) {
                    is Resource.Failure -> {
                        withContext(Dispatchers.Main) {
                            // The throwable is cast straight to SeatedNetworkErrorModel, and the
                            // progress dialog is dismissed from within the error handler.
                            doOnError(it.throwable as SeatedNetworkErrorModel) {
                                progressDialog?.dismiss()
                            }
                        }
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        withContext(Dispatchers.Main) {
                            activity.let { _ ->
                                commonEventUtility.logdineInReceiptSubmitted()
                            }
                            // SOURCE is read with a safe cast, so a missing or null source reaches
                            // the event as null.
                            commonEventUtility.logAppReceiptUploadEvent(
                                it.data,
                                arguments?.getSerializable(SOURCE)
                                    as? AppReceiptUploadSourceValues
                            )
                            progressDialog?.completeAndDismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * true maps to reUpload and also logs a re-upload tap with RewardTabs origin when a booking is
     * set; false maps to upload with no extra event.
     */
    private fun isUploadOrReUpload(isReUpload: Boolean = true): UploadType {
        return if (isReUpload) {
            viewModel.getBooking()?.let {
                commonEventUtility.logReUploadButtonTap(
                    AmplitudeConstants.Origin.RewardTabs,
                    it.id
                )
            }
            UploadType.reUpload
        } else {
            UploadType.upload
        }
    }

    /**
     * Runs on every dismissal path (back, cancel, or the listener's callback), and refreshValues
     * is called before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.refreshValues()
        super.onDismiss(dialog)
    }

    /**
     * Argument keys shared by getInstance and the reads in setUp and the click handlers;
     * TAKE_PICTURE is the camera request code.
     */
    companion object {
        const val TAG = "UploadBookingReceiptBottomSheet"
        const val BOOKING = "booking"
        const val SOURCE = "source"
        const val IS_UPLOAD_AGAIN = "is_upload_again"
        const val TAKE_PICTURE = 300
        const val RECEIPT_UPLOAD_ORIGIN = "receipt_upload_origin"
        const val TYPE = "type"

        /**
         * All four values go into the bundle even when booking or source is null; setUp and the
         * SOURCE read both tolerate null.
         */
        fun getInstance(
            booking: Booking?,
            isUploadAgain: Boolean,
            receiptUploadedOrigin: ReceiptUploadedOrigin,
            source: AppReceiptUploadSourceValues? = null
        ): UploadBookingReceiptBottomSheet {
            val sheet = UploadBookingReceiptBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(BOOKING, booking)
            bundle.putSerializable(IS_UPLOAD_AGAIN, isUploadAgain)
            bundle.putSerializable(RECEIPT_UPLOAD_ORIGIN, receiptUploadedOrigin)
            bundle.putSerializable(SOURCE, source)
            sheet.arguments = bundle
            return sheet
        }
    }

    /**
     * Implemented by the parent fragment; onBookingReceiptUploaded receives a callback that
     * dismisses this sheet when invoked.
     */
    interface Listener {
        fun onCancel()
        fun onBookingReceiptUploaded(
            callback: () -> Unit,
            isUploadAgain: Boolean
        )
    }
}
