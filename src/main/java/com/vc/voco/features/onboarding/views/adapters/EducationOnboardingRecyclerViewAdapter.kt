/*
 * Supplies a RecyclerView with onboarding pages. Items that are EducationOnboarding or
 * OnBoardingCMS get view type 101, which inflates an image layout into an
 * EducationOnboardingViewHolder and shows the item's image. Every other item falls through to
 * MyRecyclerViewAdapter for its type, its view creation and its binding.
 */
package com.vc.voco.features.onboarding.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.onboarding.models.EducationOnboarding
import com.vc.voco.features.onboarding.models.OnBoardingCMS
import com.vc.voco.features.onboarding.views.adapters.viewholders.EducationOnboardingViewHolder

class EducationOnboardingRecyclerViewAdapter(private var list: MutableList<*>)
    : MyRecyclerViewAdapter(list) {

    /**
     * Both model classes map to the same type 101, so one layout serves either; for example, a
     * list of [EducationOnboarding, OnBoardingCMS] yields 101 at positions 0 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            // 101 is the view type of the education image item
            is EducationOnboarding, is OnBoardingCMS -> { 101 }
            else -> { super.getItemViewType(position) }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int)
    : RecyclerView.ViewHolder {

        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")

        // Type 101 here must match the value that getItemViewType returns. The view is inflated
        // with attachToRoot false because RecyclerView attaches it itself.
        return when(viewType) {
            101 -> {
                EducationOnboardingViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(
                            R.layout.item_view_education_onboarding_screen_image,
                            viewGroup, false
                        )
                )
            }
            else -> { super.onCreateViewHolder(viewGroup, viewType) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val model = list[position]

        // Dispatch goes by the holder's type rather than the model, so the cast below holds only
        // because type 101 is always created as an EducationOnboardingViewHolder. The inner when
        // binds just the two known classes and does nothing for any other model.
        when(holder.itemViewType) {
            101 -> {
                val vh = holder as EducationOnboardingViewHolder
                when(model) {
                    is EducationOnboarding -> { vh.bind(model.image) }
                    is OnBoardingCMS -> { vh.bind(model.image) }
                }
            }
            else -> { super.onBindViewHolder(holder, position) }
        }
    }

    /**
     * Counts this adapter's own list, which is the same list that the position lookups above index
     * into.
     */
    override fun getItemCount(): Int { return list.size }
}
