// Stand-in for the MSA OAID SDK's IdSupplier (1.0.10): the device ids.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
