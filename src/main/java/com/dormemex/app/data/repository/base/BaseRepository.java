package com.dormemex.app.data.repository.base;

import com.dormemex.app.data.model.UserModel;
import com.dormemex.app.data.model.currency_model.Currency;

/**
 * Locally stored session state. Declared in Java so Kotlin callers may use both the getter and
 * the property form (getLang() and lang, isLogin() and isLogin, ...).
 */
public interface BaseRepository {

    /** Null until a user was saved. */
    UserModel loadUser();

    void saveUser(UserModel user);

    /** Forgets the saved user; loadUser() is null again. */
    void clearUser();

    /** Bearer token of the user or of the guest session; "" when none. */
    String getToken();

    void saveToken(String token);

    boolean isLogin();

    void saveLogin(boolean isLogin);

    /** True once any token (guest or user) was saved. */
    boolean getHasToken();

    String getLang();

    void setLang(String lang);

    /** Never null; id 0 means no currency was chosen yet. */
    Currency getCurrency();

    void setCurrency(Currency currency);

    String getDeviceTokenFireBase();

    void setDeviceTokenFireBase(String token);

    String getDeviceId();

    void setDeviceId(String id);
}
