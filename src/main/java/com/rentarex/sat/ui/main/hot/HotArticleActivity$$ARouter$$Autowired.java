/*
 * Reads the id, hotTitle, isLike and isDownload extras from the launching intent into the
 * HotArticleActivity fields of the same names.
 */
package com.rentarex.sat.ui.main.hot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotArticleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotArticleActivity substitute = (HotArticleActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.hotTitle = substitute.getIntent().getStringExtra("hotTitle");
    // The boolean extras fall back to the field's current value, false by default, when the intent
    // lacks them; missing string extras become null instead.
    substitute.isLike = substitute.getIntent().getBooleanExtra("isLike", substitute.isLike);
    substitute.isDownload = substitute.getIntent().getBooleanExtra("isDownload", substitute.isDownload);
  }
}
