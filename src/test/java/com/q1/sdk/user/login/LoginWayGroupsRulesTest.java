/*
 * Saves four accounts of types 7 to 10 through AccountRepository. It then rewrites the init
 * config's loginLogic list by reflection and reads AccountUseCase's local account list, to see
 * which saved groups each switch lets through.
 */
package com.q1.sdk.user.login;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.repository.AccountRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local account list shows a saved group only while its login way is on: group 8 under
 * WeChat (login_logic 4), group 7 under QQ (5); groups 9 (Alipay) and 10 (Weibo) have no switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginWayGroupsRulesTest {

    /**
     * Sets the private loginLogic field of the cached init config to the given values and returns
     * the usernames of the local account list in order. Each call replaces the list set by the
     * previous call.
     */
    private List<String> listedWith(Integer... loginLogic) throws Exception {
        Object config = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity();
        Field field = config.getClass().getDeclaredField("loginLogic");
        field.setAccessible(true);
        field.set(config, Arrays.asList(loginLogic));
        List<String> names = new ArrayList<>();
        for (AccountInfo.Account account : CacheFactory.obtainUseCase(AccountUseCase.class).getLocalAccountList()) {
            names.add(account.getUsername());
        }
        return names;
    }

    @Test
    public void eachGroupIsListedUnderTheLoginWayItsSwitchNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Q1ContextWrapper.setContext(app);
        Q1CacheUtils.init(app);
        // Saves one account per type, named group7 to group10, with user ids 10007 to 10010 and an
        // empty password.
        for (int type = 7; type <= 10; type++) {
            UserInfo user = new UserInfo();
            user.setUserId("1000" + type);
            CacheFactory.obtainRepository(AccountRepository.class).saveAccount("group" + type, "", type, user);
        }

        assertEquals(Arrays.asList("group8"), listedWith(4));
        assertEquals(Arrays.asList("group7"), listedWith(5));
        // Switches 6 and 8 turn on neither group 7 nor group 8, so nothing is listed, groups 9 and
        // 10 included.
        assertEquals(Arrays.asList(), listedWith(6, 8));
    }
}
