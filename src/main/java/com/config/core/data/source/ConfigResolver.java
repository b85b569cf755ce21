/*
 * Non-instantiable helper whose one method trims its input, dropping characters up to U+0020 at
 * both ends; a null input throws.
 */
package com.config.core.data.source;

/** Resolves a config value before it is split into entries. */
public final class ConfigResolver {
    private ConfigResolver() {
    }

    /** The value without surrounding whitespace. */
    public static String resolveConfig(String value) {
        return value.trim();
    }
}
