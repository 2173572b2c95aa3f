// Stand-in for the maker's thread library (ThreadPoolType): the kinds of pool a task can be run on.
package com.q1.common.thread.wheel;

public enum ThreadPoolType {
    /** The main (UI) thread, through the main Looper. */
    MAIN,
    /** A cached pool for blocking work (disk, network). */
    IO,
    /** A fixed pool sized to the processors for short computing work. */
    CORE
}
