/*
 * Response type for the cancel-collection call; it adds only Serializable to BaseBean.
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.bean.BaseBean;

import java.io.Serializable;

public class CancelCollectionBean extends BaseBean implements Serializable {

}
