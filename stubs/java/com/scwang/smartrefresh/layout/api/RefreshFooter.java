// Stand-in for SmartRefreshLayout's RefreshFooter (the load-more footer handed to footer callbacks).
package com.scwang.smartrefresh.layout.api;

/**
 * Has no members, unlike the library's footer interface.
 */
public interface RefreshFooter {
}
