/*
 * Each constant picks how a request combines cached data with network access.
 */
package com.cyvaria.ziyue.frame;

/**
 * 网络访问类型
 */
public enum CacheType {
    /**
     * 不使用缓存，只访问网络
     */
    noneCache,
    /**
     * 只使用缓存
     */
    olnyUseCache,
    olnyShowCacheAccessNet,
    /**
     * 先显示缓存再访问网络
     */
    ShowCacheAndNet,
    /**
     * 先访问网络，再刷新缓存
     */
    ShowNetAndRefreshCache,

}
