/*
 * Declares an empty class in the presenter package, with no members.
 */
package com.raltavo.youxuan.presenter;

public class getCollectionPresenter {
}
