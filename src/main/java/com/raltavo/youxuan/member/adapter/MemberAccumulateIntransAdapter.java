/*
 * Shows reward detail rows from MemberAccumulateIntransBean and opens a goods screen when one is
 * tapped. Type 4 rows open the plus goods screen at once; other rows first ask the server through
 * GoodDetailPresenter if the category is PDD, or through TaoBaoGoodPresenter for any other
 * category. The tapped row is kept in a field so that Sucess, which gets only the response, can
 * read its goods id. Fail shows the failure message as a toast.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.bean.GoodsDetailBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.activity.MemberPlusGoodDetailActivity;
import com.raltavo.youxuan.member.bean.MemberAccumulateIntransBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.GoodDetailPresenter;
import com.raltavo.youxuan.presenter.TaoBaoGoodPresenter;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;
import com.raltavo.youxuan.taobao.bean.TaoBaoGoodDetailBean;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

public class MemberAccumulateIntransAdapter extends BaseAdapter implements NetWorkListener {
    /**
     * Row tapped last; Sucess reads its goods id after a successful PDD lookup, and each later tap
     * replaces it.
     */
    private MemberAccumulateIntransBean.EntityBean.AmontDetailtListBean amontDetailtListBean;
    /**
     * Retrofit handle passed to GoodDetailPresenter; the Taobao presenter does not receive it.
     */
    private IRetrofit iRetrofit;
    public MemberAccumulateIntransAdapter(Context context,IRetrofit iRetrofit) {
        super(context);
        this.iRetrofit=iRetrofit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_accumulate_detail_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        List<MemberAccumulateIntransBean.EntityBean.AmontDetailtListBean> list=data;
        LinearLayout llContent=(LinearLayout)view.findViewById(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams=llContent.getLayoutParams();
        // Stretches the row content to the window width reported by DensityUtil, shared with the
        // detail adapter's layout.
        layoutParams.width= DensityUtil.getWindowWidth(context);
        llContent.setLayoutParams(layoutParams);
        ImageView ivLogo=view.findViewById(R.id.iv_member_accumulate_detail_logo);
        TextView tvUserName=view.findViewById(R.id.tv_member_accumulate_detail_username);
        TextView tvGoodName=view.findViewById(R.id.tv_member_accumulate_detail_goodname);
        TextView tvType=view.findViewById(R.id.tv_member_accumulate_detail_type);
        TextView tvStaus=view.findViewById(R.id.tv_member_accumulate_detail_staus);
        tvStaus.setText(list.get(postion).getOrder_status_desc());
        TextView tvTime=view.findViewById(R.id.tv_member_accumulate_detail_time);
        TextView tvEarn=view.findViewById(R.id.tv_member_accumulate_detail_earn);
        ImageView ivShopType=view.findViewById(R.id.iv_shop_type);
        GlideUtils.getCircleInstance(context,list.get(postion).getAvatar(),ivLogo,R.mipmap.img_default_avator);
        tvGoodName.setText(""+list.get(postion).getGoods_name());
        // Multiplying by 1000L makes the product a long, so it cannot overflow int before
        // formatting.
        tvTime.setText(""+ ToolUtils.formatDate("yyyy-MM-dd HH:mm",list.get(postion).getModify_time()*1000L));
        tvUserName.setText(""+list.get(postion).getUser_name());
        // Amount is stored in hundredths: 50 becomes 0.5f before ToolUtils.twoWei formats it.
        tvEarn.setText(""+ ToolUtils.twoWei(list.get(postion).getAmount()/100f));
        list.get(postion).getType();
        tvType.setText(list.get(postion).getShangjin_type_desc());
        // userType is inherited, not declared here; the value plus gets the plus text colour and
        // price shape, any other value the fans shape.
        if (userType.equals("plus")){
            tvType.setTextColor(Color.parseColor("#D5A65B"));
            tvStaus.setTextColor(Color.parseColor("#D5A65B"));
            tvType.setBackgroundResource(R.drawable.shape_member_accumulate_detail_price_shape);
            tvStaus.setBackgroundResource(R.drawable.shape_member_accumulate_detail_price_shape);
        }else{
            tvType.setTextColor(Color.parseColor("#FE7027"));
            tvStaus.setTextColor(Color.parseColor("#FE7027"));
            tvType.setBackgroundResource(R.drawable.shape_member_accumulate_detail_price_fans_shape);
            tvStaus.setBackgroundResource(R.drawable.shape_member_accumulate_detail_price_fans_shape);
        }

        // A null or empty category leaves the shop icon as it is, as does any value other than PDD
        // or TB.
        if (!TextUtils.isEmpty(list.get(postion).getCategory())){
            if (list.get(postion).getCategory().equals("PDD")){
                ivShopType.setImageResource(R.mipmap.img_pinduoduo_icon_small);
            }else if (list.get(postion).getCategory().equals("TB")){
                ivShopType.setImageResource(R.mipmap.img_taobao_tao_icon);
            }
        }

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        List<MemberAccumulateIntransBean.EntityBean.AmontDetailtListBean> list=data;
        amontDetailtListBean=list.get(postion);

        // Type 4 skips the server check and opens the plus goods screen with plustype 0 and the
        // goods id turned into a String.
        if (amontDetailtListBean.getType() == 4) {
            Intent intent = new Intent(context, MemberPlusGoodDetailActivity.class);
            intent.putExtra("plustype", 0);
            intent.putExtra("goods_id", ""+amontDetailtListBean.getGoods_id());
            context.startActivity(intent);
        }else {
            // "PDD".equals works on a null category, so such rows fall to the Taobao lookup.
            if ("PDD".equals(list.get(postion).getCategory())){
                getGoodsDetail(list.get(postion).getGoods_id());
            }else {
                getTaoGoodDetail(list.get(postion).getGoods_id());
            }
        }

    }
    /**
     * Asks for a PDD goods detail by id; the answer reaches Sucess as a GoodsDetailBean.
     */
    public void getGoodsDetail(long goods_id){

        HashMap<String,Object> map=new HashMap<>();
        map.put("goods_id",goods_id);
        GoodDetailPresenter presenter=new GoodDetailPresenter(this,iRetrofit);
        presenter.getGoodDetail(map);
    }
    @Override
    public void Sucess(Object o) {
        if (o instanceof GoodsDetailBean) {
            GoodsDetailBean goodsDetailBean = (GoodsDetailBean) o;
            // No type check is made here: code 0000 opens GoodsDetailActivity with the stored
            // row's goods id as a long.
            if (goodsDetailBean.getCode().equals("0000")){
                Intent intent=new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goods_id",amontDetailtListBean.getGoods_id());
                context.startActivity(intent);
            }else {
                // Any code other than 0000 toasts the entity's error message, and only when it is
                // non-empty.
                String error_msg = goodsDetailBean.getEntity().getError_msg();
                if (!TextUtils.isEmpty(error_msg)) {
                    ToastUtils.showToast(context, String.valueOf(error_msg));
                }
            }
        } else if (o instanceof TaoBaoGoodDetailBean){
            setTaoGoodDetail(o);
        }
    }

    /**
     * On code 0000 opens the Taobao goods screen with the goods id from the response entity, not
     * the tapped row; otherwise toasts the response message.
     */
    private void setTaoGoodDetail(Object o) {
        TaoBaoGoodDetailBean bean = (TaoBaoGoodDetailBean) o;
        if (TextUtils.equals(bean.getCode(),"0000")){
            Intent intent = new Intent(context, TaoBaoGoodDetailActivity.class);
            intent.putExtra("goods_id", bean.getEntity().getGoods_id());
            context.startActivity(intent);
        }else {
            ToastUtils.showToast(context,bean.getMessage());
        }
    }
    /**
     * String.valueOf turns a null message into the text null rather than throwing.
     */
    @Override
    public void Fail(Object message) {
        ToastUtils.showToast(context, String.valueOf(message));
    }

    //淘宝获取详情
    public void getTaoGoodDetail(long itemId){
        // Sends the user token and the goods id under the key itemId; the presenter gets only this
        // listener.
        HashMap<String, Object> map=new HashMap<>();
        map.put("token", UserUtils.token());
        map.put("itemId", itemId);
        TaoBaoGoodPresenter presenter=new TaoBaoGoodPresenter(this);
        presenter.getData(map);
    }
}
