// Stand-in for the maker's bundled image library (glide request.transition.Transition): how a
// loaded resource is shown; this stand-in shows it at once and passes no transition.
package com.q1.common.lib.glide.request.transition;

public interface Transition<R> {
}
