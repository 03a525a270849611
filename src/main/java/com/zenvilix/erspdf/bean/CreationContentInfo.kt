/*
 * List item model for a multi-type adapter that is also Parcelable, so it can travel in Intents or
 * Bundles; each field is written and read back in one fixed order.
 */
package com.zenvilix.erspdf.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class CreationContentInfo(
    override val itemType: Int,
    var title: String,
    var spanCount: Int = 4,
    var data: MutableList<String>? = null,
    var inputPrompt: String? = null,
    var notNull: Boolean = true,
    var height: Int = 0
):MultiItemEntity,Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; title is asserted non-null
     * because it was written from a non-null property, and notNull is rebuilt from a byte where
     * any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeString(title)
        parcel.writeInt(spanCount)
        // writeStringList accepts a null data list, and createStringArrayList turns it back into
        // null.
        parcel.writeStringList(data)
        parcel.writeString(inputPrompt)
        parcel.writeByte(if (notNull) 1 else 0)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreationContentInfo> {
        override fun createFromParcel(parcel: Parcel): CreationContentInfo {
            return CreationContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
