package com.q1.sdk.pay.entity;

/**
 * The backend's answer to an order request: code 1 means the order was made; orderid is the SDK
 * order id and url the pay page (or the sandbox notify link) for that order.
 */
public class OrderEntity {
    private int code;
    private String message;
    private String orderid;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "OrderEntity{code=" + code + ", message='" + message + "', orderid='" + orderid + "', url='" + url + "'}";
    }
}
