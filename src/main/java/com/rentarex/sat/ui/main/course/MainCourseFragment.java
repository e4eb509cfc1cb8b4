/*
 * Course list tab for the category id given to newInstance. It asks CoursePresenter for the
 * grouped list and shows it in a sectioned RecyclerView with pull-to-refresh. Header rows open the
 * course list route with the group title, and course rows open the course detail route with the
 * course id and teacher image. The presenter replies through showContentData or showNull; both
 * stop the refresh spinner and replace the adapter data.
 */
package com.rentarex.sat.ui.main.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.main.ClassData;
import com.rentarex.sat.ui.main.adapter.CourseSectionAdapter;
import com.rentarex.sat.wedgit.base.CustomHeadView;
import com.rentarex.sat.wedgit.load.LoadingLayout;

import java.util.List;

public class MainCourseFragment extends BaseFragment implements CourseConstruct.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    /**
     * Reset to 1 on every refresh.
     */
    private int page=1;
    private CustomHeadView headView;
    private BaseSectionQuickAdapter baseQuickAdapter;
    private CoursePresenter coursePresenter;
    private LoadingLayout loadingLayout;

    /**
     * The category id travels in the arguments bundle under "id", so it is still there when the
     * fragment is recreated.
     */
    public static MainCourseFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id",id);
        MainCourseFragment fragment = new MainCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int catId;

    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.comon_sw_recycler, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        coursePresenter=new CoursePresenter();
        setPresenter(coursePresenter);
        // getArguments is non-null only when the fragment was made through newInstance.
        catId = getArguments().getInt("id");
        refresh();
        // The adapter is built only when the list has none, so a new view gets one and a view that
        // already has one keeps it.
        if (rvList.getAdapter() == null) {
            initRv();
        }

    }

    private void initRv() {
        // Returns before any setup if the views are unbound, leaving the adapter, loading layout
        // and listeners unset.
        if (rvList == null) {
            return;
        }
        if (swRefresh == null) {
            return;
        }
        baseQuickAdapter=new CourseSectionAdapter(R.layout.fragment_main_course_item,R.layout.fragment_main_course_head,null);


        loadingLayout = new LoadingLayout(getActivity());
        loadingLayout.showLoading();
        // The loading layout is the adapter's empty view, so it shows while the list is empty;
        // showNull later switches it to the no-data message.
        baseQuickAdapter.setEmptyView(loadingLayout);
        rvList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are ClassData. Header rows carry the group title in header, and course rows
                // carry the course record in t.
                ClassData data= (ClassData) adapter.getData().get(position);
                if (data.isHeader){
                //跳转到所有课程界面
                    ARouter.getInstance().build(RouterConfig.ACTIVITY_COURSE_MORE).withString("head",data.header).navigation();
                }else{
                    // The keys "id" and "img" match the extras CourseDetailActivity reads for its
                    // id and img fields.
                    ARouter.getInstance().build(RouterConfig.ACTIVITY_COURSE_DETAIL).withString("id",data.t.getId()).withString("img",data.t.getTeacherImage()).navigation();
                }
            }
        });
        // A pull reloads from page 1 through the same path as the first load.
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Always restarts at page 1 for the current catId.
     */
    private void refresh() {
        page=1;
        coursePresenter.getClass(catId,page);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showContentData(List<ClassData> t) {
        swRefresh.setRefreshing(false);
        // Replaces the whole list with the new groups.
        baseQuickAdapter.setNewData(t);

    }

    @Override
    public void showNull() {
        swRefresh.setRefreshing(false);
        // Clearing the data makes the adapter show its empty view. loadingLayout is null if initRv
        // returned early, hence the check.
        baseQuickAdapter.setNewData(null);
        if (loadingLayout!=null){
            loadingLayout.showEmpty("没有数据哦");
        }
    }

}
