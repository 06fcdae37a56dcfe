/*
 * After the parent's setup, applies a different colour scheme to the description box, the copy
 * area and the earnings text. It then gives each child of llTaobaoChoice a selector drawable and a
 * click toggle. Child 0 starts selected and does nothing on click. Children 1 and 2 append or
 * strip a line holding entity's download URL or invite-code text in tv_hua.
 */
package com.raltavo.youxuan.taobao.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;

public class PlusTaoBaoShareActivity extends BaseTaoBaoShareActivity implements View.OnClickListener {

    @Override
    protected void initView() {
        super.initView();
        choice();
    }

    /**
     * 去选择
     */
    private void choice() {
        rlTaobaDescript.setBackgroundColor(Color.parseColor("#FFF1D6"));
        // Assumes the first child of rlTaobaDescript is a TextView; any other type throws
        // ClassCastException.
        TextView descript = (TextView) rlTaobaDescript.getChildAt(0);
        descript.setTextColor(Color.parseColor("#CB7324"));
        llTaobaoCopy.setBackgroundResource(R.mipmap.img_taobao_tao_plusambush);
        tvShareEarn.setTextColor(Color.parseColor("#D3B33F"));

        for (int i = 0; i < llTaobaoChoice.getChildCount(); i++) {
            // A fresh drawable is fetched for each child because a selector tracks state per
            // instance. One shared drawable would show the same selected state on every child.
            Drawable drawable = getResources().getDrawable(R.drawable.selector_taobao_pluschoice);
            // setCompoundDrawables draws with whatever bounds are set, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            final TextView childAt = (TextView) llTaobaoChoice.getChildAt(i);
            childAt.setCompoundDrawables(drawable, null, null, null);
            if (i == 0) {
                childAt.setSelected(true);
            } else {
                childAt.setSelected(false);
            }
            // The tag carries the index; the click handler parses it back to choose the line to
            // toggle.
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag 0 and any tag above 2 match no case, so those clicks change nothing.
                    switch (Integer.parseInt(String.valueOf(v.getTag()))) {
                        case 1:
                            if (childAt.isSelected()) {
                                //取消下载链接
                                String s = tv_hua.getText().toString();
                                // The removed string matches what the else branch appended, so
                                // toggling twice restores the text: "abc" becomes "abc\nURL" and
                                // then "abc". Every occurrence is removed.
                                String replace = s.replace("\n" + entity.getDownloudUrl(), "");
                                tv_hua.setText(replace);
                                childAt.setSelected(false);
                            } else {
                                tv_hua.setText(tv_hua.getText().toString() + "\n" + entity.getDownloudUrl());
                                childAt.setSelected(true);
                            }
                            break;
                        case 2:
                            if (childAt.isSelected()) {
                                childAt.setSelected(false);
                                //取消邀请码
                                String s = tv_hua.getText().toString();
                                // Same round trip as the download link, using the invite-code
                                // description.
                                String replace = s.replace("\n" + entity.getInviteCodeDesc(), "");
                                tv_hua.setText(replace);
                            } else {
                                tv_hua.setText(tv_hua.getText().toString() + "\n" + entity.getInviteCodeDesc());
                                childAt.setSelected(true);
                            }
                            break;
                    }
                }
            });
        }
    }

}
