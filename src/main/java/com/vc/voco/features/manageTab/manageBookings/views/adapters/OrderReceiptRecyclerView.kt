/*
 * Renders a mixed list of receipt entries: a tap-to-add placeholder, an all-deleted placeholder,
 * and image files. getItemViewType maps each element's class to a numeric view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder wires clicks to the
 * constructor callbacks, passing the adapter position. After binding, a posted runnable sets each
 * row's margins, so an image at position 0 is centred on screen and every other row gets zero
 * margins. updateList swaps the whole list and rebinds everything.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.DeletedAllImages
import com.bribenor.data.dto.TapToAddImage
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.DeletedAllImagesViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.ReceiptImageViewHolder
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.TapToAddViewHolder
import java.io.File

class OrderReceiptRecyclerView(
    private var list: ArrayList<*>,
    private val onTapToAddImage: () -> Unit,
    private val onImageTapped: (Int) -> Unit,
    private val onImageRemoved: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types: 104 = tap to add, 120 = all images deleted, 125 = receipt image
    override fun getItemViewType(position: Int): Int {
        // Any element that is not a TapToAddImage, DeletedAllImages or File throws, so callers may
        // put only these three types into the list.
        return when (list[position]) {
            is TapToAddImage -> 104
            is DeletedAllImages -> 120
            is File -> 125
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            104 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tap_to_add_image, parent, false)
                TapToAddViewHolder(view)
            }

            120 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_deleted_all_images, parent, false)
                DeletedAllImagesViewHolder(view)
            }

            125 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_receipt_view, parent, false)
                ReceiptImageViewHolder(view)
            }

            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // The placeholder only forwards taps to onTapToAddImage and has no data to bind.
            104 -> {
                (holder as TapToAddViewHolder).itemView?.setOnSafeClickListener {
                    onTapToAddImage()
                }
            }

            // No data or listeners are bound for this placeholder.
            120 -> {
                (holder as DeletedAllImagesViewHolder)
            }

            125 -> {
                (holder as ReceiptImageViewHolder).apply {
                    // The file is loaded by its absolute path through the same loadUrl extension
                    // that the receipt fragment uses for URLs.
                    image?.loadUrl((list[position] as File).absolutePath)
                    remove?.setOnSafeClickListener {
                        // The lambdas capture the position at bind time. Listeners are replaced on
                        // each rebind, and updateList rebinds all rows, so removals stay in step
                        // with the list.
                        onImageRemoved(position)
                    }
                    image?.setOnSafeClickListener {
                        onImageTapped(position)
                    }
                }
            }
        }
        // The screen width in pixels comes from the hosting Activity. API 30 and above read
        // getRealMetrics from the Activity's display, and older versions read the metrics of the
        // window manager's default display.
        val width = DisplayMetrics().let {
            unWrap(holder.itemView.context).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    display?.getRealMetrics(it)
                } else {
                    windowManager.defaultDisplay.getMetrics(it)
                }
            }
            it.widthPixels
        }
        // Half the screen width, for example 540 on a 1080 px wide screen.
        val marginWidth = width.div(2)
        // Centre the first receipt image horizontally
        if (position == 0 && list[position] is File) {
            // Posting waits until the view has been laid out, so itemView.width holds its real
            // width. With a 1080 px screen and a 300 px item, the left margin is 540 - 150 = 390,
            // which centres the item.
            holder.itemView.post {
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(
                    marginWidth.minus((holder.itemView.width.div(2))),
                    0,
                    0,
                    0
                )
                holder.itemView.layoutParams = layoutParams
            }
        } else {
            // View holders are recycled, so every other row has its margins reset in case it still
            // carries the first image's offset.
            holder.itemView.post {
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                holder.itemView.layoutParams = layoutParams
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Stores the given list instead of copying it, and notifyDataSetChanged rebinds every row.
     */
    fun updateList(list: ArrayList<*>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Follows baseContext links until it reaches an Activity. If the chain ends without one, for
     * example at an application context, the final cast throws ClassCastException.
     */
    private fun unWrap(context: Context): Activity {
        var wrapper = context
        while (wrapper !is Activity && wrapper is ContextWrapper) {
            wrapper = wrapper.baseContext
        }
        return wrapper as Activity
    }
}
