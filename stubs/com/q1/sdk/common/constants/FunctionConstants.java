// Stand-in for the overseas SDK's FunctionConstants: the functions a CommonConfig can configure.
package com.q1.sdk.common.constants;

public enum FunctionConstants {
    AD,
    CUSTOMER
}
