/*
 * Keeps the current user, the last non-simulated user and a simulated user both in memory and in
 * SPUtils string storage as Gson JSON, behind one lazily created instance. Reads try the in-memory
 * field first and fall back to the stored JSON. Writes set the field and then the store, so the
 * two stay in step. logout swaps in the simulated user, and isLogin is true only for a present,
 * non-simulated user.
 */
package com.obberex.app.beanlib;

import android.content.Context;
import android.text.TextUtils;

import com.obberex.app.baselib.tool.GsonUtil;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;

public class UserManager {

    /**
     * volatile is needed so a thread passing the unlocked first check in getInstance never sees a
     * half-built instance.
     */
    public static volatile UserManager sInstance;
    private UserInfoBean userEntity;

    /**
     * 最近使用过的非模拟用户信息
     */
    private UserInfoBean userEntityNearBy;
    private Context context;
    private static final String USER_ENTITY = "user_entity";

    private static final String USER_ENTITY_NEARBY = "user_entity_nearby";

    private static final String USER_SIMULATE_ENTITY = "user_simulate_entity";
    /**
     * 是否提交申请注销，-1表示需要从本地重新读取
     */

    private String isSendDeleteAccountRequest = "-1";

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null)
                    sInstance = new UserManager();
            }
        }
        return sInstance;
    }

    private void setUserEntity(UserInfoBean entity) {
        setUserEntity(entity, true);
    }
    public void changeToSimulateEntity() {
        saveUserEntity(getSimulateEntity());
    }


    /**
     * 专用于获取模拟用户
     *
     * @return 模拟用户
     */
    public UserInfoBean getSimulateEntity() {
        String strBs = SPUtils.getString(USER_SIMULATE_ENTITY, "");
        if (!TextUtils.isEmpty(strBs)) {
            return GsonUtil.fromJson(strBs, UserInfoBean.class);
        }
        return null;
    }

    /**
     * 获取本地的用户信息模型
     */
    public UserInfoBean getUserEntity() {
        //从缓存获取
        if (userEntity == null) {
            // The store is read only while the field is null; once it is set, later calls return
            // the same object even if the stored JSON changes.
            String strBs = SPUtils.getString(USER_ENTITY, "");
            if (!TextUtils.isEmpty(strBs)) {

                userEntity = GsonUtil.fromJson(strBs, UserInfoBean.class);
                setUserEntity(userEntity);
            }
        }
        return userEntity;
    }


    public UserInfoBean getUserEntityNearBy() {
        // Rereads the store on every call; if the entry is empty, it returns the value parsed on
        // an earlier call, or null if there was none.
        String strBs = SPUtils.getString(USER_ENTITY_NEARBY, "");
        if (!TextUtils.isEmpty(strBs)) {
            userEntityNearBy = GsonUtil.fromJson(strBs, UserInfoBean.class);
        }
        return userEntityNearBy;
    }

    public void initUser(Context context) {
        this.context = context;

        String strBs = SPUtils.getString(USER_ENTITY, "");
        if (!TextUtils.isEmpty(strBs)) {
            userEntity = GsonUtil.fromJson(strBs, UserInfoBean.class);
            setUserEntity(userEntity);
        }
    }

    /**
     * 获取是否提交申请注销
     */

    public String isSendDeleteAccountRequest() {
        // -1 marks the flag as not yet read. The stored value defaults to 1 when the
        // DeleteAccountInfo key is absent, and after one read the cached value is returned until
        // logout resets it.
        if ("-1".equals(isSendDeleteAccountRequest)) {
            isSendDeleteAccountRequest = SPUtils.getString("DeleteAccountInfo", "1");
        }
        return isSendDeleteAccountRequest;
    }


    /**
     * 切换到模拟用户
     */
    public void logout() {

        //判断是否为模拟用户，如果已为模拟用户则不需要重复切换
        if (userEntity != null && userEntity.isSimulate()) {
            return;
        }
        //user_entity中保存模拟账号

        //切换为模拟用户
        setUserEntity(getSimulateEntity());

        // Copies the stored simulated JSON as-is into the current-user slot, so a later
        // getUserEntity or initUser reloads the simulated user; if none was saved, the slot
        // becomes empty.
        SPUtils.putApplyString(USER_ENTITY, SPUtils.getString(USER_SIMULATE_ENTITY, ""));
        // Makes the next isSendDeleteAccountRequest call read the flag from storage again.
        isSendDeleteAccountRequest = "-1";
    }

    /**
     * 保存登录信息
     * 注意：退出则不采用此方法
     */
    public void saveUserEntity(UserInfoBean entity) {
        //如果是模拟账号，同时更新模拟账号信息
        if (entity != null && entity.isSimulate()) {
            // The simulated slot gets the same entity, so getSimulateEntity and logout return the
            // updated version.
            saveUserSimulateEntity(entity);
        }

        saveUserEntity(entity, true);
    }

    /**
     * 登录成功之后更新用户信息中的国家和语言
     */
    public void updateUserInfoCL(String country, String language) {
        //获取当前用户
        UserInfoBean userEntity = this.userEntity;
        if (userEntity == null) {
            return;
        }
        //更新国家和语言
        userEntity.setLanguage(language);
        userEntity.setCountry(country);
        //更新当前用户缓存
        setUserEntity(userEntity);
        //再保存到本地
        saveUserEntity(userEntity);

        //如果是模拟账号，更新好之后直接返回
        if (userEntity.isSimulate()) {
            return;
        }

        //更新模拟用户的信息为当前用户的
        UserInfoBean simulateEntity = getSimulateEntity();
        // For a real user, the stored simulated user gets the same country and language, so
        // switching to it on logout keeps them; this is skipped if none is stored.
        if (simulateEntity == null) {
            return;
        }
        simulateEntity.setLanguage(language);
        simulateEntity.setCountry(country);
        saveUserSimulateEntity(simulateEntity);
    }

    private void setUserEntity(UserInfoBean entity, boolean isOriginNet) {
        userEntity = entity;
    }

    public void saveUserEntity(UserInfoBean entity, boolean isOriginNet) {
        if (entity == null) {
            return;
        }

        this.setUserEntity(entity, isOriginNet);
        SPUtils.putApplyString(USER_ENTITY, GsonUtil.toJsonString(entity));

        // Only non-simulated users go into the nearby slot, so it keeps the last real user across
        // logout.
        if (!entity.isSimulate()) {
            SPUtils.putApplyString(USER_ENTITY_NEARBY, GsonUtil.toJsonString(entity));
        }
    }

    public String getUserInfo() {
        return SPUtils.getString(USER_ENTITY, "");
    }


    /**
     * 用户是否登录
     * true 已登录  false 未登录
     */
    public boolean isLogin() {
        //判断当前用户是否为模拟用户
        UserInfoBean userEntity = this.userEntity;
        // Reads the field directly, without getUserEntity's lazy load, so this is false until
        // initUser or getUserEntity has filled it.
        if (userEntity == null) {
            return false;
        }
        if (userEntity.isSimulate()) {
            return false;
        }
        return true;
    }


    /**
     * 保存模拟用户信息
     */
    public void saveUserSimulateEntity(UserInfoBean entity) {
        //保存模拟的登录信息
        SPUtils.putApplyString(USER_SIMULATE_ENTITY, GsonUtil.toJsonString(entity));
    }

    public void setSendDeleteAccountRequest(String sendDeleteAccountRequest) {
        isSendDeleteAccountRequest = sendDeleteAccountRequest;
    }


}
