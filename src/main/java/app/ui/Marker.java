package app.ui;

/**
 * Interface without members.
 */
public interface Marker {
}
