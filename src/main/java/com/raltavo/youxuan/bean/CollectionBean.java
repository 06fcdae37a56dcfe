/*
 * Reply with only the common code, message and success fields.
 */
package com.raltavo.youxuan.bean;

public class CollectionBean extends BaseBean {
}
