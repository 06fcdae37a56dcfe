/*
 * Shows the transaction details after a failed payment. PaymentActivity opens it with request 53
 * and passes the order entity under the "data" extra. The user can close it or open the order
 * list. This class never calls setResult on either path.
 */
package com.raltavo.youxuan.payment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.OrderInfoBean;
import com.raltavo.youxuan.my.OrderListActivity;

public class FailureActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.succeed_dingdanhao)
    TextView succeedDingdanhao;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.linearlayou)
    RelativeLayout linearlayou;

    OrderInfoBean.EntityBean entity;
    @Override
    protected int getContentId() {
        return R.layout.activity_failure;
    }

    @Override
    protected void initView() {
        setTitle("交易详情", title);
        Intent intent = getIntent();
        // The cast assumes the sender stored an OrderInfoBean.EntityBean under "data"; if the
        // extra is missing, entity stays null.
        entity = (OrderInfoBean.EntityBean)intent.getSerializableExtra("data");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.textview2, R.id.textview3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textview2:
                finish();

                break;

            // Opens the order list without finishing, so this screen stays underneath it on the
            // back stack.
            case R.id.textview3:

                Intent intent = new Intent(FailureActivity.this, OrderListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The toolbar back button does the same as textview2 and closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
