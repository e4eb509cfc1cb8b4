package com.rentarex.sat.wedgit.seletext;

/**
 * 选中文字后的操作
 */
public interface OnSelectListener {

    // 翻译,y为选中文字底部的位置
    void onFanYi(CharSequence text, int y);

    // 加入生词本
    void onAddVocab(CharSequence text);
}
