/*
 * Binds one restaurant to a larger map carousel card: name, reward text, price and cuisine labels,
 * the visited mark, rating views through ReviewRatingHandling, a swipeable image list and a
 * horizontal row of time slots. bind is the only entry point and runs on every rebind, filling
 * views and resetting their visibility, adapters and listeners. Card, image and unavailability
 * taps call onRestaurantClick with the carousel position, and card and image taps also send a tap
 * event. The slot row holds at most four entries, chosen around the picker's current time.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.setNoDineInText
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.legacy.ReviewRatingHandling
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType
import com.vc.voco.features.search.viewmodels.SearchViewModel
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter
import com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements KoinComponent so commonEventUtility can be injected lazily by Koin rather than passed
 * in.
 */
class ViewHolderLargerMapCarouselCard(v: View) : RecyclerView.ViewHolder(v), KoinComponent {

  /**
   * Every view is looked up once when the holder is created and reused across rebinds.
   */
  private val col: CardView = v.findViewById(R.id.card)
  private val textViewRewardPercentage: TextView = v.findViewById(R.id.textViewRewardPercentage)
  private val reviewRating: ConstraintLayout = v.findViewById(R.id.reviewRating)
  private val numberOfReviewRating: ConstraintLayout = v.findViewById(R.id.numberReviewRating)
  private val textViewName: TextView = v.findViewById(R.id.textViewName)
  private val imageViewYelpIcon: ImageView = v.findViewById(R.id.imageViewYelpIcon)
  private val imageViewYelpRating1: ImageView = v.findViewById(R.id.imageViewYelpRating1)
  private val imageViewYelpRating2: ImageView = v.findViewById(R.id.imageViewYelpRating2)
  private val imageViewYelpRating3: ImageView = v.findViewById(R.id.imageViewYelpRating3)
  private val imageViewYelpRating4: ImageView = v.findViewById(R.id.imageViewYelpRating4)
  private val imageViewYelpRating5: ImageView = v.findViewById(R.id.imageViewYelpRating5)
  private val textViewPriceRating: TextView = v.findViewById(R.id.textViewPriceRating)
  private val textViewTags: TextView = v.findViewById(R.id.textViewTags)
  private val restaurantImagesRecyclerView: RecyclerView =
      v.findViewById(R.id.restaurantImagesRecyclerView)
  private val availableSameDayOnlyHolderButton: Button = v.findViewById(R.id.availableSameDayOnlyHolderButton)
  private val availableSameDayOnlyLayout: ConstraintLayout = v.findViewById(R.id.availableSameDayOnlyLayout)
  private val viewUnavailability: LinearLayout = v.findViewById(R.id.viewUnavailability)
  private val textViewUnavailability: TextView = v.findViewById(R.id.textViewUnavailability)
  private val timeSlotsRecyclerView: RecyclerView = v.findViewById(R.id.timeSlotsRecyclerView)
  private val visitedCheck: ImageView = v.findViewById(R.id.visitedCheck)
  private val commonEventUtility: CommonEventUtility by inject()

  /**
   * Replaced with a new handler on each bind.
   */
  private var restaurantReviewHandler: ReviewRatingHandling? = null
  /**
   * Listener added to the image list on the previous bind.
   */
  private var scrollTouchListener: RecyclerView.OnItemTouchListener? = null

