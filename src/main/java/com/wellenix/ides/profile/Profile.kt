/*
 * Holds a scanning profile's metadata, countries, optional file path and string settings, loaded
 * through Gson field names and passed between components in a Parcel. The settings map always has
 * a PROFILE entry, defaulted at construction and changed by setProcessingMode. writeToParcel and
 * createFromParcel must keep the same field order, since the parcel is read positionally.
 */
package com.wellenix.ides.profile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import profile2.ScanMode
import java.io.File

class Profile(
    var tag: String? = null,
    @SerializedName(value = "Resource_Version") val resourceVersion: String = "",
    @SerializedName(value = "Countries") private val countries: List<Country> = listOf(),
    @SerializedName(value = "RUID")val ruid: String = "",
    @SerializedName(value = "Date") private val date: String = "",
    var path: File? = null,
    settings: HashMap<String, String> = HashMap()
) : Parcelable {

    // The settings passed in are copied into the profile's own map
    val settings: HashMap<String, String> = HashMap(settings)

    init {
        // A profile without a mode in its settings starts in SMART_CAPTURE mode until setProcessingMode changes it.
        this.settings.getOrPut("PROFILE") { "SMART_CAPTURE" }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps the mode to the string stored under PROFILE; SMART_SCAN is stored as ID_LITE, and any
     * other ScanMode value throws IllegalArgumentException and leaves settings unchanged.
     */
    fun setProcessingMode(processingMode: ScanMode) {
        when(processingMode) {
            ScanMode.SMART_CAPTURE -> this.settings["PROFILE"] = "SMART_CAPTURE"
            ScanMode.IMAGE_QUALITY -> this.settings["PROFILE"] = "IMAGE_QUALITY"
            ScanMode.SMART_SCAN -> this.settings["PROFILE"] = "ID_LITE"
            else -> throw IllegalArgumentException("50059: Illegal processing mode set");
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(resourceVersion)
        // The count goes first so the reader knows how many Country entries follow, each of which
        // writes a single int.
        parcel.writeInt(countries.size);
        for (country in countries) {
            country.writeToParcel(parcel, flags)
        }
        parcel.writeString(ruid)
        parcel.writeString(date);
        parcel.writeSerializable(path)

        // Settings are written as a count followed by alternating key and value strings; HashMap
        // iteration order doesn't matter because the reader rebuilds a map.
        parcel.writeInt(settings.size);
        for (setting in settings) {
            parcel.writeString(setting.key)
            parcel.writeString(setting.value)
        }
    }

    class ProfileCreator : Parcelable.Creator<Profile> {

        override fun createFromParcel(parcel: Parcel): Profile {
            val tag = parcel.readString()
            val resourceVersion = parcel.readString()!!

            val countriesCount = parcel.readInt()
            val countries = ArrayList<Country>(countriesCount)
            for (i in 0 until countriesCount) {
                countries.add(Country.CREATOR.createFromParcel(parcel));
            }

            val ruid = parcel.readString()!!
            val date = parcel.readString()!!
            val path = parcel.readSerializable() as File?

            val settingsCount = parcel.readInt()
            val settings = HashMap<String, String>(settingsCount);
            for (i in 0 until settingsCount) {
                // If a string comes back null, toString turns it into the text null instead of
                // failing.
                settings.put(parcel.readString().toString(), parcel.readString().toString())
            }

            // The constructor copies settings again and keeps the parcelled PROFILE value, since
            // init only fills it when it is absent.
            return Profile(tag, resourceVersion, countries, ruid, date, path, settings)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size);
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProfileCreator()
    }
}
