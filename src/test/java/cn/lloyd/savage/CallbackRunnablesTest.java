package cn.lloyd.savage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.data.callback.ResultCallback;
import app.data.model.Entry;
import app.data.model.Named;
import app.data.model.handler.CallbackHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import long_.try_;

import org.junit.Test;

import unnamed.ListMapRunnable;
import unnamed.ResultHolder;
import unnamed.ResultRunnable;

public class CallbackRunnablesTest {

    private static final class Received implements ResultCallback {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onResult(Object result) {
            results.add(result);
        }
    }

    private static Named named(final String name) {
        return new Named() {
            @Override
            public String getName() {
                return name;
            }
        };
    }

    @Test
    public void listRunnableNamesFirstElementsAndEntryRunnableHandsOnEntry() {
        ResultHolder holder = new ResultHolder();
        new ListMapRunnable(0, holder, Arrays.asList(new try_<>(named("a"), 1))).run();
        Received lists = new Received();
        Received entries = new Received();
        holder.listCallback = lists;
        holder.entryCallback = entries;

        new ListMapRunnable(0, holder, Arrays.asList(new try_<>(named("a"), 1), new try_<>(named("b"), 2))).run();
        List<?> mapped = (List<?>) lists.results.get(0);
        assertEquals(2, mapped.size());
        try_<?, ?> second = (try_<?, ?>) mapped.get(1);
        assertEquals("b", second.int__2);
        assertEquals(2, second.new__2);

        Entry entry = new Entry();
        new ListMapRunnable(1, holder, entry).run();
        assertSame(entry, entries.results.get(0));
    }

    @Test
    public void resultRunnableHandsSecondToFirstCallbackAndFirstToSecond() {
        CallbackHolder holder = new CallbackHolder();
        Received first = new Received();
        holder.firstCallback = first;
        try_<String, String> pair = new try_<>("left", "right");

        new ResultRunnable(0, holder, pair).run();
        new ResultRunnable(1, holder, pair).run();
        assertEquals(Arrays.asList("right"), first.results);

        Received second = new Received();
        holder.secondCallback = second;
        new ResultRunnable(1, holder, pair).run();
        assertEquals(Arrays.asList("left"), second.results);
    }
}
