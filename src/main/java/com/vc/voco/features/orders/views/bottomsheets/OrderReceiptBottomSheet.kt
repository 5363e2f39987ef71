/*
 * Lets the user attach receipt images to an order and upload them, with a type string and an
 * optional order passed in as arguments. The view model is scoped to the host activity and holds
 * the order, restaurant, file list and upload state that this sheet reads and changes. Images are
 * added through a reused options sheet that leads to the gallery sheet or the camera activity.
 * When the view model's fileObservable reports true, the list, limit text and buttons are
 * refreshed from its files, and the add button is capped at four images. Submitting starts the
 * upload and shows a progress dialog fed by uploadProgress until uploadObservable reports success
 * or an error.
 */
package com.vc.voco.features.orders.views.bottomsheets

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.DeletedAllImages
import com.vc.voco.core.models.Order
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.TapToAddImage
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.core.location.SeatedLocationManager
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.features.bookings.views.bottomsheets.ViewReceiptBottomSheet
import com.vc.voco.features.orders.OrderReceiptLastUploadMedium
import com.vc.voco.features.orders.viewmodels.OrderReceiptViewModel
import com.vc.voco.features.orders.views.adapters.OrderReceiptRecyclerView
import com.vc.voco.features.uploadreceipt.views.CameraActivity
import com.vc.voco.features.uploadreceipt.views.bottomsheet.GalleryBottomSheet
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class OrderReceiptBottomSheet : SeatedBottomSheetDialogFragment(), OrderReceiptUploadedBottomSheet.Listener, OrderReceiptOptionsBottomSheet.Listener{

    companion object {
        /**
         * Request code given to the activity's startActivityForResult in onCameraPressed, so the
         * camera result goes to the activity rather than to this fragment.
         */
        const val TAKE_PICTURE = 200
        const val TAG = "OrderReceiptBottomSheet"
        const val TYPE = "type"
        const val ORDER = "order"
        const val RECEIPT = "receipt"
        const val PICK_UP = "PICKUP"
        const val DELIVERY = "DELIVERY"

        /**
         * The type is always stored, but the order only when it is non-null; without it setUp
         * leaves the view model's order and restaurant as they were, and the back button stays
         * visible.
         */
        fun getInstance(type: String, order: Order?): OrderReceiptBottomSheet {
            val bottomSheet = OrderReceiptBottomSheet()
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            if (order != null) {
                bundle.putSerializable(ORDER, order)
            }
            bottomSheet.arguments = bundle

            return bottomSheet
        }
    }

    interface Listener {
        fun onOrderReceiptUploaded()
        fun onCancel()
    }

    private lateinit var back: TextView
    private lateinit var cancel: TextView
    private lateinit var restaurantName: TextView
    private lateinit var limit: TextView
    private lateinit var addAnotherImage: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var submitButton: Button
    lateinit var progressDialog: ProgressAlertDialog
    private lateinit var adapter: OrderReceiptRecyclerView

    /**
     * Scoped to the host activity through requireActivity, so its state outlives this sheet.
     */
    val viewModel: OrderReceiptViewModel by lazy {
        getSharedViewModel<OrderReceiptViewModel>(null, { requireActivity() })
    }

    val brazeUtility: BrazeUtility by lazy {
        getKoin().scopeRegistry.rootScope.get(BrazeUtility::class)
    }

    private var listener: Listener? = null
    /**
     * One options sheet instance is shared by the tap-to-add cell and the add-another button, and
     * the gallery and camera callbacks dismiss it.
     */
    private val optionsBottomSheet = OrderReceiptOptionsBottomSheet.newInstance()
    internal val compoundUtility: CompoundUtility by lazy {
        getKoin().scopeRegistry.rootScope.get(CompoundUtility::class)
    }
    lateinit var type: String

    override fun getViewModelObject(): OrderReceiptViewModel = viewModel

    override fun setUp(view: View) {
        // A missing type becomes an empty string and shows an error whose button dismisses the
        // sheet; the order is still read below.
        type = arguments?.getString(TYPE) ?: ""
        if (type.isEmpty()) {
            doOnError(SeatedNetworkErrorModel(0, "Error processing your selection, please select again."), View.OnClickListener {
                dismissAllowingStateLoss()
            })
        }
        arguments?.apply {
            getSerializable(ORDER)?.let { order ->
                viewModel.order = order as Order
                viewModel.restaurant = viewModel.order?.business
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent gives a null listener, and a parent that is not a Listener throws
            // ClassCastException, which is caught and leaves listener null; the later safe calls
            // are then skipped.
            listener = parentFragment as Listener?
        } catch (e: Exception){

        }
    }

    override fun initViews(view: View) {
        back = view.findViewById(R.id.textViewBack)
        cancel = view.findViewById(R.id.textViewCancel)
        restaurantName = view.findViewById(R.id.restaurantName)
        limit = view.findViewById(R.id.limit)
        addAnotherImage = view.findViewById(R.id.addAnotherImage)
        submitButton = view.findViewById(R.id.submitButton)
        recyclerView = view.findViewById(R.id.recyclerView)

        if (viewModel.restaurant != null) {
            restaurantName.text = viewModel.restaurant?.name
        }

        // When an order was passed in, the back button is hidden and cancel remains.
        if (viewModel.order != null) {
            back.visibility = View.GONE
        }

        // The list starts with a single TapToAddImage placeholder, and the three method references
        // send the adapter's taps back to this sheet.
        adapter = OrderReceiptRecyclerView(arrayListOf(TapToAddImage()), this::onTapToAddImage, this::onImageTapped,
                this::onImageRemoved)
        recyclerView.adapter = adapter
    }

    private fun onTapToAddImage() {
        openBottomSheet(optionsBottomSheet, "OrderReceiptOptionsBottomSheet")
    }

    private fun onImageTapped(pos: Int) {
        // The viewer gets the paths of all images plus the tapped position, so it can open on that
        // image.
        val files = ArrayList<String>()
        for (file in viewModel.files) {
            files.add(file.absolutePath)
        }
        openBottomSheet(ViewReceiptBottomSheet.getInstance(files, pos), "forget_receipt_bottom_sheet")
    }

    private fun onImageRemoved(pos: Int) {
        // The adapter's position is used directly as an index into viewModel.files, since the
        // adapter was last given that same list.
        viewModel.files.removeAt(pos)
        // Removing the last image shows a DeletedAllImages placeholder and disables submit.
        if (viewModel.files.isEmpty()) {
            adapter.updateList(arrayListOf(DeletedAllImages()))
            limit.visibility = View.VISIBLE
            submitButton.isEnabled = false
        } else {
            adapter.updateList(viewModel.files)
        }
        // For example, removing one of four images leaves three, which re-enables the button that
        // the file observer disabled at four.
        if (viewModel.files.size < 4) {
            addAnotherImage.alpha = 1.0f
            addAnotherImage.isEnabled = true
            addAnotherImage.text = "ADD ANOTHER IMAGE"
        }
    }

    override fun onGalleryPressed() {
        // The options sheet is dismissed before the next sheet opens, so the two are not stacked.
        optionsBottomSheet.dismissAllowingStateLoss()
        openBottomSheet(
                GalleryBottomSheet.newInstance(
                        GalleryBottomSheet.Type.RESTAURANT_RECEIPT_UPLOAD
                ), "gallery_bottom_sheet"
        )
    }

    override fun onCameraPressed() {
        optionsBottomSheet.dismissAllowingStateLoss()
        val activity = activity
        if (activity != null) {
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra("type", "orderReceipt")
            // The activity starts the camera, so the activity receives the result under
            // TAKE_PICTURE.
            activity.startActivityForResult(intent, TAKE_PICTURE)
        }
    }

    override fun setListeners(view: View) {
        back.setOnSafeClickListener { dismissAllowingStateLoss() }
        cancel.setOnSafeClickListener {
            dismissAllowingStateLoss()
            listener?.onCancel()
        }
        submitButton.setOnSafeClickListener {
            // With no files or no restaurant, the tap does nothing.
            if (viewModel.files.isNotEmpty() && viewModel.restaurant != null) {
                // The dialog is sized to the file count, and the lambda passed last opens the
                // uploaded sheet, whose onReceiptUploaded callback closes this sheet.
                progressDialog = ProgressAlertDialog.newInstance(
                        it.context,
                        "Uploading Receipt",
                        R.drawable.receipt_image,
                        "Receipt Uploaded",
                        R.drawable.ic_check,
                        true,
                        -1,
                        viewModel.files.size
                ) {
                    openBottomSheet(OrderReceiptUploadedBottomSheet.getInstance(), "receipt_uploaded_bottom_sheet")
                }
                // The dialog, progress updates and analytics only start when uploadReceipt returns
                // true.
                if (viewModel.uploadReceipt(SeatedLocationManager.lastRecentLocation(), SeatedUtils.getLocationUnavailableReason(activity), type, it.context)) {
                    progressDialog.show()
                    // Only the first entry of each progress map is read; its value and key go to
                    // moveTo with the total file count.
                    viewModel.uploadProgress.observe(this, Observer { map ->
                        progressDialog.moveTo(map.values.elementAt(0), viewModel.files.size, map.keys.elementAt(0))
                    })
                    // A camera or gallery event is logged only when the last medium matches one of
                    // those raw values; the general event is always logged, and the medium is then
                    // cleared so it is not counted again on a later upload.
                    when (OrderReceiptLastUploadMedium.lastSelectedMedium) {
                        OrderReceiptLastUploadMedium.LastSelectedMedium.CAMERA.rawValue -> compoundUtility.logReceiptUploadedCameraEvent(CompoundConstants.ModalityType.SAH.rawValue)
                        OrderReceiptLastUploadMedium.LastSelectedMedium.GALLERY.rawValue -> compoundUtility.logReceiptUploadedGalleryEvent(CompoundConstants.ModalityType.SAH.rawValue)
                    }
                    compoundUtility.logReceiptUploadedEvent(CompoundConstants.ModalityType.SAH.rawValue)
                    OrderReceiptLastUploadMedium.lastSelectedMedium = null
                }
            }
        }
        addAnotherImage.setOnSafeClickListener {
            // This check repeats the limit that the file observer enforces by disabling the button
            // at four images.
            if (viewModel.files.size < 4) {
                openBottomSheet(optionsBottomSheet, "OrderReceiptOptionsBottomSheet")
            }
        }
    }

    override fun setObservers(view: View) {
        viewModel.fileObservable.observe(this, Observer { finished ->
            if (finished) {
                limit.visibility = View.VISIBLE
                adapter.updateList(viewModel.files)
                submitButton.visibility = View.VISIBLE
                addAnotherImage.visibility = View.VISIBLE
                submitButton.isEnabled = true
                if (viewModel.files.size >= 4) {
                    addAnotherImage.alpha = 0.5f
                    addAnotherImage.isEnabled = false
                    addAnotherImage.text = "IMAGE MAX REACHED"
                }
            }
        })
        viewModel.uploadObservable.observe(this, Observer { notification ->
            viewModel.uploadProgress.removeObservers(this)
            if (notification.error == null) {
                progressDialog.completeAndDismiss()
                activity?.let { activity ->
                    FirebaseAnalytics.getInstance(activity).logEvent("SaH_receipt_submitted", Bundle.EMPTY)
                    brazeUtility.sendOrderUploadReceiptEvent(notification.value, viewModel.restaurant)
                }
            } else {
                // The error is cast to SeatedNetworkErrorModel, and the progress dialog closes
                // only when the error's button is clicked.
                doOnError(notification.error as SeatedNetworkErrorModel, View.OnClickListener {
                    progressDialog.dismiss()
                })
            }
        })
    }

    override fun onReceiptUploaded() {
        // The sheet is dismissed first, and the parent is then told the upload finished.
        dismissAllowingStateLoss()
        listener?.onOrderReceiptUploaded()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, including back, cancel and after an upload, before the
        // superclass handles the dismissal.
        viewModel.refreshValues()
        super.onDismiss(dialog)
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_delivery_pickup_upload_receipt
}
