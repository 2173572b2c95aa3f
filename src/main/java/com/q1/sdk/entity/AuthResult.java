/*
 * Plain data holder: each field has one getter and one setter that store and return the value
 * without checks or conversion, so a field never set reads as 0, or null for the message.
 */
package com.q1.sdk.entity;

/**
 * Outcome of real-name authentication: result code, message, the auth level and the age found.
 */
public class AuthResult {

    private int result;
    private String message;
    private int idAuth;
    private int age;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIdAuth() {
        return idAuth;
    }

    public void setIdAuth(int idAuth) {
        this.idAuth = idAuth;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
