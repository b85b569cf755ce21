/*
 * Keeps a balance, a counter and a saved count as lazily loaded static caches over one
 * SharedPreferences file, and mirrors the balance and counter into data-binding observables so
 * bound views follow each change. The static initializer runs first and fills both caches through
 * loadBalance and loadCounter using ApplicationHolder.application, so that application must be set
 * before the class is first touched. addBalance and addCount then update the cache, then the
 * observable, then the stored value, writing with apply(). All state is static and shared by every
 * caller through the single instance.
 */
package app.ad.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import app.util.StringDecoder;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps selected values in SharedPreferences and mirrors them to observables.
 */
public final class PrefsStore {
    public final static String balanceKey = StringDecoder.decode("");
    public final static String counterKey = StringDecoder.decode("");
    public final static String savedCountKey = StringDecoder.decode("");
    public final static String tagKey;
    public final static String labelKey;
    /**
     * Seeded from the stored balance in the static initializer and set again by each addBalance
     * call that passes its limit check.
     */
    public final static ObservableFloat observableBalance;
    /**
     * Seeded from the stored counter in the static initializer and set again by every addCount
     * call.
     */
    public final static ObservableInt observableCounter;
    public final static ObservableField<String> observableLabel;
    /**
     * Null until getSavedCount first reads it; after that the cached value is returned without
     * reading preferences again.
     */
    public static Integer savedCount;
    public final static ArrayList<String> names;
    /**
     * Cached balance; null means not loaded yet, which loadBalance resolves from preferences.
     */
    public static Float balance;
    /**
     * Cached counter; null means not loaded yet, which loadCounter resolves from preferences.
     */
    public static Integer counter;
    public static Boolean enabled;
    public static Map<String, Integer> valueMap;
    public static final PrefsStore instance;

    /**
     * Adds amount to the balance, loading it first if the cache is empty. Example: from the
     * default 5.99, adding 20 gives 25.99, below 30, so it is cached, shown and saved; a further 5
     * would give 30.99, so that call returns with nothing changed. A negative amount also passes
     * the check and lowers the balance.
     */
    public final void addBalance(Context context, float amount) {
        String paramName = StringDecoder.decode("");
        // The Kotlin runtime check throws for the null context, so the throw after it is never
        // reached.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, paramName);
            throw null;
        }
        if (PrefsStore.balance == null) {
            this.loadBalance(context);
        }

        Float current = PrefsStore.balance;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The stored balance only grows while the sum stays below 30
        if (current + amount < 30) {
            current = PrefsStore.balance;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            current = current + amount;
            PrefsStore.balance = current;
            ObservableFloat observable = PrefsStore.observableBalance;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            observable.set(current);
            // Every read and write in this class uses the same file name and private mode, so
            // these methods share one set of stored values.
            SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
            String key = balanceKey;
            current = PrefsStore.balance;
            if (current == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // apply() persists in the background; the cache and observable already hold the new
            // value, so readers in this process see it before it reaches disk.
            editor.putFloat(key, current).apply();
        }
    }

    /**
     * Adds counter to the stored counter with no upper limit, and a negative value lowers it.
     * Example: with nothing stored, loadCounter supplies the default 1, so addCount(context, 3)
     * caches, shows and saves 4.
     */
    public final void addCount(Context context, int counter) {
        String paramName = StringDecoder.decode("");
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, paramName);
            throw null;
        }
        if (PrefsStore.counter == null) {
            this.loadCounter(context);
        }

        Integer current = PrefsStore.counter;
        if (current != null) {
            current = current + counter;
        } else {
            current = null;
        }

        PrefsStore.counter = current;
        ObservableInt observable = PrefsStore.observableCounter;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        observable.set(current);
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();
        String key = counterKey;
        current = PrefsStore.counter;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        editor.putInt(key, current).apply();
    }

    /**
     * Reads the saved count from preferences with a default of 0 only on the first call; later
     * calls return the cached value even if the stored one changes.
     */
    public final int getSavedCount(Context context) {
        String paramName = StringDecoder.decode("");
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, paramName);
            throw null;
        }
        if (savedCount == null) {
            savedCount = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getInt(savedCountKey, 0);
        }

        Integer current = savedCount;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return current;
    }

    /**
     * Reads the counter only while the cache is empty, using 1 when the key is absent, and returns
     * the cached value; addCount relies on this to fill the cache before adding.
     */
    public final int loadCounter(Context context) {
        if (PrefsStore.counter == null) {
            PrefsStore.counter = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getInt(counterKey, 1);
        }

        Integer current = PrefsStore.counter;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return current;
    }

    /**
     * Same pattern for the balance, with 5.99 when the key is absent; the static initializer and
     * addBalance call it to fill the empty cache.
     */
    public final float loadBalance(Context context) {
        if (PrefsStore.balance == null) {
            PrefsStore.balance = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getFloat(balanceKey, 5.99F);
        }

        Float current = PrefsStore.balance;
        if (current == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return current;
    }

    static {
        StringDecoder.decode("");
        tagKey = StringDecoder.decode("");
        labelKey = StringDecoder.decode("");
        // The instance has to exist before the two loads below, which are called on it.
        instance = new PrefsStore();
        Application application = ApplicationHolder.application;
        // Throws if ApplicationHolder.application is still null, so initialization only succeeds
        // after the application has been stored there.
        Intrinsics.checkExpressionValueIsNotNull(application, StringDecoder.decode(""));
        float initialBalance = instance.loadBalance(application);
        // Because the caches are filled here, later addBalance and addCount calls normally skip
        // their own loading step.
        observableBalance = new ObservableFloat(initialBalance);
        Application counterApplication = ApplicationHolder.application;
        Intrinsics.checkExpressionValueIsNotNull(counterApplication, StringDecoder.decode(""));
        int initialCounter = instance.loadCounter(counterApplication);
        observableCounter = new ObservableInt(initialCounter);
        String[] values = new String[]{
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")};
        // Wraps the decoded values in a mutable list kept in array order.
        names = CollectionsKt.arrayListOf(values);
        String label = StringDecoder.decode("");
        // The label observable starts from a decoded value and none of the methods shown here
        // change it.
        observableLabel = new ObservableField<>(label);
    }
}
