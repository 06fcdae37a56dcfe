/*
 * Runs the profile's update check twice. With the real version code, the check ends in the
 * already-latest toast. After the installed version code is forced to 0, the check offers an
 * update, and confirming it queues a DownloadManager request. The test then fetches the requested
 * URL into the requested file itself and opens that file as a zip to read its version entry.
 */
package com.raltavo.youxuan.popups;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.my.PersonalActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** Issue 15, job 3: the update check from the profile: the current install is the latest; an older one is offered the stand-in's release, and its download lands as a file. */
public class UpdateTest extends AppTest {
    @Test
    public void theCurrentInstallIsLatestAndAnOlderOneIsOfferedTheReleaseWhoseDownloadLandsAsAFile() throws Exception {
        signIn(newPhone("177"), "YX1001");
        PersonalActivity profile = open(PersonalActivity.class);
        click(profile.findViewById(R.id.ll_person_update));
        waitFor(() -> "已是最新版本".equals(toast()));
        Application app = app();
        // Setting the shadowed package's versionCode to 0 makes the installed build older than any
        // offered release, with no reinstall.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        click(profile.findViewById(R.id.ll_person_update));
        // The popup is found by the id of the very button that is then tapped inside it.
        click(popup(R.id.tv_app_down).findViewById(R.id.tv_app_down));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 0 is the first download queued in this test.
        ShadowRequest asked = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals("http://static.shop.example/app/youxuan-1.0.apk", asked.getUri().toString());
        assertEquals("application/vnd.android.package-archive", asked.getMimeType());
        File apk = new File(asked.getDestination().getPath());
        // Only the file name is fixed; the folder comes from the request's destination.
        assertEquals("demo.apk", apk.getName());
        // the phone's download service fetches what was asked for into the asked-for file
        apk.getParentFile().mkdirs();
        // Files.copy throws if the file already exists, so the destination must be absent at the
        // start of the run.
        try (InputStream in = new URL(asked.getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath());
        }
        try (ZipFile release = new ZipFile(apk)) {
            // The release must carry an assets/version entry whose whole content is 1.
            assertEquals("1", new String(release.getInputStream(release.getEntry("assets/version")).readAllBytes()));
        }
    }
}
