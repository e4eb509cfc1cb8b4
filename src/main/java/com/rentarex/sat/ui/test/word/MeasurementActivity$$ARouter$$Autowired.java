/*
 * Copies the testId string extra from the launching intent into the MeasurementActivity field of
 * the same name.
 */
package com.rentarex.sat.ui.test.word;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeasurementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeasurementActivity substitute = (MeasurementActivity)target;
    // A missing extra leaves testId null, and that value is then passed to startMeasure.
    substitute.testId = substitute.getIntent().getStringExtra("testId");
  }
}
