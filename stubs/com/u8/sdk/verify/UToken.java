// Stand-in for the U8 SDK's UToken: a channel login token. The project only returns it (as null) from a
// deprecated method.
package com.u8.sdk.verify;

public class UToken {
}
