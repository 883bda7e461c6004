/*
 * Receives splash ad events as SparseArray messages and forwards them to a SplashAdListener. The
 * event code sits under key -99999987: 111101 becomes a show call, 111102 a click and 111103 a
 * close, and other codes are ignored. For each handled event the raw ad at key 0 goes through jc.b
 * and is wrapped in an adapter before it reaches the listener.
 */
package com.bytedance.sdk.openadsdk.yo.b.b.b;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.yk.b.b.jc;

import java.util.function.Function;

import valueset.ValueSetBuilder;

/** 内部：开屏广告事件处理器 */
public class b_2 implements Function {
    
    /**
     * May be null, in which case every event is dropped.
     */
    private final CSJSplashAd.SplashAdListener b;
    
    public b_2(CSJSplashAd.SplashAdListener listener) {
        this.b = listener;
    }
    
    @Override
    public Object apply(Object data) {
        // Callers must pass a SparseArray; anything else fails this cast.
        SparseArray<Object> args = (SparseArray<Object>) data;
        return b(args);
    }
    
    /** 内部：处理开屏广告事件 */
    public Object b(SparseArray<Object> data) {
        // With no listener or no message there is nothing to dispatch.
        if (b == null || data == null) {
            return null;
        }
        
        ValueSet value = ValueSetBuilder.from(data).build();
        
        switch (value.intValue(-99999987)) {
            case 111101: {
                // 显示事件
                Object rawAd = value.objectValue(0, Object.class);
                com.bytedance.sdk.openadsdk.yk.b.b.iz adapter = new com.bytedance.sdk.openadsdk.yk.b.b.iz(jc.b(rawAd));
                b.onSplashAdShow(adapter);
                break;
            }
            
            case 111102: {
                // 点击事件
                Object rawAd = value.objectValue(0, Object.class);
                com.bytedance.sdk.openadsdk.yk.b.b.iz adapter = new com.bytedance.sdk.openadsdk.yk.b.b.iz(jc.b(rawAd));
                b.onSplashAdClick(adapter);
                break;
            }
            
            case 111103: {
                // 关闭事件
                Object rawAd = value.objectValue(0, Object.class);
                com.bytedance.sdk.openadsdk.yk.b.b.iz adapter = new com.bytedance.sdk.openadsdk.yk.b.b.iz(jc.b(rawAd));
                // The close reason travels at key 1, where the sender's close method puts it.
                int closeReason = value.intValue(1);
                b.onSplashAdClose(adapter, closeReason);
                break;
            }
        }
        
        // Always null; results flow only through listener calls.
        return null;
    }
}
