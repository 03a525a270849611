/*
 * Room row for one writing template that also passes between components as a Parcelable. Its
 * content list is stored through the database's type converter and is parcelled as a typed list of
 * CreationContentInfo. writeToParcel and the @Ignore constructor must keep the same field order;
 * adding a field to only one of them shifts every later read.
 */
package com.zenvilix.erspdf.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.zenvilix.erspdf.bean.CreationContentInfo

/**
 * A writing template (seeded from assets/creationList.json). content holds the form fields; history,
 * messageContent and historyTime describe the last generation, collect marks a collected template.
 */
@Entity
class CreationListInfo(
    @PrimaryKey var id: Int,
    var title: String,
    var image: String,
    var types: String,
    var introduction: String,
    var content: List<CreationContentInfo>,
    var history: Boolean = false,
    var messageContent: String = "",
    var historyTime: Long = 0,
    var collect: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel() writes them.
     */
    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(CreationContentInfo.CREATOR)!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(types)
        parcel.writeString(introduction)
        // Pairs with createTypedArrayList(CreationContentInfo.CREATOR) in the reader, which relies
        // on each element writing and reading itself consistently.
        parcel.writeTypedList(content)
        // history and collect each take one byte, 1 or 0, and any non-zero byte reads back as
        // true.
        parcel.writeByte(if (history) 1 else 0)
        parcel.writeString(messageContent)
        parcel.writeLong(historyTime)
        parcel.writeByte(if (collect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds the static field Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CreationListInfo> {
        override fun createFromParcel(parcel: Parcel): CreationListInfo {
            return CreationListInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
