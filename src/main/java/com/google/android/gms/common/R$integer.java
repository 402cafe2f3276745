/*
 * Exposes one integer resource ID as a constant for resource lookups.
 */
package com.google.android.gms.common;

public final class R$integer {
    public static final int google_play_services_version = 0x7f09000a;
}
