/*
 * Fills MeasurementTipActivity's testId from the launching Intent's "testId" string extra when
 * ARouter injection runs on it; getStringExtra gives null when the extra is absent, and the target
 * is cast without a check.
 */
package com.rentarex.sat.ui.test;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeasurementTipActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MeasurementTipActivity substitute = (MeasurementTipActivity)target;
        substitute.testId = substitute.getIntent().getStringExtra("testId");
    }
}
