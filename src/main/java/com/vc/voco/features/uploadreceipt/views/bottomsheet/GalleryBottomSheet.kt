/*
 * Shows the device's gallery images in a two-column grid inside a bottom sheet and turns the
 * user's picks into compressed JPEG files in the cache directory for a receipt upload. Read access
 * is checked after the first layout and again on every resume; the sheet either loads the
 * MediaStore images or shows a prompt to open settings. Loading runs on an RxJava IO thread and
 * fills both the view model's image list and the adapter. Upload compresses the selected images on
 * a coroutine background dispatcher, then asks the view model to save and closes the sheet. The
 * view model is the state shared by loading, selection and upload.
 */
package com.vc.voco.features.uploadreceipt.views.bottomsheet

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.GalleryImagePreview
import com.vc.voco.core.models.RequirementsRow
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.views.SeatedPermissionDisclaimerDialog
import com.vc.voco.features.manageTab.ReceiptLastUploadMedium
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import com.vc.voco.features.uploadreceipt.views.ExifData
import com.vc.voco.features.uploadreceipt.views.adapters.GalleryImageCell
import com.vc.voco.features.uploadreceipt.views.adapters.GalleryRecyclerViewAdapter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.Serializable
import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.koin.android.ext.android.inject

class GalleryBottomSheet : SeatedBottomSheetDialogFragment() {

    /**
     * Gives the permission state as the string that the cancel analytics event sends.
     */
    enum class GalleryPermissionStatus(val rawValue: String) {
        AUTHORIZED("authorized"),
        DENIED("denied");

        companion object {
            /**
             * Lets a raw string be turned back into a status by calling the companion like a
             * constructor; returns null when no entry has that raw value.
             */
            operator fun invoke(rawValue: String): GalleryPermissionStatus? =
                entries.firstOrNull { it.rawValue == rawValue }
        }
    }

    private var adapter: GalleryRecyclerViewAdapter? = null
    /**
     * Stays null when the parent fragment is not a Listener, because the failed cast in onAttach
     * is swallowed.
     */
    private var doOnReceiptUpload: Listener? = null

    internal val restaurantReceiptViewModel: ReceiptViewModel by inject()
    private val commonEventUtility: CommonEventUtility by inject()

    private var type: Type? = null
    private var galleryRecyclerView: RecyclerView? = null
    private var openSettings: Button? = null
    private var settingMessage: TextView? = null
    private var getStarted: TextView? = null
    private var uploadButton: Button? = null

    /**
     * Must be registered as a field initializer so registration happens before the fragment is
     * created. When access is granted the images load at once. When it is denied and Android will
     * no longer show a rationale, which is how a permanent denial shows itself, app settings are
     * opened and the sheet closes. When a rationale may still be shown, nothing happens and the
     * sheet keeps the settings prompt.
     */
    internal val storagePermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->

