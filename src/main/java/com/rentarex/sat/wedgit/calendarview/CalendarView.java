/*
 * Lays out the current month as a seven-column grid of weekday headers, leading blanks and day
 * numbers, and circles the days marked as signed. days and cells are parallel lists: entry i holds
 * the date key and the text view for day i+1. markDay and updateView set marks on days, and
 * refresh copies those marks onto cells. The month is fixed when the view is built.
 */
package com.rentarex.sat.wedgit.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.rentarex.sat.R;
import com.rentarex.sat.data.calendar.CalendarData;
import com.rentarex.sat.data.sign.SignData;
import com.rentarex.sat.util.DateUtil;
import com.rentarex.sat.util.SizeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 打卡日历:本月的日期,打过卡的日期打钩
 **/

public class CalendarView extends GridLayout {

    private final List<CalendarData> days = new ArrayList<>();
    private final List<TextView> cells = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        // One header cell per character, with Sunday first to match the blank count below.
        for (String week : "日一二三四五六".split("")) {
            addCell(week);
        }
        Calendar calendar = Calendar.getInstance();
        // The month text is read before moving to day 1. Each day key is this text, a dash and a
        // two-digit day (day 3 appends -03), so it matches only dates formatted in the same shape.
        String month = DateUtil.formatDate(calendar.getTimeInMillis(), DateUtil.YYYY_MM);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 1号前的空白
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            addCell("");
        }
        // getActualMaximum gives this month's real length, from 28 to 31.
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(new CalendarData(String.format("%s-%02d", month, day), false, false));
            cells.add(addCell(String.valueOf(day)));
        }
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // Zero width with a column weight of 1 makes the seven columns share the width equally.
        // Each cell is 40dp tall.
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        params.height = SizeUtils.dp2px(40);
        addView(cell, params);
        return cell;
    }

    /**
     * Relies on days and cells having the same order and size, since the constructor fills them
     * together.
     */
    private void refresh() {
        for (int i = 0; i < days.size(); i++) {
            boolean mark = days.get(i).isMark();
            cells.get(i).setSelected(mark);
            cells.get(i).setBackgroundResource(mark ? R.drawable.shape_circle_border_green : 0);
        }
    }

    /**
     * 标记打过卡的日期
     */
    public void markDay(List<SignData> data) {
        for (SignData sign : data) {
            for (CalendarData day : days) {
                // Each sign date is compared with every day key, and dates outside this month
                // match nothing. This only adds marks; earlier marks stay set.
                if (day.getDay().equals(sign.getDate())) {
                    day.setMark(true);
                }
            }
        }
        refresh();
    }

    /**
     * 今天打卡成功,打钩
     */
    public void updateView() {
        // Today's key comes from a separate date format, so it has to produce the same text as the
        // keys built in the constructor.
        String today = DateUtil.formatDate(System.currentTimeMillis(), DateUtil.YYYY_MM_dd);
        for (CalendarData day : days) {
            if (day.getDay().equals(today)) {
                day.setMark(true);
            }
        }
        refresh();
        // The listener fires on every call, even when today matched no day in the grid.
        if (onSelectListener != null) {
            onSelectListener.onSelected();
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected();
    }
}
