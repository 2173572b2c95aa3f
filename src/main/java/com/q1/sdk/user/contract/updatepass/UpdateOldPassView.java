package com.q1.sdk.user.contract.updatepass;

/** What the update-old-password presenter offers its view. */
public interface UpdateOldPassView {
    void verifyOldPass(String password);

    void showTip(String content);

    void jumpToUpdatePass(String oldPass);

    void showNextStep();
}
