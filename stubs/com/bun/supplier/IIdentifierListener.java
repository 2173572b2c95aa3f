// Stand-in for the MSA OAID SDK's IIdentifierListener (1.0.13): hears whether ids are supported.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
