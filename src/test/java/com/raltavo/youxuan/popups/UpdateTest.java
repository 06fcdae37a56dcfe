package com.raltavo.youxuan.popups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.PopupWindow;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.my.PersonalActivity;
import com.raltavo.youxuan.payment.PayAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** Issue 15, job 3: an older install checking for updates from the profile is offered the stand-in's release, and its download lands as a file. */
public class UpdateTest extends PayAppTest {
    @Test
    public void anOlderInstallIsOfferedTheReleaseAndItsDownloadLandsAsAFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        signUp();
        PersonalActivity profile = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Screens.click(profile.findViewById(R.id.ll_person_update));
        Screens.waitFor(() -> {
            PopupWindow offer = shadowOf(app).getLatestPopupWindow();
            return offer != null && offer.isShowing();
        });
        Screens.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_app_down));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowRequest asked = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("http://static.shop.example/app/youxuan-1.0.apk", asked.getUri().toString());
        assertEquals("application/vnd.android.package-archive", asked.getMimeType());
        File apk = new File(asked.getDestination().getPath());
        assertEquals("demo.apk", apk.getName());
        // the phone's download service fetches what was asked for into the asked-for file
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(asked.getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath());
        }
        try (ZipFile release = new ZipFile(apk)) {
            assertEquals("1", new String(release.getInputStream(release.getEntry("assets/version")).readAllBytes()));
        }
    }
}
