/*
 * Lists one year's months with a single amount each, taken from main_value, and opens the month
 * detail screen with the month and year on a tap. MemberAccumulateNormalAdapter builds one per
 * year row.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.activity.MemberllAccumulateDetailActivity;
import com.raltavo.youxuan.member.bean.MemberllAccumulateBean;
import com.raltavo.youxuan.utils.DensityUtil;

import java.util.List;

public class MemberAccumulateItemNormalAdapter extends BaseAdapter {

    /**
     * Year of the enclosing row, sent as the year extra with each tapped month.
     */
    private String year;

    public MemberAccumulateItemNormalAdapter(Context context,String year) {
        super(context);
        this.year=year;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_accumulate_recycle_normal_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        List<MemberllAccumulateBean.EntityBean.YearListBean.MonthsBean> list=data;
        TextView tvMonth=view.findViewById(R.id.tv_member_accumulate_month);
        TextView tvPlus_earn=view.findViewById(R.id.tv_member_accumulate_plus_earn);
        LinearLayout llContent=view.findViewById(R.id.ll_member_accumulate_item_content);

        // Stretches the row content to the window width reported by DensityUtil.
        ViewGroup.LayoutParams layoutParams=llContent.getLayoutParams();
        layoutParams.width= DensityUtil.getWindowWidth(context);
        llContent.setLayoutParams(layoutParams);

        // The view named for plus earnings shows main_value here; 250 stored becomes 2.5f and
        // displays as ¥2.50.
        tvPlus_earn.setText(""+twoWei(list.get(postion).getMain_value()/100f));
        tvMonth.setText(list.get(postion).getMonth()+"月");

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        List<MemberllAccumulateBean.EntityBean.YearListBean.MonthsBean> list=data;
        // Month from the tapped row and year from the constructor both travel as String extras.
        Intent intent=new Intent(context, MemberllAccumulateDetailActivity.class);
        String month=list.get(postion).getMonth();
        intent.putExtra("month",month);
        intent.putExtra("year",year);
        context.startActivity(intent);
    }

    /**
     * Width-10 formatting pads on the left and trim removes it, so 3.0f gives ¥3.00 with no
     * spaces.
     */
    public String twoWei(float data){

        return "¥"+String.format("%10.2f",data).trim();
    }

}
