// Stand-in for Baichuan's TradeResult (outcome of a completed trade).
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
}
