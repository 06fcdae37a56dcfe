/*
 * Confirmation screen shown after a withdrawal. It displays the expected amount from the "money"
 * extra and styles the title bar and status image by UserUtils.isPlus(). initView sizes the title
 * bar under the transparent status bar, fills the text, sets the title and calls setIsPlus, and
 * setListener wires the back control.
 */
package com.raltavo.youxuan.member.activity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.UserUtils;

public class MemberRelectSucessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.tv_member_getcash_sucess_cancash)
    TextView tvMemberGetcashSucessCancash;
    @BindView(R.id.iv_member_relect_sucess_type)
    ImageView ivMemberRelectSucessType;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    /**
     * Taken from the "money" extra; if the extra is absent, string concatenation puts "null"
     * inside the message.
     */
    private String money;

    @Override
    protected int getContentId() {
        return R.layout.activity_member_relect_sucess;
    }

    @Override
    protected void initView() {
        CommonUtils.setStatusBarFullTransparentWrite(getWindow());
        ViewGroup.LayoutParams layoutParams = llTitleBar.getLayoutParams();
        // Height is 44dp in pixels plus getLiuHaiHeight(), the same sizing the withdrawal screen
        // uses for its title bar.
        layoutParams.height = DensityUtil.dp2px(MemberRelectSucessActivity.this,44)+getLiuHaiHeight();
        llTitleBar.setLayoutParams(layoutParams);
        money = getIntent().getStringExtra("money");
        tvMemberGetcashSucessCancash.setText("预计到账"+money+"元");
        setTitle("提现",title);
        setIsPlus();
    }

    @Override
    protected void setListener() {
        setBack(ivBack);

    }

    @Override
    protected void loadData() {




    }

    /**
     * Both branches set the same back icon; only the bar background and the success image differ
     * between plus and regular users.
     */
    public void setIsPlus(){
        if(UserUtils.isPlus()){
            ivMemberRelectSucessType.setImageResource(R.mipmap.img_member_getcash_sucess_plus);
            ivTitleBar.setImageResource(R.mipmap.img_kill_back);
            llTitleBar.setBackgroundResource(R.mipmap.img_member_small);

        }else{
            ivTitleBar.setImageResource(R.mipmap.img_kill_back);
            llTitleBar.setBackgroundResource(R.mipmap.img_regular_small);


            ivMemberRelectSucessType.setImageResource(R.mipmap.img_member_getcash_sucess);
        }
        title.setTextColor(getResources().getColor(R.color.app_write));
    }
}
