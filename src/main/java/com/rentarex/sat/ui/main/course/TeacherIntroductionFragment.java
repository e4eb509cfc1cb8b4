/*
 * Lists a course's teachers. The teacher value comes from the hosting CourseDetailActivity, and
 * the details are requested over HTTP. Each entry is shown with its name, description and image.
 * The host is captured in onAttach and the request starts in onActivityCreated, which depends on
 * onAttach having already run. A failed request shows its message as a toast.
 */
package com.rentarex.sat.ui.main.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.data.main.TeacherParam;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.util.img.GlideUtils;

/**
 * 授课老师
 */
public class TeacherIntroductionFragment extends BaseFragment {

    /**
     * Set in onAttach; the cast there means this fragment can only be hosted by
     * CourseDetailActivity, and any other host throws ClassCastException on attach.
     */
    private CourseDetailActivity detailActivity;
    private BaseQuickAdapter<CommonPaperData, BaseViewHolder> teacherAdapter;

    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.layout_recyclerview_white, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detailActivity = (CourseDetailActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        teacherAdapter = new BaseQuickAdapter<CommonPaperData, BaseViewHolder>(R.layout.fragment_teacher_item) {
            @Override
            protected void convert(BaseViewHolder helper, CommonPaperData item) {
                helper.setText(R.id.tv_title, item.getName());
                helper.setText(R.id.tv_content, item.getDescription());
                ImageView ivImg = helper.getView(R.id.iv_img);
                // The full image address is HeadUrlUtil.SATURL followed by the item's image value.
                GlideUtils.loadImage(ivImg.getContext(), HeadUrlUtil.SATURL + item.getImage(), ivImg, null);
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvList.setAdapter(teacherAdapter);
        // The adapter is attached before the request, so the list starts empty; on success
        // setNewData replaces its contents with the returned teachers.
        HttpUtil.getTeacherDetails(detailActivity.getTeacher()).subscribeWith(new AweSomeSubscriber<TeacherParam>() {
            @Override
            public void _onNext(TeacherParam teacherParam) {
                teacherAdapter.setNewData(teacherParam.getTeacher());
            }

            @Override
            public void _onError(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
