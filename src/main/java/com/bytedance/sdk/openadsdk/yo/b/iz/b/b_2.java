/*
 * Builds splash ad event messages and hands them to a handler function. Each message puts the ad
 * at key 0, the event code at key -99999987 and Void.class at key -99999985, and a close also adds
 * the reason at key 1. The codes are the ones yo.b.b.b.b_2 switches on.
 */
package com.bytedance.sdk.openadsdk.yo.b.iz.b;

import android.util.SparseArray;

import java.util.function.Function;

import valueset.DefaultHandlers;

/** 内部：开屏广告事件发送器 */
public class b_2 {
    
    private final Function<SparseArray<Object>, Object> b;
    
    public b_2(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to DefaultHandlers.DEFAULT, so the send methods can call apply
        // without a null check.
        this.b = handler != null ? handler : DefaultHandlers.DEFAULT;
    }
    
    /** 内部：发送开屏广告显示事件 */
    public void b(com.bytedance.sdk.openadsdk.yk.qp.iz.iz ad) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(0, ad);
        data.put(-99999987, 111101);
        data.put(-99999985, Void.class);
        b.apply(data);
    }
    
    /** 内部：发送开屏广告点击事件 */
    public void iz(com.bytedance.sdk.openadsdk.yk.qp.iz.iz ad) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(0, ad);
        data.put(-99999987, 111102);
        data.put(-99999985, Void.class);
        b.apply(data);
    }
    
    /** 内部：发送开屏广告关闭事件 */
    public void b(com.bytedance.sdk.openadsdk.yk.qp.iz.iz ad, int closeReason) {
        // Capacity 4 leaves room for the extra close-reason entry.
        SparseArray<Object> data = new SparseArray<>(4);
        data.put(0, ad);
        data.put(1, closeReason);
        data.put(-99999987, 111103);
        data.put(-99999985, Void.class);
        b.apply(data);
    }
}