  fun bind(
    business: Restaurant,
    onTimeSlotClicked: (RestaurantTimeSlotType, Restaurant, RestaurantTimeSlots, Boolean, String?, Int, Int) -> Unit,
    onRestaurantClick: (Restaurant, Boolean, String?, Int, Int, Boolean) -> Unit,
    viewModel: SearchViewModel,
    isInsideDynamicCategory: Boolean, onAvailableSameDayOnlyClick: () -> Unit, carousalPosition: Int
  ) {
    // Future walk-in removed with a picked date other than "Today" means same-day-only. The
    // visibility set in this block is reset near the end of bind and decided again there; what
    // carries through is the text and alpha of textViewUnavailability.
    if(business.slotsData?.isFutureWalkInRemoved == true && PickerUtilityValues.getDate() != "Today"){
      availableSameDayOnlyLayout.visibility = View.VISIBLE
      timeSlotsRecyclerView.visibility = View.GONE
      viewUnavailability.visibility = View.GONE
    } else if (business.slotsData?.unavailabilityWindowMessage != null) {
      availableSameDayOnlyLayout.visibility = View.GONE
      viewUnavailability.visibility = View.VISIBLE
      // Set the no dine in text
      textViewUnavailability.setNoDineInText(
        "${business.slotsData?.unavailabilityMessage}\n",
        "${business.slotsData?.unavailabilityWindowMessage}",
      )
      textViewUnavailability.isAllCaps = false
    } else {
      // Fallback label when there is no window message; it also replaces any text left by the
      // previous restaurant.
      textViewUnavailability.text = "No Dine In Available"
    }
    textViewUnavailability.alpha = 0.5f

    // Pin and carousel positions are sent 1-based, e.g. carousel position 0 is reported as 1.
    col.setOnSafeClickListener {
      onRestaurantClick(business, isInsideDynamicCategory, null, carousalPosition, carousalPosition, true)
      commonEventUtility.sendMapCarousalCardTapEvent(
        business, viewModel.findPinPosition(business) + 1, carousalPosition + 1
      )
    }
    // Tapping the unavailability banner opens the restaurant like the card does, but sends no tap
    // event.
    viewUnavailability.setOnSafeClickListener {
      onRestaurantClick(business, isInsideDynamicCategory, null, carousalPosition, carousalPosition, true)
    }
    availableSameDayOnlyHolderButton.setOnSafeClickListener { onAvailableSameDayOnlyClick() }
    // Builds two lines, the reward number with a percent sign, then the REWARDS label, each piece
    // at its own size, e.g. reward 5 renders "5" at 1.3, "%" at 1.0 and "REWARDS" at 0.5.
    textViewRewardPercentage.text =
        SeatedUtils.makeSpannableText(
            arrayListOf(business.reward.toString(), "%", "\n", "REWARDS"),
            arrayListOf(1, 1, 1, 1),
            arrayListOf(1.3f, 1.0f, 1.0f, 0.5f)
        )
    // A new adapter on each bind; tapping an image acts like tapping the card, opening the
    // restaurant and sending the same event.
    restaurantImagesRecyclerView.adapter =
        RestaurantImageAdapter(business.images, business.name, true) {
          onRestaurantClick(business, isInsideDynamicCategory, null, carousalPosition, carousalPosition, true)
          commonEventUtility.sendMapCarousalCardTapEvent(
            business, viewModel.findPinPosition(business) + 1, carousalPosition + 1
          )
        }
    // Keeps horizontal image swipes from being taken over by the parent
    val mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
      // On each move event the image list asks its direct parent not to intercept the rest of the
      // gesture; returning false leaves the events to the list's own scrolling.
      override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_MOVE) {
          rv.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
      }

      override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

      override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
    // The old listener is removed before the field is overwritten; otherwise its reference would
    // be lost and every rebind would stack another listener on the image list.
    scrollTouchListener?.let { restaurantImagesRecyclerView.removeOnItemTouchListener(it) }
    scrollTouchListener = mScrollTouchListener
    restaurantImagesRecyclerView.addOnItemTouchListener(mScrollTouchListener)
    textViewName.text = business.name
    // A null visited flag counts as not visited.
    visitedCheck.isVisible = business.isVisited ?: false
    // The icon view and then the five rating views are passed in this order, and initialisingUI
    // runs right after construction to fill them.
    restaurantReviewHandler = ReviewRatingHandling(
            business,
            arrayListOf(
                imageViewYelpIcon,
                imageViewYelpRating1,
                imageViewYelpRating2,
                imageViewYelpRating3,
                imageViewYelpRating4,
                imageViewYelpRating5
            ),
            reviewRating,
            numberOfReviewRating
        )
    restaurantReviewHandler?.initialisingUI()
    // Values outside 1..4 clear the text.
    when (business.priceRating) {
      1 -> textViewPriceRating.text = "\$"
      2 -> textViewPriceRating.text = "\$\$"
      3 -> textViewPriceRating.text = "\$\$\$"
      4 -> textViewPriceRating.text = "\$\$\$\$"
      else -> textViewPriceRating.text = ""
    }
    // Uses the first tag when the primary cuisine name is empty; with no tag either, no text.
    textViewTags.text =
        if (business.primaryCuisine.name.isEmpty()) business.tags.firstOrNull()?.name.orEmpty()
        else business.primaryCuisine.name
    // Resets the three slot areas to the default before choosing one, since a recycled holder
    // keeps whatever the previous restaurant left visible.
    viewUnavailability.visibility = View.GONE
    timeSlotsRecyclerView.visibility = View.VISIBLE
    availableSameDayOnlyLayout.visibility = View.GONE

