// Stand-in for the maker's bundled image library (glide request.target.SimpleTarget): receives the
// loaded resource on the main thread.
package com.q1.common.lib.glide.request.target;

import com.q1.common.lib.glide.request.transition.Transition;

public abstract class SimpleTarget<R> {
    public abstract void onResourceReady(R resource, Transition<? super R> transition);
}
