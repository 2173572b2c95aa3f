package com.q1.sdk.user.repository;

import com.q1.sdk.entity.UserInfo;

/**
 * The logged-in user, under the name the login flow uses. It is UserRepository2's store: both
 * read and write the same cached user.
 */
public class UserInfoRepository extends UserRepository2 {

    public void setUserInfo(UserInfo userInfo) {
        setUserInfo2(userInfo);
    }
}
