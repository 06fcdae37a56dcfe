package com.raltavo.youxuan.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.MainActivity;
import com.raltavo.youxuan.fragment.HomeFreeSheetFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** AppTest whose https goes through the JDK's TLS (Conscrypt's provider can't serve the stand-in's https side). */
public abstract class PhoneTest extends AppTest {
    /** The next screen of this type the app asked to start (others passed over), started with that intent. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent[] found = new Intent[1];
        Screens.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The popup window the app showed last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The view of page i of a pager of fragments. */
    public static View page(View pager, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) pager).getAdapter()).getItem(i).getView();
    }

    /** The view of MainActivity's free-order tab. */
    public static View freeTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFreeSheetFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no free-order tab");
    }

    /** The stand-in's answer to a GET of this path on the app's host, asked through the same proxy as the app. */
    public static String ask(String path) {
        try (InputStream in = new URL("http://app-host.example" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
