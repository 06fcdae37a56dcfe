/*
 * Callback for an item click that carries its position and a data string.
 */
package com.raltavo.youxuan.listener;

public interface IItemClickListener {

    void onClick(int postion, String data);

}
