/*
 * Robolectric tests of small runnables that pass results to callbacks kept in holder objects, and
 * of ServiceWaiter, which receives a bound service's binder through a queue. An int argument picks
 * which callback gets the value. The runnables are run directly, so only the service test needs
 * the main looper.
 */
package cn.lloyd.savage;

import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import app.ad.util.ServiceWaiter;

import app.data.callback.ResultCallback;
import app.data.model.Entry;
import app.data.model.Named;
import app.data.model.handler.CallbackHolder;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.ListMapRunnable;
import unnamed.ResultHolder;
import unnamed.ResultRunnable;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnablesTest {

    /**
     * Records every onResult value in order, so tests can check what arrived and how many times.
     */
    private static final class Received implements ResultCallback {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onResult(Object result) {
            results.add(result);
        }
    }

    /**
     * A Named with a fixed name, used to build the pairs the list runnable maps.
     */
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
        // Runs once before any callback is set: with a null listCallback it must return quietly,
        // or the test would throw here.
        new ListMapRunnable(0, holder, Arrays.asList(new Pair<>(named("a"), 1))).run();
        Received lists = new Received();
        Received entries = new Received();
        holder.listCallback = lists;
        holder.entryCallback = entries;

        // With callbacks set, the mapped list keeps the size and order of the input: the pair (b,
        // 2) comes out with the Named's name first and 2 second.
        new ListMapRunnable(0, holder, Arrays.asList(new Pair<>(named("a"), 1), new Pair<>(named("b"), 2))).run();
        List<?> mapped = (List<?>) lists.results.get(0);
        assertEquals(2, mapped.size());
        Pair<?, ?> second = (Pair<?, ?>) mapped.get(1);
        assertEquals("b", second.getFirst());
        assertEquals(2, second.getSecond());

        Entry entry = new Entry();
        // Type 1 takes the entry path and passes the same Entry object to entryCallback.
        new ListMapRunnable(1, holder, entry).run();
        assertSame(entry, entries.results.get(0));
    }

    @Test
    public void resultRunnableHandsSecondToFirstCallbackAndFirstToSecond() {
        CallbackHolder holder = new CallbackHolder();
        Received first = new Received();
        holder.firstCallback = first;
        Pair<String, String> pair = new Pair<>("left", "right");

        // Type 0 hands the pair's second value to firstCallback. Type 1 with no secondCallback set
        // does nothing, so only right is recorded.
        new ResultRunnable(0, holder, pair).run();
        new ResultRunnable(1, holder, pair).run();
        assertEquals(Arrays.asList("right"), first.results);

        Received second = new Received();
        holder.secondCallback = second;
        // Once secondCallback is set, type 1 hands it the pair's first value.
        new ResultRunnable(1, holder, pair).run();
        assertEquals(Arrays.asList("left"), second.results);
    }

    @Test
    public void serviceWaiterHandsTheBoundServicesBinderToTheWaitingCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, IndependentProcessDownloadService.class);
        ServiceController<IndependentProcessDownloadService> service = Robolectric.buildService(IndependentProcessDownloadService.class, intent).create();
        IBinder binder = service.get().onBind(intent);
        // Robolectric returns this binder for any bindService call on the component, so the
        // connection gets the service's own onBind result.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        ServiceWaiter waiter = new ServiceWaiter(null);
        app.bindService(intent, waiter, Context.BIND_AUTO_CREATE);
        // The connection callback is posted to the main looper, so it has to be idled before the
        // queue holds the binder.
        shadowOf(Looper.getMainLooper()).idle();
        // The poll waits at most 1 s and returns null if no binder arrives, so the test then fails
        // instead of hanging.
        assertSame(binder, waiter.binderQueue.poll(1, TimeUnit.SECONDS));
        service.destroy();
    }
}
