// Stand-in for the overseas SDK's ProductCachedResult: the products kept from the last query.
package com.q1.sdk.pay.server.data;

import java.util.List;

public class ProductCachedResult {
    private final List<ProductDetail> productInfoList;

    public ProductCachedResult(List<ProductDetail> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public List<ProductDetail> getProductInfoList() {
        return productInfoList;
    }
}
