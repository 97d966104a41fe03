/*
 * Holds one story audio item. Gson maps it from JSON through the SerializedName keys, and it
 * implements Parcelable so it can travel in Bundles or Intents. The secondary constructor reads
 * fields in exactly the order writeToParcel writes them, so any field added or reordered must
 * change both together.
 */
package com.lorsalin.perpetualcalendar.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoryModel(
        @SerializedName("WorksNo")
        val id: String?,
        @SerializedName("WorksName")
        val title: String?,
        @SerializedName("WorksFileUrl")
        var songUrl: String?,
        @SerializedName("MP3Size")
        val size: Long?,
        @SerializedName("Singer")
        val singer: String?,
        @SerializedName("DurationSeconds")
        val duration: String?,
        @SerializedName("Introduction")
        val introduction: String?
) : Parcelable {
    /**
     * size is read with readValue so that a null written by writeValue comes back as null, not 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(songUrl)
        // writeValue adds a type tag, which keeps a null size distinct from zero.
        parcel.writeValue(size)
        parcel.writeString(singer)
        parcel.writeString(duration)
        parcel.writeString(introduction)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because that is the static field Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StoryModel> {
        override fun createFromParcel(parcel: Parcel): StoryModel {
            return StoryModel(parcel)
        }

        override fun newArray(size: Int): Array<StoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
