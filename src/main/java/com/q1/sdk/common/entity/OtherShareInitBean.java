package com.q1.sdk.common.entity;

/**
 * How the share page shows its QQ and WeChat entries: visibility of each entry's two views
 * (icon/text and the "not installed" hint) and the text colour.
 */
public class OtherShareInitBean {
    private final int qqVisibility;
    private final int qqHintVisibility;
    private final int wxVisibility;
    private final int wxHintVisibility;
    private final int qqTextColor;
    private final int wxTextColor;

    public OtherShareInitBean(int qqVisibility, int qqHintVisibility, int wxVisibility,
                              int wxHintVisibility, int qqTextColor, int wxTextColor) {
        this.qqVisibility = qqVisibility;
        this.qqHintVisibility = qqHintVisibility;
        this.wxVisibility = wxVisibility;
        this.wxHintVisibility = wxHintVisibility;
        this.qqTextColor = qqTextColor;
        this.wxTextColor = wxTextColor;
    }

    public int getQqVisibility() {
        return qqVisibility;
    }

    public int getQqHintVisibility() {
        return qqHintVisibility;
    }

    public int getWxVisibility() {
        return wxVisibility;
    }

    public int getWxHintVisibility() {
        return wxHintVisibility;
    }

    public int getQqTextColor() {
        return qqTextColor;
    }

    public int getWxTextColor() {
        return wxTextColor;
    }
}
