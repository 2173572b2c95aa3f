// Stand-in for the overseas SDK's AihelpCallback: the customer-service (AIHelp) events: start-up, unread messages, network check.
package com.q1.sdk.customer.server.ipm;

public interface AihelpCallback {
    void onAIHelpInitialized(boolean isSuccess, String message);

    void onOperationUnreadChanged(boolean hasUnread);

    void onNetworkCheckResult(String result);

    void onMessageCountArrived(int count);
}
