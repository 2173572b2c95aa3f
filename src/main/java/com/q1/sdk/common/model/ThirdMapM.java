package com.q1.sdk.common.model;

import com.q1.sdk.common.interf.ThirdMapC;

/**
 * The map page keeps no data of its own.
 */
public class ThirdMapM implements ThirdMapC.M {
}
