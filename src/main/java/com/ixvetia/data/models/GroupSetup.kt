/*
 * Holds the settings for a new group together with its member list and carries them between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, then the
 * member count, then each member's own fields. Creator.createFromParcel reads them back in exactly
 * that order, so any field that is added, removed or reordered must be changed in both methods.
 */
package com.ixvetia.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class GroupSetup(
    var photo: String,
    var photoUri: Uri?,
    var name: String,
    var type: String,
    var contributionAmount: Int,
    var roundIntervalId: Int = 1,
    var interval: String,
    var currency: String,
    var startDate: String,
    var members: MutableList<Member> = mutableListOf()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(photo)
            // photoUri may be null; writeParcelable records that, and readParcelable then returns
            // null.
            writeParcelable(photoUri, flags)
            writeString(name)
            writeString(type)
            writeInt(contributionAmount)
            writeInt(roundIntervalId)
            writeString(interval)
            writeString(currency)
            writeString(startDate)
            // The count comes before the members so the reader knows how many to rebuild, e.g. 2
            // members give the int 2 followed by two member blocks.
            writeInt(members.size)
            members.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupSetup> {
        override fun createFromParcel(parcel: Parcel): GroupSetup {
            val photo = parcel.readString()!!
            val photoUri: Uri? = parcel.readParcelable(GroupSetup::class.java.classLoader)
            val name = parcel.readString()!!
            val type = parcel.readString()!!
            val contributionAmount = parcel.readInt()
            val roundIntervalId = parcel.readInt()
            val interval = parcel.readString()!!
            val currency = parcel.readString()!!
            val startDate = parcel.readString()!!
            val membersSize = parcel.readInt()
            val members = ArrayList<Member>(membersSize)

            for (i in 0 until membersSize) {
                // Each member is read straight from the same parcel with no per-member length, so
                // this relies on Member's read order matching its write order.
                val member = Member.CREATOR.createFromParcel(parcel)
                members.add(member)
            }

            return GroupSetup(photo, photoUri, name, type, contributionAmount, roundIntervalId,interval, currency, startDate, members)
        }

        override fun newArray(size: Int): Array<GroupSetup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupSetup> = Creator()
    }
}
