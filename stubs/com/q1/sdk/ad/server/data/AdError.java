// Stand-in for the overseas SDK ad module's AdError: why an ad could not be shown.
package com.q1.sdk.ad.server.data;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
