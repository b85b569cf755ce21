/*
 * Maps task ids to their options in a ConcurrentHashMap, so entries can be added and removed from
 * several threads; getTaskIds returns a copy of the keys.
 */
package app.download.sdk.core.service.option;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Options of every task the task manager knows, by task id.
 */
public class TaskOptionRegistry {

    public final Map<Integer, TaskOption> options = new ConcurrentHashMap<>();

    public Collection<Integer> getTaskIds() {
        return new ArrayList<>(options.keySet());
    }
}
