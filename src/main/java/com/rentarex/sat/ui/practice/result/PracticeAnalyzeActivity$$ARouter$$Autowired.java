/*
 * Fills the id and remark fields of a PracticeAnalyzeActivity from the string extras of the same
 * names on the intent that started it.
 */
package com.rentarex.sat.ui.practice.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PracticeAnalyzeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeAnalyzeActivity substitute = (PracticeAnalyzeActivity)target;
    // An extra that is absent leaves its field null.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.remark = substitute.getIntent().getStringExtra("remark");
  }
}
