/*
 * Two members walk the earnings screens: the in-transit list, whose rows open the matching goods
 * screen, and the accumulated-earnings months, whose month rows open a detail screen. The Plus
 * member's detail has four tabs, and the third lists one reward kind only. The SAVER member's
 * detail hides the tab bar and shows a single page. Months are computed by stepping back a few
 * days from today, so the seed earnings must fall in those months.
 */
package com.raltavo.youxuan.member;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.member.activity.MemberCashInTransitActivity;
import com.raltavo.youxuan.member.activity.MemberllAccumulateDearningActivity;
import com.raltavo.youxuan.member.activity.MemberllAccumulateDetailActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/** Earnings: in-transit rewards open their platform's goods page; months of accumulated earnings open the month's details by bounty kind. */
public class MemberEarningsTest extends MemberAppTest {
    @Test
    public void plusMembersMonthsAndDetailTabsAndInTransitRows() {
        signIn(PLUS, "");
        // The type extra selects whose earnings the screen loads: "plus" here, "regular" for the
        // other member.
        MemberCashInTransitActivity transit = start(MemberCashInTransitActivity.class, new Intent(app(), MemberCashInTransitActivity.class).putExtra("type", "plus"));
        RecyclerView pending = transit.findViewById(R.id.recycleview);
        waitFor(() -> pending.getAdapter().getItemCount() > 0);
        // Sums the last text of each row as a BigDecimal, which keeps the shown scale. For
        // example, 12.50 plus 3.20 gives 15.70, and this must equal the header exactly, trailing
        // zero included.
        BigDecimal sum = BigDecimal.ZERO;
        for (List<String> r : rows(pending)) {
            sum = sum.add(new BigDecimal(r.get(r.size() - 1)));
        }
        assertEquals(sum.toString(), text(transit.findViewById(R.id.tv_member_cash_in_price)));
        assertTrue(texts(row(pending, "透气跑步运动鞋")).contains("自购奖励"));
        // The tap must start GoodsDetailActivity with the row's goods id as a long extra. The 0
        // default exposes a missing extra.
        assertEquals(1007L, tap(row(pending, "透气跑步运动鞋"), GoodsDetailActivity.class).getLongExtra("goods_id", 0));

        MemberllAccumulateDearningActivity months = start(MemberllAccumulateDearningActivity.class, new Intent(app(), MemberllAccumulateDearningActivity.class).putExtra("type", "plus"));
        // Eight days back picks the month holding the seed earnings. The label is the one-based
        // month followed by 月, so Calendar.MONTH 2 gives 3月.
        Calendar earned = Calendar.getInstance();
        earned.add(Calendar.DAY_OF_MONTH, -8);
        String month = (earned.get(Calendar.MONTH) + 1) + "月";
        waitFor(() -> ((RecyclerView) months.findViewById(R.id.recycleview)).getAdapter().getItemCount() > 0);
        MemberllAccumulateDetailActivity detail = follow(monthRow(months.findViewById(R.id.recycleview), month), MemberllAccumulateDetailActivity.class);
        assertEquals(month + "累计收益明细", text(detail.findViewById(R.id.title)));
        TabLayout tabs = detail.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("躺赚赏金", tabs.getTabAt(2).getText().toString());
        // tab() waits for the fragment built for position 2, which belongs to the third tab.
        RecyclerView team = tab(detail, 2).findViewById(R.id.recycleview);
        waitFor(() -> team.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(team, "补水保湿面膜 20片")).contains("间接粉丝奖励"));
        // Every row in this tab must carry the same reward label, which shows the tab filters by
        // kind.
        assertTrue(rows(team).stream().allMatch(r -> r.contains("间接粉丝奖励")));
    }

    @Test
    public void fanMembersTaobaoRewardOpensTaobaoGoodsAndOneDetailPage() {
        signIn(SAVER, "");
        MemberCashInTransitActivity transit = start(MemberCashInTransitActivity.class, new Intent(app(), MemberCashInTransitActivity.class).putExtra("type", "regular"));
        // The total and a row's name are awaited together, so neither assertion runs on a
        // half-filled screen.
        waitFor(() -> "4.20".equals(text(transit.findViewById(R.id.tv_member_cash_in_price))) && shows(root(transit), "牛肉干"));
        // The first child row of this member's list opens the Taobao goods screen with its id as a
        // long extra.
        assertEquals(560004L, tap(((RecyclerView) transit.findViewById(R.id.recycleview)).getChildAt(0), TaoBaoGoodDetailActivity.class).getLongExtra("goods_id", 0));

        MemberllAccumulateDearningActivity months = start(MemberllAccumulateDearningActivity.class, new Intent(app(), MemberllAccumulateDearningActivity.class).putExtra("type", "regular"));
        // Two days back picks the month of this member's seed earnings. Near the start of a month
        // this is the previous month.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, -2);
        String month = (now.get(Calendar.MONTH) + 1) + "月";
        waitFor(() -> "70.20".equals(text(months.findViewById(R.id.tv_member_accumulate_dearn_price))));
        MemberllAccumulateDetailActivity detail = follow(monthRow(months.findViewById(R.id.recycleview), month), MemberllAccumulateDetailActivity.class);
        // Even with the tab bar gone, the detail still builds its first page, which tab() finds at
        // position 0.
        assertEquals(View.GONE, detail.findViewById(R.id.tablayout).getVisibility());
        waitFor(() -> shows(tab(detail, 0), "牛肉干"));
    }

    /** The month row, inside the year blocks, that shows this month. */
    private static View monthRow(RecyclerView years, String month) {
        for (int y = 0; y < years.getAdapter().getItemCount(); y++) {
            RecyclerView months = row(years, y).findViewById(R.id.recycleview);
            for (int m = 0; m < months.getAdapter().getItemCount(); m++) {
                if (texts(row(months, m)).contains(month)) {
                    return row(months, m);
                }
            }
        }
        // Reached only when no year holds the month; it fails the test and names the label that
        // was asked for.
        throw new AssertionError("no row for " + month);
    }
}
