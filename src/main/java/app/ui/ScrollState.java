/*
 * Names the three scroll states: idle, touch scroll and fling.
 */
package app.ui;

public enum ScrollState {
    SCROLL_STATE_IDLE,
    SCROLL_STATE_TOUCH_SCROLL,
    SCROLL_STATE_FLING
}
