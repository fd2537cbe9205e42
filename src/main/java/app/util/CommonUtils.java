/*
 * Static helpers for building strings, reading and writing Parcels through remote interfaces, and
 * verbose logging. The string helpers append their arguments in the order given and return either
 * the text or the builder. Capacity arguments only size the builder's starting buffer, so longer
 * results still grow it.
 */
package app.util;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import d.b.b.a.d.b.p;
import d.b.b.a.e.b_2;
import d.b.b.a.g.a.LR;
import d.b.b.a.g.a.NR;
import d.b.b.a.g.a.Qu;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class CommonUtils {
    /**
     * Adds base to the length of the value's string form. For example, valueLength(123, 5) is 3 +
     * 5 = 8, and a null value counts as "null", which is 4 characters.
     */
    public static int valueLength(Object val, int base) {
        return String.valueOf(val).length() + base;
    }

    /**
     * Multiplies the prefix length by start and adds base, so prefix "ab" with start 3 and base 1
     * gives 2 * 3 + 1 = 7. A null prefix throws.
     */
    public static int computeOffset(String prefix, int start, int base) {
        return prefix.length() * start + base;
    }

    /**
     * Message and cause go to p.c, while the returned RemoteException carries neither. Callers
     * throw the result themselves.
     */
    public static RemoteException remoteError(String message, Throwable cause) {
        p.c(message, cause);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch it afterwards.
     */
    public static b_2 readInterface(Parcel parcel) {
        b_2 service = b_2.a_2.a(parcel.readStrongBinder());
        parcel.recycle();
        return service;
    }

    public static Qu newExecutorFuture(Object executor, Executor callback, String tag) {
        Qu future = new Qu<>(executor, callback);
        // The future is passed to p.a with the tag before it is returned.
        p.a(future, tag);
        return future;
    }

    public static String concat(int capacity, String a, int b) {
        // The int is appended in decimal, so concat(16, "id", 7) gives "id7".
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatMixed(int capacity, String str, int num, String str2, int num2) {
        // Parts join with no separators, so ("a", 1, "b", 2) gives "a1b2".
        return new StringBuilder(capacity).append(str).append(num).append(str2).append(num2).toString();
    }

    public static String concatStrings(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String concatValues(String prefix, Object middle, String leftBracket, String suffix) {
        // Plain concatenation, in which a null argument appears as the text null.
        return prefix + middle + leftBracket + suffix;
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        // The parser position comes before the suffix.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        // The builder is changed in place, so the caller's builder also holds the position and
        // suffix afterwards.
        return builder.toString();
    }

    public static StringBuilder newBuilder(int capacity, String str1, String str2, String str3, String str4) {
        // Returns the builder rather than a string so callers can keep appending, as
        // MarketOpenListener does with builderOf.
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4);
    }

    public static StringBuilder builderOf(String initial) {
        return new StringBuilder().append(initial);
    }

    public static void writeToRemote(LR transaction, IInterface src, int code) {
        // Order matters here. The parcel from transaction.b() goes through NR.a with src before
        // transaction.b(code, parcel) receives it.
        Parcel parcel = transaction.b();
        NR.a(parcel, src);
        transaction.b(code, parcel);
    }

    public static void logVerbose(String message, Object value, String tag) {
        // The message is followed by the value; the last argument is the log tag.
        Log.v(tag, message + value);
    }
}
