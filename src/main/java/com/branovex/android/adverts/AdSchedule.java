/*
 * Immutable, parcelable value holding one integer schedule type, built through the nested Builder,
 * whose default type is 0. Equality and hash depend only on that integer, and the parcel form is
 * just that int, written and read in one step.
 */
package com.branovex.android.adverts;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSchedule implements Parcelable {
    public final int scheduleType;

    private AdSchedule(Builder build) {
        this.scheduleType = build.scheduleType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdSchedule that = (AdSchedule) o;

        return scheduleType == that.scheduleType;

    }

    @Override
    public int hashCode() {
        return scheduleType;
    }

    //region Parcelable
    public AdSchedule(Parcel in) {
        // Reads back the single int that writeToParcel writes; the two must be changed together if
        // fields are added.
        scheduleType = in.readInt();
    }

    public static final Creator<AdSchedule> CREATOR = new Creator<AdSchedule>() {
        @Override
        public AdSchedule createFromParcel(Parcel in) {
            return new AdSchedule(in);
        }

        @Override
        public AdSchedule[] newArray(int size) {
            return new AdSchedule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scheduleType);
    }
    //endregion

    public static final class Builder {
        public int scheduleType = 0;

        public Builder scheduleType(int scheduleType) {
            this.scheduleType = scheduleType;
            return this;
        }

        /**
         * Copies the builder's current value, so reusing the builder afterwards does not change
         * schedules already built.
         */
        public AdSchedule get() {
            return new AdSchedule(this);
        }
    }
}
