// Stand-in for the overseas SDK ad module's LoadAdError: why an ad could not be loaded.
package com.q1.sdk.ad.server.data;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
