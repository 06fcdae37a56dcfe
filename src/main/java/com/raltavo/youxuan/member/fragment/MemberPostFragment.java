/*
 * Hosts a RecyclerCoverFlow bound to a MemberPostAdapter. The adapter is created with an empty
 * list and the selection listener does nothing, so this code adds no posters itself.
 */
package com.raltavo.youxuan.member.fragment;

import android.view.View;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.member.adapter.MemberPostAdapter;
import com.raltavo.youxuan.member.view.CoverFlowLayoutManger;
import com.raltavo.youxuan.member.view.RecyclerCoverFlow;

import java.util.ArrayList;

public class MemberPostFragment extends BaseFragment {
    @BindView(R.id.cover_flow)
    RecyclerCoverFlow coverFlow;
    private MemberPostAdapter adapter;
    private  ArrayList<Integer> arrayList;

    @Override
    protected void initViews(View root) {
    }

    @Override
    protected void setViewListeners() {
        // The adapter and its list are created here; initViews and setViewData leave the view
        // untouched.
        adapter = new MemberPostAdapter<>(getActivity());
        arrayList = new ArrayList<>();
        adapter.addData(arrayList);
        coverFlow.setAdapter(adapter);
        coverFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
            @Override
            public void onItemSelected(int position) {

            }
        });

    }

    @Override
    protected void setViewData() {

    }

    @Override
    protected int getContentId() {
        // This layout must contain cover_flow, which the view binding requires.
        return R.layout.member_post_fragment;
    }
}
