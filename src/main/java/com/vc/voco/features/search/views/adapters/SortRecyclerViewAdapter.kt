/*
 * Presents five sort options as radio rows that write the chosen SortFilter straight into the view
 * model's filters map under "sort" and then call updateResult. selectedPosition is -1 when nothing
 * is chosen, and init restores it from an existing "sort" entry. Taps on either the radio image or
 * the row run through itemCheckChanged. The function callback receives ("sort", 0) when a first
 * selection is made from none, and ("sort", 4) on reset.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.SortFilter
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.search.viewmodels.SearchFiltersViewModel

class SortRecyclerViewAdapter(
  val viewModel: SearchFiltersViewModel,
  val function: (String, Int) -> Unit,
): RecyclerView.Adapter<SortRecyclerViewAdapter.ViewHolder>() {
  /**
   * The icons are looked up by the same position as list, so both must keep the same order and
   * length.
   */
  var listImages: ArrayList<Int> = arrayListOf(R.drawable.ic_most_popular, R.drawable.ic_alphabetical, R.drawable.ic_distance, R.drawable.ic_most_popular, R.drawable.ic_top_rated)
  var list: List<SortFilter> = arrayListOf(
      SortFilter("Highest Rewards", "reward_value"),
      SortFilter("Alphabetical", "alphabetical"),
      SortFilter("Distance", "distance"),
      SortFilter("Most Popular", "popularity"),
      SortFilter("Top Rated", "rating")
  )
  private var selectedPosition = -1

  override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
    val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_filter_sort, viewGroup, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.imageView.setImageResource(listImages[position])
    holder.textView.text = list[position].name
    if (position == selectedPosition) {
      holder.radioButton.setImageResource(R.drawable.ic_radio_selected)
    } else {
      holder.radioButton.setImageResource(R.drawable.ic_radio_unselected)
    }
    // The tags carry the position to itemCheckChanged, which reads it back from the clicked row.
    holder.radioButton.tag = position
    holder.row.tag = position
    // The radio image forwards to the row's click so both take one path.
    holder.radioButton.setOnSafeClickListener {
      holder.row.callOnClick()
    }
    holder.row.setOnSafeClickListener {
      itemCheckChanged(it)
    }
  }

  private fun itemCheckChanged(v: View) {
    // With an existing selection, the old row is repainted. Only a first selection made from none
    // calls function. Tapping the selected row again keeps it selected.
    if (selectedPosition!=-1) {
      notifyItemChanged(selectedPosition)
    } else{
      function("sort", 0)
    }

    selectedPosition = v.tag as Int
    notifyItemChanged(selectedPosition)
    updateFilter()
  }

  private fun updateFilter() {
    // The stored SortFilter is the same value that init later reads back and casts.
    viewModel.filters["sort"] = list[selectedPosition]
    viewModel.updateResult()
  }

  override fun getItemCount(): Int {
    return list.size
  }

  /**
   * Removing the key lets updateResult-driven results drop this sort, and function is called with
   * 4 even when nothing was selected.
   */
  fun resetSelections(){
    if (selectedPosition!=-1)
      notifyItemChanged(selectedPosition)
    selectedPosition = -1
    viewModel.filters.remove("sort")
    function.invoke("sort", 4)
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val row = view.findViewById(R.id.row) as ConstraintLayout
    val imageView = view.findViewById(R.id.imageView) as ImageView
    val textView = view.findViewById(R.id.textView) as TextView
    val radioButton = view.findViewById(R.id.radioButton) as ImageView
  }
  /**
   * This block runs after the property initializers above, so list is already filled. For example,
   * a stored filter whose lowerCaseName matches the Distance entry sets selectedPosition to 2.
   */
  init {
    if (viewModel.filters.containsKey("sort")) {
      for (i in list.indices) {
        if (list[i].lowerCaseName == (viewModel.filters["sort"] as SortFilter).lowerCaseName)
          selectedPosition = i
      }
    }
  }
}
