/*
 * Fills the id, major and remark fields of a PracticeResultActivity from the string extras of the
 * same names on its starting intent. An extra that is absent leaves its field null.
 */
package com.rentarex.sat.ui.practice.result;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PracticeResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeResultActivity substitute = (PracticeResultActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.major = substitute.getIntent().getStringExtra("major");
    substitute.remark = substitute.getIntent().getStringExtra("remark");
  }
}
