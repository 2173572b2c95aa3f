/*
 * Converts a raw byte payload into a typed value; UnityManager's parsers implement it.
 */
package com.q1.sdk.unity.plugin;

public interface ParseBaseAdapter<T> {
    T parse(byte[] data);
}
