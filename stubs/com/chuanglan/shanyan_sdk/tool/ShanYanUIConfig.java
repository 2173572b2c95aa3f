// Stand-in for the Shanyan one-key login SDK's ShanYanUIConfig: how the authorization page looks.
// The stand-in page (see OneKeyLoginManager) uses the texts, colours, sizes (dp), drawables, the
// privacy state and the custom views; placement details the page does not lay out are accepted and ignored.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {
    public boolean dialog;
    public int dialogWidth;
    public int dialogHeight;
    public float dimAmount = 0.5f;
    public Drawable background;
    public int navColor = Color.WHITE;
    public String navText = "";
    public int navTextColor = Color.BLACK;
    public int navReturnOffsetRightX;
    public Drawable navReturnImage;
    public boolean navReturnHidden;
    public int navReturnWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int navReturnHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public boolean logoHidden;
    public int numberColor = Color.BLACK;
    public int numberOffsetY;
    public int numberSize = 18;
    public String logBtnText = "";
    public int logBtnTextColor = Color.WHITE;
    public Drawable logBtnImage;
    public int logBtnOffsetY;
    public int logBtnTextSize = 15;
    public int logBtnWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int logBtnHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public final String[] privacyNames = new String[3];
    public final String[] privacyUrls = new String[3];
    public int privacyBaseColor;
    public int privacyLinkColor;
    public boolean privacyUnderline;
    public Drawable uncheckedImage;
    public Drawable checkedImage;
    public boolean privacyChecked;
    public int privacyOffsetBottomY;
    public int privacyTextSize = 10;
    public String privacyPrefix = "";
    public int privacyOffsetX;
    public String privacyToast = "";
    public final List<CustomView> customViews = new ArrayList<>();

    private ShanYanUIConfig() {
    }

    /** Called when a custom view of the page is clicked. */
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    /** A view the app adds to the page; isFinish closes the page when it is clicked. */
    public static final class CustomView {
        public final View view;
        public final boolean isFinish;
        public final boolean type;
        public final CustomViewListener listener;

        CustomView(View view, boolean isFinish, boolean type, CustomViewListener listener) {
            this.view = view;
            this.isFinish = isFinish;
            this.type = type;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        /**
         * offsetX, offsetY and isBottom are dropped here, so a dialog page always sits at the
         * default Dialog position. The Shanyan SDK uses them to shift the dialog or pin it to the
         * bottom.
         */
        public Builder setDialogTheme(boolean isDialog, int width, int height, int offsetX, int offsetY, boolean isBottom) {
            config.dialog = isDialog;
            config.dialogWidth = width;
            config.dialogHeight = height;
            return this;
        }

        public Builder setDialogDimAmount(float dimAmount) {
            config.dimAmount = dimAmount;
            return this;
        }

        public Builder setAuthBGImgPath(Drawable background) {
            config.background = background;
            return this;
        }

        public Builder setNavColor(int color) {
            config.navColor = color;
            return this;
        }

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setNavTextColor(int color) {
            config.navTextColor = color;
            return this;
        }

        public Builder setNavReturnBtnOffsetRightX(int offset) {
            config.navReturnOffsetRightX = offset;
            return this;
        }

        public Builder setNavReturnImgPath(Drawable image) {
            config.navReturnImage = image;
            return this;
        }

        public Builder setNavReturnImgHidden(boolean hidden) {
            config.navReturnHidden = hidden;
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            config.navReturnWidth = width;
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            config.navReturnHeight = height;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        /**
         * The enter and exit animations are ignored here. The Shanyan SDK plays them when its
         * authorization page opens and closes.
         */
        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numberOffsetY = offsetY;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable image) {
            config.logBtnImage = image;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            config.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyNames[0] = name;
            config.privacyUrls[0] = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyNames[1] = name;
            config.privacyUrls[1] = url;
            return this;
        }

        public Builder setAppPrivacyThree(String name, String url) {
            config.privacyNames[2] = name;
            config.privacyUrls[2] = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public Builder setPrivacyNameUnderline(boolean underline) {
            config.privacyUnderline = underline;
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean atLast) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable image) {
            config.uncheckedImage = image;
            return this;
        }

        public Builder setCheckedImgPath(Drawable image) {
            config.checkedImage = image;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyChecked = checked;
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int offsetY) {
            config.privacyOffsetBottomY = offsetY;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            return this;
        }

        /**
         * Only the prefix is kept; and1, and2, and3 and suffix are dropped. The page therefore
         * shows the prefix followed by the agreement names separated by spaces, while the Shanyan
         * SDK puts the connectors between the names and the suffix after them.
         */
        public Builder setPrivacyText(String prefix, String and1, String and2, String and3, String suffix) {
            config.privacyPrefix = prefix;
            return this;
        }

        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) {
            return this;
        }

        public Builder setPrivacyGravityHorizontalCenter(boolean center) {
            return this;
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            config.privacyOffsetX = offsetX;
            return this;
        }

        public Builder setPrivacyCustomToastText(String text) {
            config.privacyToast = text;
            return this;
        }

        /**
         * This and the other slogan setters below store nothing, and the page draws no carrier
         * slogan. The Shanyan page shows that slogan unless it is hidden.
         */
        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            return this;
        }

        public Builder setSloganTextSize(int size) {
            return this;
        }

        public Builder setShanYanSloganHidden(boolean hidden) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        public Builder addCustomView(View view, boolean isFinish, boolean type, CustomViewListener listener) {
            config.customViews.add(new CustomView(view, isFinish, type, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
