// Stand-in for Google Play services' safe-parcel writer. Each field is an int header, its id in the
// low 16 bits and its byte size in the high 16 bits, then its data; where the size is 0xFFFF, the
// real size follows as an int. An object is such a field around its fields; zza reads it back.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.List;

public class zzb {
    private static final int OBJECT_ID = 0x4F45;

    /** Opens an object; returns the start that a(parcel, start) closes. */
    public static int a(Parcel parcel) {
        return begin(parcel, OBJECT_ID);
    }

    /** Closes the field or object opened at start by writing its size. */
    public static void a(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void a(Parcel parcel, int id, long value) {
        parcel.writeInt(8 << 16 | id);
        parcel.writeLong(value);
    }

    public static void a(Parcel parcel, int id, float value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeFloat(value);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        int start = begin(parcel, id, value, writeNull);
        if (start >= 0) {
            parcel.writeString(value);
            a(parcel, start);
        }
    }

    public static void b(Parcel parcel, int id, List<String> value, boolean writeNull) {
        int start = begin(parcel, id, value, writeNull);
        if (start >= 0) {
            parcel.writeStringList(value);
            a(parcel, start);
        }
    }

    /** A null value is left out and gives -1, or is written with size 0 when writeNull is set. */
    private static int begin(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return -1;
        }
        return begin(parcel, id);
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF << 16 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
