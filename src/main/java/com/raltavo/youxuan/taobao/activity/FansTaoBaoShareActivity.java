/*
 * After the parent's setup, recolours the earnings text and turns each child of llTaobaoChoice
 * into a toggle that edits tv_hua. Child 0 starts selected and has no click action. Children 1 and
 * 2 append or strip a line holding entity's download URL or invite-code text.
 */
package com.raltavo.youxuan.taobao.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class FansTaoBaoShareActivity extends BaseTaoBaoShareActivity {
    @Override
    protected void initView() {
        super.initView();
        tvShareEarn.setTextColor(Color.parseColor("#F40009"));
        choice();

    }

    /**
     * 去选择
     */
    private void  choice(){
        // Each child is cast to TextView, so a child of any other type fails here with a
        // ClassCastException.
        for (int i=0;i<llTaobaoChoice.getChildCount();i++){
            final TextView childAt = (TextView) llTaobaoChoice.getChildAt(i);
            if (i==0){
                childAt.setSelected(true);
            }else {
                childAt.setSelected(false);
            }
            // The index is stored as the tag; the click handler parses it back to decide which
            // line to toggle.
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag 0 and any tag above 2 match no case, so clicking those children does
                    // nothing.
                    switch (Integer.parseInt(String.valueOf(v.getTag()))) {
                        case 1:
                            if (childAt.isSelected()){
                                //取消下载链接
                                String s=tv_hua.getText().toString();
                                // The removed string is exactly what the else branch appended, so
                                // append then remove restores the text: "abc" becomes "abc\nURL"
                                // and then "abc" again. Every matching occurrence is removed.
                                String replace=s.replace("\n"+entity.getDownloudUrl(),"");
                                tv_hua.setText(replace);
                                childAt.setSelected(false);
                            }else {
                                tv_hua.setText(tv_hua.getText().toString()+"\n"+entity.getDownloudUrl());
                                childAt.setSelected(true);
                            }
                            break;
                        case 2:
                            if (childAt.isSelected()){
                                childAt.setSelected(false);
                                //取消邀请码
                                String s=tv_hua.getText().toString();
                                // Same round trip as the download link, using the invite-code
                                // description.
                                String replace=s.replace("\n"+entity.getInviteCodeDesc(),"");
                                tv_hua.setText(replace);
                            }else {
                                tv_hua.setText(tv_hua.getText().toString()+"\n"+entity.getInviteCodeDesc());
                                childAt.setSelected(true);
                            }
                            break;
                    }
                }
            });
        }

    }
}
