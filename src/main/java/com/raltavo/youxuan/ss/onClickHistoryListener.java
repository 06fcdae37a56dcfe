/*
 * Shared click callback that receives the tapped item's position in its adapter's list.
 */
package com.raltavo.youxuan.ss;

public interface onClickHistoryListener {
    void onClickHistoryListener(int position);
}
