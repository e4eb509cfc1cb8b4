/*
 * Fills MeasurementReportActivity's id field from the "id" string extra of its launching Intent,
 * so inject must run before the activity reads id.
 */
package com.rentarex.sat.ui.test.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeasurementReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeasurementReportActivity substitute = (MeasurementReportActivity)target;
    // Stays null when the Intent has no "id" extra, and the activity then treats id as empty on
    // back press.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
