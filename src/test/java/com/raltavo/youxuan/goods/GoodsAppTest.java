/*
 * Base class for goods tests. It adds ids, which reads the goods ids from a list's adapter data
 * rather than from its row views, so rows scrolled off screen still count.
 */
package com.raltavo.youxuan.goods;

import android.support.v7.widget.RecyclerView;

import com.raltavo.youxuan.AppTest;
import com.raltavo.youxuan.adapter.TBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** Goods tests: goods lists read by the goods ids their rows hold. */
public abstract class GoodsAppTest extends AppTest {
    /** The goods ids a list's rows hold, in order (each row bean's getGoods_id). */
    static List<Long> ids(RecyclerView list) {
        List<Long> out = new ArrayList<>();
        // The adapter must be a TBaseAdapter, or the cast throws. A list with no adapter, or with
        // null data, gives an empty result.
        List<?> data = list.getAdapter() == null ? null : ((TBaseAdapter<?>) list.getAdapter()).getData();
        if (data != null) {
            for (Object o : data) {
                try {
                    // Reflection lets one helper read row beans of any class. getGoods_id must
                    // exist and return a Long; a missing method turns into an AssertionError.
                    out.add((Long) o.getClass().getMethod("getGoods_id").invoke(o));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return out;
    }
}
