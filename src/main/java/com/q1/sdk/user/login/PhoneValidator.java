package com.q1.sdk.user.login;

import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.usecase.interf.IUseCase;

/** Checks a phone number typed by the user (non-empty, 11 digits); a tip is shown when it fails. */
public class PhoneValidator implements IUseCase {

    public boolean validate(String phone, ToastCode.CodeModule type) {
        return CacheFactory.obtainUseCase(LoginUseCase.class).isValidPhone(phone, type);
    }
}
