// Stand-in for SmartRefreshLayout's SimpleMultiPurposeListener (footer drag callbacks).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Only the two footer callbacks exist here, unlike the library's listener.
 */
public class SimpleMultiPurposeListener {
    public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
    }

    public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
    }
}
