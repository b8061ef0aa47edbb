/*
 * Carries a String and a list of flight filters through a Parcel, writing them in one order and
 * reading them back in the same order.
 */
package com.dalrevio.sdk.internal.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalrevio.sdk.filters.FlightFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters set together on the map (a: the group's name, b: its filters); kept in the saved state.
 */
public final class FilterGroup implements Parcelable {
    public String a;
    public List<FlightFilter> b = new ArrayList<>();

    public FilterGroup() {
    }

    @SuppressWarnings("unchecked")
    private FilterGroup(Parcel in) {
        a = in.readString();
        // Reads in the order writeToParcel wrote, string first; the list comes back as whatever
        // writeSerializable stored, behind an unchecked cast.
        b = (List<FlightFilter>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        // Copies into an ArrayList because List itself is not Serializable; the elements serialize
        // because FlightFilter extends Serializable. b must not be null here.
        out.writeSerializable(new ArrayList<>(b));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterGroup> CREATOR = new Creator<FilterGroup>() {
        @Override
        public FilterGroup createFromParcel(Parcel in) {
            return new FilterGroup(in);
        }

        @Override
        public FilterGroup[] newArray(int size) {
            return new FilterGroup[size];
        }
    };
}
