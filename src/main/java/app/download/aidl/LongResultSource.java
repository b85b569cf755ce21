package app.download.aidl;

/**
 * Answers a long for (type, amount).
 */
public interface LongResultSource {

    long queryLong(int type, int amount);
}
