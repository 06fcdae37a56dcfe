/*
 * Hosts five CrossFragment pages in a ViewPager with a TabLayout. Each page gets its type value
 * from the intent's "id" string list, and a title TextView follows the selected page. The intent's
 * "postion" value picks both the starting page and the first title shown. All pages are kept
 * alive, so each fragment loads its data once. Tapping textView2, or calling onReturn, closes the
 * screen.
 */
package com.raltavo.youxuan.haowen;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HaowenActivity extends BaseActivity {
    /**
     * Page titles, matched by index to fragments and to ids.
     */
    private List<String> title = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager haowen_viewpager;
    private TabLayout haowen_tablayout;
    @BindView(R.id.title)
    TextView title1;
    /**
     * Starting page index from the intent. It must be between 0 and 4, because it indexes title
     * directly.
     */
    private int postion;
    private int id;
    /**
     * Per-page type values. When the list is present, it needs at least five entries, because page
     * i reads ids.get(i).
     */
    private ArrayList<String> ids;


    @Override
    protected int getContentId() {
        return R.layout.activity_haowen;
    }

    /**
     * Closes the screen. Its View parameter matches the signature used for click handlers.
     */
    public void onReturn(View v) {
        finish();
    }


    @Override
    protected void initView() {
        haowen_viewpager = (ViewPager) findViewById(R.id.haowen_viewpager);
        haowen_tablayout = (TabLayout) findViewById(R.id.haowen_tablayout);
        postion = getIntent().getIntExtra("postion", -1);
        title.add("学穿搭");
        id = getIntent().getIntExtra("id", -1);
        title.add("爱化妆");
        title.add("科技汇");
        title.add("生活志");
        title.add("美食家");
        // The -1 default for a missing "postion" is not a valid index into the five titles.
        title1.setText(title.get(postion));

        ids = getIntent().getStringArrayListExtra("id");

        // Builds one fragment per title, in the same order as the tabs.
        for (int i = 0; i < title.size(); i++) {

            //每个标题对应一个fragment
            CrossFragment crossFragment = new CrossFragment();
            Bundle bundle = new Bundle();
            // Without the list, each fragment still gets a Bundle but no "id", so its type value
            // stays null.
            if (ids != null) {
                bundle.putString("id", ids.get(i));
            }
            crossFragment.setArguments(bundle);
            fragments.add(crossFragment);
        }
        HaowenFragmentAdapter haowenFragmentAdapter = new HaowenFragmentAdapter(getSupportFragmentManager(), title, fragments);
        haowen_viewpager.setAdapter(haowenFragmentAdapter);


        // TabLayout builds its tabs from the pager's adapter, so the adapter must be set first.
        haowen_tablayout.setupWithViewPager(haowen_viewpager);

        //设置viewpager最大的缓存多少
        haowen_viewpager.setOffscreenPageLimit(fragments.size());

        // Opens the requested page after the adapter exists.
        haowen_viewpager.setCurrentItem(postion);

        haowen_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the header text in step with the selected page.
                title1.setText(title.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }



    /**
     * The textView2 tap closes the screen, the same as onReturn.
     */
    @OnClick(R.id.textView2)
    public void onClick() {
        finish();
    }
}
