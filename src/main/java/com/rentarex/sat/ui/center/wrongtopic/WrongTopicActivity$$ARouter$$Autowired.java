/*
 * Fills WrongTopicActivity.type from the launching intent's "type" int extra, so the activity
 * knows which list to show before it builds its screen.
 */
package com.rentarex.sat.ui.center.wrongtopic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WrongTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WrongTopicActivity substitute = (WrongTopicActivity)target;
    // The field's own value is the fallback, so a missing extra leaves type unchanged; any value
    // other than 1 is treated by the activity as the wrong-question list.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
