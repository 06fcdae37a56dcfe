/*
 * Shows a list of shops. Each row has a logo, name, sales count, three score values, a discount
 * taken from the first coupon, a shop-type label and a horizontal inner list of the shop's items
 * built by MingpinItemListAdapter. The adapter keeps the caller's list and grows it through
 * addData. userType, set before binding, picks the plus or the normal colour scheme in setIsPlus
 * and is passed to each inner adapter. Tapping a row that has a coupon URL opens
 * WebNormalActivity.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.FamousBrandBean;
import com.raltavo.youxuan.utils.GlideUtils;

import java.util.List;

public class MingpinAdapter extends RecyclerView.Adapter {
    private List<FamousBrandBean.EntityBean.MallSearchInfoVoListBean> data = null;
    int width = 0;
    RequestOptions options = new RequestOptions();
    /**
     * Empty by default and must not be null, since onBindViewHolder calls equals on it; only
     * "plus" selects the plus styling.
     */
    private String userType = "";

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public MingpinAdapter(Context context, List<FamousBrandBean.EntityBean.MallSearchInfoVoListBean> data) {
        this.data = data;
        this.context = context;
        // One decoration shared by every row's inner list, adding 5 pixels on the left and right
        // of each item.
        spaceItemDecoration = new SpaceItemDecoration(5);
        //获取屏幕宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, read from the default display once at construction.
        width = wm.getDefaultDisplay().getWidth();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Requests go through the disk cache for all data, are resized to 600 by 280 pixels and
        // skip the memory cache.
        options.override(600,280).skipMemoryCache(true);
    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: with density 1.5, 5 dp gives 5 * 1.5 + 0.5 = 8.0, so 8 px;
        // with density 2, it gives 10.5, which truncates to 10.
        return (int) (dpValue * scale + 0.5f);
    }

    private Context context;

    public void addData(List<FamousBrandBean.EntityBean.MallSearchInfoVoListBean> data) {
        // The argument must not be null; its entries are appended to the held list and the whole
        // view is refreshed.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are not
        // applied to the row.
        View item = LayoutInflater.from(context).inflate(R.layout.item_mingpin_recycler, null, false);
        MyViewHolder viewHolder = new MyViewHolder(item);
        return viewHolder;
    }


    private SpaceItemDecoration spaceItemDecoration;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FamousBrandBean.EntityBean.MallSearchInfoVoListBean bean = data.get(position);
        MyViewHolder myHolder = ((MyViewHolder) holder);
        GlideUtils.getInstance(context,bean.getImg_url(),myHolder.ivFamousLogo,
                R.mipmap.img_banner_holder);
        myHolder.tvShopName.setText(bean.getMall_name());
        myHolder.tvFamousCount.setText("销量"+bean.getSold_quantity());
        myHolder.tvFamousDescribe.setText(""+bean.getAvg_desc());
        myHolder.tvFamousServiceattitude.setText(""+bean.getAvg_serv());
        myHolder.tvFamousLogistics.setText(""+bean.getAvg_lgst());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shops with a non-empty coupon URL react; the shop name goes as the title
                // extra and the URL as url_detail.
                if (!TextUtils.isEmpty(bean.getCouponurl())){
                    Intent intent = new Intent(context, WebNormalActivity.class);
                    intent.putExtra("title",bean.getMall_name());
                    intent.putExtra("url_detail",bean.getCouponurl());
                    context.startActivity(intent);
                }
            }
        });
        // When the coupon list is empty the discount text is cleared, so a reused row does not keep
        // the previous shop's value.
        if (bean.getMall_coupon_info_list().size()!=0){
            int discount = bean.getMall_coupon_info_list().get(0).getDiscount();
            // The discount is in tenths: 85 gives 85 % 10 = 5, so "8.5折"; 80 gives 80 % 10 = 0, so
            // "8折".
            myHolder.tvFamousDiscount.setText(discount % 10 == 0 ? discount / 10 + "折" : discount / 10 + "." + (discount % 10) + "折");
        }else {
            myHolder.tvFamousDiscount.setText("");
        }
        // Types 1 to 6 map to fixed labels; any other value leaves the label unchanged, so a
        // reused row keeps the text it had before.
        long merchant_type = bean.getMerchant_type();
        if (merchant_type==1){
            myHolder.tvFamousType.setText("个人");
        }else if (merchant_type==2){
            myHolder.tvFamousType.setText("企业");
        }else if (merchant_type==3){
            myHolder.tvFamousType.setText("旗舰店");
        }else if (merchant_type==4){
            myHolder.tvFamousType.setText("专卖店");
        }else if (merchant_type==5) {
            myHolder.tvFamousType.setText("专营店");
        }else if (merchant_type==6){
            myHolder.tvFamousType.setText("普通店");
        }

        // Both branches set every colour and background, so a reused row switches fully between
        // the two schemes.
        if (userType.equals("plus")){
            setIsPlus(true,myHolder.tvFamousType,myHolder.llQuan,myHolder.tvFamousDiscount);
        }else {
            setIsPlus(false,myHolder.tvFamousType,myHolder.llQuan,myHolder.tvFamousDiscount);
        }

        // A new layout manager and inner adapter are made on every bind, so the inner list shows
        // this shop's items with the current userType.
        myHolder.recycler_mingpin_item.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        FamousBrandBean.EntityBean.MallSearchInfoVoListBean mallSearchInfoVoListBean = data.get(position);
        MingpinItemListAdapter mingpinItemListAdapter = new MingpinItemListAdapter(context, mallSearchInfoVoListBean);
        mingpinItemListAdapter.setUserType(userType);
        myHolder.recycler_mingpin_item.setAdapter(mingpinItemListAdapter);
        // The shared decoration is removed before it is added, so a reused inner list holds it
        // once and the spacing does not grow with each bind.
        myHolder.recycler_mingpin_item.removeItemDecoration(spaceItemDecoration);
        myHolder.recycler_mingpin_item.addItemDecoration(spaceItemDecoration);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets the space on both sides, so neighbours end up twice the space apart,
            // 10 px with the 5 used here.
            outRect.left = space;
            outRect.right = space;
        }
    }

    static public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_mingpin_item)
        RecyclerView recycler_mingpin_item;
        @BindView(R.id.iv_famous_logo)
        ImageView ivFamousLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_famous_count)
        TextView tvFamousCount;
        @BindView(R.id.tv_famous_discount)
        TextView tvFamousDiscount;
        @BindView(R.id.tv_famous_describe)
        TextView tvFamousDescribe;
        @BindView(R.id.tv_famous_serviceattitude)
        TextView tvFamousServiceattitude;
        @BindView(R.id.tv_famous_logistics)
        TextView tvFamousLogistics;
        @BindView(R.id.ll_famous_more)
        LinearLayout llFamousMore;
        @BindView(R.id.tv_famous_type)
        TextView tvFamousType;
        @BindView(R.id.ll_minping_quan)
        LinearLayout llQuan;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Applies the colour scheme to one row's type label, coupon layout and discount text; the plus
     * scheme uses image backgrounds and the normal one uses plain colours.
     */
    public void setIsPlus(boolean isPlus,TextView tvFamousType,LinearLayout llQuan,TextView tvFamousDiscount){
        if(isPlus){
            tvFamousDiscount.setTextColor(Color.parseColor("#E2A53A"));
            llQuan.setBackgroundResource(R.mipmap.img_famous_plus_quan);
            tvFamousType.setBackgroundResource(R.mipmap.img_minpin_shop_type);
            tvFamousType.setTextColor(Color.parseColor("#9C6616"));
        }else {
            tvFamousDiscount.setTextColor(Color.parseColor("#FF3F44"));
            llQuan.setBackgroundResource(R.mipmap.img_famous_quan);
            tvFamousType.setTextColor(Color.parseColor("#ffffff"));
            // setBackgroundColor replaces any image background left by the plus scheme on a reused
            // row.
            tvFamousType.setBackgroundColor(Color.parseColor("#FE4B52"));
        }
    }
}
