// Stand-in for the U8 SDK's U8InitListener. The project only takes it in a deprecated no-op method.
package com.u8.sdk.platform;

public interface U8InitListener {
}
