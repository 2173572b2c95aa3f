/*
 * Holds one permission's display name and description and is Serializable, so it can travel in a
 * fragment argument Bundle through putSerializable and come back through getSerializable on the
 * detail screen.
 */
package com.q1.sdk.pop.entity;

import java.io.Serializable;

public class PermissionDetailEntity implements Serializable {
    /**
     * 权限名
     */
    private String permissionName;

    /**
     * 权限描述
     */
    private String permissionDes;

    public String getPermissionDes() {
        return permissionDes;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionDes(String permissionDes) {
        this.permissionDes = permissionDes;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    @Override
    public String toString() {
        // Only the name is wrapped in quotes in this output.
        return "PermissionDetailEntity{" +
                "permissionName='" + permissionName + '\'' +
                ", permissionDes=" + permissionDes +
                '}';
    }
}
