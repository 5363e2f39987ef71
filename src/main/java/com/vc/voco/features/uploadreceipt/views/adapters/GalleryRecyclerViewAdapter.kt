/*
 * Shows a mixed gallery list of image cells, a selection-preview row and a requirements row,
 * choosing a view holder by each item's class. Image thumbnails are decoded on a background
 * dispatcher from a main-thread coroutine scope, cached per item, and applied only if the holder
 * is still at the bound position. Taps go through setSelectedItem, which keeps an
 * insertion-ordered set of selections, refreshes the affected cells so their order numbers stay
 * right, and feeds drawables to a nested preview adapter. The preview adapter gets itemRemoved as
 * a callback, and itemRemoved treats its argument as an index into that ordered set; updateList
 * and detaching cancel pending decodes.
 */
package com.vc.voco.features.uploadreceipt.views.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.GalleryImagePreview
import com.bribenor.data.dto.NextImageSlotFrame
import com.vc.voco.core.models.RequirementsRow
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.uploadreceipt.views.adapters.viewholders.GalleryImageViewHolder
import com.vc.voco.features.uploadreceipt.views.adapters.viewholders.RequirementsViewHolder
import com.vc.voco.features.uploadreceipt.views.adapters.viewholders.SelectionPreviewRowViewHolder
import com.vc.voco.features.uploadreceipt.views.bottomsheet.GalleryBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GalleryRecyclerViewAdapter(
    val mContext: Context,
    private val limit: Int,
    private var list: List<*>,
    private var type: GalleryBottomSheet.Type,
    private val onItemClick: (selectedImages: Boolean) -> Unit
) :
    MyRecyclerViewAdapter(list) {

    /**
     * Insertion order gives each selected cell its 1-based badge number, indexOf plus one, so the
     * third image picked shows 3; itemRemoved also relies on this order to resolve its index.
     */
    private val selectedItems = LinkedHashSet<GalleryImageCell>()
    /**
     * Keyed by item, so a new or reordered list keeps each image's own thumbnail; an entry is only
     * added after a thumbnail decodes successfully.
     */
    val bitmapCache = HashMap<GalleryImageCell, Bitmap>()
    /**
     * One preview adapter is shared by every preview row, so selections survive that row being
     * recycled and rebound.
     */
    private val previewAdapter = GalleryImagePreviewAdapter(ArrayList(), limit, this::itemRemoved)
    /**
     * MainScope dispatches on the main thread, so the view writes after withContext in
     * onBindViewHolder run on the UI thread.
     */
    private val scope = MainScope()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only the children are cancelled, so the scope stays usable if the adapter is attached
        // again.
        scope.coroutineContext.cancelChildren()
    }

    /**
     * These view-type codes must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val data = list[position]

        return when (data) {
            is GalleryImageCell -> 125
            is GalleryImagePreview -> 120
            is RequirementsRow -> 104
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            125 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_gallery_image_view, viewGroup, false)
                GalleryImageViewHolder(view)
            }
            120 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_gallery_image_preview, viewGroup, false)
                SelectionPreviewRowViewHolder(view)
            }
            104 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_gallery_receipt_requirements, viewGroup, false)
                RequirementsViewHolder(view)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is GalleryImageViewHolder) {
            val item = list[position] as GalleryImageCell
            // A cached thumbnail lets the cell bind fully and become clickable at once.
            if (bitmapCache.containsKey(item)) {
                holder.bind(
                    isSelected = selectedItems.contains(item),
                    position = selectedItems.indexOf(item) + 1,
                    type = type,
                    bitmapDrawable = BitmapDrawable(mContext.resources, bitmapCache[item])
                )
                holder.itemView.setOnSafeClickListener {
                    // A cell is selectable only while its thumbnail shows and its error view is
                    // hidden.
                    if (holder.error.visibility != View.INVISIBLE || holder.imageView.visibility != View.VISIBLE) return@setOnSafeClickListener
                    setSelectedItem(item, holder.bindingAdapterPosition, position)
                }
            } else {
                holder.bind(
                    isSelected = selectedItems.contains(item),
                    position = selectedItems.indexOf(item) + 1,
                    type = type,
                    bitmapDrawable = null
                )

                // This clears a listener left over from the holder's previous item, so a recycled
                // cell can't be selected before its own thumbnail loads.
                holder.itemView.setOnClickListener(null)

                // Thumbnail is decoded off the main thread, then cached by item
                scope.launch {
                    val bitmap = withContext(Dispatchers.Default) {
                        getImageDrawable(item.pictureUri)
                    }
                    if (bitmap != null) {
                        // The bitmap is cached even when the holder has moved on, so the next bind
                        // of this item takes the cached path.
                        bitmapCache[item] = bitmap
                        // If the holder was recycled to another position, or detached (-1), the
                        // stale result must not be drawn onto it.
                        if (holder.bindingAdapterPosition != position) return@launch
                        holder.imageView.background =
                            BitmapDrawable(mContext.resources, bitmap)

                        holder.itemView.setOnSafeClickListener {
                            if (holder.error.visibility != View.INVISIBLE || holder.imageView.visibility != View.VISIBLE) return@setOnSafeClickListener
                            setSelectedItem(item, holder.bindingAdapterPosition, position)
                        }
                    } else {
                        // Failed decodes are not cached, so a later bind of this item tries the
                        // decode again.
                        if (holder.bindingAdapterPosition != position) return@launch
                        holder.error.visibility = View.VISIBLE
                        holder.imageView.visibility = View.INVISIBLE
                    }
                }
            }
        } else if (holder is SelectionPreviewRowViewHolder) {
            // The preview row only attaches the shared adapter; its content is driven by
            // notifySelectedItemsView, addItem and itemRemoved.
            holder.recyclerView?.adapter = previewAdapter
        } else if (holder is RequirementsViewHolder) {

        }
    }

    override fun updateList(list: List<*>) {
        this.list = list
        // Pending decodes are cancelled because their captured positions refer to the old list;
        // bitmapCache is kept, since it is keyed by item.
        scope.coroutineContext.cancelChildren()
        super.updateList(list)
    }

    fun itemRemoved(pos: Int) {
        // Here pos indexes the ordered selection, and a value outside it throws
        // IndexOutOfBoundsException.
        val item = selectedItems.toList()[pos]
        selectedItems.remove(item)
        notifyItemChanged(list.indexOf(item))
        // Every remaining cell is refreshed because badge numbers shift: removing the first of
        // three renumbers the others from 2 and 3 to 1 and 2.
        selectedItems.forEach {
            notifyItemChanged(list.indexOf(it))
        }

        // With nothing selected the preview is emptied outright, so no next-slot frame is left
        // showing.
        if (selectedItems.size == 0) {
            previewAdapter.updateList(ArrayList())
        } else notifySelectedItemsView()
    }

    private fun getImageDrawable(
        photosUri: Uri,
        width: Int = 250,
        height: Int = 250
    ): Bitmap? {
        // Returns null when the descriptor can't be opened or any exception is thrown;
        // extractThumbnail scales and centre-crops to width by height, 250 by 250 by default.
        return try {
            val parcelFileDescriptor =
                mContext.contentResolver.openFileDescriptor(photosUri, "r")
            parcelFileDescriptor?.use {
                val image = BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
                ThumbnailUtils.extractThumbnail(
                    image,
                    width,
                    height
                )
            }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Receipt uploads swap the single selection, while other types toggle items up to limit.
     */
    fun setSelectedItem(item: GalleryImageCell, adapterPos: Int, listPos: Int) {
        // Receipt uploads allow only a single selected image
        if (type == GalleryBottomSheet.Type.RESTAURANT_RECEIPT_UPLOAD) {
            if (!selectedItems.contains(item)) {
                if (selectedItems.size > 0) {
                    // The old selection's cell is found by its list index, because only the tapped
                    // cell's adapter position is known here.
                    val itemToRemove = selectedItems.elementAt(0)
                    selectedItems.clear()

                    this.notifyItemChanged(list.indexOf(itemToRemove))
                }
                selectedItems.add(item)

                notifyItemChanged(adapterPos)
                onItemClick(true)
            } else {
                selectedItems.clear()
                notifyItemChanged(adapterPos)
                onItemClick(false)
            }

        } else {
            // At the limit, taps can only deselect: with limit 3 and three chosen, tapping an
            // unselected cell does nothing and skips onItemClick.
            if (selectedItems.size >= limit || selectedItems.contains(item)) {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                    notifyItemChanged(adapterPos)
                    // Rebuilding the preview from the remaining items drops the removed thumbnail
                    // and restores the next-slot frame.
                    notifySelectedItemsView()

                    selectedItems.forEach {
                        val index = list.indexOf(it)
                        notifyItemChanged(index)
                    }

                    if (selectedItems.size == 0) onItemClick(false)
                    else onItemClick(true)
                }

            } else {
                selectedItems.add(item)

                notifyItemChanged(adapterPos)
                // On a new selection, the tapped cell's cached thumbnail is appended to the
                // preview rather than rebuilding it.
                previewAdapter.addItem(
                    BitmapDrawable(
                        mContext.resources,
                        bitmapCache[item]
                    )
                )

                onItemClick(true)
            }
        }
    }

    private fun notifySelectedItemsView() {
        val arrayList: ArrayList<Any> = ArrayList()

        // Items without a cached bitmap are left out of the preview.
        selectedItems.forEach { item ->
            val bitmap = bitmapCache[item]
            if (bitmap != null)
                arrayList.add(BitmapDrawable(mContext.resources, bitmap))
        }

        // A next-slot frame is added while room remains: limit 3 with two drawables gives three
        // entries, while with none the list stays empty.
        if (arrayList.size < limit && arrayList.size != 0)
            arrayList.add(NextImageSlotFrame())

        previewAdapter.updateList(arrayList)

    }

    /**
     * Returns a copy, in selection order.
     */
    fun getSelectedImages(): List<GalleryImageCell> {
        return selectedItems.toList()
    }
}
