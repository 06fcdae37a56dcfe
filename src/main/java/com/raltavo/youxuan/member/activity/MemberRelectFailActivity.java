/*
 * Static withdrawal screen titled "提现" whose back control is wired through setBack in initView; it
 * reads no data and loads nothing.
 */
package com.raltavo.youxuan.member.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;

public class MemberRelectFailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_relect_fail;
    }

    @Override
    protected void initView() {
        setBack(ivBack);
        getIntent();
        setTitle("提现",title);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }


}
