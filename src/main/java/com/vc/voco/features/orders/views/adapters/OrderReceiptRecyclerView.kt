/*
 * Shows a mixed list as receipt rows of three kinds: a tap-to-add entry, a placeholder for when
 * every image is deleted, and receipt image files. Each item's class maps to a view type code,
 * which picks the layout to inflate and how the row is bound. Binding wires the click callbacks
 * and loads each file's image. It also sets each row's left margin so that a File at position 0
 * sits centred on the screen. updateList replaces the backing list and redraws all rows.
 */
package com.vc.voco.features.orders.views.adapters

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.DeletedAllImages
import com.vc.voco.core.models.TapToAddImage
import com.vc.voco.features.orders.views.adapters.viewholders.DeletedAllImagesViewHolder
import com.vc.voco.features.orders.views.adapters.viewholders.ReceiptImageViewHolder
import com.vc.voco.features.orders.views.adapters.viewholders.TapToAddViewHolder
import java.io.File

class OrderReceiptRecyclerView(
        private var list: ArrayList<*>,
        private val onTapToAddImage: () -> Unit,
        private val onImageTapped: (Int) -> Unit,
        private val onImageRemoved: (Int) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types: 104 = tap to add, 120 = all images deleted, 125 = receipt image
    override fun getItemViewType(position: Int): Int {
        // The list may hold only these three types, because any other item throws
        // IllegalStateException.
        val item = list[position]
        return when (item) {
            is TapToAddImage -> 104
            is DeletedAllImages -> 120
            is File -> 125
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The codes must match getItemViewType, because an unknown code throws here.
        return when (viewType) {
            104 -> TapToAddViewHolder(
                    LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.item_tap_to_add_image, viewGroup, false))

            120 -> DeletedAllImagesViewHolder(
                    LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.item_deleted_all_images, viewGroup, false))

            125 -> ReceiptImageViewHolder(
                    LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.item_receipt_view, viewGroup, false))

            else -> throw IllegalStateException()
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = list[position]

        when (holder.itemViewType) {
            104 -> {
                (holder as TapToAddViewHolder).itemView.setOnSafeClickListener {
                    onTapToAddImage()
                }
            }
            120 -> {
                holder as DeletedAllImagesViewHolder
            }
            125 -> {
                (holder as ReceiptImageViewHolder).apply {
                    image?.apply {
                        // The image is loaded from the file's absolute path.
                        loadUrl((item as File).absolutePath)
                    }
                    remove?.setOnSafeClickListener {
                        // The callbacks receive the position from bind time, so after a removal,
                        // rows that are not rebound pass their old index.
                        onImageRemoved(position)
                    }
                    image?.setOnSafeClickListener {
                        onImageTapped(position)
                    }
                }

            }
        }
        val displayMetrics = DisplayMetrics()
        // Screen width comes from the Activity behind this context.
        val activity = holder.itemView.context.unWrap()
        // On API 30 and above the real metrics of the activity's display are read; older versions
        // use the deprecated default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.getRealMetrics(displayMetrics)
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        // For example, a display 1080 px wide gives 540.
        val width: Int = displayMetrics.widthPixels / 2

        if (position == 0 && list[position] is File ) {
            // The margin is set inside post so that itemView.width is measured. For example, a 300
            // px item gets a left margin of 540 − 150 = 390.
            holder.itemView.post {
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.setMargins(width - holder.itemView.width / 2, 0, 0, 0)
                holder.itemView.layoutParams = params
            }
        } else {
            // Margins are reset to zero because holders are recycled, and a reused holder would
            // otherwise keep the first-item offset.
            holder.itemView.post {
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.setMargins(
                    0, 0, 0, 0)
                holder.itemView.layoutParams = params
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(list: ArrayList<*>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Unwraps nested ContextWrappers until it finds an Activity; if none is found, the final cast
     * throws ClassCastException.
     */
    private tailrec fun Context.unWrap(): Activity =
            if (this !is Activity && this is ContextWrapper) baseContext.unWrap()
            else this as Activity
}
