// Stand-in for the maker's start-up library (init.instance.UtilsInitializer): gives the common
// utilities the application context (Q1ContextWrapper, which then tracks the activities).
package com.q1.common.init.instance;

import android.content.Context;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.init.Initializer;

import java.util.Collections;
import java.util.List;

public class UtilsInitializer implements Initializer<Context> {
    @Override
    public Context create(Context context) {
        Q1ContextWrapper.setContext(context);
        return Q1ContextWrapper.getContext();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
