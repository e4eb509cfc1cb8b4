/*
 * Copies the "head" string extra from the launching intent into the CourseMoreActivity field of
 * the same name. The cast means inject accepts only that activity type.
 */
package com.rentarex.sat.ui.main.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseMoreActivity substitute = (CourseMoreActivity)target;
    // getStringExtra gives null when the intent has no "head" extra, so head is left null.
    substitute.head = substitute.getIntent().getStringExtra("head");
  }
}
