/*
 * Routes draw video events to a DrawVideoListener, reading the code at key -99999987 of the
 * SparseArray message: 171101 calls onClick and 171102 calls onClickRetry. Other codes and a null
 * listener do nothing, and null is always returned.
 */
package com.bytedance.sdk.openadsdk.yv.b.b.b;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.function.Function;

import valueset.ValueSetBuilder;

/** 内部：原生视频事件处理器 */
public class b_2 implements Function {
    
    private final TTDrawFeedAd.DrawVideoListener b;
    
    public b_2(TTDrawFeedAd.DrawVideoListener listener) {
        this.b = listener;
    }
    
    @Override
    public Object apply(Object data) {
        // Throws ClassCastException unless the caller passes a SparseArray.
        SparseArray<Object> args = (SparseArray<Object>) data;
        return b(args);
    }
    
    public Object b(SparseArray<Object> data) {
        if (b == null) {
            return null;
        }
        
        ValueSet value = ValueSetBuilder.from(data).build();
        
        switch (value.intValue(-99999987)) {
            case 171101: // 点击
                b.onClick();
                break;
                
            case 171102: // 点击重试
                b.onClickRetry();
                break;
        }
        
        return null;
    }
}
