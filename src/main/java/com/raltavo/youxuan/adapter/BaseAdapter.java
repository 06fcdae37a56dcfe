/*
 * Base list adapter that adds a user-type string and shared formatting: a compact count label and
 * two styles for the earnings and coupon badges, where amounts arrive in hundredths and are
 * divided by 100 before formatting.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.utils.ToolUtils;

public abstract class BaseAdapter<T> extends TBaseAdapter<T> {

    /**
     * Set by the owner before rows bind. ClassifyAdapter treats the value "plus" as the VIP style,
     * and null or anything else as the ordinary style.
     */
    protected String userType;

    public BaseAdapter(Context context) {
        super(context);
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Counts of 10000 or more are shown in units of 万 with the remainder truncated, so 25800 gives
     * "2万". Smaller counts, including negatives, are returned as plain digits.
     */
    public String changleCount(long count) {
        if (count >= 10000) {
            long i = count / 10000;
            return i + "万";
        }
        return count + "";
    }

    /**
     * 普通用户
     */
    protected void setFans(TextView tvFansEarn, TextView tvFansQuan,
                           ImageView ivUserType, LinearLayout llUserType, long money) {
        // The coupon view and the type icon may be null and are then skipped, but tvFansEarn is
        // required. For example, money 1250 passes 12.5 to ToolUtils.twoWei.
        if (tvFansQuan != null) {
            tvFansQuan.setTextColor(Color.parseColor("#FF5502"));
        }
        tvFansEarn.setTextColor(Color.parseColor("#FFFFFF"));
        if (tvFansQuan != null) {
            tvFansQuan.setBackgroundResource(R.mipmap.img_order_pay);
        }
        tvFansEarn.setBackgroundResource(R.mipmap.img_cart_like_earn);
        if (ivUserType != null) {
            ivUserType.setImageResource(R.mipmap.img_good_list_member_plus);
        }
        tvFansEarn.setText("赚¥" + ToolUtils.twoWei(money / 100F));

    }

    /**
     * VIP
     */

    protected void setPlus(TextView tvFansEarn, TextView tvFansQuan
            , ImageView ivUserType, LinearLayout llUserType, long money) {
        if (tvFansQuan != null) {
            tvFansQuan.setTextColor(Color.parseColor("#E2A53A"));
        }
        tvFansEarn.setTextColor(Color.parseColor("#D68D0C"));
        if (ivUserType != null) {
            ivUserType.setImageResource(R.mipmap.img_good_list_member_fans);
        }
        tvFansEarn.setBackgroundResource(R.mipmap.img_plus_bg);
        if (tvFansQuan != null) {
            tvFansQuan.setBackgroundResource(R.mipmap.img_good_list_quan);
        }
        tvFansEarn.setText("赚¥" + ToolUtils.twoWei(money / 100F));
    }


}
