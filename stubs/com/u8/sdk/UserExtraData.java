// Stand-in for the U8 SDK's UserExtraData: the role data a game submits to a channel. The project only
// passes it through deprecated no-op methods.
package com.u8.sdk;

public class UserExtraData {
}
