// Stand-in for Google Play services' safe-parcel reader, for the format that zzb writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.ArrayList;

public class zza {
    /** Reads an object's header; returns the position where the object ends. */
    public static int b(Parcel parcel) {
        // Google Play services' reader throws ParseException when this header's id is not the
        // object id or the end lies past the parcel's size. This stub checks neither.
        int size = size(parcel, a(parcel));
        return parcel.dataPosition() + size;
    }

    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    public static int a(int header) {
        return header & 0xFFFF;
    }

    public static void b(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int e(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static long g(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    public static float i(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readFloat();
    }

    public static String l(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> z(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    private static int size(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }

    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }
}
