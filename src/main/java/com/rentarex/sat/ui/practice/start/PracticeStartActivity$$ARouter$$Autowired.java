/*
 * Fills PracticeStartActivity's title, id and major from the launching intent's string extras, and
 * type from its int extra.
 */
package com.rentarex.sat.ui.practice.start;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PracticeStartActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PracticeStartActivity substitute = (PracticeStartActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.major = substitute.getIntent().getStringExtra("major");
    // When no type extra is present the field keeps its current value, 0 unless set earlier;
    // missing string extras become null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
