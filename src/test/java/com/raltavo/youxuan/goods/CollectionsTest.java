/*
 * Collects two goods from their detail screens, then checks that the collection screen lists them,
 * most recent first. Deleting the first row must remove it from the list at once and from a newly
 * opened collection screen too.
 */
package com.raltavo.youxuan.goods;

import static com.raltavo.youxuan.Phone.*;
import static com.raltavo.youxuan.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.GoodsDetailActivity;
import com.raltavo.youxuan.my.CollectActivity;

import org.junit.Test;

import java.util.Arrays;

/** My collections: goods collected on their detail screens are listed; deleting one removes it for good. */
public class CollectionsTest extends GoodsAppTest {
    @Test
    public void collectedGoodsAreListedAndDeletedOne() {
        signIn("13712340003", "YX1001");
        // Goods 1009 is collected before 1026, which is why the list is expected as 1026 then
        // 1009.
        for (long id : new long[] {1009, 1026}) {
            GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goods_id", id));
            click(detail.findViewById(R.id.ll_goods_detail_collect));
            waitFor(() -> "已收藏".equals(text(detail.findViewById(R.id.tv_goods_detail_collection))));
        }
        CollectActivity collect = start(CollectActivity.class, new Intent());
        RecyclerView list = collect.findViewById(R.id.recycleview);
        waitFor(() -> shows(list, "蓝牙耳机 真无线降噪"));
        assertEquals(Arrays.asList(1026L, 1009L), ids(list));
        // This button on the first row deletes 1026. The wait is on the text of the goods left
        // behind.
        click(list.getChildAt(0).findViewById(R.id.tv_good_fans_quan));
        waitFor(() -> shows(list, "坚果每日混合装 30包"));
        assertEquals(Arrays.asList(1009L), ids(list));

        // A new CollectActivity reloads the list, so the deletion must have been saved and not
        // only dropped from the adapter.
        RecyclerView again = start(CollectActivity.class, new Intent()).findViewById(R.id.recycleview);
        waitFor(() -> !ids(again).isEmpty());
        assertEquals(Arrays.asList(1009L), ids(again));
    }
}
