/*
 * Lists the user's courses page by page on top of BaseListActivity, which calls these overrides
 * for its layout manager, adapter, data and title. Each page is fetched with HttpUtil.getMyCourse
 * and reduced to the list held in the MyCourseData response. CourseAdapter then shows those items
 * in a vertical list.
 */
package com.rentarex.sat.ui.center.course;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseListActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.center.MyCourseData;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.main.adapter.CourseAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

@Route(extras = Constant.NEED_LOGIN, path = RouterConfig.ACTIVITY_CENTER_CLASS, name = "我的课程")
public class CenterCourseActivity extends BaseListActivity<CommonPaperData> {
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Each course item is bound through CourseAdapter with the course item row layout.
        return new CourseAdapter(R.layout.fragment_main_course_item);
    }

    @Override
    protected Flowable<List<CommonPaperData>> bindData(int page) {
        // Only the list inside the response is passed on; any other fields of MyCourseData are
        // dropped here.
        return HttpUtil.getMyCourse(page).map(new Function<MyCourseData, List<CommonPaperData>>() {
            @Override
            public List<CommonPaperData> apply(MyCourseData myCourseData) throws Exception {
                return myCourseData.getList();
            }
        });
    }

    @Override
    protected String getBaseTitle() {
        return "我的课程";
    }
}
