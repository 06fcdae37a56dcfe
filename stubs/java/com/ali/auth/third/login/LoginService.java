// Stand-in for ali auth's LoginService (Taobao sign-in and sign-out).
package com.ali.auth.third.login;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.login.callback.LogoutCallback;

public interface LoginService {
    void auth(LoginCallback callback);

    void logout(LogoutCallback callback);
}
