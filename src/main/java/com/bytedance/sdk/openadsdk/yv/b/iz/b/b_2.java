/*
 * Sends draw video click and retry events to a handler as two-entry SparseArrays, with the event
 * code at key -99999987 and Void.class at key -99999985. The codes match the yv.b.b.b.b_2 handler.
 */
package com.bytedance.sdk.openadsdk.yv.b.iz.b;

import android.util.SparseArray;

import java.util.function.Function;

import valueset.DefaultHandlers;

/** 内部：原生视频事件发送器 */
public class b_2 {
    
    private final Function<SparseArray<Object>, Object> b;
    
    public b_2(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced by DefaultHandlers.DEFAULT.
        this.b = handler != null ? handler : DefaultHandlers.DEFAULT;
    }
    
    /** 内部：发送原生视频重试点击事件 */
    public void b() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 171102);
        data.put(-99999985, Void.class);
        b.apply(data);
    }
    
    /** 内部：发送原生视频点击事件 */
    public void iz() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 171101);
        data.put(-99999985, Void.class);
        b.apply(data);
    }
}
