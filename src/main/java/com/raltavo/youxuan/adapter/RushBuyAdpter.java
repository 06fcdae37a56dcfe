/*
 * Shows one group-buy product per row and handles its buy button. bindView calculates the
 * displayed price, fills the name, description and thumbnail, and attaches the buy handler. That
 * handler sends users without a token to WeChat login. Users with a token go to getGift, which
 * asks getGiftPresenter for a promotion link and opens the first one returned in
 * WebNormalActivity.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.GoodDetailUrlBean;
import com.raltavo.youxuan.bean.RushBuyBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.getGiftPresenter;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RushBuyAdpter<T> extends BaseAdapter {
    public RushBuyAdpter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rush_buy_item;
    }
    @Override
    public void setOnItemClickListener(int postion, List data) {

    }
    @Override
    public void bindView(int postion, final List data, final Context context, View view) {
        // The cast requires every element of data to be a RushBuyBean.EntityBean.GoodsListBean.
        final RushBuyBean.EntityBean.GoodsListBean goodsListBean= (RushBuyBean.EntityBean.GoodsListBean) data.get(postion);
        TextView tvName=view.findViewById(R.id.tv_good_name);
        ImageView ivLogo=view.findViewById(R.id.iv_rush_buy_logo);
        TextView tvPrice=view.findViewById(R.id.tv_good_price);
        TextView tvDes=view.findViewById(R.id.tv_good_des);
        TextView tvBuy=view.findViewById(R.id.tv_good_buy);
        int coupon_discount = goodsListBean.getCoupon_discount();
        // Prices are integers in hundredths with the coupon already subtracted. For example, a
        // group price of 1990 minus a 300 coupon gives 1690, which becomes 16.9 before
        // ToolUtils.oneoWei formats it.
        int min_group_price=goodsListBean.getMin_group_price()-coupon_discount;
        float v = min_group_price / 100.0f;
        tvPrice.setText(""+ToolUtils.oneoWei(v));
        // The goods name is passed to ToolUtils.getSpanner together with an inline img tag that
        // names a drawable.
        tvName.setText(ToolUtils.getSpanner(goodsListBean.getGoods_name(),context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        tvDes.setText(""+goodsListBean.getDesc());
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null token counts as logged out.
                if (TextUtils.isEmpty(UserUtils.token())){
                    Intent intent=new Intent(context, WeChatLoginActivity.class);
                    context.startActivity(intent);
                }else {
                    // The goods id is turned into text because the presenter's request map takes
                    // it as a String.
                    getGift(""+goodsListBean.getGoods_id());
                }
            }
        });

        GlideUtils.getInstance(context,goodsListBean.getGoods_thumbnail_url(),ivLogo,null);
    }
    /**
     * It uses the adapter's inherited context field both to start the web screen and to show the
     * failure toast.
     */
    public void getGift(String goodId){
        getGiftPresenter giftPresenter=new getGiftPresenter(new NetWorkListener() {
            @Override
            public void Sucess(Object t) {
                GoodDetailUrlBean data;
                // The link screen opens only when the result is a GoodDetailUrlBean with a
                // non-empty promotion URL list. Any other successful result does nothing.
                if (t instanceof GoodDetailUrlBean && !((GoodDetailUrlBean) t).getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().isEmpty()){
                    data = (GoodDetailUrlBean)t;
                    // Only the first promotion entry's web-view URL is used.
                    String url_detail = data.getEntity().getGoods_promotion_url_generate_response().getGoods_promotion_url_list().get(0).getWe_app_web_view_url();
                    Intent intent=new Intent(context,WebNormalActivity.class);
                    intent.putExtra("url_detail",url_detail);
                    context.startActivity(intent);
                }
            }

            @Override
            public void Fail(Object message) {
                ToastUtils.showToast(context,""+message);
            }
        });
        Map<String, Object> map= new HashMap<>();
        // A single id is sent under the list key goods_id_list.
        map.put("goods_id_list",goodId);
        giftPresenter.getData(map);
    }
}
