/*
 * Fills MeasurementMathActivity's @Autowired fields from the launching intent's extras under the
 * keys remainTime, contentStr and allNum. The two numeric fields keep their current values when
 * their extra is absent, while contentStr becomes null.
 */
package com.rentarex.sat.ui.test.math;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeasurementMathActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeasurementMathActivity substitute = (MeasurementMathActivity)target;
    substitute.remainTime = substitute.getIntent().getLongExtra("remainTime", substitute.remainTime);
    substitute.contentStr = substitute.getIntent().getStringExtra("contentStr");
    substitute.allNum = substitute.getIntent().getIntExtra("allNum", substitute.allNum);
  }
}
