/* Stand-in for emoji2's span factory (shortened name, in this package): its spans are made by the caller. */
package androidx.lifecycle;

public final class X_2 {
}
