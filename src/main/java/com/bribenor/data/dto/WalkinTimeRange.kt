/*
 * Makes a walk-in time range Parcelable by hand; createFromParcel must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.bribenor.data.dto

import android.os.Parcel
import android.os.Parcelable

data class WalkinTimeRange(
    val timeString: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    var slot: RestaurantTimeSlots? = null,
    var showRangeForWalkInNow: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeString)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        // Slot goes through Java serialization, so RestaurantTimeSlots must be Serializable; a
        // null slot reads back as null.
        parcel.writeSerializable(slot)
        // The flag is stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (showRangeForWalkInNow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WalkinTimeRange> {
        override fun createFromParcel(parcel: Parcel): WalkinTimeRange {
            return WalkinTimeRange(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as RestaurantTimeSlots?,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalkinTimeRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WalkinTimeRange> = Creator()
    }
}
