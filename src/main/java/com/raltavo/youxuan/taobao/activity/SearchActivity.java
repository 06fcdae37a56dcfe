/*
 * Shows search results for one keyword in two tabs. initView reads "keyword" and "searchType" from
 * the intent and builds a TaoBaoSearchFragment and a PddSearchFragment, each receiving the keyword
 * in its arguments bundle. Both fragments go to a NoticationAdapter together with the tab titles,
 * and the TabLayout is bound to the pager. searchType chooses which tab opens first.
 */
package com.raltavo.youxuan.taobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.adapter.NoticationAdapter;
import com.raltavo.youxuan.taobao.fragment.PddSearchFragment;
import com.raltavo.youxuan.taobao.fragment.TaoBaoSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    private List<String> titles;
    private List<Fragment> fragments;
    private NoticationAdapter adapter;
    private String keyword="";
    private int searchType;

    @Override
    protected int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        // If the extra is missing, this overwrites the "" default with null, and both fragments
        // then receive a null keyword.
        keyword=intent.getStringExtra("keyword");
        searchType=intent.getIntExtra("searchType",0);

        setBack(findViewById(R.id.iv_back));
        setTitle("搜索结果",title);

        fragments=new ArrayList<>();
        titles=new ArrayList<>();
        titles.add("淘宝");
        titles.add("拼多多");
        // Index 0 builds the TaoBaoSearchFragment and every later index builds a
        // PddSearchFragment. fragments and titles grow in the same order, so fragment i pairs with
        // title i.
        for (int i=0;i<titles.size();i++){
            if(i==0){
                TaoBaoSearchFragment taoBaoSearchFragment=new TaoBaoSearchFragment();
                Bundle bundle=new Bundle();
                bundle.putString("keyword",keyword);
                taoBaoSearchFragment.setArguments(bundle);
                fragments.add(taoBaoSearchFragment);
            }else {
                PddSearchFragment pddSearchFragment=new PddSearchFragment();
                Bundle bundle=new Bundle();
                bundle.putString("keyword",keyword);
                pddSearchFragment.setArguments(bundle);
                fragments.add(pddSearchFragment);
            }
        }
        adapter=new NoticationAdapter(getSupportFragmentManager(),fragments,titles);
        pager.setAdapter(adapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so it has to run after
        // setAdapter.
        tablayout.setupWithViewPager(pager);
        // searchType 0, which is also the default when the extra is absent, opens index 1
        // (PddSearchFragment). Any other value opens index 0.
        if(searchType==0){
            pager.setCurrentItem(1);
        }else {
            pager.setCurrentItem(0);
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }
}
