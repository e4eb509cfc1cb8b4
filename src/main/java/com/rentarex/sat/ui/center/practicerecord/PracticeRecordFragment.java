/*
 * Shows one paged list of practice records for a single type passed as "id". Book types (OG,
 * KAPLAN, BARRON) are fetched from the "all" endpoint and filtered by record name, and their
 * adapter is told "all". Subject types are requested directly and passed to the adapter unchanged.
 * BaseListFragment drives paging by calling bindData with a page number.
 */
package com.rentarex.sat.ui.center.practicerecord;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListFragment;
import com.rentarex.sat.data.practice.PracticeReocrdData;
import com.rentarex.sat.http.HttpUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 练习记录列表
 **/
public class PracticeRecordFragment extends BaseListFragment<PracticeReocrdData> {

    /**
     * Stores a PracticeRecordType value under "id". Both getBaseQuickAdapter and bindData read it
     * and call equals on it, so it must be non-null.
     */
    public static PracticeRecordFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        PracticeRecordFragment practiceRecordFragment = new PracticeRecordFragment();
        practiceRecordFragment.setArguments(args);
        return practiceRecordFragment;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getBaseActivity());
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Book types collapse to "all" so the adapter renders them like the combined list; for
        // example "OG" becomes "all", while "Math" stays "Math".
        String major = getArguments().getString("id");
        if (major.equals(PracticeRecordType.OG) || major.equals(PracticeRecordType.KAPLAN) || major.equals(PracticeRecordType.BARRON)) {
            major = "all";
        } else {
            major = getArguments().getString("id");
        }
        return new PracticeRecordAdapter(R.layout.activity_practice_record_item, major);
    }

    @Override
    protected Flowable<List<PracticeReocrdData>> bindData(int page) {
        // Declared final so the anonymous map function can capture it for filtering.
        final String major = getArguments().getString("id");
        if (major.equals(PracticeRecordType.OG) || major.equals(PracticeRecordType.KAPLAN) || major.equals(PracticeRecordType.BARRON)) {
            // book records come from the "all" list, filtered by book name
            return HttpUtil.getPracticeRecord("all", page)
                    .map(new Function<List<PracticeReocrdData>, List<PracticeReocrdData>>() {
                        @Override
                        public List<PracticeReocrdData> apply(List<PracticeReocrdData> practiceReocrdData) throws Exception {
                            // Walks backwards so removing index i does not shift items still to be
                            // checked. For example, names [OG 1, BARRON 2, OG 3] with major "OG"
                            // leave [OG 1, OG 3]. The match is a case-sensitive substring test.
                            // Because filtering happens per page, a page can come back shorter
                            // than the server sent, or empty.
                            for (int i = practiceReocrdData.size() - 1; i >= 0; i--) {
                                if (!practiceReocrdData.get(i).getName().contains(major)) {
                                    practiceReocrdData.remove(i);
                                }
                            }
                            return practiceReocrdData;
                        }
                    });
        } else {
            // Subject types go straight to the endpoint as its major value, with no client-side
            // filtering.
            return HttpUtil.getPracticeRecord(major, page);
        }
    }
}
