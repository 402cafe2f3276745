/*
 * Exposes one string resource ID as a constant for resource lookups.
 */
package androidx.fragment;

public final class R$string {
    public static final int status_bar_notification_info_overflow = 0x7f110174;
}
