package com.rentarex.sat.ui.test.analyze;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills qid and reportId from the launching Intent's string extras. A missing extra leaves the
 * field null. The serialization service is looked up but not used here.
 */
public class MeasurementAnalyzeActivity_Math$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeasurementAnalyzeActivity_Math substitute = (MeasurementAnalyzeActivity_Math)target;
    substitute.qid = substitute.getIntent().getStringExtra("qid");
    substitute.reportId = substitute.getIntent().getStringExtra("reportId");
  }
}
