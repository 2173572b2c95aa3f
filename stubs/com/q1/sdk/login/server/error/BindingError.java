// Stand-in for the overseas SDK's BindingError: a failed binding of a third-party account.
package com.q1.sdk.login.server.error;

public class BindingError extends LoginError {
    public BindingError(String errorCode, String tipMessage, String errorMessage) {
        super(errorCode, tipMessage, errorMessage);
    }
}
