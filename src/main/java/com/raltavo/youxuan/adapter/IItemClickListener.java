/*
 * Callback for a tap, giving the item position and an id string.
 */
package com.raltavo.youxuan.adapter;

public interface IItemClickListener {
     void onClick(int postion,String id);
}
