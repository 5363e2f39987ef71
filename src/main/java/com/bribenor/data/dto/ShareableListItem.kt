/*
 * Carries one shareable list entry, filled from JSON through Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order. Strings are written directly. Nullable numbers, the enum, the Boolean
 * and the id list are each preceded by a 1/0 presence flag, and the Restaurant goes through Java
 * serialization.
 */
package com.bribenor.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bribenor.data.enums.ShareableType

data class ShareableListItem(
    val id: Int,
    var name: String? = null,
    val type: ShareableType? = null,
    val userId: Int? = null,
    val cityId: Int? = null,
    val cityName: String? = null,
    val ownersFirstName: String? = null,
    val isOwner: Boolean? = null,
    val imageUrl: String? = null,
    val businessIds: ArrayList<Int>? = arrayListOf(),
    @SerializedName("business")
    val firstBusiness: Restaurant? = null,
    val visitedCount: Int? = null
) : Parcelable, SeatedBaseApiResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        parcel.writeInt(id)
        parcel.writeString(name)
        // The enum is stored by constant name and rebuilt with valueOf, so renaming a constant
        // makes older parcels fail to read.
        parcel.writeInt(type?.let { 1 } ?: 0)
        type?.let {
            parcel.writeString(type.name)
        }
        parcel.writeInt(userId?.let { 1 } ?: 0)
        userId?.let {
            parcel.writeInt(userId)
        }
        parcel.writeInt(cityId?.let { 1 } ?: 0)
        cityId?.let {
            parcel.writeInt(cityId)
        }
        parcel.writeString(cityName)
        parcel.writeString(ownersFirstName)
        parcel.writeInt(isOwner?.let { 1 } ?: 0)
        isOwner?.let {
            // A Boolean takes two ints: false gives 1 then 0, and null gives only 0.
            parcel.writeInt(if (isOwner) 1 else 0)
        }
        parcel.writeString(imageUrl)
        parcel.writeInt(businessIds?.let { 1 } ?: 0)
        businessIds?.let {
            // The size comes first so the reader can preallocate and loop. An empty list writes 1
            // then 0, which is kept distinct from null.
            parcel.writeInt(businessIds.size)
            businessIds.forEach {
                parcel.writeInt(it)
            }
        }
        // The value is read back with readSerializable and cast to Restaurant?, so Restaurant must
        // be Serializable.
        parcel.writeSerializable(firstBusiness)
        parcel.writeInt(visitedCount?.let { 1 } ?: 0)
        visitedCount?.let {
            parcel.writeInt(visitedCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareableListItem> {
        override fun createFromParcel(parcel: Parcel): ShareableListItem {
            // Arguments are read in constructor order, which must match the write order. One extra
            // or missing read shifts every later field.
            return ShareableListItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { ShareableType.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.readSerializable() as Restaurant?,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<ShareableListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareableListItem> = Creator()
    }
}
