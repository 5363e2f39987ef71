/*
 * Lets the user swipe RecyclerView rows to the left and paints a red background with a trash icon
 * in the space the row uncovers, leaving what the swipe does to the subclass. onChildDraw runs on
 * each frame of the swipe, paints behind the row and then lets the base class move the row.
 */
package com.vc.voco.core.recyclerView.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R

/**
 * Swipe-left-to-delete for a RecyclerView row: rows can't be dragged, a swiped row shows a red
 * background with the trash icon behind it, and the subclass decides in onSwiped what a swipe does.
 */
abstract class SwipeToDeleteCallback(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_trash)
    private val background: ColorDrawable = ColorDrawable(Color.RED)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (dX < 0) {
            // dX is negative on a left swipe, so the red area runs back from the row's right edge
            // by the swiped distance; for example, dX -120 on a row ending at 1080 fills 960 to
            // 1080.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)
            deleteIcon?.let { icon ->
                val margin = (itemView.height - icon.intrinsicHeight) / 2
                val top = itemView.top + margin
                icon.setBounds(
                    itemView.right - margin - icon.intrinsicWidth,
                    top,
                    itemView.right - margin,
                    top + icon.intrinsicHeight
                )
                icon.draw(c)
            }
        }
        // The base class shifts the row by dX, which makes the row follow the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
