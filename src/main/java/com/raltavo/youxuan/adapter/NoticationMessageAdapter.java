/*
 * Lists notification messages and handles taps on them by overriding getLayoutId, bindView and
 * setOnItemClickListener of BaseAdapter. bindView fills each row and toggles its icons by
 * noticationType. A tap marks the entry read locally, refreshes the row, cancels its system
 * notification and opens a screen chosen by the entry's type. Only entries whose type is neither 0
 * nor 1 also report the read state to the server through setRead.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.NoticationDetailActivity;
import com.raltavo.youxuan.bean.MessageBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.activity.MemberCashInTransitActivity;
import com.raltavo.youxuan.member.activity.MemberTouchOfFansActivity;
import com.raltavo.youxuan.presenter.MessageIsReadPrsenter;
import com.raltavo.youxuan.utils.NotificationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticationMessageAdapter<T> extends BaseAdapter {
    /**
     * Bound by NoticationMessageAdapter_ViewBinding; bindView looks up its views itself with
     * findViewById instead of using these fields.
     */
    @BindView(R.id.tv_mine_message_name)
    TextView tvMineMessageName;
    @BindView(R.id.tv_mine_message_date)
    TextView tvMineMessageDate;
    @BindView(R.id.tv_mine_message_descript)
    TextView tvMineMessageDescript;
    /**
     * 0 shows the notification icon and hides the read-state icon; any other value does the
     * reverse.
     */
    private int noticationType;

    public int getNoticationType() {
        return noticationType;
    }

    public void setNoticationType(int noticationType) {
        this.noticationType = noticationType;
    }

    public NoticationMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {

        return R.layout.mine_message_list;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        ImageView ivNotication = view.findViewById(R.id.iv_notication_message);
        ImageView ivIsRead = view.findViewById(R.id.iv_member_read_staus);
        if (noticationType == 0) {
            ivIsRead.setVisibility(View.GONE);
            ivNotication.setVisibility(View.VISIBLE);
        } else {
            ivIsRead.setVisibility(View.VISIBLE);
            ivNotication.setVisibility(View.GONE);
        }
        // The raw list is treated as MessageBean.EntityBean entries; other element types fail with
        // ClassCastException at the get calls below.
        List<MessageBean.EntityBean> datas = data;
        TextView tvDes = view.findViewById(R.id.tv_mine_message_descript);
        TextView tvDate = view.findViewById(R.id.tv_mine_message_date);
        TextView tvName = view.findViewById(R.id.tv_mine_message_name);
        tvDes.setText(datas.get(postion).getContent());
        tvName.setText(datas.get(postion).getTitle());
        tvDate.setText(datas.get(postion).getDate());
        // Mark 1 means read; any other mark shows the unread image.
        if (datas.get(postion).getMark() == 1)
            ivIsRead.setImageResource(R.mipmap.img_member_read);
        else
            ivIsRead.setImageResource(R.mipmap.img_member_noread);

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        List<MessageBean.EntityBean> datas = data;
        MessageBean.EntityBean entityBean = datas.get(postion);
        int type = entityBean.getType();
        // The local entry is marked read and its row redrawn, so the change shows without
        // reloading the list.
        entityBean.setMark(1);
        notifyItemChanged(postion);
        NotificationUtils.cancelNotication(datas.get(postion).getPushId());
        if (type == 0) {
            Intent intentPlusMonth = new Intent(context, MemberTouchOfFansActivity.class);
            intentPlusMonth.putExtra("postion", 4);
            context.startActivity(intentPlusMonth);
        } else if (type == 1) {
            Intent intentMemberCashInTransiteRegular = new Intent(context, MemberCashInTransitActivity.class);
            // userType is inherited; only "plus" selects the plus view, and any other value opens
            // the fans view.
            if (userType.equals("plus")) {
                intentMemberCashInTransiteRegular.putExtra("type", "plus");
            } else {
                intentMemberCashInTransiteRegular.putExtra("type", "fans");
            }
            context.startActivity(intentMemberCashInTransiteRegular);
        } else {
            // The server is told by push id before the detail screen opens.
            setRead(entityBean.getPushId());
            Intent intent = new Intent(context, NoticationDetailActivity.class);
            intent.putExtra("pushId", entityBean.getPushId());
            context.startActivity(intent);

        }
    }

    /**
     * Sends the message id under "msgId" through MessageIsReadPrsenter. Both callbacks are empty,
     * so neither success nor failure changes anything here, and the local mark stays 1.
     */
    public void setRead(int messageId) {
        MessageIsReadPrsenter prsenter = new MessageIsReadPrsenter(new NetWorkListener() {
            @Override
            public void Sucess(Object message) {

            }

            @Override
            public void Fail(Object message) {

            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("msgId", messageId);
        prsenter.getData(map);
    }
}
