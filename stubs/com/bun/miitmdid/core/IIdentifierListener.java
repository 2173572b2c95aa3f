// Stand-in for the MSA OAID SDK's IIdentifierListener (1.0.10): hears whether ids are supported.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupported, IdSupplier supplier);
}
