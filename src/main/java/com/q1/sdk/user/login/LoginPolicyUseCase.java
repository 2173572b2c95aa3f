/*
 * Answers yes/no questions about which login pages, login ways and entries to offer. Each check
 * reads the init config cached in ConfigRepository at the moment of the call, and the class keeps
 * no fields, so results always follow whatever config is cached then. Single-value settings are
 * compared with one exact code. List settings are tested for membership, with a missing or empty
 * list counting as off. The named ways and show* entries delegate to the login_logic and switch
 * checks, so changing which setting drives an entry means editing only its delegate.
 */
package com.q1.sdk.user.login;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;

import java.util.List;

public class LoginPolicyUseCase implements IUseCase {

    /**
     * Fetches the login_logic list again on every call. For example, a list of [1, 4] gives true
     * for 4 and false for 5, and a null or empty list gives false for every code.
     */
    private boolean isLoginLogicEnabled(int logicValue){
        List<Integer> logic = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginLogic();
        if (logic == null || logic.size() == 0) return false;
        return logic.contains(logicValue);
    }

    /**
     * Applies the same null-or-empty-is-off rule to whichever third-party list the caller passes
     * in, so the main-page and second-page checks share one rule.
     */
    private boolean containsLoginType(int type, List<Integer> method){
        if (method == null || method.size() == 0) return false;
        return method.contains(type);
    }

    /**
     * Each second-page check compares the same value with one code, so at most one of the four is
     * true at a time. A value such as 3 or 0 makes all four false.
     */
    public boolean isLoginSecondPageOne(){//LoginSecondPage
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginSecondPage() == 1;
    }

    public boolean isLoginSecondPageTwo(){
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginSecondPage() == 2;
    }

    public boolean isLoginSecondPageFour(){
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginSecondPage() == 4;
    }

    public boolean isLoginSecondPageFive(){
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginSecondPage() == 5;
    }

    /**
     * Tests the main-page third-party list for codes 1 to 4; a code absent from the list reads
     * false.
     */
    public boolean isMainThirdPartyOne(){//LoginMainPageThirdParty
        return containsLoginType(1,CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginMainPageThirdParty());
    }

    public boolean isMainThirdPartyTwo(){
        return containsLoginType(2,CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginMainPageThirdParty());
    }

    public boolean isMainThirdPartyThree(){
        return containsLoginType(3,CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginMainPageThirdParty());
    }

    public boolean isMainThirdPartyFour(){
        return containsLoginType(4,CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginMainPageThirdParty());
    }

    /**
     * Reads the separate second-page third-party list. A code can therefore be on for one page and
     * off for the other.
     */
    public boolean isSecondThirdPartyOne(){//LoginSecondPageThirdParty
        return containsLoginType(1,CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginSecondPageThirdParty());
    }

    public boolean isSecondThirdPartyTwo(){
        return containsLoginType(2,CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginSecondPageThirdParty());
    }

    public boolean isSecondThirdPartyThree(){
        return containsLoginType(3,CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginSecondPageThirdParty());
    }

    public boolean isSecondThirdPartyFour(){
        return containsLoginType(4,CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getLoginSecondPageThirdParty());
    }

    /** login_logic = 4 */
    public boolean isLoginLogicFourEnabled(){
        return isLoginLogicEnabled(4);
    }

    /** login_logic = 5 */
    public boolean isLoginLogicFiveEnabled(){
        return isLoginLogicEnabled(5);
    }

    /** login_logic = 6 */
    public boolean isLoginLogicSixEnabled(){
        return isLoginLogicEnabled(6);
    }

    /** login_logic = 8 */
    public boolean isLoginLogicEightEnabled(){
        return isLoginLogicEnabled(8);
    }

    /**独立入口模式 开关*/
    public boolean isIndependentEntrance(){
        // Only an exact value of 1 turns this switch on; 0, 2 or any other value means off.
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getIndependentEntrance() == 1;
    }

    /**游客登录模式 开关*/
    public boolean isVisitorLogin(){
        // The visitor switch uses the same rule: only 1 counts as on.
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getIsVisitorLogin() == 1;
    }

    /**
     * login_logic = 2
     */
    public boolean isLoginLogicTwoEnabled(){
        return isLoginLogicEnabled(2);
    }

    /**
     * login_logic = 1
     */
    public boolean isLoginLogicOneEnabled(){
        return isLoginLogicEnabled(1);
    }

    /**
     * login_logic = 3
     */
    public boolean isLoginLogicThreeEnabled(){
        return isLoginLogicEnabled(3);
    }

    /**
     * The login ways whose saved accounts the local account list shows (AccountUseCase): WeChat is
     * login_logic 4 and QQ 5; no setting offers an Alipay or Weibo login, so those are off.
     */
    public boolean isWechatLoginEnabled(){
        return isLoginLogicFourEnabled();
    }

    public boolean isQqLoginEnabled(){
        return isLoginLogicFiveEnabled();
    }

    public boolean isAlipayLoginEnabled(){
        // Returns false whatever the config says.
        return false;
    }

    public boolean isWeiboLoginEnabled(){
        return false;
    }

    /**
     * Entries under the one-key login page, each on the switch of its login way: WeChat 4, QQ 5,
     * TapTap 6, Douyin 8, phone 1, account 2 (login_logic), guest the visitor switch and quick login
     * the independent-entrance switch.
     */
    public boolean showWxLogin(){
        return isLoginLogicFourEnabled();
    }

    public boolean showQqLogin(){
        return isLoginLogicFiveEnabled();
    }

    public boolean showTapLogin(){
        return isLoginLogicSixEnabled();
    }

    public boolean showDouYinLogin(){
        return isLoginLogicEightEnabled();
    }

    public boolean showPhoneLogin(){
        return isLoginLogicOneEnabled();
    }

    public boolean showAccountLogin(){
        return isLoginLogicTwoEnabled();
    }

    public boolean showGuestLogin(){
        return isVisitorLogin();
    }

    public boolean showQuickLogin(){
        return isIndependentEntrance();
    }
}
