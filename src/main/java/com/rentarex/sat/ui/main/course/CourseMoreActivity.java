/*
 * Shows a screen with a back button, titled with the routed head string, that hosts one list
 * fragment whose category number is chosen from that same string.
 */
package com.rentarex.sat.ui.main.course;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.ui.main.MainInformationFragment;

/**
 * 更多课程:人气课程(6)或精品课程(23)的全部课程
 */
@Route(path = RouterConfig.ACTIVITY_COURSE_MORE)
public class CourseMoreActivity extends BaseActivity {
    @Autowired
    String head;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_more);
        getToolBar().setTitle(head);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the first creation adds the fragment; after a recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // The literal "人气课程" selects 6 and any other head selects 23, including null, because
            // equals is called on the literal.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, MainInformationFragment.newInstance("人气课程".equals(head) ? 6 : 23, true))
                    .commit();
        }
    }
}
