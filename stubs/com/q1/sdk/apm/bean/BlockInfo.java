// Stand-in for the maker's APM library (bean.BlockInfo): a main-thread block. This stand-in watches
// crashes only, so it never raises one.
package com.q1.sdk.apm.bean;

public class BlockInfo {
}
