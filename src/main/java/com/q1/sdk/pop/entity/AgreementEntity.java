package com.q1.sdk.pop.entity;

/**
 * One agreement in the terms list: its title and the page type WebHelper opens for it
 * (1 privacy policy, 2 user agreement, 3 children's privacy, 4 personal info list, 5 shared info
 * list).
 */
public class AgreementEntity {

    private final String title;
    private final int type;

    public AgreementEntity(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
