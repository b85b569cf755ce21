/*
 * Static helpers for building text and reading values. Most of them concatenate strings with ints,
 * longs, Uris, Fragments or other objects, either returning a new String or StringBuilder or
 * appending to a builder the caller passes in. Others read an int preference through the
 * DownloadInfo's context, describe a RecyclerView, log at verbose level, and look up a JSON string
 * whose name goes through StringDecoder. The class keeps no state, so calls can be made in any
 * order.
 */
package app.util.text;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringDecoder;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import app.core.media.service.internal.storage.Preferences;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public class TextBuilder {

    /**
     * Reads an int under key from the Preferences tied to info's context, and falls back to
     * defaultValue when nothing is stored.
     */
    public static int total(DownloadInfo info, String key, int defaultValue) {
        return Preferences.of(info.getContext())
                .getInt(key, defaultValue);
    }

    /**
     * Mutates the caller's builder: it appends a space plus the view, its adapter, layout manager
     * and context, then returns the whole builder content, including any text that was already
     * there.
     */
    public static String sizeString(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * Java string concatenation, so concat("n=", 5) gives "n=5"; the long, Uri and Object
     * overloads work the same way, and a null second argument appears as the text "null".
     */
    public static String concat(String a, int b) {
        return a + b;
    }

    public static String concat(String a, long b) {
        return a + b;
    }

    public static String concat(String a, Uri b) {
        return a + b;
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    // Checks the value against the decoded parameter name, then reads the decoded key from the JSON object.
    public static String getString(String tag, String key, String fallback, JSONObject obj) {
        // If key is null this throws, using the text decoded from tag as the message; the key
        // value itself is used only for this check.
        Intrinsics.checkNotNull(key, StringDecoder.decode(tag));
        // The lookup name is decoded from fallback; org.json optString returns an empty string
        // instead of throwing when that name is absent.
        return obj.optString(StringDecoder.decode(fallback));
    }

    /**
     * Appends a and then b to the caller's builder and returns its full content, so any earlier
     * text stays at the front.
     */
    public static String getMessage(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Each stringBuilder overload starts a fresh builder, for example stringBuilder("a", 1, "b")
     * holds "a1b", and the caller may keep appending to it.
     */
    public static StringBuilder stringBuilder(String a) {
        return new StringBuilder()
                .append(a);
    }

    public static StringBuilder stringBuilder(String a, int b, String c) {
        return new StringBuilder()
                .append(a)
                .append(b)
                .append(c);
    }

    public static StringBuilder stringBuilder(String a, int b, String c, int d, String e) {
        return new StringBuilder()
                .append(a)
                .append(b)
                .append(c)
                .append(d)
                .append(e);
    }

    public static StringBuilder stringBuilder(String a, long b, String c) {
        return new StringBuilder()
                .append(a)
                .append(b)
                .append(c);
    }

    public static StringBuilder stringBuilder(String a, String b) {
        return new StringBuilder()
                .append(a)
                .append(b);
    }

    public static StringBuilder stringBuilder(String a, String b, String c) {
        return new StringBuilder()
                .append(a)
                .append(b)
                .append(c);
    }

    /**
     * The third argument is the log tag, and the message is a followed by the Fragment's string
     * form.
     */
    public static void print(String a, Fragment b, String c) {
        Log.v(c, a + b);
    }

    /**
     * Appends a, the single char b and c in that order to the caller's builder and returns
     * nothing, so the caller reads the result from sb.
     */
    public static void print(StringBuilder sb, String a, char b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static void print(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Produces a, the Fragment's string form and c in that order; a null Fragment appears as
     * "null".
     */
    public static String concat(String a, Fragment b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // Appends the first string as is and the second one decoded.
    public static void appendWithSuffix(StringBuilder sb, String a, String b) {
        // The plain part must be appended first, so the decoded text always follows it in the
        // builder.
        sb.append(a);
        sb.append(StringDecoder.decode(b));
    }
}
