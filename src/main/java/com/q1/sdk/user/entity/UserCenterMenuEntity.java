/*
 * Models the menu as a tree: the entity holds the top entries, each entry holds typed SubItemsBean
 * items, and any level below that is kept as plain Objects. Show conditions stay as raw strings
 * that nothing here parses, and each getter returns the stored reference or null.
 */
package com.q1.sdk.user.entity;

import android.app.Activity;

import java.util.List;

/**
 * The user-center menu as configured for the game: its entries, each with a title, icon, jump
 * URL, sub items, show conditions ("key,type[,value]") and whether it needs a login.
 */
public class UserCenterMenuEntity {

    /**
     * Null until set or filled; setMenuEntry stores the given list itself, so later changes to
     * that list show here.
     */
    private List<MenuEntryBean> menuEntry;

    public List<MenuEntryBean> getMenuEntry() {
        return menuEntry;
    }

    public void setMenuEntry(List<MenuEntryBean> menuEntry) {
        this.menuEntry = menuEntry;
    }

    public static class MenuEntryBean {
        private String itemId;
        private int itemType;
        private String title;
        private String icon;
        private String url;
        private int isNeedLogin;
        private List<String> showCondition;
        private List<SubItemsBean> subItems;

        public String getItemId() {
            return itemId;
        }

        /**
         * An entry can be built in code through the setters for id, type, title, icon and url; its
         * login flag, conditions and sub items can only be read.
         */
        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsNeedLogin() {
            return isNeedLogin;
        }

        public List<String> getShowCondition() {
            return showCondition;
        }

        public List<SubItemsBean> getSubItems() {
            return subItems;
        }

        /** An item of an entry; it may hold further items (kept as parsed JSON) and text links. */
        public static class SubItemsBean {
            /**
             * SubItemsBean has getters only, so unlike an entry its values cannot be set through
             * this class's methods.
             */
            private String itemId;
            private String title;
            private String icon;
            private String url;
            private int isNeedLogin;
            private List<String> showCondition;
            /**
             * Items below this level are untyped: a caller gets Objects rather than SubItemsBean
             * and must convert each one itself.
             */
            private List<Object> subItems;
            private List<TextListBean> textList;

            public String getItemId() {
                return itemId;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public int getIsNeedLogin() {
                return isNeedLogin;
            }

            /** The item's show conditions, to be checked in the given activity. */
            public List<String> getShowCondition(Activity activity) {
                return showCondition;
            }

            public List<Object> getSubItems() {
                return subItems;
            }

            public List<TextListBean> getTextList() {
                return textList;
            }
        }

        /**
         * Nested in MenuEntryBean rather than SubItemsBean, although only SubItemsBean holds a
         * list of it, so outside code names it MenuEntryBean.TextListBean.
         */
        public static class TextListBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
