package com.q1.sdk.user.request;

import com.q1.common.util.HttpUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.http.BaseApiRequest;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.repository.UserRepository;

import java.util.Map;

/**
 * Session requests: a new pair of tokens for the given ones. The access token goes as the
 * bearer token, the refresh token as a parameter; the answer is a login answer.
 */
public class RequestLoginRepository extends BaseApiRequest {

    private static RequestLoginRepository instance;

    public static RequestLoginRepository getInstance() {
        if (instance == null) {
            instance = new RequestLoginRepository();
        }
        return instance;
    }

    @Override
    public String accessToken() {
        return CacheFactory.obtainRepository(UserRepository.class).getAccessToken();
    }

    /** fromGame marks a refresh the game asked for; it is sent along for the backend's records. */
    public void refreshSession(String accessToken, String refreshToken, final InnerCallback callback, boolean fromGame) {
        Map<String, Object> params = getPublicParams();
        params.put("refreshtoken", refreshToken);
        params.put("fromgame", fromGame ? 1 : 0);
        putSignParams(params, null);
        String url = Router.makeUrl(Router.Cmd.REFRESH_TAKENS);
        mHeaders.put("Authorization", "Bearer " + accessToken);
        setParentalControlActive();
        HttpUtils.postJson(url, params, mHeaders, getQ1ResponseCallback(url, false, "post", params,
                new InnerCallback<LoginEntity>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(LoginEntity data, String msg) {
                        callback.onSuccess(data, msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onFailure(code, msg);
                    }
                }));
    }
}
