// Stand-in for wikikii bannerlib's LoopStyle (page switch style of LoopLayout).
package com.wikikii.bannerlib.banner;

public enum LoopStyle {
    Empty
}
