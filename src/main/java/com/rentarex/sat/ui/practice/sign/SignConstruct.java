/*
 * Declares the view and presenter contract for the check-in screen: the presenter issues the sign
 * and history requests and reports back through the view.
 */
package com.rentarex.sat.ui.practice.sign;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.sign.SignData;

import java.util.List;

public interface SignConstruct {
    //UI层，根据返回数据变更UI状态
    interface View extends BaseView {
        void showOk();

        void showHistory(List<SignData> data);
    }

    abstract class Presenter extends NormalPresenter<SignConstruct.View> {
        public abstract void toSign(String dayType);

        public abstract void history();
    }
}
