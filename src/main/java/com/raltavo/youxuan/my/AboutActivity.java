/*
 * Shows the about screen with its title, a back button and the installed version name, read from
 * the package manager and prefixed with "v".
 */
package com.raltavo.youxuan.my;

import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;

/**
 * About and contact screen: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;

    @Override
    protected int getContentId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        setTitle("关于我们", title);
        setBack(ivBack);
        try {
            tvAboutVersion.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvAboutVersion.setText("");
        }
    }

    /**
     * No listeners and no data to load: the screen stays static once initView has set the version.
     */
    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
    }
}
