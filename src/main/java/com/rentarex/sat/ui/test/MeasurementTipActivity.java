/*
 * Shows a fixed list of assessment tips and then forwards the testId it was opened with to the
 * measurement screen. The activity builds three title-and-bullets groups from string resources and
 * hands them to MeasurementTipAdapter, which draws each group's bullets in a nested list. testId
 * is the field the matching ARouter injector fills from the Intent's "testId" extra, and tapping
 * the start view reads it when navigating onward.
 */
package com.rentarex.sat.ui.test;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.test.MeasurementTipData;
import com.rentarex.sat.ui.test.adapter.MeasurementTipAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterConfig.ACTIVITY_MEASURE_TIP)
public class MeasurementTipActivity extends BaseActivity {

    @Autowired
    String testId;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_start)
    TextView tvStart;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_measurement_tip);
        getToolBar().setTitle("测评注意事项");
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // initRv dereferences rvList, so it has to run after the content view is set and the views
        // are bound.
        initRv();

    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The tip list is built once and never changes size, so the fixed-size hint holds.
        rvList.setHasFixedSize(true);
        rvList.setAdapter(new MeasurementTipAdapter(R.layout.activity_measurement_tip_item,getData()));
    }

    /**
     * Builds three groups in display order: the first with three bullets, the second with four,
     * the third with one; every title and bullet is read from a string resource, so the text
     * follows the device locale.
     */
    private List<MeasurementTipData> getData(){
        List<MeasurementTipData> list = new ArrayList<>();

        List<String> list1 = new ArrayList<>();
        list1.add(getString(R.string.sat_measurement_1_1_1));
        list1.add(getString(R.string.sat_measurement_1_1_2));
        list1.add(getString(R.string.sat_measurement_1_1_3));
        list.add(new MeasurementTipData(getString(R.string.sat_measurement_1),list1));

        List<String> list2 = new ArrayList<>();
        list2.add(getString(R.string.sat_measurement_2_1_1));
        list2.add(getString(R.string.sat_measurement_2_1_2));
        list2.add(getString(R.string.sat_measurement_2_1_3));
        list2.add(getString(R.string.sat_measurement_2_1_4));
        list.add(new MeasurementTipData(getString(R.string.sat_measurement_2),list2));

        List<String> list3 = new ArrayList<>();
        list3.add(getString(R.string.sat_measurement_3_1));
        list.add(new MeasurementTipData(getString(R.string.sat_measurement_3),list3));

        return  list;
    }



    /**
     * Sends testId, which is null if the extra was missing, to the measure route, then
     * onBackPressed closes this tip screen so going back from the measurement does not return
     * here.
     */
    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        ARouter.getInstance().build(RouterConfig.ACTIVITY_MEASURE)
                .withString("testId",testId)
                .navigation();
        onBackPressed();
    }
}
