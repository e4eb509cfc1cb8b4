/*
 * Fills the activity's userSource field by asking ARouter for the UserSource service by class,
 * after casting the target to the activity.
 */
package com.rentarex.sat.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.data.user.UserSource;

public class CollectUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other kind of object is passed as the target.
    CollectUserInfoActivity substitute = (CollectUserInfoActivity)target;
    substitute.userSource = ARouter.getInstance().navigation(UserSource.class);
  }
}
