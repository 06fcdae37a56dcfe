/*
 * Binds each poster row as a full-screen-width card, loads its image from a fixed static host plus
 * the item's url, and wires a save button and a share button. bindView stores the row list and the
 * row layout in fields that share() reads later, so both always hold whatever the most recent bind
 * set. Save passes the composed image address to DownLoadUtils. Share wraps the same address in a
 * ShareBean and opens SharePopowindow.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.adapter.BaseViewHolder;
import com.raltavo.youxuan.bean.PostTopBean;
import com.raltavo.youxuan.bean.ShareBean;
import com.raltavo.youxuan.listener.IItemClickListener;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.DownLoadUtils;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.view.SharePopowindow;

import java.util.List;

public class MemberPostAdapter<T> extends BaseAdapter<BaseViewHolder> {
    /**
     * Overwritten on every bindView call; share() anchors its popup to whichever row layout was
     * bound last.
     */
    RelativeLayout relativeLayout;
    /**
     * The list given to bindView, kept so share() can look up an item by position without being
     * passed the list.
     */
    List<PostTopBean.EntityBean.ListBean> listBeans;


    public void setListener(IItemClickListener listener) {
        this.listener = listener;
    }

    private IItemClickListener listener;


    public MemberPostAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_post_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_member_post);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Stretching the row to the window width makes each poster fill the screen horizontally,
        // e.g. 1080 px on a 1080 px wide display.
        layoutParams.width = DensityUtil.getWindowWidth(context);
        relativeLayout.setLayoutParams(layoutParams);
        listBeans = data;
        GlideUtils.getInstance(context, "http://static.shop.example/" + listBeans.get(postion).getUrl(), (ImageView) view.findViewById(R.id.iv_member_post_logo), null);
        LinearLayout postShare = view.findViewById(R.id.ll_member_post_share);
        LinearLayout postSave=view.findViewById(R.id.ll_member_post_save);
        // Both click handlers capture this call's position, so when a recycled view is bound again
        // it gets new handlers for its new position.
        postSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoad(listBeans, postion, context);
            }
        });
        postShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(postion, context);
            }
        });
    }

    public void share(int postion, Context context) {
        ShareBean shareBean = new ShareBean();
        // Title, url and description stay empty, so only the image address identifies what is
        // shared.
        shareBean.setTitle("");
        shareBean.setUrl("");
        shareBean.setDesc("");
        shareBean.setType(6);
        shareBean.setImageUrl("http://static.shop.example/" + listBeans.get(postion).getUrl());
        SharePopowindow.show(context, relativeLayout,shareBean);
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {

    }
    /**
     * Logs the full address, then hands it with the context to DownLoadUtils for saving.
     */
    private void downLoad(List<PostTopBean.EntityBean.ListBean> listBeans, int postion, Context context) {
        Log.e("ewerererer","http://static.shop.example/" + listBeans.get(postion).getUrl());
        DownLoadUtils.downLoad("http://static.shop.example/" + listBeans.get(postion).getUrl(),context);

    }
}
