// Stand-in for the maker's bundled lifecycle library (Observer): receives each value posted to an
// observable.
package com.q1.common.androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
