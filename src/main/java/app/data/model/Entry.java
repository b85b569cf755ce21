package app.data.model;

/** One loaded data entry handed to an entry callback. */
public class Entry {
}
