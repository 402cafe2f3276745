/*
 * A single process-wide object passes the user, uid and token through to UserStore and keeps the
 * gift list only in memory; logout clears both. Java callers use getInstance, and the Holder
 * reached through HOLDER or Companion returns the same instance.
 */
package app.session;

import app.store.UserStore;

import com.obnotro.vayaalite.entity.GiftListData;
import com.obnotro.vayaalite.entity.UserInfo;

/** The logged-in user; the user itself lives in {@link UserStore}. */
public final class UserSession {
    public static final Holder HOLDER = new Holder();
    public static final Holder Companion = HOLDER;
    private static final UserSession INSTANCE = new UserSession();
    private GiftListData giftListData;

    public static final class Holder {
        public UserSession getInstance() {
            return INSTANCE;
        }
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return UserStore.Companion.getInstance().getUserInfo();
    }

    /** Keeps the login's token when the new user (a profile) carries none. */
    public void setUserInfo(UserInfo userInfo) {
        // An empty token on the incoming user is replaced with the stored one before saving, so
        // saving a profile keeps the current token.
        if (userInfo.getToken().isEmpty()) {
            userInfo.setToken(getToken());
        }
        login(userInfo);
    }

    public void login(UserInfo userInfo) {
        UserStore.Companion.getInstance().saveUserInfo(userInfo);
    }

    public void logout() {
        // Saving null removes the user from the store, and the gift list is cleared so none
        // outlives the user.
        login(null);
        giftListData = null;
    }

    public String getUid() {
        UserInfo userInfo = getUserInfo();
        // With no user, the uid and the token are empty strings rather than null.
        return userInfo == null ? "" : userInfo.getUid();
    }

    public String getAccountId() {
        return getUid();
    }

    public String getToken() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getToken();
    }

    public GiftListData getGiftListData() {
        return giftListData;
    }

    public void setGiftListData(GiftListData giftListData) {
        this.giftListData = giftListData;
    }
}
