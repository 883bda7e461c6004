/*
 * Builds splash card event messages for a handler function, putting the event code at key
 * -99999987 and Void.class at key -99999985. Only ready-to-show carries a payload, the ad at key
 * 0; close and click send just the code.
 */
package com.bytedance.sdk.openadsdk.yo.b.iz.b;

import android.util.SparseArray;

import java.util.function.Function;

import valueset.DefaultHandlers;

/** 内部：开屏卡片事件发送器 */
public class iz {
    
    private final Function<SparseArray<Object>, Object> b;
    
    public iz(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to DefaultHandlers.DEFAULT, so every send can call apply
        // directly.
        this.b = handler != null ? handler : DefaultHandlers.DEFAULT;
    }
    
    /** 内部：发送开屏卡片准备显示事件 */
    public void b(com.bytedance.sdk.openadsdk.yk.qp.iz.iz ad) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(0, ad);
        data.put(-99999987, 121201);
        data.put(-99999985, Void.class);
        b.apply(data);
    }
    
    /** 内部：发送开屏卡片关闭事件 */
    public void iz() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 112103);
        data.put(-99999985, Void.class);
        b.apply(data);
    }
    
    /** 内部：发送开屏卡片点击事件 */
    public void b() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 112102);
        data.put(-99999985, Void.class);
        b.apply(data);
    }
}
