// Stand-in for the overseas SDK's ProductDetail: one store product as a query answers it.
package com.q1.sdk.pay.server.data;

public class ProductDetail {
    private final String productId;
    private final String type;
    private final String localePrice;
    private final String amount;
    private final String countryCode;
    private final String localCurrencySymbol;
    private final String name;
    private final String productType;

    public ProductDetail(String productId, String type, String localePrice, String amount, String countryCode,
                         String localCurrencySymbol, String name, String productType) {
        this.productId = productId;
        this.type = type;
        this.localePrice = localePrice;
        this.amount = amount;
        this.countryCode = countryCode;
        this.localCurrencySymbol = localCurrencySymbol;
        this.name = name;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getLocalePrice() {
        return localePrice;
    }

    public String getAmount() {
        return amount;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocalCurrencySymbol() {
        return localCurrencySymbol;
    }

    public String getName() {
        return name;
    }

    public String getProductType() {
        return productType;
    }
}
