/*
 * Plain tests of small value types. FloatIntKey is checked for equality, hashing and toString.
 * ParcelableQuad goes through a Parcel round trip. RateEstimator is fed rising samples, and
 * TaskKey lists are sorted by name.
 */
package cn.lloyd.savage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import app.config.FloatIntKey;
import app.config.ParcelableQuad;

import char_.long_.do_.int_.if_.download.TaskKey;

import ipc.kotlin.RateEstimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueTypesTest {

    @Test
    public void floatIntKeyComparesHashesAndPrintsByAllFields() {
        FloatIntKey key = new FloatIntKey(1.5f, 2);
        FloatIntKey same = new FloatIntKey(1.5f, 2);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new FloatIntKey(1.5f, 3));
        assertNotEquals(key, null);
        // toString joins the two fields with no separator, so 1.5f and 2 give "1.52".
        assertEquals("1.52", key.toString());
    }

    @Test
    public void parcelableQuadSurvivesParcel() {
        ParcelableQuad quad = new ParcelableQuad("t", "u", "v", "w");
        Parcel parcel = Parcel.obtain();
        quad.writeToParcel(parcel, 0);
        // Rewinding to 0 makes createFromParcel read from the start of what was written rather
        // than from its end.
        parcel.setDataPosition(0);
        Object copy = ParcelableQuad.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(quad, copy);
    }

    @Test
    public void rateEstimatorGivesRateOfRisingSamples() {
        RateEstimator estimator = new RateEstimator();
        // With no samples at all, estimate gives -1.
        assertEquals(-1L, estimator.estimate(0L, 100L));
        estimator.addSample(5000L, 1000L);
        // a lone sample older than the window start gives no span
        assertEquals(-1L, estimator.estimate(1500L, 2000L));
        estimator.addSample(15000L, 2000L);
        estimator.addSample(30000L, 3000L);
        // Only the samples at 2000 and 3000 lie after the window start of 1900.
        assertEquals(10L, estimator.estimate(1900L, 3500L));
        // samples going back in value are refused
        assertEquals(false, estimator.addSample(100L, 4000L));
    }

    @Test
    public void taskKeysSortByNameWithNullNamesFirst() {
        TaskKey range = new TaskKey("Range", "bytes=0-");
        TaskKey unnamed = new TaskKey(null, "x");
        TaskKey etag = new TaskKey("If-None-Match", "e");
        List<TaskKey> keys = new ArrayList<>(Arrays.asList(range, unnamed, etag));
        Collections.sort(keys);
        // The null name sorts first, then names in order, with "If-None-Match" before "Range"
        // since 'I' < 'R'.
        assertEquals(Arrays.asList(unnamed, etag, range), keys);
    }
}
