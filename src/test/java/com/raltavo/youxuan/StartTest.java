/*
 * Drives the launcher activity against the Backend. The first test waits for goods to arrive and
 * taps each tab view, checking the pager index after each tap. The second test redirects the HTTP
 * and HTTPS proxy ports so that requests fail, and expects the error toast while the tabs stay on
 * screen.
 */
package com.raltavo.youxuan;

import static com.raltavo.youxuan.Phone.open;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.raltavo.youxuan.activity.MainActivity;

import org.junit.Test;

/** The start: the launcher activity shows its three tabs, the Home tab with seed goods, and the tab views switch the pager. */
public class StartTest extends AppTest {
    @Test
    public void mainScreenShowsThreeTabsAndSeedGoods() {
        MainActivity activity = open(MainActivity.class);
        View root = root(activity);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The goods come from a network reply, so this waits instead of asserting at once.
        waitFor(() -> shows(root, "补水保湿面膜 20片"));
        // Boolean.getBoolean reads the system property, so the dump is printed only when the test
        // JVM runs with start.print=true.
        if (Boolean.getBoolean("start.print")) {
            System.out.println("Main screen shows: " + texts(root));
        }
        click(activity.findViewById(R.id.ll_main_me));
        assertEquals(2, pager.getCurrentItem());
        click(activity.findViewById(R.id.iv_freeevery));
        assertEquals(1, pager.getCurrentItem());
        click(activity.findViewById(R.id.ll_main_good));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.ll_tabs).isShown());
    }

    @Test
    public void withNoBackendTheAppToastsItsErrorInsteadOfCrashing() {
        // Both ports are saved before they are changed so that the finally block can put them
        // back.
        String http = System.getProperty("http.proxyPort"), https = System.getProperty("https.proxyPort");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("https.proxyPort", "9");
        try {
            MainActivity activity = open(MainActivity.class);
            waitFor(() -> "连接异常".equals(toast()));
            assertTrue(activity.findViewById(R.id.ll_tabs).isShown());
        } finally {
            // They are restored in finally so that later tests in the same JVM reach the Backend
            // again even if the wait timed out.
            System.setProperty("http.proxyPort", http);
            System.setProperty("https.proxyPort", https);
        }
    }
}
