package app.codec.base;

/** Encoding of the text handed to DownloadUtilsKt.decryptAes. */
public enum CodecFlags {
    BASE_64
}
