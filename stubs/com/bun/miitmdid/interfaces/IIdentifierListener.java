// Stand-in for the MSA OAID SDK's IIdentifierListener (1.1.0 and later): hears the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
