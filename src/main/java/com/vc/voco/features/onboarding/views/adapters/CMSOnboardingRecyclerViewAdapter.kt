/*
 * Adapter for the onboarding CMS pages. OnBoardingCMS items are inflated into
 * CMSOnboardingViewHolder and bound with only their image, and other items fall back to
 * MyRecyclerViewAdapter. View type 101 links getItemViewType, onCreateViewHolder and
 * onBindViewHolder.
 */
package com.vc.voco.features.onboarding.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.onboarding.models.OnBoardingCMS
import com.vc.voco.features.onboarding.views.adapters.viewholders.CMSOnboardingViewHolder

class CMSOnboardingRecyclerViewAdapter(private var list: List<Any>) :
    MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        return if (list[position] is OnBoardingCMS)
            101
        else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Logs the view type of each holder as it is created.
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")

        when (viewType) {
            101 -> {
                val layout = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_view_cms_onboarding_screen_image, viewGroup, false)
                holder = CMSOnboardingViewHolder(layout)
            }

            else -> {
                holder = super.onCreateViewHolder(viewGroup, viewType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]

        // Binding branches on the holder's recorded view type instead of its class. The inner type
        // check skips binding when the item at that position is not an OnBoardingCMS.
        when (holder.itemViewType) {
            101 -> {
                if (item is OnBoardingCMS) {
                    (holder as CMSOnboardingViewHolder).bind(item.image)
                }
            }

            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count comes from this class's own list, which is never reassigned here, so it stays
        // the size of the list given to the constructor.
        return list.size
    }
}
