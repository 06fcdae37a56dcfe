package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.member.activity.MemberBountyListActivity;
import com.raltavo.youxuan.member.activity.MemberManageCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

/** Leaderboard: this month's wealth board with the member's own row, a month picked from the picker shows that month's ranking. */
public class MemberBountyTest extends MemberAppTest {
    @Test
    public void aPickedMonthShowsThatMonthsRanking() {
        signIn(PLUS);
        MemberManageCenterActivity centre = start(MemberManageCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberManageCenterActivity.class));
        MemberBountyListActivity a = follow(centre, centre.findViewById(R.id.ll_member_manager_center_bounty_list), MemberBountyListActivity.class);
        TextView title = a.findViewById(R.id.title), ownRank = a.findViewById(R.id.tv_boud_count), ownAmount = a.findViewById(R.id.tv_bound_money);
        RecyclerView rows = a.findViewById(R.id.recycleview);
        until(a, () -> "优选达人".equals(((TextView) a.findViewById(R.id.tv_member_nick)).getText().toString()) && ownRank.length() > 0);
        assertEquals("本月赏金排行榜", title.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_member_bound_hide).getVisibility());

        Calendar earned = Calendar.getInstance();
        earned.add(Calendar.DAY_OF_MONTH, -8);
        String month = earned.get(Calendar.YEAR) + "年" + (earned.get(Calendar.MONTH) + 1) + "月赏金排行榜";
        pick(a, month);
        until(a, () -> title.getText().toString().equals((earned.get(Calendar.MONTH) + 1) + "月赏金排行榜") && ownRank.getText().toString().startsWith("第"));
        List<List<String>> ranking = rows(rows);
        int mine = 0;
        while (!ranking.get(mine).contains("138****0000")) {
            mine++;
        }
        assertEquals("第" + (mine + 1) + "名", ownRank.getText().toString());
        assertEquals(ranking.get(mine).get(ranking.get(mine).size() - 1), ownAmount.getText().toString());

        Calendar old = Calendar.getInstance();
        old.add(Calendar.MONTH, -5);
        pick(a, old.get(Calendar.YEAR) + "年" + (old.get(Calendar.MONTH) + 1) + "月赏金排行榜");
        until(a, () -> "未上榜".equals(ownRank.getText().toString()) && rows.getAdapter().getItemCount() == 0);
        assertEquals("¥0.00", ownAmount.getText().toString());

        Screens.click(((ViewGroup) a.findViewById(R.id.ll_member_bound_choice)).getChildAt(2));
        assertEquals("邀请人数", ((TextView) a.findViewById(R.id.tv_member_bound_type)).getText().toString());
        until(a, () -> "0".equals(ownAmount.getText().toString()));
    }

    private static void pick(MemberBountyListActivity a, String month) {
        Screens.click(a.findViewById(R.id.iv_member_choice_date));
        RecyclerView months = popup().getContentView().findViewById(R.id.recycleview);
        until(a, () -> Screens.texts(months).contains(month));
        for (int i = 0; i < months.getChildCount(); i++) {
            if (Screens.texts(months.getChildAt(i)).contains(month)) {
                Screens.click(months.getChildAt(i));
                return;
            }
        }
    }
}
