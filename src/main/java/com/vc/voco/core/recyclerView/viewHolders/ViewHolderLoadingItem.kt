/*
 * Shows a looping loading image in a row, using either a caller-chosen animation or a default one
 * with fixed dimensions, and starts it.
 */
package com.vc.voco.core.recyclerView.viewHolders

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem

class ViewHolderLoadingItem(v: View) : RecyclerView.ViewHolder(v) {

    private val tvLoading: ImageView = v.findViewById(R.id.progressBar)

    fun bind(item: Any) {
        val loading = item as LoadingItem

        // A given animation is shown at its natural size. Otherwise the default is sized from
        // dimension resources, which are truncated to whole pixels.
        if (loading.animation != null) {
            tvLoading.setImageResource(loading.animation!!)
            tvLoading.layoutParams.height = WRAP_CONTENT
            tvLoading.layoutParams.width = WRAP_CONTENT
        } else {
            tvLoading.layoutParams.height = tvLoading.resources.getDimension(R.dimen.progress_bar_height).toInt()
            tvLoading.layoutParams.width = tvLoading.resources.getDimension(R.dimen.progress_bar_width).toInt()
            // Every branch must leave an AnimationDrawable, because the drawable is then cast to
            // start it.
            tvLoading.setImageResource(R.drawable.fork_animation)
        }

        (tvLoading.drawable as AnimationDrawable)?.start()
    }
}
