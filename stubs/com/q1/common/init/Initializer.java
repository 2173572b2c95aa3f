// Stand-in for the maker's start-up library (init.Initializer): one start-up component; its
// dependencies are initialised before create is called, each component once per process.
package com.q1.common.init;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
