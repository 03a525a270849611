/*
 * Parcelable description of a role made of two image strings, a name, a sex code, two tags, an
 * info text and a prologue; the secondary constructor and writeToParcel must keep the same field
 * order, with sex as the only int.
 */
package com.zenvilix.erspdf.bean

import android.os.Parcel
import android.os.Parcelable

class RoleSystemInfo(
    var image: String,
    var chatImage: String,
    var name: String,
    var sex: Int,
    var tag1: String,
    var tag2: String,
    var info: String,
    var prologue: String
):Parcelable {
    /**
     * Reading one field out of order shifts every later read, so a new property must be inserted
     * at the same position in both this constructor and writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(chatImage)
        parcel.writeString(name)
        parcel.writeInt(sex)
        parcel.writeString(tag1)
        parcel.writeString(tag2)
        parcel.writeString(info)
        parcel.writeString(prologue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android runtime looks up the static CREATOR field to rebuild instances, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<RoleSystemInfo> {
        override fun createFromParcel(parcel: Parcel): RoleSystemInfo {
            return RoleSystemInfo(parcel)
        }

        override fun newArray(size: Int): Array<RoleSystemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
