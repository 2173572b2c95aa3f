package com.q1.sdk.user.http;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.http.BaseApiRequest;
import com.q1.sdk.user.repository.UserRepository;

/**
 * Sends requests on behalf of the logged-in user (the session goes as the bearer token), e.g.
 * a request replayed after its session was refreshed.
 */
public class UserHttpClient extends BaseApiRequest {

    private static UserHttpClient instance;

    public static UserHttpClient getInstance() {
        if (instance == null) {
            instance = new UserHttpClient();
        }
        return instance;
    }

    @Override
    public String accessToken() {
        return CacheFactory.obtainRepository(UserRepository.class).getAccessToken();
    }
}
