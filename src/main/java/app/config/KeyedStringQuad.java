/*
 * Mutable holder of four strings with value semantics: the constructor rejects any null, equals
 * compares all four fields in order, hashCode folds their hashes with the multiplier 31, and
 * toString joins decoded labels with the values. Because the fields are public and writable,
 * changing one after the object is placed in a hash map or set changes its hash.
 */
package app.config;

import app.util.StringDecoder;
import app.util.text.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedStringQuad {
    public String first;
    public String second;
    public String third;
    public String fourth;

    public KeyedStringQuad(String first, String second, String third, String fourth) {
        // Each null argument is rejected by the Kotlin null check, which throws; the throw null
        // after it never runs.
        if (first == null) {
            Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
            throw null;
        }
        if (second == null) {
            Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
            throw null;
        }
        if (third == null) {
            Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
            throw null;
        }
        if (fourth == null) {
            Intrinsics.checkNotNullParameter(fourth, StringDecoder.decode(""));
            throw null;
        }
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KeyedStringQuad) {
                KeyedStringQuad quad = (KeyedStringQuad) other;
                if (Intrinsics.areEqual(this.first, quad.first) && Intrinsics.areEqual(this.second, quad.second) && Intrinsics.areEqual(this.third, quad.third) && Intrinsics.areEqual(this.fourth, quad.fourth)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A field set to null after construction counts as 0. Example with "a","b","c","d" (hashes 97
     * to 100): ((97*31+98)*31+99)*31+100 = 2987074.
     */
    public int hashCode() {
        String value = this.first;
        int fourthPart = 0;
        int firstPart;
        if (value != null) {
            firstPart = value.hashCode();
        } else {
            firstPart = 0;
        }

        firstPart *= 31;
        value = this.second;
        int secondPart;
        if (value != null) {
            secondPart = value.hashCode();
        } else {
            secondPart = 0;
        }

        secondPart = (firstPart + secondPart) * 31;
        value = this.third;
        int thirdPart;
        if (value != null) {
            thirdPart = value.hashCode();
        } else {
            thirdPart = 0;
        }

        thirdPart = (secondPart + thirdPart) * 31;
        value = this.fourth;
        if (value != null) {
            fourthPart = value.hashCode();
        }

        return thirdPart + fourthPart;
    }

    /**
     * The first three fields go through TextBuilder.appendWithSuffix, and the fourth is appended
     * directly before the closing decoded text.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        TextBuilder.appendWithSuffix(builder, this.first, "");
        TextBuilder.appendWithSuffix(builder, this.second, "");
        TextBuilder.appendWithSuffix(builder, this.third, "");
        return builder.append(this.fourth).append(StringDecoder.decode("")).toString();
    }
}
