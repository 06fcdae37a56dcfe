package com.raltavo.youxuan.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A stored session the stand-in no longer knows: its 0010 reply signs the app out. */
public class ForcedSignOutTest extends AccountTest {
    @Test
    public void expiredTokenSignsTheAppOut() throws Exception {
        signIn("158456");
        String token = UserUtils.token();
        new OkHttpClient().newCall(new Request.Builder().url("http://api.shop.example/app/tk/v2/appExit?token=" + token).build()).execute().close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main.findViewById(R.id.ll_main_me));
        TextView name = main.findViewById(R.id.tv_me_name);
        Screens.waitFor(() -> "登录".equals(name.getText().toString()));
        assertEquals(null, UserUtils.getInstance());
    }
}
