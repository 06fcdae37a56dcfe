/*
 * A RecyclerView that always uses its own cover-flow layout manager, created with the view and set
 * in the constructor. It passes the flat mode, the selected position and the selection listener
 * straight through to that manager.
 */
package com.raltavo.youxuan.member.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class RecyclerCoverFlow extends RecyclerView {
    private CoverFlowLayoutManger manger = new CoverFlowLayoutManger();

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(manger);
    }

    public void setFlatFlow(boolean flat) {
        manger.setFlatFlow(flat);
    }

    public int getSelectedPos() {
        return manger.getSelectedPos();
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        manger.setOnSelected(listener);
    }
}
