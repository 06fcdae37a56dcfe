/*
 * Callback that receives the tapped row's position from either keyword grid.
 */
package com.raltavo.youxuan.history;

public interface onClickHistoryListener {
    void onClickHistoryListener(int i );
}
