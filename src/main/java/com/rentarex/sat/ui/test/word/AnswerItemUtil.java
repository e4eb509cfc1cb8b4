/*
 * Static helpers that turn question, report and practice data into list items for the answer and
 * analysis screens. The option converters build lettered choices A to D, either stripped of HTML
 * or kept as is. getItemUser wraps raw answer strings. The two coverReportAnalyzeItemData_2
 * overloads group per-question results into titled sections, one from a full test report and one
 * from a practice result.
 */
package com.rentarex.sat.ui.test.word;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.rentarex.sat.data.practice.PracticeResultData;
import com.rentarex.sat.data.test.AnswerAnalyzeData;
import com.rentarex.sat.data.test.AnswerAnalyzeTestData2;
import com.rentarex.sat.data.test.AnswerItemData;
import com.rentarex.sat.data.test.QuestionData;
import com.rentarex.sat.data.test.ReportAnalyzeData;
import com.rentarex.sat.util.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerItemUtil {

    /**
     * Only non-empty keys become items, kept in A to D order. Keys A, B and D yield three items
     * lettered A, B and D, and a question with no keys yields an empty list.
     */
    public static List<AnswerItemData> convertItem(QuestionData data) {
        List<AnswerItemData> answers = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getKeyA())) {
            answers.add(new AnswerItemData("A", HtmlUtil.delHtmlTag(data.getKeyA())));
        }
        if (!TextUtils.isEmpty(data.getKeyB())) {
            answers.add(new AnswerItemData("B", HtmlUtil.delHtmlTag(data.getKeyB())));
        }
        if (!TextUtils.isEmpty(data.getKeyC())) {
            answers.add(new AnswerItemData("C", HtmlUtil.delHtmlTag(data.getKeyC())));
        }
        if (!TextUtils.isEmpty(data.getKeyD())) {
            answers.add(new AnswerItemData("D", HtmlUtil.delHtmlTag(data.getKeyD())));
        }
        return answers;
    }

    /**
     * Same selection as convertItem, but the option text keeps its HTML tags.
     */
    public static List<AnswerItemData> convertItemSaveHtml(QuestionData data) {
        List<AnswerItemData> answers = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getKeyA())) {
            answers.add(new AnswerItemData("A", data.getKeyA()));
        }
        if (!TextUtils.isEmpty(data.getKeyB())) {
            answers.add(new AnswerItemData("B", data.getKeyB()));
        }
        if (!TextUtils.isEmpty(data.getKeyC())) {
            answers.add(new AnswerItemData("C", data.getKeyC()));
        }
        if (!TextUtils.isEmpty(data.getKeyD())) {
            answers.add(new AnswerItemData("D", data.getKeyD()));
        }
        return answers;
    }


    /**
     * Makes one item per answer string in input order, keeping duplicates and empty strings; a
     * null list throws NullPointerException.
     */
    public static List<AnswerItemData> getItemUser(List<String> answers) {
        List<AnswerItemData> result = new ArrayList<>();
        for (String a : answers) {
            result.add(new AnswerItemData(a));
        }
        return result;
    }

    /**
     * Builds four sections in the fixed order Vocabulary, Writing, Reading, Math, each tagged with
     * the report id; the Math section takes its rows from getMath1.
     */
    public static List<AnswerAnalyzeTestData2> coverReportAnalyzeItemData_2(ReportAnalyzeData data) {

        ReportAnalyzeData.QueBean que = data.getQue();
        List<AnswerAnalyzeTestData2> dataList = new ArrayList<>();
        dataList.add(new AnswerAnalyzeTestData2(data.getReport().getId(), "Vocabulary", que.getVocabulary().getData()));
        dataList.add(new AnswerAnalyzeTestData2(data.getReport().getId(), "Writing", que.getWriting().getData()));
        dataList.add(new AnswerAnalyzeTestData2(data.getReport().getId(), "Reading", que.getReading().getData()));
        dataList.add(new AnswerAnalyzeTestData2(data.getReport().getId(), "Math", que.getMath1().getData()));
        return dataList;
    }

    /**
     * Practice results carry no report id, so each section gets an empty id and a title built from
     * the title entry at the same index.
     */
    public static List<AnswerAnalyzeTestData2> coverReportAnalyzeItemData_2(PracticeResultData data) {
        List<AnswerAnalyzeTestData2> dataList = new ArrayList<>();

        List<AnswerAnalyzeData> word_item = new ArrayList<>();
        // A single answer list yields one section. Any other count reads answer and title indices
        // 0, 1 and 2, so both lists need at least three entries, and anything past the third is
        // ignored.
        if(data.getAnswer().size()==1){
            List<PracticeResultData.AnswerBean> list1 = data.getAnswer().get(0);
            KLog.i("测试测试", list1.size());
            for (PracticeResultData.AnswerBean bean1 : list1) {
                // Each row keeps qid, answer type and remark, with the constant "1" in the third
                // slot.
                word_item.add(new AnswerAnalyzeData(bean1.getQid(), bean1.getAnswerType(), "1", bean1.getRemark()));
            }
            // The title is name-time-major from the first title entry, e.g. name "Unit 1", time
            // "20" and major "Math" give "Unit 1-20-Math".
            dataList.add(new AnswerAnalyzeTestData2("", String.format("%s-%s-%s", data.getTitle().get(0).getName(), data.getTitle().get(0).getTime(), data.getTitle().get(0).getMajor()), word_item));
        }else{
            List<PracticeResultData.AnswerBean> list1 = data.getAnswer().get(0);
            for (PracticeResultData.AnswerBean bean1 : list1) {
                word_item.add(new AnswerAnalyzeData(bean1.getQid(), bean1.getAnswerType(), "1", bean1.getRemark()));
            }
            dataList.add(new AnswerAnalyzeTestData2("", String.format("%s-%s-%s", data.getTitle().get(0).getName(), data.getTitle().get(0).getTime(), data.getTitle().get(0).getMajor()), word_item));

            List<AnswerAnalyzeData> write_item = new ArrayList<>();
            list1.clear();
            list1 = data.getAnswer().get(1);
            for (PracticeResultData.AnswerBean bean1 : list1) {
                write_item.add(new AnswerAnalyzeData(bean1.getQid(), bean1.getAnswerType(), "1", bean1.getRemark()));
            }
            dataList.add(new AnswerAnalyzeTestData2("", String.format("%s-%s-%s", data.getTitle().get(1).getName(), data.getTitle().get(1).getTime(), data.getTitle().get(1).getMajor()), write_item));

            List<AnswerAnalyzeData> read_item = new ArrayList<>();
            list1.clear();
            list1 = data.getAnswer().get(2);
            for (PracticeResultData.AnswerBean bean1 : list1) {
                read_item.add(new AnswerAnalyzeData(bean1.getQid(), bean1.getAnswerType(), "1", bean1.getRemark()));
            }
            dataList.add(new AnswerAnalyzeTestData2("", String.format("%s-%s-%s", data.getTitle().get(2).getName(), data.getTitle().get(2).getTime(), data.getTitle().get(2).getMajor()), read_item));
        }
        return dataList;
    }

}
