/*
 * On inject, looks up ARouter's SerializationService and fills DealActivity's url field from the
 * launching intent's "url" string extra; the field is null if that extra is absent.
 */
package com.rentarex.sat.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DealActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DealActivity substitute = (DealActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
