/*
 * Room row for one chat entry that also passes between Android components as a Parcelable. Room
 * builds it through the primary constructor, while CREATOR rebuilds it from a Parcel through the
 * @Ignore constructor. A new field must be added to writeToParcel and to that constructor at the
 * same position, or every field after it is read from the wrong bytes.
 */
package com.zenvilix.erspdf.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A chat entry: type 0 plain AI chat, 1 role, 2 agent. info is the prompt sent as the system message;
 * image is a drawable name.
 */
@Entity
class ChatListInfo(
    var type: Int,
    var title: String,
    var content: String,
    var info: String,
    var prologue: String,
    var remark: String,
    var time: Long,
    var isSystem: Boolean = false,
    var image: String = "",
    var sex: Int = 0,
    var character: String = "",
    var tone: String = "",
    @PrimaryKey(autoGenerate = true) var id: Int = 0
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
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // The reader applies !! to each string, which holds because every String property here is
        // non-null.
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(info)
        parcel.writeString(prologue)
        parcel.writeString(remark)
        parcel.writeLong(time)
        // Written as one byte, 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (isSystem) 1 else 0)
        parcel.writeString(image)
        parcel.writeInt(sex)
        parcel.writeString(character)
        parcel.writeString(tone)
        // id travels too, so a copy received on another screen still updates or deletes the same
        // database row.
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds the static field it requires on every Parcelable class.
     */
    companion object CREATOR : Parcelable.Creator<ChatListInfo> {
        override fun createFromParcel(parcel: Parcel): ChatListInfo {
            return ChatListInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChatListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
