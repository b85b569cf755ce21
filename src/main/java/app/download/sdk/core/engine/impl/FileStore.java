/*
 * Derives an int id by hashing the url, joined to the save path when one is given.
 */
package app.download.sdk.core.engine.impl;

import android.text.TextUtils;

import java.io.File;

/**
 * Hands out task ids: one id per (url, save path) pair.
 */
public class FileStore {

    public int idOf(String url, String savePath) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        // Example: url "a" and path "b" hash the key "a/b" on Android; an empty path hashes the
        // url alone, and an empty url returns 0 before this point.
        String key = TextUtils.isEmpty(savePath) ? url : url + File.separator + savePath;
        return key.hashCode();
    }
}
