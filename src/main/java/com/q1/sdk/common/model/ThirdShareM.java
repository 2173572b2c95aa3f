package com.q1.sdk.common.model;

import com.q1.sdk.common.interf.ThirdShareC;

/**
 * The share page keeps no data of its own.
 */
public class ThirdShareM implements ThirdShareC.M {
}
