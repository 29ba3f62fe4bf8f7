/*
 * Parcelable creator for WakeLockEvent in the safe-parcel format. The static writer emits each
 * field under a numeric id, between the start value from zzb.a(parcel) and the closing
 * zzb.a(parcel, start) call. The reader loops over headers up to a recorded end and dispatches on
 * each id. The writer never uses ids 3, 7 and 9. createFromParcel and newArray delegate to the
 * typed overloads.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzg implements Parcelable.Creator {
    /**
     * The ids here must match the case labels in a(Parcel). Field 6 is a string list written with
     * zzb.b and read back with zza.z.
     */
    static void a(WakeLockEvent wakeLockEvent, Parcel parcel, int flags) {
        int start = zzb.a(parcel);
        zzb.a(parcel, 1, wakeLockEvent.a);
        zzb.a(parcel, 2, wakeLockEvent.a());
        zzb.a(parcel, 4, wakeLockEvent.c(), false);
        zzb.a(parcel, 5, wakeLockEvent.f());
        zzb.b(parcel, 6, wakeLockEvent.g(), false);
        zzb.a(parcel, 8, wakeLockEvent.j());
        zzb.a(parcel, 10, wakeLockEvent.d(), false);
        zzb.a(parcel, 11, wakeLockEvent.b());
        zzb.a(parcel, 12, wakeLockEvent.h(), false);
        zzb.a(parcel, 13, wakeLockEvent.m(), false);
        zzb.a(parcel, 14, wakeLockEvent.k());
        zzb.a(parcel, 15, wakeLockEvent.n());
        zzb.a(parcel, 16, wakeLockEvent.o());
        zzb.a(parcel, 17, wakeLockEvent.e(), false);
        zzb.a(parcel, start);
    }

    public WakeLockEvent a(Parcel parcel) {
        // end marks where this object's data stops in the parcel.
        int end = zza.b(parcel);
        // Values are named after their safe-parcel field ids.
        int field1 = 0;
        long field2 = 0;
        int field11 = 0;
        String field4 = null;
        int field5 = 0;
        ArrayList<String> field6 = null;
        String field12 = null;
        long field8 = 0;
        int field14 = 0;
        String field10 = null;
        String field13 = null;
        float field15 = 0.0f;
        long field16 = 0;
        String field17 = null;
        // Each pass reads one header whose id picks the reader, so fields may arrive in any order,
        // and a field that never arrives keeps its zero or null default.
        while (parcel.dataPosition() < end) {
            int header = zza.a(parcel);
            switch (zza.a(header)) {
                case 1:
                    field1 = zza.e(parcel, header);
                    break;
                case 2:
                    field2 = zza.g(parcel, header);
                    break;
                case 4:
                    field4 = zza.l(parcel, header);
                    break;
                case 5:
                    field5 = zza.e(parcel, header);
                    break;
                case 6:
                    field6 = zza.z(parcel, header);
                    break;
                case 8:
                    field8 = zza.g(parcel, header);
                    break;
                case 10:
                    field10 = zza.l(parcel, header);
                    break;
                case 11:
                    field11 = zza.e(parcel, header);
                    break;
                case 12:
                    field12 = zza.l(parcel, header);
                    break;
                case 13:
                    field13 = zza.l(parcel, header);
                    break;
                case 14:
                    field14 = zza.e(parcel, header);
                    break;
                case 15:
                    field15 = zza.i(parcel, header);
                    break;
                case 16:
                    field16 = zza.g(parcel, header);
                    break;
                case 17:
                    field17 = zza.l(parcel, header);
                    break;
                default:
                    // Any id not listed is handed to zza.b and otherwise ignored, so a parcel that
                    // carries extra fields still parses.
                    zza.b(parcel, header);
                    break;
            }
        }
        // Finishing exactly on end shows the last field did not run past this object's data; any
        // other position raises ParseException.
        if (parcel.dataPosition() == end) {
            // Argument order differs from id order: field11 comes third and field12 seventh, so
            // adding a field means editing the locals, the switch and this call together.
            return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17);
        }
        throw new zza.ParseException("Overread allowed size end=" + end, parcel);
    }

    public WakeLockEvent[] a(int size) {
        // An array of nulls of the requested size, as Parcelable.Creator.newArray expects.
        return new WakeLockEvent[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }
}
