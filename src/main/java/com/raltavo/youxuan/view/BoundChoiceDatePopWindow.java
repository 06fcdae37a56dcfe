/*
 * Shows a drop-down list of MemberMonthBean.EntityBean entries below an anchor view and reports
 * the entry the user picks. choiceDate creates the RecyclerView, the adapter and the popup.
 * addData feeds entries into that adapter, so it has an effect only after choiceDate. Clicking an
 * item passes the bean to this class's onClickListener and then dismisses the popup, which
 * restores window alpha.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.adapter.MemberBoudDateAdapter;
import com.raltavo.youxuan.member.bean.MemberMonthBean;

import java.util.List;

public class BoundChoiceDatePopWindow extends BasePopWindow {
    /**
     * Separate from BasePopWindow.listener. The setListener below overloads the base method and
     * takes this onClickListener instead of SucessListener.
     */
    private onClickListener listener;
    /**
     * Static, so it is shared by all instances and hides the base field. An item click dismisses
     * the popup from the most recent choiceDate.
     */
    private static PopupWindow popupWindow;
    private MemberBoudDateAdapter adapter;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public void choiceDate(Context context, View ll_container) {
        View item = LayoutInflater.from(context).inflate(R.layout.member_bound_choice_date_item, null);
        RecyclerView recycleview = (RecyclerView) item.findViewById(R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MemberBoudDateAdapter(context);
        recycleview.setAdapter(adapter);
        adapter.setListener(new MemberBoudDateAdapter.onItemClickListener() {
            @Override
            public void Click(MemberMonthBean.EntityBean bean) {
                // The listener runs before the dismiss, and it must be set before any item is
                // clicked.
                listener.Click(bean);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        // Anchored below ll_container and shifted 30 px left and 10 px down.
        popupWindow.showAsDropDown(ll_container, -30, 10);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);
            }
        });
        backgroundAlpha(0.3f, (Activity) context);
    }

    public void addData(List<MemberMonthBean.EntityBean> list) {
        // Calls made before choiceDate are dropped because the adapter is still null.
        if (adapter != null) {
            adapter.addData(list);
        }
    }

    public void cleandata() {

    }

    public interface onClickListener {
        void Click(MemberMonthBean.EntityBean bean);
    }
}
