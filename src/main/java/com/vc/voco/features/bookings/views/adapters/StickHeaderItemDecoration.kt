/*
 * Draws a pinned copy of the current section header over the top of a RecyclerView and pushes it
 * upward when the next header reaches it. On each pass, onDrawOver takes the first visible child
 * and asks the listener for that child's header position. It then inflates and binds the header,
 * measures and lays it out through fixLayoutSize, and uses the header's bottom as a contact line.
 * If the child crossing that line is a header, moveHeader draws the pinned header shifted up;
 * otherwise drawHeader draws it at the top. mStickyHeaderHeight is written by fixLayoutSize and
 * read by getChildInContact, so measuring must happen first in every pass.
 */
package com.vc.voco.features.bookings.views.adapters

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class StickHeaderItemDecoration(private val mListener: StickyHeaderInterface) :
        RecyclerView.ItemDecoration() {
    /**
     * Height of the header last measured by fixLayoutSize; it starts at 0, so getChildInContact
     * adds no tolerance until the first measure.
     */
    private var mStickyHeaderHeight: Int = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Nothing is drawn when the list has no children or when the top child has no adapter
        // position, as happens while it is being removed.
        val topView = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topView)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val headerPosition = mListener.getHeaderPositionForItem(topChildPosition)
        // The header is inflated and bound again on every draw pass; an inflated view is not laid
        // out yet, so fixLayoutSize must run before its bottom is read.
        val currentHeader = getHeaderViewForItem(headerPosition, parent)
        fixLayoutSize(parent, currentHeader)
        val contactPoint = currentHeader.bottom
        val childInContact = getChildInContact(parent, contactPoint, headerPosition)
        // When the child crossing the header's bottom is itself a header, the pinned header is
        // pushed up instead of drawn at the top.
        if (childInContact != null && mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact)
            return
        }
        drawHeader(c, currentHeader)
    }

    private fun getHeaderViewForItem(headerPosition: Int, parent: RecyclerView): View {
        val layoutResId = mListener.getHeaderLayout(headerPosition)
        val header = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        mListener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // Shifts the header so its bottom meets the next header's top: a next top of 30 and a
        // height of 80 give a shift of -50, so it draws from -50 to 30.
        c.translate(0f, nextHeader.top.toFloat() - currentHeader.height)
        currentHeader.draw(c)
        c.restore()
    }


    /**
     * Walks the children from the top and returns the first one whose span covers contactPoint, or
     * null if none does. A header child whose top is below the list's top edge has its bottom
     * extended by mStickyHeaderHeight minus its own height. With contactPoint 80, a child spanning
     * 60 to 140 is returned.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        var childInContact: View? = null
        for (i in 0 until parent.childCount) {
            var heightTolerance = 0
            val child = parent.getChildAt(i)
            //measure height tolerance with child if child is another header
            if (currentHeaderPos != i) {
                val isChildHeader = mListener.isHeader(parent.getChildAdapterPosition(child))
                if (isChildHeader) {
                    heightTolerance = mStickyHeaderHeight - child.height
                }
            }

            //add heightTolerance if child top be in display area
            val childBottomPosition = if (child.top > 0) {
                child.bottom + heightTolerance
            } else {
                child.bottom
            }

            if (childBottomPosition > contactPoint) {
                if (child.top <= contactPoint) {
                    // This child overlaps the contactPoint
                    childInContact = child
                    break
                }
            }
        }
        return childInContact
    }

    /**
     * Properly measures and layouts the top sticky header.
     * @param parent ViewGroup: RecyclerView in this case.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {

        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Height is UNSPECIFIED so the header takes its content height, while its width is fixed
        // to the parent's width minus padding.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)

        mStickyHeaderHeight = view.measuredHeight
        // Laying out at 0,0 makes bottom equal the measured height, which onDrawOver uses as the
        // contact point.
        view.layout(0, 0, view.measuredWidth, mStickyHeaderHeight)

    }

    interface StickyHeaderInterface {
        fun getHeaderPositionForItem(itemPosition: Int): Int
        @LayoutRes
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(header: View, headerPosition: Int)
        fun isHeader(itemPosition: Int): Boolean
    }
}
