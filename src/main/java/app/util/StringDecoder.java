/*
 * Non-instantiable static helper; decode passes any input through, null included.
 */
package app.util;

/**
 * Stand-in for the decoder of hidden strings: it decodes NOTHING; decode returns its argument unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
