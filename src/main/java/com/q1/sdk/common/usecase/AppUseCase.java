package com.q1.sdk.common.usecase;

import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.Locale;

/**
 * Facts about the app's surroundings sent with reports.
 */
public class AppUseCase implements IUseCase {

    /** The device's region setting, e.g. "CN" (the SDK asks for no location permission). */
    public String location() {
        String country = Locale.getDefault().getCountry();
        return country == null ? "" : country;
    }
}
