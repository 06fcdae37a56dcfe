/*
 * Shows share pictures, each with a check mark, tracks which positions the user has chosen and
 * reports that choice to a listener. The chosen positions live in datas as strings, while each
 * TaoBaoChoiceBean holds its own selected flag and label-visible flag. A tap on the check mark
 * updates both, rebinds every row and hands datas to onChoiceListener. setListener must run before
 * any tap, because it seeds position 0 and the click handler calls the listener without a null
 * check. Tapping the rest of a row opens the photo viewer.
 */
package com.raltavo.youxuan.taobao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.adapter.BaseViewHolder;
import com.raltavo.youxuan.taobao.activity.PhotoViewActivity;
import com.raltavo.youxuan.taobao.bean.PhotoBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoChoiceBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoShareAdapter extends BaseAdapter {
    /**
     * Holds the chosen positions as strings in tap order. After tapping row 3 and then row 1, it
     * reads ["0","3","1"].
     */
    private List<String> datas = new ArrayList<>();
    private onChoiceListener listener;

    public TaoBaoShareAdapter(Context context) {
        super(context);
    }

    /**
     * Seeds position 0 as chosen and reports that choice at once. Each call appends another "0".
     */
    public void setListener(onChoiceListener listener) {
        this.listener = listener;
        datas.add("0");
        this.listener.onChoice(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_taobao_tao_share_item;
    }

    /**
     * Left empty because rows are filled by bindData, which also receives the view holder.
     */
    @Override
    @Deprecated
    public void bindView(int postion, List data, Context context, View view) {
    }

    @Override
    public void bindData(int postion, List data, Context context, View view, BaseViewHolder holder) {
        super.bindData(postion, data, context, view, holder);
        ImageView ivChoice = holder.getImageView(R.id.iv_tao_choice);
        // Plus users get a separate selector drawable for the check mark, and other users keep the
        // layout's default.
        if (UserUtils.isPlus()) {
            ivChoice.setImageResource(R.drawable.selector_taobao_plusphoto);
        }
        List<TaoBaoChoiceBean> choiceBeans = (List<TaoBaoChoiceBean>) data;
        ImageView ivLogo = (ImageView) holder.getImageView(R.id.iv_tao_logo);
        GlideUtils.getInstance(context, choiceBeans.get(postion).getUrl() + "_310x310.jpg", ivLogo,null);


        LinearLayout llLabel = (LinearLayout) holder.getView(R.id.ll_taobao_label);

        // The selected state is restored from the bean on every bind, so a recycled row shows its
        // own item's state.
        ivChoice.setSelected(choiceBeans.get(postion).isSelect());
        ivChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivChoice.isSelected()) {
                    // keep at least one picture selected
                    if (datas.size() > 1) {
                        // A String argument makes this remove(Object), so the matching entry is
                        // dropped rather than an index. With ["0","2"] chosen, tapping row 2
                        // leaves ["0"].
                        datas.remove("" + postion);
                        choiceBeans.get(postion).setSelect(false);
                    } else {
                        ToastUtils.showToast(context, "至少选择一张图片");
                    }
                } else {
                    datas.add("" + postion);
                    choiceBeans.get(postion).setSelect(true);
                }
                // only the first selected picture shows the label
                int j = 0;
                // j starts at 0, so when no bean is selected, row 0 keeps its old flag and every
                // other row's flag is cleared.
                for (int i = 0; i < choiceBeans.size(); i++) {
                    if (choiceBeans.get(i).isSelect()) {
                        choiceBeans.get(i).setVisibily(true);
                        j = i;
                        break;
                    }
                }
                for (int i = 0; i < choiceBeans.size(); i++) {
                    if (i != j) {
                        choiceBeans.get(i).setVisibily(false);
                    }
                }
                // All rows are rebound so the label moves to the new first choice and every check
                // mark refreshes.
                notifyDataSetChanged();
                // The listener receives datas itself, not a copy.
                listener.onChoice(datas);
            }
        });
        if (choiceBeans.get(postion).isVisibily()) {
            llLabel.setVisibility(View.VISIBLE);
        } else {
            llLabel.setVisibility(View.GONE);
        }
        // For plus users the label also gets the plus background on top of its visibility.
        if (UserUtils.isPlus()) {
            llLabel.setBackgroundResource(R.mipmap.img_taobao_tao_pluslabel);
        }
    }


    /**
     * Sends every picture URL to the viewer, without the thumbnail size suffix, together with the
     * tapped position.
     */
    @Override
    public void setOnItemClickListener(int postion, List data) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        PhotoBean bean = new PhotoBean();
        List<TaoBaoChoiceBean> choiceBeans = (List<TaoBaoChoiceBean>) data;
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < choiceBeans.size(); i++) {
            photos.add(choiceBeans.get(i).getUrl());
        }
        bean.setPhotos(photos);
        intent.putExtra("photo", bean);
        intent.putExtra("postion", postion);
        context.startActivity(intent);
    }

    /**
     * Stores the given list itself, so later taps change the caller's list.
     */
    public void addChoiceData(List<String> datas) {
        this.datas = datas;
    }

    public interface onChoiceListener {
        void onChoice(List<String> choices);
    }


}
