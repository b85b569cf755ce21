/*
 * Runs one of two deferred deliveries of data to callbacks on a ResultHolder, and the action code
 * chooses which. Action 0 turns a list of pairs whose first items are Named into pairs of that
 * name and the original second item. It then hands the new list to listCallback. Action 1 passes
 * an Entry straight to entryCallback.
 */
package unnamed;

import app.data.callback.ResultCallback;
import app.data.model.Entry;
import app.data.model.Named;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ListMapRunnable implements Runnable {
    // Selects which of the bundled actions this instance runs.
    public final int action;
    public final Object target;
    /**
     * Holds a List of Pair for action 0 or an Entry for action 1, and the cast in run depends on
     * this match.
     */
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ResultHolder Data = (ResultHolder) this.target;
                List it = (List) this.payload;
                ResultCallback resultCallback = Data.listCallback;
                // When no list callback is set, the list is not converted at all and nothing is
                // delivered.
                if (resultCallback != null) {
                    // Kotlin sizes this from the input's size when it is a Collection, otherwise
                    // from the default of 10.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    // Replace each pair's first element by its name, keeping the second.
                    for (Pair pair : (Iterable<Pair>) it) {
                        arrayList.add(new Pair(((Named) pair.getFirst()).getName(), pair.getSecond()));
                    }
                    resultCallback.onResult(arrayList);
                    return;
                }
                return;
            case 1:
                ResultHolder Data2 = (ResultHolder) this.target;
                Entry entry = (Entry) this.payload;
                // entryCallback must be set before this runs, since it is called without a null
                // check.
                Data2.entryCallback.onResult(entry);
                return;
            default:
                throw null;
        }
    }

    public ListMapRunnable(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }
}
