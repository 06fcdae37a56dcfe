/*
 * Shows one coupon's details, all taken from the intent extras Note, Content, Link, ImagesUrl,
 * Title and Remark, with any missing key read as an empty string. initView stores Link, ImagesUrl,
 * Title and Remark in fields that the click handlers from setListener read later. Share builds a
 * ShareBean of type 3 and shows a share popup anchored on llConn. The exchange button opens
 * WebNormalActivity with the link and title, and imagefh closes the screen. loadData does no work,
 * because everything arrives in the intent.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.view.SharePopowindow;

public class CouponDetailActivity extends BaseActivity {

    @BindView(R.id.rl_coupon_detail_title)
    RelativeLayout rlCouponDetailTitle;
    @BindView(R.id.ll_coupon_detail_share)
    LinearLayout llCouponDetailShare;
    @BindView(R.id.tv_coupon_detail_duihuan)
    TextView tvCouponDetailDuihuan;
     @BindView(R.id.imagefh)
     ImageView imagefh;
    @BindView(R.id.ll_coupon_detail_bottom)
    LinearLayout llCouponDetailBottom;
    @BindView(R.id.img_coupon_detail_platform)
    ImageView imgCouponDetailPlatform;
    @BindView(R.id.tv_coupon_detail_title)
    TextView tvCouponDetailTitle;
    @BindView(R.id.tv_coupon_detail_remark)
    TextView tvCouponDetailRemark;
    @BindView(R.id.tv_coupon_detail_content)
    TextView tvCouponDetailContent;
    @BindView(R.id.tv_coupon_detail_note)
    TextView tvCouponDetailNote;
    @BindView(R.id.ll_conn)
    RelativeLayout llConn;
    private PopupWindow show;
    /**
     * Empty when no Link extra was sent, which turns the exchange button into a no-op.
     */
    private String url_detail;//兑换链接
    private String imagesUrl;
    private String title;
    private String remark;

    @Override
    protected int getContentId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // getExtras returns null for an intent with no extras, and the getString call below would
        // then throw, so this screen must be started with a bundle.
        Bundle bundle = intent.getExtras();
        // Note and Content are parsed as HTML, so their markup is rendered rather than shown as
        // text.
        tvCouponDetailNote.setText(Html.fromHtml(bundle.getString("Note", "")));
        tvCouponDetailContent.setText(Html.fromHtml(bundle.getString("Content", "")));
        url_detail = bundle.getString("Link", "");
        imagesUrl = bundle.getString("ImagesUrl", "");
        // ImagesUrl is a relative path joined to the static image host. An empty value requests
        // the host root.
        Glide.with(this).load("http://static.coupon-shop.example/" + imagesUrl).into(imgCouponDetailPlatform);
        title = bundle.getString("Title", "");
        tvCouponDetailTitle.setText(title);
        remark = bundle.getString("Remark", "");
        tvCouponDetailRemark.setText(remark);
    }

    @Override
    protected void setListener() {
        llCouponDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBean shareBean = new ShareBean();
                shareBean.setUrl(url_detail);
                shareBean.setDesc(remark);
                shareBean.setTitle(title);
                // Marks the shared item as kind 3 for SharePopowindow, which the other fields
                // describe.
                shareBean.setType(3);
                shareBean.setImageUrl("http://static.coupon-shop.example/" + imagesUrl);
                // The popup is kept in show, and a second click replaces the stored reference with
                // a new popup.
                show = SharePopowindow.show(CouponDetailActivity.this, llConn, shareBean);
            }
        });
        imagefh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCouponDetailDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty link the click does nothing, so no web page is opened with a blank
                // address.
                if (!TextUtils.isEmpty(url_detail)) {
                    Intent intent = new Intent();
                    intent.setClass(CouponDetailActivity.this, WebNormalActivity.class);
                    intent.putExtra("url_detail", url_detail);
                    // Prefixing an empty string turns a null title into the text null instead of
                    // passing null.
                    intent.putExtra("title",""+title);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
