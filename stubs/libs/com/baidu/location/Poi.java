// Stand-in for Baidu location SDK's nearby place (com.baidu.location.Poi). Parcelable, so a list
// of them can travel in an Intent extra.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class Poi implements Parcelable {

    private final String id;
    private final String name;
    /**
     * The rank is kept and written to the parcel, but this stub has no getter for it, unlike the
     * Baidu SDK's Poi, which has getRank.
     */
    private final double rank;
    private final String addr;

    public Poi(String id, String name, double rank) {
        this(id, name, rank, null);
    }

    public Poi(String id, String name, double rank, String addr) {
        this.id = id;
        this.name = name;
        this.rank = rank;
        this.addr = addr;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(rank);
        dest.writeString(addr);
    }

    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            return new Poi(in.readString(), in.readString(), in.readDouble(), in.readString());
        }

        @Override
        public Poi[] newArray(int size) {
            return new Poi[size];
        }
    };
}
