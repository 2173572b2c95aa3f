package com.q1.sdk.user.entity;

import com.q1.sdk.user.ui.weight.slidinglist.SlideView;

/** One row of the account history list: the saved account and the sliding row that shows it. */
public class HistoryAccountEntity {

    private AccountInfo.Account historyAccount;
    private SlideView slideView;

    public AccountInfo.Account getHistoryAccount() {
        return historyAccount;
    }

    public void setHistoryAccount(AccountInfo.Account historyAccount) {
        this.historyAccount = historyAccount;
    }

    public void setSlideView(SlideView slideView) {
        this.slideView = slideView;
    }
}
