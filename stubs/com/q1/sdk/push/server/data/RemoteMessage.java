// Stand-in for the overseas SDK's RemoteMessage: a push message delivered to the game (the stand-in receives none).
package com.q1.sdk.push.server.data;

public class RemoteMessage {
}
