/*
 * Immutable record of a non-null name, a count, a float ratio, a width and a height, compared
 * field by field; equals uses Float.compare for ratio and hashCode uses its bits, so the two stay
 * consistent (NaN equals NaN, 0.0f differs from -0.0f).
 */
package app.config;

import app.util.StringDecoder;
import app.util.text.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class MixedTuple {
    public final String name;
    public final int count;
    public final float ratio;
    public final int width;
    public final int height;

    public MixedTuple(String name, int count, float ratio, int width, int height) {
        // A null name is rejected by the throwing Kotlin check; the numeric fields accept any
        // value.
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
            throw null;
        }
        this.name = name;
        this.count = count;
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MixedTuple) {
                MixedTuple tuple = (MixedTuple) other;
                if (Intrinsics.areEqual(this.name, tuple.name) && this.count == tuple.count && Float.compare(this.ratio, tuple.ratio) == 0 && this.width == tuple.width && this.height == tuple.height) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int ratioBits;
        String value = this.name;
        int result;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        // Example: name "a" (97), count 2, ratio 0.0f (bits 0), width 3, height 4 gives
        // (97*31+2)*31 = 93279 here, then ((93279+0)*31+3)*31+4 = 89641216.
        result = (result * 31 + this.count) * 31;
        ratioBits = Float.floatToIntBits(this.ratio);
        return ((result + ratioBits) * 31 + this.width) * 31 + this.height;
    }

    /**
     * Each value follows a decoded label, and a final decoded text closes the string; only name
     * goes through TextBuilder.appendWithSuffix.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        TextBuilder.appendWithSuffix(builder, this.name, "");
        builder.append(this.count);
        builder.append(StringDecoder.decode(""));
        builder.append(this.ratio);
        builder.append(StringDecoder.decode(""));
        builder.append(this.width);
        builder.append(StringDecoder.decode(""));
        builder.append(this.height);
        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }
}
