package com.zenvilix.erspdf.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One generated text of a template: groupId is the template's id, sendData the prompt sent, result the
 * answer.
 */
@Entity
class CreationRecordInfo(
    var groupId: Int,
    var title: String,
    var image: String,
    var sendData: String,
    var result: String,
    var time: Long,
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
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(sendData)
        parcel.writeString(result)
        parcel.writeLong(time)
        // The id is carried so the copy refers to the same stored row; a record that has not been
        // inserted yet carries 0.
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds the static field Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CreationRecordInfo> {
        override fun createFromParcel(parcel: Parcel): CreationRecordInfo {
            return CreationRecordInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationRecordInfo?> {
            return arrayOfNulls(size)
        }
    }
}
