// Stand-in for ByteDance Pangle's TTAdConstant (the Pangle SDK is not served).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
