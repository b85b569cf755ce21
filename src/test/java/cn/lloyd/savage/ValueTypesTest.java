package cn.lloyd.savage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import app.config.FloatIntKey;
import app.config.KeyedStringQuad;
import app.config.MixedTuple;
import app.config.ParcelableQuad;
import app.config.StringPair;
import app.config.StringQuad;
import app.config.StringTriple;

import ipc.kotlin.RateEstimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueTypesTest {

    private static void assertValueType(Object a, Object same, Object other, String text) {
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertNotEquals(a, other);
        assertNotEquals(a, null);
        assertEquals(text, a.toString());
    }

    @Test
    public void valueTypesCompareHashAndPrintByAllFields() {
        assertValueType(new StringPair("a", "b"), new StringPair("a", "b"), new StringPair("a", "c"), "ab");
        assertValueType(new StringTriple("a", "b", "c"), new StringTriple("a", "b", "c"), new StringTriple("a", "x", "c"), "abc");
        assertValueType(new StringQuad("a", "b", "c", "d"), new StringQuad("a", "b", "c", "d"), new StringQuad("a", "b", "c", "x"), "abcd");
        assertValueType(new KeyedStringQuad("a", "b", "c", "d"), new KeyedStringQuad("a", "b", "c", "d"), new KeyedStringQuad("x", "b", "c", "d"), "abcd");
        assertValueType(new ParcelableQuad("a", "b", "c", "d"), new ParcelableQuad("a", "b", "c", "d"), new ParcelableQuad("a", "b", "x", "d"), "abcd");
        assertValueType(new MixedTuple("n", 1, 0.5f, 2, 3), new MixedTuple("n", 1, 0.5f, 2, 3), new MixedTuple("n", 1, 0.5f, 2, 4), "n10.523");
        assertValueType(new FloatIntKey(1.5f, 2), new FloatIntKey(1.5f, 2), new FloatIntKey(1.5f, 3), "1.52");
    }

    @Test
    public void parcelableQuadSurvivesParcel() {
        ParcelableQuad quad = new ParcelableQuad("t", "u", "v", "w");
        Parcel parcel = Parcel.obtain();
        quad.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object copy = ParcelableQuad.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(quad, copy);
    }

    @Test
    public void rateEstimatorGivesRateOfRisingSamples() {
        RateEstimator estimator = new RateEstimator();
        assertEquals(-1L, estimator.estimate(0L, 100L));
        estimator.addSample(5000L, 1000L);
        // a lone sample older than the window start gives no span
        assertEquals(-1L, estimator.estimate(1500L, 2000L));
        estimator.addSample(15000L, 2000L);
        estimator.addSample(30000L, 3000L);
        assertEquals(10L, estimator.estimate(1900L, 3500L));
        // samples going back in value are refused
        assertEquals(false, estimator.addSample(100L, 4000L));
    }
}
