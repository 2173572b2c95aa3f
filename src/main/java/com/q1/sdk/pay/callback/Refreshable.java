package com.q1.sdk.pay.callback;

/**
 * A view that can drop its current selection when another discount has been chosen.
 */
public interface Refreshable {
    void refresh();
}
