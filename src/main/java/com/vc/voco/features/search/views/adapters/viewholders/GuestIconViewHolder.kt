/*
 * Shows one invitee of a reservation as a round icon with initials, a name line, a status label
 * and optional tick or cross marks. The adapter creates the holder with a callback that opens the
 * contact list, and supplies the invitee and a removal callback on each bind. Each bind first puts
 * back the layout values captured at construction, then styles the row by the invitee's status.
 * The current user's initials come from stored first and last names rather than from the invitee.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.Status
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each bind first restores the views to their layout state, then the when branches set only
 * some views.
 */
@SuppressLint("SetTextI18n")
class GuestIconViewHolder(
    val v: View,
    private val openContactListBottomSheet: () -> Unit
) : RecyclerView.ViewHolder(v), KoinComponent {

    /**
     * Injected lazily through Koin; it is read only when a row has status ME, to build the user's
     * own initials.
     */
    val prefManager by inject<SeatedPrefManager>()

    private val guestNameAbbreviation: TextView = v.findViewById(R.id.guestNameAbbreviation)
    private val guestName: TextView = v.findViewById(R.id.guestName)
    private val guestSection: ConstraintLayout = v.findViewById(R.id.guestSection)
    private val done: ConstraintLayout = v.findViewById(R.id.done)
    private val cross: ConstraintLayout = v.findViewById(R.id.cross)
    private val guestStatus: TextView = v.findViewById(R.id.guestStatus)

    /**
     * These are read in the constructor, before any bind changes the views, so they hold the
     * inflated layout's values that each bind puts back on a recycled holder.
     */
    private val defaultSectionBackground = guestSection.background
    private val defaultSectionAlpha = guestSection.alpha
    private val defaultAbbreviationColors = guestNameAbbreviation.textColors
    private val defaultAbbreviationAlpha = guestNameAbbreviation.alpha
    private val defaultAbbreviationVisibility = guestNameAbbreviation.visibility
    private val defaultAbbreviationText = guestNameAbbreviation.text
    private val defaultStatusText = guestStatus.text
    private val defaultStatusVisibility = guestStatus.visibility
    private val defaultDoneVisibility = done.visibility
    private val defaultCrossVisibility = cross.visibility

    fun bind(
        item: ReservationInviteeDTO,
        onCrossClicked: (String, String) -> Unit,
    ) {
        // The full name is set first; the ACCEPTED and DECLINED branches then replace it with the
        // short form.
        guestName.text = item.name.toString()
        guestSection.background = defaultSectionBackground
        guestSection.alpha = defaultSectionAlpha
        guestNameAbbreviation.setTextColor(defaultAbbreviationColors)
        guestNameAbbreviation.alpha = defaultAbbreviationAlpha
        guestNameAbbreviation.visibility = defaultAbbreviationVisibility
        guestNameAbbreviation.text = defaultAbbreviationText
        guestStatus.text = defaultStatusText
        guestStatus.visibility = defaultStatusVisibility
        done.visibility = defaultDoneVisibility
        cross.visibility = defaultCrossVisibility

        when (item.status) {
            // The user's own row takes its initials from the stored profile names, not from the
            // invitee's name.
            Status.ME -> {
                guestNameAbbreviation.text =
                    getAbbreviation(
                        getUserName().uppercase(Locale.ROOT)
                    )
            }

            Status.UNKNOWN -> {
                // An open slot gets a dashed outline and no initials; tapping this row opens the
                // contact list (see the click listener below).
                guestSection.setBackgroundResource(R.drawable.ic_borderonly_dashed_background_color_4d3a363d_corner_36dp)
                guestNameAbbreviation.visibility = View.GONE
                guestNameAbbreviation.visibility = View.GONE
            }

            Status.ACCEPTED -> {
                guestNameAbbreviation.text =
                    getAbbreviation(
                        item.name.toString().uppercase(Locale.ROOT)
                    )
                guestStatus.text = v.context.getString(R.string.accepted)
                guestStatus.visibility = View.VISIBLE
                // An accepted invitee shows a status label, a tick mark and a shortened name.
                guestName.text = getLastNameAbbreviation(item.name.toString())
                done.visibility = View.VISIBLE
            }

            Status.DECLINED -> {
                guestSection.setBackgroundResource(R.drawable.ic_background_color_645c6a_corner_36sdp)
                // A declined invitee is dimmed, with greyer initials and the cross mark shown.
                guestSection.alpha = 0.2F
                guestStatus.text = v.context.getString(R.string.declined)
                guestNameAbbreviation.setTextColor(Color.parseColor("#3A363D"))
                guestNameAbbreviation.text =
                    getAbbreviation(
                        item.name.toString()
                            .uppercase(Locale.ROOT)
                    )
                guestNameAbbreviation.alpha = 0.5F
                guestStatus.visibility = View.VISIBLE
                guestName.text = getLastNameAbbreviation(item.name.toString())
                cross.visibility = View.VISIBLE
            }

            else -> {

            }
        }

        // The listener is replaced on every bind, so it always sees the current item; only UNKNOWN
        // rows react to a tap.
        v.setOnSafeClickListener {
            if (item.status == Status.UNKNOWN) {
                openContactListBottomSheet()
            }
        }

        // Passes the invitee's id and name as strings; the branches above make the cross visible
        // only for DECLINED invitees.
        cross.setOnSafeClickListener { onCrossClicked(item.id.toString(), item.name.toString()) }

    }

    private fun getUserName(): String {
        // First and last name are joined with one space; with both parts empty the result is a
        // blank single space, which getAbbreviation returns unchanged.
        return prefManager.getString("first_name", "") + " " + prefManager.getString(
            "last_name",
            ""
        )
    }

    /**
     * Takes the first character and the first letter of the second word: "EMMA JANE SMITH" splits
     * into three words and gives "EJ", while "EMMA" gives "E".
     */
    private fun getAbbreviation(name: String): String = if (name.isBlank()) name else {
        val list = name.trim().split("\\s+".toRegex())
        name[0].toString() + if (list.size < 2) "" else list[1][0]
    }
    // For formats like Emma E.
    private fun getLastNameAbbreviation(name: String): String = if (name.isBlank()) name else {
        // Only the first two words count: "Emma Stone Lee" gives "Emma S."; a single word is
        // returned as it was passed in.
        val list = name.trim().split("\\s+".toRegex())
        if (list.size < 2) name
        else "${list[0]} ${list[1][0]}."
    }
}
