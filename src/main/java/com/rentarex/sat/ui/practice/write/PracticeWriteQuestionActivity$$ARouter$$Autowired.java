/*
 * Reads the "id", "part" and "time" extras from the activity's launching Intent into its fields
 * when inject is called. It also fetches a SerializationService from ARouter. A missing "time"
 * extra leaves the field's current value unchanged.
 */
package com.rentarex.sat.ui.practice.write;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PracticeWriteQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeWriteQuestionActivity substitute = (PracticeWriteQuestionActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.part = substitute.getIntent().getStringExtra("part");
    // The field's current value is the default, so a missing extra keeps whatever time already
    // holds.
    substitute.time = substitute.getIntent().getIntExtra("time", substitute.time);
  }
}
