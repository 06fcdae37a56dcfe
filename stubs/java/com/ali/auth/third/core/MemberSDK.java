// Stand-in for ali auth's MemberSDK: a local LoginService that signs in and out at once and answers on the main thread.
package com.ali.auth.third.core;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.callback.LogoutCallback;

public class MemberSDK {
    /**
     * Sign-in and sign-out always succeed with no Taobao page shown, unlike ali auth, which signs
     * the user in.
     */
    private static final LoginService login = new LoginService() {
        @Override
        public void auth(LoginCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new Session()));
        }

        @Override
        public void logout(LogoutCallback callback) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    };

    public static <T> T getService(Class<T> type) {
        return type.isInstance(login) ? type.cast(login) : null;
    }
}
