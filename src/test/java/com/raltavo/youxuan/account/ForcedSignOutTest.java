/*
 * Signs in, then ends that session on the Backend directly while the app still holds the token.
 * Opening the My tab then sends a request with the stale token, and the test waits for the app to
 * show the signed-out label and drop its stored user.
 */
package com.raltavo.youxuan.account;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;

/** A stored session the stand-in no longer knows: its 0010 reply signs the app out. */
public class ForcedSignOutTest extends AppTest {
    @Test
    public void expiredTokenSignsTheAppOut() {
        signIn(newPhone("158456"), "YX1006");
        // The app does not take part in this call, so UserUtils.token() still returns the old
        // token afterwards.
        ask("/app/tk/v2/appExit?token=" + UserUtils.token());
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.ll_main_me));
        TextView name = main.findViewById(R.id.tv_me_name);
        waitFor(() -> "登录".equals(text(name)));
        assertEquals(null, UserUtils.getInstance());
    }
}
