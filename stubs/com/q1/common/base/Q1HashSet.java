// Stand-in for the maker's common library (Q1HashSet): a HashSet subclass, serialisable by Gson
// like any set.
package com.q1.common.base;

import java.util.HashSet;

public class Q1HashSet<E> extends HashSet<E> {
}
