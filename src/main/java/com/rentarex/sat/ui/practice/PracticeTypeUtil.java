/*
 * Builds the two-level rows that the expandable practice list shows. Each row is a category header
 * that holds its PracticeItemBean entries as children. The single-section method groups the
 * writing, reading and math lists. The whole-set method groups three book sources and shows each
 * list's size in the header description. The no-argument overloads build the same headers with no
 * children and a count of zero, which gives a placeholder list. The adapter maps the three
 * single-section titles to its type value, and it maps every other title to "all".
 */
package com.rentarex.sat.ui.practice;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.rentarex.sat.data.practice.Level0Item;
import com.rentarex.sat.data.practice.PracticeItemBean;
import com.rentarex.sat.data.practice.PracticeMainData;

import java.util.ArrayList;
import java.util.List;

public class PracticeTypeUtil {
    /**
     * 单环节习题练习
     */
    public static List<MultiItemEntity> getSinglePracticeData(PracticeMainData practiceData) {
        //处理后台返回的数据
        List<PracticeItemBean> mMath = practiceData.getMath();
        List<PracticeItemBean> mReading = practiceData.getReading();
        List<PracticeItemBean> mWriting = practiceData.getWriting();
        // If any of the three lists is missing, the method returns null instead of a partial list,
        // so callers must check for null. An empty list still produces its header, with no
        // children.
        if (mMath == null || mReading == null || mWriting == null) {
            return null;
        }
        // Headers are always added in the order writing, reading, math, whatever order the data
        // holds them in.
        List<MultiItemEntity> res = new ArrayList<>();
        Level0Item writing = new Level0Item("文法练习", "");
        for (PracticeItemBean item : mWriting) {
            writing.addSubItem(item);
        }
        res.add(writing);
        Level0Item reading = new Level0Item("阅读练习", "");
        for (PracticeItemBean item : mReading) {
            reading.addSubItem(item);
        }
        res.add(reading);
        Level0Item math = new Level0Item("数学练习", "");
        for (PracticeItemBean item : mMath) {
            math.addSubItem(item);
        }
        res.add(math);
        return res;
    }

    /**
     * 整套习题练习
     */
    public static List<MultiItemEntity> getWholePracticeData(PracticeMainData practiceData) {
        //处理后台返回的数据
        List<PracticeItemBean> mOg = practiceData.getOG();
        List<PracticeItemBean> mKaplan = practiceData.getKaplan();
        List<PracticeItemBean> mBarron = practiceData.getBARRON();
        // The same rule applies here: one null source makes the whole result null.
        if (mOg == null || mKaplan == null || mBarron == null) {
            return null;
        }
        List<MultiItemEntity> res = new ArrayList<>();
        // The description carries the list size. For example, 12 OG items give a header whose
        // count slot reads 12. String.format uses the default locale for the digits.
        Level0Item account = new Level0Item("OG", String.format("(已更新%d套题)", mOg.size()));
        for (PracticeItemBean item : mOg) {
            account.addSubItem(item);
        }
        res.add(account);
        Level0Item process = new Level0Item("开普兰", String.format("(已更新%d套题)", mKaplan.size()));
        for (PracticeItemBean item : mKaplan) {
            process.addSubItem(item);
        }
        res.add(process);
        Level0Item Barron = new Level0Item("BARRON", String.format("(已更新%d套题)", mBarron.size()));
        for (PracticeItemBean item : mBarron) {
            Barron.addSubItem(item);
        }
        res.add(Barron);
        return res;
    }

    /**
     * 单环节习题练习
     */
    public static List<MultiItemEntity> getSinglePracticeData() {
        // These headers start with no sub-items, so expanding one reveals nothing until a list
        // built from real data replaces this one.
        List<MultiItemEntity> res = new ArrayList<>();
        Level0Item writing = new Level0Item("文法练习", "");
        res.add(writing);
        Level0Item reading = new Level0Item("阅读练习", "");
        res.add(reading);
        Level0Item math = new Level0Item("数学练习", "");
        res.add(math);
        return res;
    }

    /**
     * 整套习题练习
     */
    public static List<MultiItemEntity> getWholePracticeData() {
        List<MultiItemEntity> res = new ArrayList<>();
        // The count is fixed at 0 because no data has arrived yet.
        Level0Item account = new Level0Item("OG", String.format("(已更新%d套题)", 0));
        res.add(account);
        Level0Item process = new Level0Item("开普兰", String.format("(已更新%d套题)", 0));
        res.add(process);
        Level0Item Barron = new Level0Item("BARRON", String.format("(已更新%d套题)", 0));
        res.add(Barron);
        return res;
    }
}
