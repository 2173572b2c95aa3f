// Stand-in for the MSA OAID SDK's IIdentifierListener of this package: 1.1.0 and later hand the device ids to
// onSupport, 1.0.23 to 1.0.30 to OnSupport with whether they are supported.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);

    void OnSupport(boolean isSupported, IdSupplier supplier);
}