    // Same-day-only takes priority; a non-blank unavailability message comes next and hides the
    // slots; only otherwise is the slot row built.
    if(business.slotsData?.isFutureWalkInRemoved == true && PickerUtilityValues.getDate() != "Today"){
      availableSameDayOnlyLayout.visibility = View.VISIBLE
      timeSlotsRecyclerView.visibility = View.GONE
      viewUnavailability.visibility = View.GONE

    } else if (business.slotsData?.unavailabilityMessage != null &&
        business.slotsData?.unavailabilityMessage!!.isNotBlank()) {
      viewUnavailability.visibility = View.VISIBLE
      timeSlotsRecyclerView.visibility = View.GONE
    } else {
      // timeSlotCount counts entries added so far and caps the row at four.
      val timeSlots: MutableList<RestaurantTimeSlot> = mutableListOf()
      var timeSlotCount = 0
      // At most one walk-in entry leads the row: walk-in-now when present, otherwise the plain
      // walk-in slot.
      if (business.slotsData?.walkInNowSlot == null && business.slotsData?.walkInSlot != null) {
        timeSlots.add(
            RestaurantTimeSlot(
                business.slotsData?.walkInSlot!!,
                business,
                TimeSlotType.SimpleWalkIn
            )
        )
        timeSlotCount += 1
      } else if(business.slotsData?.walkInNowSlot != null) {
        timeSlots.add(
            RestaurantTimeSlot(
                business.slotsData?.walkInNowSlot!!,
                business,
                TimeSlotType.SimpleWalkInNow
            )
        )
        timeSlotCount += 1
      }
      // The picker time is formatted as "h:mm a" so it can be compared as text with each slot's
      // time formatted the same way.
      val currentTime =
          SeatedDateTimeUtils.convertDateString(
              SeatedDateTimeUtils.getTimeFromString(
                  PickerUtility.getTime()
              ),
              "h:mm a"
          )
      if (business.slotsData != null && business.slotsData!!.reservationValidSlots != null) {
        // -10 means no slot matched; only the first slot whose formatted time equals currentTime
        // is taken.
        var indexToFetchSlots = -10
        business.slotsData!!.reservationValidSlots!!.forEachIndexed { index, slot ->
          if (indexToFetchSlots == -10 &&
              currentTime ==
                  SeatedDateTimeUtils.convertDateString(
                      SeatedDateTimeUtils.parseServerDate(slot.slotAsIfUtc, isUTC = false),
                      "h:mm a",
                      false
                  )) {
            indexToFetchSlots = index
          }
        }
        // The start steps back one slot before the match, or two when the match is the last slot
        // and sits past index 1, e.g. with six slots a match at 5 starts at 3, a match at 2 starts
        // at 1, a match at 0 stays at 0.
        if (indexToFetchSlots != -10) {
          val lastSlotConsidered =
              indexToFetchSlots == business.slotsData!!.reservationValidSlots?.size?.minus(1)
          if (indexToFetchSlots > 0) {
            indexToFetchSlots -= if (lastSlotConsidered && indexToFetchSlots > 1) 2 else 1
          }
          // Adds slots from the start index until the row holds four entries; with a walk-in entry
          // already present, only three reservation slots fit.
          for (i in
          indexToFetchSlots until business.slotsData!!.reservationValidSlots?.size!!) {
            if (timeSlotCount < 4) {
              timeSlots.add(
                  RestaurantTimeSlot(
                      business.slotsData!!.reservationValidSlots.get(i),
                      business,
                      TimeSlotType.SimpleTime
                  )
              )
              timeSlotCount += 1
            }
          }
        } else {
          // With no matching time, the first slots in list order fill the row up to four entries.
          for (slot in business.slotsData!!.reservationValidSlots!!) {
            if (timeSlotCount < 4) {
              timeSlots.add(RestaurantTimeSlot(slot, business, TimeSlotType.SimpleTime))
              timeSlotCount += 1
            }
          }
        }
      }
      // A dots entry is appended only when the row holds one to three entries and the restaurant
      // is not walk-in only; an empty row gets none.
      if (timeSlotCount < 4 && timeSlotCount != 0 && !business.isWalkInOnly) {
        timeSlots.add(RestaurantTimeSlot(RestaurantTimeSlots(), business, TimeSlotType.Dots))
      }
      val layoutManager = LinearLayoutManager(timeSlotsRecyclerView.context)
      layoutManager.orientation = RecyclerView.HORIZONTAL
      layoutManager.isItemPrefetchEnabled = true
      // Initial prefetch follows the row size, capped at five.
      if (timeSlots.size > 5) {
        layoutManager.initialPrefetchItemCount = 5
      } else {
        layoutManager.initialPrefetchItemCount = timeSlots.size
      }
      timeSlotsRecyclerView.layoutManager = layoutManager
      // The adapter's three-argument slot callback is widened to the seven-argument one, passing
      // false, null, 0 and 0 for the extra values.
      timeSlotsRecyclerView.adapter =
          TimeSlotRecyclerViewAdapter(
                  timeSlots, onTimeSlotClicked = { slotType, restaurant, slot ->
                    onTimeSlotClicked(slotType, restaurant, slot, false, null, 0, 0)
                  })
      // Runs last, once the list has its layout manager and adapter, handing SeatedUtils the row
      // just built.
      SeatedUtils.scrollTimeSlotsRecyclerViewToSpecificPosition(
          business,
          timeSlots,
          timeSlotsRecyclerView
      )
    }
  }
}
