/*
 * Shows a user's favourited goods as list rows and lets each row be removed from the favourites
 * through a network call. bindData fills the row view and the inherited holder from one bean. It
 * picks images, shop icon and sales text by mall type, and styling by the inherited userType. The
 * row's button puts token, goods id and platform into the shared map and calls cancelCollection,
 * which posts the request with Retrofit and removes that bean from the adapter's data once the
 * reply is successful. Tapping the row itself opens a detail screen chosen by mall type.
 */
package com.raltavo.youxuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.bean.CollectionListBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.CancelCollectionBean;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CollectionListAdapter extends BaseAdapter {

    /**
     * Token for the cancel request; when it is null the request is sent without a token key.
     */
    private String userId;
    /**
     * Request parameters reused by every cancel click; each click overwrites skuId and platform
     * before the call.
     */
    private HashMap<String, Object> map = new HashMap<>();

    public CollectionListAdapter(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_list_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {

    }

    @Override
    public void bindData(int postion, List data, Context context, View view, BaseViewHolder holder) {
        super.bindData(postion, data, context, view, holder);
        // The untyped list from the base adapter is treated as collection beans; any other element
        // type fails with a ClassCastException when an element is read.
        final List<CollectionListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans = data;
        CollectionListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean = listBeans.get(postion);
        RequestOptions myOptions = new RequestOptions();
        myOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageView imageView = view.findViewById(R.id.iv_good_logo);
        TextView name = view.findViewById(R.id.tv_good_name);
        TextView quan = view.findViewById(R.id.tv_goods_fans_earn);
        ImageView ivIconVip = view.findViewById(R.id.iv_user_type);
        LinearLayout llIconVip = view.findViewById(R.id.ll_user_type);
        TextView shopType = view.findViewById(R.id.tv_shop_type);
        ImageView ivIcon = view.findViewById(R.id.iv_shop_icon);

        setShopName(goodsListBean, shopType);

        // PDD items use the thumbnail URL with image-processing query parameters appended. Other
        // malls use the main image URL with a size suffix. Both fall back to the same placeholder.
        if (TextUtils.equals(goodsListBean.getMall_type(), "PDD")) {
            GlideUtils.getInstance(context,
                    goodsListBean.getGoods_thumbnail_url() + "?imageMogr2/strip%7CimageView2/2/w/1300/q/50", imageView,
                    R.mipmap.img_todayselect);

        } else {
            GlideUtils.getInstance(context,
                    goodsListBean.getGoods_image_url() + "_310x310.jpg", imageView,
                    R.mipmap.img_todayselect);

        }
        name.setText(goodsListBean.getGoods_name());

        // Only PDD, TB and TM set a shop icon; any other mall type leaves whatever image the
        // recycled view already shows.
        if (TextUtils.equals(goodsListBean.getMall_type(), "PDD")) {
            ivIcon.setImageResource(R.mipmap.img_pinduoduo_icon_small);
        } else if (TextUtils.equals(goodsListBean.getMall_type(), "TB")) {
            ivIcon.setImageResource(R.mipmap.img_taobao_tao_icon);
        } else if (TextUtils.equals(goodsListBean.getMall_type(), "TM")) {
            ivIcon.setImageResource(R.mipmap.img_taobao_tao_tmicon);
        }

        // Prices arrive in hundredths: a min_group_price of 1990 becomes 19.9 here, and with a
        // coupon_discount of 500 (5.0) the second price text shows 14.9.
        int minGroupPrice = goodsListBean.getMin_group_price();
        float v = minGroupPrice / 100f;
        holder.setText(R.id.tv_good_now_price, ToolUtils.oneoWei(v) + "");

        //添加删除线
        holder.getTextView(R.id.tv_good_now_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The struck-through view holds the full price, while tv_good_old_price holds the price
        // after the coupon is taken off.
        float couponDiscount = goodsListBean.getCoupon_discount() / 100f;
        float v1 = v - couponDiscount;
        holder.setText(R.id.tv_good_old_price, ToolUtils.oneoWei(v1) + "");
        // PDD rows show the server's sales tip text as is; other malls format the numeric sold
        // quantity through changleCount.
        if (TextUtils.equals(listBeans.get(postion).getMall_type(), "PDD")) {
            holder.setText(R.id.tv_good_count, "销" + goodsListBean.getSales_tip());
        } else {
            holder.setText(R.id.tv_good_count, "销" + changleCount(goodsListBean.getSold_quantity()));

        }

        // The listener captures postion from this bind; cancelCollection reads the bean at that
        // position when tapped and from then on tracks it by identity.
        holder.getTextView(R.id.tv_good_fans_quan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != null) {
                    map.put("token", userId);
                }
                map.put("skuId", listBeans.get(postion).getGoods_id());
                map.put("platform", listBeans.get(postion).getPlatform());
                cancelCollection(map, postion);
            }
        });

        // Plus users get the plus amount through setPlus, others the award amount through setFans;
        // both calls pass null for the coupon text view.
        if (userType!=null&&userType.equals("plus")) {
            setPlus(quan, null, ivIconVip, llIconVip, listBeans.get(postion).getPlusAmount());
        } else {
            setFans(quan, null, ivIconVip, llIconVip, listBeans.get(postion).getAwardAmount());
        }

        // Plus users get brown button text on the coupon background; all others get a different
        // background.
        if (userType != null && userType.equals("plus")) {
            holder.setTextColor(R.id.tv_good_fans_quan, "#9C6616");
            holder.getTextView(R.id.tv_good_fans_quan).setBackgroundResource(R.mipmap.img_good_list_quan);
        } else {
            holder.getTextView(R.id.tv_good_fans_quan).setBackgroundResource(R.mipmap.img_order_pay);
        }
        // In this list the button always reads 取消收藏 (cancel favourite).
        holder.setText(R.id.tv_good_fans_quan, "取消收藏");
    }


    @Override
    public void setOnItemClickListener(int postion, List data) {
        final List<CollectionListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean> listBeans = data;
        // PDD goods open GoodsDetailActivity and every other mall type opens the TaoBao detail
        // screen, both with the goods id under goods_id.
        if (listBeans.get(postion).getMall_type().equals("PDD")) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goods_id", listBeans.get(postion).getGoods_id());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, TaoBaoGoodDetailActivity.class);
            intent.putExtra("goods_id", listBeans.get(postion).getGoods_id());
            context.startActivity(intent);
        }
    }

    /**
     * %10.2f pads to ten characters and trim strips the padding, so 5f gives "      5.00" and then
     * "¥5.00"; the decimal mark follows the default locale.
     */
    public String twoWei(float data) {
        return "¥" + String.format("%10.2f", data).trim();
    }

    /**
     * Sends the cancel request for one row and removes that row once the server confirms.
     */
    public void cancelCollection(HashMap<String, Object> map, final int postion) {
        // The bean is captured now, before the asynchronous call, so the row can be found again
        // later even if the list has shifted.
        final Object item = getData().get(postion);

        // A new Retrofit client with a Gson converter is built for every call.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.shop.example/")
                .build();
        //创建接口实例
        IRetrofit iRetrofit = retrofit.create(IRetrofit.class);
        Call<CancelCollectionBean> collectionBeanCall = iRetrofit.cancelCollection(map);
        // enqueue runs the request off the main thread; on Android, Retrofit delivers the callback
        // on the main thread, so the adapter can be changed inside it.
        collectionBeanCall.enqueue(new Callback<CancelCollectionBean>() {
            @Override
            public void onResponse(Call<CancelCollectionBean> call, Response<CancelCollectionBean> response) {
                // Both the HTTP status and the success flag in the body must pass before the row
                // is removed.
                if (response.isSuccessful() && response.body().isSuccess()) {

                    // The adapter's context must be an Activity, since it is cast here.
                    ToastUtils.showMomentToast((Activity) context, context, "已取消");
                    // The row is looked up again by item, since earlier removals may have shifted
                    // its position.
                    int index = getData().indexOf(item);
                    // A bean no longer in the list gives index -1 and is skipped.
                    if (index >= 0) {
                        remove(index);

                    }
                    // Refreshes every row, which also rebinds the positions captured by the other
                    // rows' listeners.
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(context, "取消失败");
                }
            }

            // A network failure shows nothing to the user and leaves the list unchanged.
            @Override
            public void onFailure(Call<CancelCollectionBean> call, Throwable t) {

            }
        });

    }

    /**
     * Merchant types 3, 4 and 5 append the flagship, specialty and franchise store suffixes to the
     * mall name, so type 3 with mall "ABC" gives "ABC旗舰店". Any other type shows the plain mall
     * name.
     */
    private void setShopName(CollectionListBean.EntityBean.GoodsSearchResponseBean.GoodsListBean goodsListBean, TextView shopType) {
        if (goodsListBean.getMerchant_type() == 3) {
            shopType.setText(goodsListBean.getMall_name() + "旗舰店");
        } else if (goodsListBean.getMerchant_type() == 4) {
            shopType.setText(goodsListBean.getMall_name() + "专营店");
        } else if (goodsListBean.getMerchant_type() == 5) {
            shopType.setText(goodsListBean.getMall_name() + "专卖店");
        } else {
            shopType.setText(goodsListBean.getMall_name());
        }

    }
}
