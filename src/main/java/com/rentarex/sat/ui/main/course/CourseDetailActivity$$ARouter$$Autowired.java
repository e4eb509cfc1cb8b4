/*
 * Fills CourseDetailActivity's id and img fields from the string extras named "id" and "img" on
 * its launching intent. Until inject runs on that activity, both fields stay null. The cast means
 * target must be a CourseDetailActivity.
 */
package com.rentarex.sat.ui.main.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailActivity substitute = (CourseDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.img = substitute.getIntent().getStringExtra("img");
  }
}
