package com.q1.sdk.common.entity;

/**
 * A navigation request from a web page: the map app to use and the destination.
 */
public class MapInfo {
    private int typeMap;
    private String toAddress;
    private String toLatitude;
    private String toLongitude;

    public MapInfo() {
    }

    public MapInfo(int typeMap) {
        this.typeMap = typeMap;
    }

    public int getTypeMap() {
        return typeMap;
    }

    public void setTypeMap(int typeMap) {
        this.typeMap = typeMap;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public String getToLongitude() {
        return toLongitude;
    }
}
