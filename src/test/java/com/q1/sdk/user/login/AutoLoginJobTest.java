package com.q1.sdk.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Auto login: with the auto-login flag (set by the no-UI login) the game's login logs in again
 * with the latest account and password of the saved list, without a page; an account-page login
 * alone keeps the page. Logout without payload keeps the saved list, as a new start finds it.
 */
@RunWith(UnityHostRunner.class)
public class AutoLoginJobTest {
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
    }

    @After
    public void close() {
        host.close();
    }

    private int logins() {
        int n = 0;
        for (BaseObj obj : host.received()) {
            if (obj.getEventId() == EventCode.X_01_00_01_00001.getNumber() && obj.getBaseData().getResult() == 0) {
                n++;
            }
        }
        return n;
    }

    private void loginOnTheAccountPage() {
        host.exec("X_01_00_01_00001");
        host.exec("type account_input player01");
        host.exec("type password_input secret123");
        host.exec("click btn_login_bc_la02");
        assertEquals(1, logins());
    }

    @Test
    public void withTheAutoLoginFlagTheGamesLoginUsesTheLatestSavedAccountWithoutAPage() {
        loginOnTheAccountPage();
        // The flag the no-UI login sets (NoUiLoginUseCase); the backend stand-in's recommended
        // accounts are not registered, so that login itself cannot run here.
        CacheFactory.obtainRepository(UserRepository.class).setAutoLogin(true);

        host.exec("X_01_00_01_00002");
        host.exec("X_01_00_01_00001");

        assertEquals(2, logins());
        assertEquals("player01", CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getUserName());
        assertFalse(host.texts().toString(), host.texts().contains("忘记密码"));
    }

    @Test
    public void aRefusedSavedPasswordIsClearedAndThePageOpens() {
        loginOnTheAccountPage();
        CacheFactory.obtainRepository(UserRepository.class).setAutoLogin(true);
        AccountRepository accounts = CacheFactory.obtainRepository(AccountRepository.class);
        AccountInfo.Account saved = accounts.getFirstAccount();
        saved.setPassword("changed99");
        accounts.addAccount(saved);

        host.exec("X_01_00_01_00002");
        host.exec("X_01_00_01_00001");

        assertEquals(1, logins());
        assertEquals("", CacheFactory.obtainRepository(UserRepository.class).getSavedPassword());
        assertTrue(host.texts().toString(), host.texts().contains("忘记密码"));
    }

    @Test
    public void anAccountPageLoginAloneShowsThePageOnTheNextLogin() {
        loginOnTheAccountPage();
        assertEquals("player01", CacheFactory.obtainRepository(UserRepository.class).getSavedUsername());

        host.exec("X_01_00_01_00002");
        host.exec("X_01_00_01_00001");

        assertEquals(1, logins());
        assertTrue(host.texts().toString(), host.texts().contains("忘记密码"));
    }
}
