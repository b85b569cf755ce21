/*
 * Keeps a bounded, time-ordered chain of non-decreasing counter samples and estimates a rate from
 * it. addSample extends the newest end and recycles the oldest node once maxSize nodes exist.
 * estimate picks a sample near a given time and divides the growth since then by the elapsed time.
 * Both methods synchronize on the instance because they share the chain.
 */
package ipc.kotlin;

public class RateEstimator {
    public int maxSize = 10;
    public int size;
    /**
     * head is the newest sample and tail the oldest; prev links point older and next links point
     * newer.
     */
    public RateEstimator.Sample head;
    public RateEstimator.Sample tail;

    public boolean addSample(long value, long time) {
        synchronized (this) {
            RateEstimator.Sample last = this.head;
            if (last != null) {
                // Rejects a value or time that goes backwards, so values never decrease along the
                // chain.
                if (value < last.value || time < last.timestamp) {
                    return false;
                }
                // Within a second of the previous sample the newest sample is updated in place
                RateEstimator.Sample previous = last.prev;
                // Example: with samples at times 0 and 400, a sample at 900 overwrites the 400 one
                // because 900 - 0 < 1000, while one at 1200 is appended.
                if (previous != null && time - previous.timestamp < 1000L) {
                    last.value = value;
                    last.timestamp = time;
                    return true;
                }
            }

            // Reuse the oldest sample once the list is full
            RateEstimator.Sample sample;
            if (this.size >= this.maxSize && (sample = this.tail) != null) {
                RateEstimator.Sample next = sample.next;
                // The recycled node is cut from its newer neighbour, which becomes the new tail.
                sample.next = null;
                this.tail = next;
                if (next != null) {
                    next.prev = null;
                }
            } else {
                ++this.size;
                sample = new RateEstimator.Sample();
            }

            sample.value = value;
            sample.timestamp = time;
            if (last != null) {
                sample.prev = last;
                last.next = sample;
            }

            this.head = sample;
            if (this.tail == null) {
                this.tail = sample;
            }
            return true;
        }
    }

    public long estimate(long time, long now) {
        synchronized (this) {
            RateEstimator.Sample last = this.head;
            if (last == null) {
                return -1L;
            }

            // Walk back to the newest sample taken at or before the given time
            RateEstimator.Sample sample = this.head;
            RateEstimator.Sample newer = null;
            // When the loop ends, newer is the oldest sample later than time and sample the newest
            // at or before it.
            while (sample != null && sample.timestamp > time) {
                newer = sample;
                sample = sample.prev;
            }

            // Use the newer neighbour when it is at least as close to the given time
            if (sample == null || newer == null || sample == newer || time - sample.timestamp >= newer.timestamp - time) {
                sample = newer;
            }

            // This is also null when the newest sample is not later than time, because newer stays
            // null in that case.
            if (sample == null) {
                return -1L;
            }

            // Example: samples (0,0), (1000,500), (2000,1500), time 900, now 2000; 1000 is closer
            // than 0, so the result is (1500 - 500) / (2000 - 1000) = 1, with integer division
            // truncating.
            long valueDelta = last.value - sample.value;
            long timeDelta = now - sample.timestamp;
            if (valueDelta >= 0L && timeDelta > 0L) {
                return valueDelta / timeDelta;
            }

            return -1L;
        }
    }

    public static class Sample {
        public long timestamp;
        public long value;
        public RateEstimator.Sample prev;
        public RateEstimator.Sample next;
    }
}
