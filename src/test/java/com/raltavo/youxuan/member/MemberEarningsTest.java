package com.raltavo.youxuan.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.Screens;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.member.activity.MemberCashInTransitActivity;
import com.raltavo.youxuan.member.activity.MemberllAccumulateDearningActivity;
import com.raltavo.youxuan.member.activity.MemberllAccumulateDetailActivity;
import com.raltavo.youxuan.taobao.activity.TaoBaoGoodDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/** Earnings: in-transit rewards open their platform's goods page; months of accumulated earnings open the month's details by bounty kind. */
public class MemberEarningsTest extends MemberAppTest {
    @Test
    public void plusMembersMonthsAndDetailTabsAndInTransitRows() {
        signIn(PLUS);
        MemberCashInTransitActivity transit = start(MemberCashInTransitActivity.class, intent(MemberCashInTransitActivity.class).putExtra("type", "plus"));
        RecyclerView pending = transit.findViewById(R.id.recycleview);
        until(transit, () -> pending.getAdapter().getItemCount() > 0);
        BigDecimal sum = BigDecimal.ZERO;
        for (List<String> r : rows(pending)) {
            sum = sum.add(new BigDecimal(r.get(r.size() - 1)));
        }
        assertEquals(sum.toString(), text(transit.findViewById(R.id.tv_member_cash_in_price)));
        assertTrue(Screens.texts(row(pending, "透气跑步运动鞋")).contains("自购奖励"));
        Screens.click(row(pending, "透气跑步运动鞋"));
        until(transit, () -> shadowOf(transit).peekNextStartedActivity() != null);
        Intent goods = shadowOf(transit).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1007L, goods.getLongExtra("goods_id", 0));

        MemberllAccumulateDearningActivity months = start(MemberllAccumulateDearningActivity.class, intent(MemberllAccumulateDearningActivity.class).putExtra("type", "plus"));
        Calendar earned = Calendar.getInstance();
        earned.add(Calendar.DAY_OF_MONTH, -8);
        String month = (earned.get(Calendar.MONTH) + 1) + "月";
        until(months, () -> ((RecyclerView) months.findViewById(R.id.recycleview)).getAdapter().getItemCount() > 0);
        MemberllAccumulateDetailActivity detail = follow(months, monthRow(months.findViewById(R.id.recycleview), month), MemberllAccumulateDetailActivity.class);
        assertEquals(month + "累计收益明细", text(detail.findViewById(R.id.title)));
        TabLayout tabs = detail.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("躺赚赏金", tabs.getTabAt(2).getText().toString());
        RecyclerView team = tab(detail, 2).findViewById(R.id.recycleview);
        until(detail, () -> team.getAdapter().getItemCount() > 0);
        assertTrue(Screens.texts(row(team, "补水保湿面膜 20片")).contains("间接粉丝奖励"));
        assertTrue(rows(team).stream().allMatch(r -> r.contains("间接粉丝奖励")));
    }

    @Test
    public void fanMembersTaobaoRewardOpensTaobaoGoodsAndOneDetailPage() {
        signIn(SAVER);
        MemberCashInTransitActivity transit = start(MemberCashInTransitActivity.class, intent(MemberCashInTransitActivity.class).putExtra("type", "regular"));
        until(transit, () -> "4.20".equals(text(transit.findViewById(R.id.tv_member_cash_in_price))) && Screens.shows(root(transit), "牛肉干"));
        Screens.click(((RecyclerView) transit.findViewById(R.id.recycleview)).getChildAt(0));
        until(transit, () -> shadowOf(transit).peekNextStartedActivity() != null);
        Intent goods = shadowOf(transit).getNextStartedActivity();
        assertEquals(TaoBaoGoodDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(560004L, goods.getLongExtra("goods_id", 0));

        MemberllAccumulateDearningActivity months = start(MemberllAccumulateDearningActivity.class, intent(MemberllAccumulateDearningActivity.class).putExtra("type", "regular"));
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, -2);
        String month = (now.get(Calendar.MONTH) + 1) + "月";
        until(months, () -> "70.20".equals(text(months.findViewById(R.id.tv_member_accumulate_dearn_price))));
        MemberllAccumulateDetailActivity detail = follow(months, monthRow(months.findViewById(R.id.recycleview), month), MemberllAccumulateDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.tablayout).getVisibility());
        until(detail, () -> Screens.shows(tab(detail, 0), "牛肉干"));
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The month row, inside the year blocks, that shows this month. */
    private static View monthRow(RecyclerView years, String month) {
        for (int y = 0; y < years.getAdapter().getItemCount(); y++) {
            RecyclerView months = row(years, y).findViewById(R.id.recycleview);
            for (int m = 0; m < months.getAdapter().getItemCount(); m++) {
                if (Screens.texts(row(months, m)).contains(month)) {
                    return row(months, m);
                }
            }
        }
        throw new AssertionError("no row for " + month);
    }
}
