// Stand-in for the MSA OAID SDK's IdSupplier (1.1.0 and later): the device ids and whether the
// device supports them.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
