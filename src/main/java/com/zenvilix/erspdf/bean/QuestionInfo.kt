/*
 * Parcelable holder for a question entry's title, introduction, question text and answer, all
 * non-null strings written and read in the same order.
 */
package com.zenvilix.erspdf.bean

import android.os.Parcel
import android.os.Parcelable

class QuestionInfo(
    var title: String,
    var introduction: String,
    var questions: String,
    var answer: String
) :Parcelable {
    /**
     * The order must match writeToParcel; each !! throws if the parcel holds a null string, which
     * parcels written by this class do not contain.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(introduction)
        parcel.writeString(questions)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionInfo> {
        override fun createFromParcel(parcel: Parcel): QuestionInfo {
            return QuestionInfo(parcel)
        }

        override fun newArray(size: Int): Array<QuestionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