        if (permissions.getOrDefault(READ_IMAGES_PERMISSION, false)) {
            setGalleryImages()
        } else {
            if (!Companion.shouldShowRequestPermissionRationale(context as Activity)) {
                Companion.launchPermissionSettings(context as Activity)
                dismissAllowingStateLoss()
            }
        }

    }


    override fun setUp(view: View) {
        // Reads the Type that newInstance stored, using the class-typed getSerializable on API 33
        // and later and a cast on older versions; a missing or wrong value gives null.
        type = arguments?.let {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

                it.getSerializable(
                    TYPE,
                    Type::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(TYPE) as? Type
            }
        }

        // A Booking is only passed to the view model when the caller put one under "booking" in
        // the arguments; newInstance alone stores just the type.
        arguments?.let {
            val booking: Booking? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("booking", Booking::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("booking") as? Booking
            }

            booking?.let { b ->
                restaurantReceiptViewModel.setBooking1(b)
            }
        }


        val viewTreeObserver = view.viewTreeObserver

        // Defers the permission check until the view has been laid out once. The listener removes
        // itself first, so the disclaimer or the load happens only once for each view.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!hasReadPermission(context as Activity)) {
                    // Shows the disclaimer before the system dialog. Allow starts the system
                    // request. Dismiss still calls setGalleryImages, which shows the settings
                    // prompt because access is still missing.
                    showStoragePermissionDisclaimer(
                        allowCallback = {
                            storagePermissionRequest.launch(arrayOf(READ_IMAGES_PERMISSION))
                        },
                        dismissCallback = { setGalleryImages() }
                    )
                } else {
                    setGalleryImages()
                }
            }
        })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Casting through a nullable type gives null when there is no parent fragment, but
            // throws when the parent is not a Listener; the catch keeps the field null in that
            // case.
            doOnReceiptUpload = parentFragment as Listener?
        } catch (e: Exception) {
        }
    }

    override fun setListeners(view: View) {
        setRestaurantReceiptListeners(view)
    }

    /**
     * Check if we have the permission to access the storage.
     * Once we know we have the permission, we fetch all the images from
     * the gallery and set them to the recycler view; otherwise the
     * settings prompt is shown instead.
     */
    internal fun setGalleryImages() {

        // Takes a local copy of the nullable activity so the null check and the permission check
        // use the same instance; when the sheet is detached, nothing changes.
        val activity = activity

        if (activity != null) {
            if (hasReadPermission(activity)) {
                settingMessage?.visibility = View.GONE
                getStarted?.visibility = View.GONE
                openSettings?.visibility = View.GONE

                galleryRecyclerView?.visibility = View.VISIBLE
                uploadButton?.visibility = View.VISIBLE

                // The query runs on an IO thread, and its results are handled on the main thread
                // so views and the adapter are touched safely. The progress bar appears on
                // subscribe and is hidden only on success.
                getAllImages()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        showProgressBar()
                    }
                    .subscribe({
                        hideProgressBar()
                        // The view model keeps the full image list; the adapter receives a list
                        // built from the view model's getAllImages.
                        restaurantReceiptViewModel.images = it

                        // In booking mode the two header rows come before the images, matching the
                        // initial list given to the adapter in initForBookingReceipt. Without them
                        // the first images would take their places in the grid.
                        if (type == Type.BOOKING_RECEIPT_UPLOAD) {
                            val updatedList: MutableList<Any> = ArrayList()
                            updatedList.add(RequirementsRow())
                            updatedList.add(GalleryImagePreview())
                            updatedList.addAll(restaurantReceiptViewModel.getAllImages())
                            adapter?.updateList(updatedList)
                        } else {
                            adapter?.updateList(restaurantReceiptViewModel.getAllImages())
                        }

                    }, {
                        // Any query failure is recorded in Crashlytics and shown as an error with
                        // code 0 and a gallery error string.
                        FirebaseCrashlytics.getInstance()
                            .recordException(it)
                        doOnError(
                            SeatedNetworkErrorModel(0, getString(R.string.error_loading_gallery)),
                            null
                        )
                    })
            } else {
                // Without access, the grid and upload button are hidden and the settings message
                // and button are shown instead.
                settingMessage?.visibility = View.VISIBLE
                getStarted?.visibility = View.VISIBLE
                openSettings?.visibility = View.VISIBLE

                galleryRecyclerView?.visibility = View.GONE
                uploadButton?.visibility = View.GONE
            }
        }
    }

    private fun setRestaurantReceiptListeners(view: View) {
        view.findViewById<View>(R.id.cancelButton).setOnSafeClickListener {
            activity?.let {
                // Reports how many images were selected (null when there is no adapter) and
                // whether read access is currently granted.
                commonEventUtility.sendReceiptCancelGalleryEvent(
                    modality = Modality.dine_in,
                    selectedImages = adapter?.getSelectedImages()?.size,
                    permissionStatus = if (hasReadPermission(it))
                        GalleryPermissionStatus.AUTHORIZED.rawValue
                    else
                        GalleryPermissionStatus.DENIED.rawValue
                )
            }

            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.uploadButton).setOnSafeClickListener { button ->
            activity?.let {
                // The progress bar stays up until the files are written, so the user cannot act on
                // a half-built file list.
                showProgressBar()
                val selectedImages = adapter?.getSelectedImages()
                if (selectedImages != null) {
                    commonEventUtility.sendReceiptUploadGalleryEvent(
                        modality = Modality.dine_in
                    )

                    // File writing is moved to Dispatchers.Default. The code after withContext
                    // resumes on the main thread, so the view model is only told to save after
                    // every selected image has been processed.
                    MainScope().launch {
                        @Suppress("BlockingMethodInNonBlockingContext")
                        withContext(Dispatchers.Default) {
                            createTempFile(button.context, selectedImages)
                        }
                        hideProgressBar()
                        restaurantReceiptViewModel.saveReceiptFile()
                        // Records the gallery as the last upload source before the sheet closes.
                        ReceiptLastUploadMedium.lastSelectedMedium = ReceiptLastUploadMedium.LastSelectedMedium.GALLERY.rawValue
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        view.findViewById<View>(R.id.openSettings).setOnSafeClickListener {
            openApplicationSettings()
        }
    }

    private fun openApplicationSettings() {
        activity?.let { activity ->
            val panelIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", activity.packageName, null)
            }

            startActivity(panelIntent)
        }
    }

    override fun initViews(view: View) {
        // Must run before the adapter is attached below, because that step creates the adapter.
        initForBookingReceipt(view)

        galleryRecyclerView = view.findViewById(R.id.galleryRecyclerView)
        openSettings = view.findViewById(R.id.openSettings)
        settingMessage = view.findViewById(R.id.settingMessage)
        getStarted = view.findViewById(R.id.getStarted)
        uploadButton = view.findViewById(R.id.uploadButton)

        // Starts with the prompt hidden and the upload button shown; setGalleryImages later
        // switches these by permission state.
        settingMessage?.visibility = View.GONE
        getStarted?.visibility = View.GONE
        openSettings?.visibility = View.GONE

        uploadButton?.visibility = View.VISIBLE

        galleryRecyclerView?.adapter = adapter
        // Two columns per row; getSpanSize below gives 2 to rows that should fill a whole row and
        // 1 to everything else.
        galleryRecyclerView?.layoutManager = GridLayoutManager(context, 2)

        (galleryRecyclerView?.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View types 120 and 104 take the full row width
                    return when (adapter?.getItemViewType(position)) {
                        125 -> 1
                        120, 104 -> 2
                        else -> 1
                    }
                }
            }

        uploadButton?.text = resources.getString(R.string.continue_button)
    }


    private fun initForBookingReceipt(view: View) {
        context?.let {
            // The adapter is only built when type is already set; otherwise it stays null and the
            // grid has nothing to show.
            adapter = type?.let { type ->
                GalleryRecyclerViewAdapter(
                    mContext = it,
                    limit = 4 - restaurantReceiptViewModel.files.size,
                    list = arrayListOf(RequirementsRow(), GalleryImagePreview()),
                    type = type,
                    onItemClick = { show ->
                        view.findViewById<Button>(R.id.uploadButton)
                            .isEnabled = show
                    }
                )
            }
        }
    }

    /**
     * Create a temporary file in the app's cache for each selected image, compress it, and
     * add it to the view model.
     */
    internal fun createTempFile(context: Context, images: List<GalleryImageCell>) {
        // Each image has its own try block, so one unreadable image reports an error but does not
        // stop the rest from being written.
        images.forEach { galleryImage ->
            try {
                // Keeps the gallery display name. When there is none, today's date in ISO form is
                // appended to a prefix, so two unnamed images on the same day get the same path.
                val fileName = galleryImage.pictureName ?: "seated_img_${
                    LocalDate.now()
                }"
                val file = File(context.cacheDir, fileName)
                // createNewFile returns false if the file already exists; the FileOutputStream
                // below then overwrites its contents.
                file.createNewFile() // Create the file

                val bitmap = getBitmapFromUri(galleryImage.pictureUri)
                val byteArrayOutputStream = ByteArrayOutputStream()

                // Create a compressed bitmap
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream)

                // Write all changes to temp receipt file
                val bitmapData = byteArrayOutputStream.toByteArray()
                // use closes the stream even if write throws, so the cache file handle is not left
                // open.
                FileOutputStream(file).use { fileOutputStream ->
                    fileOutputStream.write(bitmapData)
                    fileOutputStream.flush()
                }

                // Only booking uploads add files and EXIF to the view model. Each image with EXIF
                // replaces the previous object, so the last such image wins.
                if (type == Type.BOOKING_RECEIPT_UPLOAD) {
                    restaurantReceiptViewModel.files.add(file)
                    val exifContent = getExifDataObject(context, galleryImage.pictureUri)
                    if (exifContent != null) {
                        restaurantReceiptViewModel.fileExifObject = exifContent
                    }
                }

            } catch (e: Exception) {
                // The error's callback closes the sheet. The exception is also sent to
                // Crashlytics.
                doOnError(SeatedNetworkErrorModel(0, "Error: Couldn't fetch file, try again."),
                    {
                        dismissAllowingStateLoss()
                    })
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun getExifDataObject(context: Context, pictureUri: Uri): JSONObject? {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pictureUri.let {
                MediaStore.setRequireOriginal(it)
            }
        }

        // The descriptor is opened read-only and closed once ExifData has parsed it. When the
        // resolver returns no descriptor, the method returns null and the view model's EXIF object
        // is left as it was.
        context.contentResolver.openFileDescriptor(pictureUri, "r")?.let {
            val exifJsonObject = ExifData.getExifObject(it.fileDescriptor)
            it.close()
            return exifJsonObject
        }
        return null
    }


    override fun onResume() {
        super.onResume()
        // Reloads each time the sheet resumes, so granting access in settings and coming back
        // shows the images without reopening the sheet.
        setGalleryImages()
    }

    override fun onDestroy() {
        // Detaching the adapter cancels its thumbnail decodes.
        galleryRecyclerView?.adapter = null
        super.onDestroy()
    }

    override fun getLayout() = R.layout.bottom_sheet_gallery_view

    override fun setObservers(view: View) {}

    private fun getBitmapFromUri(uri: Uri): Bitmap {
        // Opens a read-only descriptor from the content resolver; it is closed once the bitmap has
        // been decoded.
        val parcelFileDescriptor = context?.contentResolver?.openFileDescriptor(uri, "r")
        val fileDescriptor: FileDescriptor? = parcelFileDescriptor?.fileDescriptor
        val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor?.close()
        return image
    }

    internal fun showStoragePermissionDisclaimer(
        allowCallback: () -> Unit,
        dismissCallback: () -> Unit
    ) {
        // Shown on the child fragment manager, so the dialog belongs to this sheet.
        SeatedPermissionDisclaimerDialog.getInstance(
            R.string.storage_permission_disclaimer,
            allowCallback,
            dismissCallback,
        )
            .show(childFragmentManager, "bottom_sheet_add_contacts")
    }

    /** Get all the images saved in the device's gallery and save them in the image cell class. */
    private fun getAllImages(): Single<ArrayList<GalleryImageCell>> {
        // fromCallable defers the query until subscription, so the caller's subscribeOn decides
        // which thread runs it. When context or the cursor is null, an empty list is returned.
        return Single.fromCallable {
            val imageCells = ArrayList<GalleryImageCell>()

            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME
            )

            // Newest images first, by the time they were added to MediaStore.
            val orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC"

            context?.let {
                val imageCursor = it.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, orderBy
                )

                if (imageCursor != null) {
                    imageCursor.moveToFirst()
                    // Each row's _ID is appended to the external images URI to form a content URI
                    // that can be opened later for decoding and EXIF.
                    for (i in 0 until imageCursor.count) {
                        imageCursor.moveToPosition(i)
                        val idColumn = imageCursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val pictureName =
                            imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                        val imageCell = GalleryImageCell(
                            pictureName = pictureName,
                            pictureUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                imageCursor.getLong(idColumn)
                            )
                        )

                        imageCells.add(imageCell)
                    }
                    imageCursor.close()
                }
            }

            imageCells
        }
    }

    override fun setSecure(): Boolean = true

    interface Listener {
        fun onReceiptUploaded()
    }

    companion object {
        const val TAG = "gallery_bottom_sheet"
        const val TYPE = "type"

        /**
         * Chosen once by SDK level: API 34 and later use the user-selected visual media
         * permission, 33 uses READ_MEDIA_IMAGES, and older versions use READ_EXTERNAL_STORAGE.
         * Every check and request in this class uses only this one permission.
         */
        internal val READ_IMAGES_PERMISSION = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
            else -> Manifest.permission.READ_EXTERNAL_STORAGE
        }

        fun newInstance(type: Type): GalleryBottomSheet {
            val fragment = GalleryBottomSheet()
            val args = Bundle()
            // Type is Serializable so it can be stored in the arguments Bundle and restored by
            // setUp after recreation.
            args.putSerializable(TYPE, type)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun hasReadPermission(activity: Activity) =
            ContextCompat.checkSelfPermission(
                activity,
                READ_IMAGES_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun shouldShowRequestPermissionRationale(activity: Activity) =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_IMAGES_PERMISSION)

        @JvmStatic
        fun launchPermissionSettings(activity: Activity) {
            val intent = Intent().apply {
                this.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                this.data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * BOOKING_RECEIPT_UPLOAD adds header rows to the grid and adds written files and EXIF to the
     * view model; RESTAURANT_RECEIPT_UPLOAD only shows the images.
     */
    enum class Type: Serializable {
        RESTAURANT_RECEIPT_UPLOAD,
        BOOKING_RECEIPT_UPLOAD
    }
}
