/*
 * Describes one group member, with a role, personal details and an optional avatar Uri, and
 * converts itself to and from a Parcel. GroupSetup calls writeToParcel and CREATOR directly to
 * embed members inside its own parcel. Any change to the field order here therefore also changes
 * the layout of parcels that contain a GroupSetup.
 */
package com.ixvetia.data.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Member(
    var id: Int,
    var memberId: Int,
    var roleId: Int,
    var roleName: String,
    var firstName: String,
    var lastName: String,
    var gender: String,
    var dob: String,
    var phone: String,
    var nin: String,
    var photo: String,
    var avatarUri: Uri?
) : Parcelable {

    /**
     * Writes three ints, then eight strings, then the Uri; createFromParcel reads them back in
     * this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(memberId)
        parcel.writeInt(roleId)
        parcel.writeString(roleName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(phone)
        parcel.writeString(nin)
        parcel.writeString(photo)
        // A null avatarUri is written as a null marker and read back as null.
        parcel.writeParcelable(avatarUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            // Named arguments are evaluated in the order they appear here, not in constructor
            // order, so this listing must follow the write order.
            return Member(
                id = parcel.readInt(),
                memberId = parcel.readInt(),
                roleId = parcel.readInt(),
                roleName = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                gender = parcel.readString()!!,
                dob = parcel.readString()!!,
                phone = parcel.readString()!!,
                nin = parcel.readString()!!,
                photo = parcel.readString()!!,
                avatarUri = parcel.readParcelable(Member::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the platform can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = Creator()
    }
}
