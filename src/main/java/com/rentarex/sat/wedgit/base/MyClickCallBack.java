/*
 * Callback for single and double taps, invoked by XScrollerView's gesture detector.
 */
package com.rentarex.sat.wedgit.base;

/**
 * 单击、双击回调
 */
public interface MyClickCallBack {

    void oneClick();

    void doubleClick();
}
