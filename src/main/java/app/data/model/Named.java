package app.data.model;

/** A value that has a display name. */
public interface Named {
    String getName();
}
