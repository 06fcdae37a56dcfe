/*
 * Drives the bounty leaderboard reached from the member centre. It waits for the current month's
 * board, then picks an earlier month from the date popup and matches the member's own rank and
 * amount to its position among the ranked rows. Finally it picks a month with no entries and
 * switches the board type.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.activity.MemberBountyListActivity;
import com.raltavo.youxuan.member.activity.MemberManageCenterActivity;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

/** Leaderboard: this month's wealth board with the member's own row, a month picked from the picker shows that month's ranking. */
public class MemberBountyTest extends MemberAppTest {
    @Test
    public void aPickedMonthShowsThatMonthsRanking() {
        signIn(PLUS, "");
        MemberManageCenterActivity centre = open(MemberManageCenterActivity.class);
        MemberBountyListActivity a = follow(centre.findViewById(R.id.ll_member_manager_center_bounty_list), MemberBountyListActivity.class);
        TextView title = a.findViewById(R.id.title), ownRank = a.findViewById(R.id.tv_boud_count), ownAmount = a.findViewById(R.id.tv_bound_money);
        RecyclerView rows = a.findViewById(R.id.recycleview);
        waitFor(() -> "优选达人".equals(text(a.findViewById(R.id.tv_member_nick))) && ownRank.length() > 0);
        assertEquals("本月赏金排行榜", text(title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_member_bound_hide).getVisibility());

        // The month picked is the one eight days before today. On the 5th of a month this is the
        // previous month; on the 20th it is the current one. The ranking checks below expect the
        // member to appear in that month.
        Calendar earned = Calendar.getInstance();
        earned.add(Calendar.DAY_OF_MONTH, -8);
        String month = earned.get(Calendar.YEAR) + "年" + (earned.get(Calendar.MONTH) + 1) + "月赏金排行榜";
        pick(a, month);
        // After a pick the title shows the month number without the year, so the wait compares
        // against that. An own-rank text starting with 第 shows the rank has loaded.
        waitFor(() -> text(title).equals((earned.get(Calendar.MONTH) + 1) + "月赏金排行榜") && text(ownRank).startsWith("第"));
        List<List<String>> ranking = rows(rows);
        int mine = 0;
        // Finds the index of the row holding the signed-in member's masked phone. If no row holds
        // it, get() throws IndexOutOfBoundsException and the test fails.
        while (!ranking.get(mine).contains("138****0000")) {
            mine++;
        }
        // Rank is one-based, so a row at index 2 must read 第3名. The own amount must equal the last
        // text in that row.
        assertEquals("第" + (mine + 1) + "名", text(ownRank));
        assertEquals(ranking.get(mine).get(ranking.get(mine).size() - 1), text(ownAmount));

        // Five months back is expected to have no ranking, so the own row reads 未上榜, the amount is
        // zero and the list is empty.
        Calendar old = Calendar.getInstance();
        old.add(Calendar.MONTH, -5);
        pick(a, old.get(Calendar.YEAR) + "年" + (old.get(Calendar.MONTH) + 1) + "月赏金排行榜");
        waitFor(() -> "未上榜".equals(text(ownRank)) && rows.getAdapter().getItemCount() == 0);
        assertEquals("¥0.00", text(ownAmount));

        // The third child of the choice bar switches the board to invitation counts, after which
        // the own amount shows a plain count.
        click(((ViewGroup) a.findViewById(R.id.ll_member_bound_choice)).getChildAt(2));
        assertEquals("邀请人数", text(a.findViewById(R.id.tv_member_bound_type)));
        waitFor(() -> "0".equals(text(ownAmount)));
    }

    /**
     * Opens the date popup, waits until its list contains the label, then taps that row. The label
     * is the year, the month and the board suffix, in that order.
     */
    private static void pick(MemberBountyListActivity a, String month) {
        click(a.findViewById(R.id.iv_member_choice_date));
        RecyclerView months = popup().getContentView().findViewById(R.id.recycleview);
        waitFor(() -> texts(months).contains(month));
        click(row(months, month));
    }
}
