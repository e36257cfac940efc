/*
 * Carries one member's contribution details so Android can pass them between components,
 * flattening them into a Parcel and rebuilding them through CREATOR.
 */
package com.ixvetia.data.models.group

import android.os.Parcel
import android.os.Parcelable

data class ContributeRequest(
    var amount: String,
    var contributionDate: String,
    var memberId: Int,
    var notes: String,
    var paymentMethod: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContributeRequest> {
        override fun createFromParcel(parcel: Parcel): ContributeRequest {
            // Reads the four strings and one int in the same order that writeToParcel writes them,
            // and throws if a string slot reads back as null.
            return ContributeRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContributeRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(contributionDate)
        parcel.writeInt(memberId)
        parcel.writeString(notes)
        parcel.writeString(paymentMethod)
    }
}
