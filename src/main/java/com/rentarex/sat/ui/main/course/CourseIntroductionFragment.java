/*
 * First tab of the course detail pager. It shows the course description from
 * CourseDetailActivity.getDec as HTML in a web view, using HeadUrlUtil.SATURL as the base URL for
 * relative links.
 */
package com.rentarex.sat.ui.main.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.wedgit.web.CommonWebViewClick;

public class CourseIntroductionFragment extends BaseFragment {
    @BindView(R.id.web_view)
    CommonWebViewClick webView;

    private CourseDetailActivity detailActivity;

    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        return inflater.inflate(R.layout.fragment_course_intorduction,container,false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a CourseDetailActivity host; any other host throws ClassCastException.
        detailActivity= (CourseDetailActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The description is read once here, so later changes to the activity's dec do not reach
        // this page.
        if (detailActivity!=null){
            webView.setHtmlText(detailActivity.getDec(),HeadUrlUtil.SATURL);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
