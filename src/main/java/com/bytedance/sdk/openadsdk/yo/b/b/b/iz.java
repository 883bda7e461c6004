/*
 * Dispatches splash card events from SparseArray messages to a SplashCardListener, reading the
 * event code at key -99999987. Click (112102) and close (112103) carry no payload. Ready-to-show
 * (121201) wraps the ad at key 0, via jc.b, in an adapter. Unknown codes are ignored and null is
 * always returned.
 */
package com.bytedance.sdk.openadsdk.yo.b.b.b;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.yk.b.b.jc;

import java.util.function.Function;

import valueset.ValueSetBuilder;

/** 内部：开屏卡片事件处理器 */
public class iz implements Function {
    
    private final CSJSplashAd.SplashCardListener b;
    
    public iz(CSJSplashAd.SplashCardListener listener) {
        this.b = listener;
    }
    
    @Override
    public Object apply(Object data) {
        // Callers must pass a SparseArray; anything else fails this cast.
        SparseArray<Object> args = (SparseArray<Object>) data;
        return b(args);
    }
    
    /** 内部：处理开屏卡片事件 */
    public Object b(SparseArray<Object> data) {
        // Only a missing listener ends early; the message goes to ValueSetBuilder as given.
        if (b == null) {
            return null;
        }
        
        ValueSet value = ValueSetBuilder.from(data).build();
        
        switch (value.intValue(-99999987)) {
            case 112102: {
                // 卡片点击事件
                b.onSplashCardClick();
                break;
            }
            
            case 112103: {
                // 卡片关闭事件
                b.onSplashCardClose();
                break;
            }
            
            case 121201: {
                // 卡片准备显示事件
                Object rawAd = value.objectValue(0, Object.class);
                com.bytedance.sdk.openadsdk.yk.b.b.iz adapter = new com.bytedance.sdk.openadsdk.yk.b.b.iz(jc.b(rawAd));
                b.onSplashCardReadyToShow(adapter);
                break;
            }
        }
        
        return null;
    }
}
