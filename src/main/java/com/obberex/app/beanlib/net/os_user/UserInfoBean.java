/*
 * Holds the account as the server returns it: identity, credentials, profile fields, registration
 * time and simulate state. Only country, language and simulate have setters, so these are the only
 * fields that can change after the object is built. Every other field is read through its getter
 * alone.
 */
package com.obberex.app.beanlib.net.os_user;

import com.obberex.app.beanlib.BaseBean;

/**
 * The logged-in (or simulate) user as the server returns it on register, login and profile calls.
 * Requests send password as their token when it is set; the socket signs with token.
 */
public class UserInfoBean extends BaseBean {

    private String userId;
    private String accountNumber;
    private String token;
    private String password;
    private String name;
    private String email;
    private String country;
    private String language;
    private String source;
    private String fbLoginType;
    /**
     * Stored as text, unlike simulate, which is a boolean.
     */
    private String isVerifyed;
    private long registTimestamp;
    private String simulationAmount;
    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private boolean simulate;

    public String getUserId() {
        return userId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The setter stores the value with no checks, so null is accepted.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSource() {
        return source;
    }

    public String getFbLoginType() {
        return fbLoginType;
    }

    public String getIsVerifyed() {
        return isVerifyed;
    }

    public long getRegistTimestamp() {
        return registTimestamp;
    }

    public String getSimulationAmount() {
        return simulationAmount;
    }

    public boolean isSimulate() {
        return simulate;
    }

    public void setSimulate(boolean simulate) {
        this.simulate = simulate;
    }
}
