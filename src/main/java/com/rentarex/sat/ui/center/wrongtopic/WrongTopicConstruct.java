/*
 * Pairs the view and presenter contracts for the wrong-topic screen. The presenter loads pages of
 * vocabulary or wrong-question data and deletes chosen ids. The view shows data, an empty state, a
 * delete confirmation or an error.
 */
package com.rentarex.sat.ui.center.wrongtopic;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.center.VocabData;

import java.util.List;

public interface WrongTopicConstruct {
    interface View extends BaseView {

        void showContentData(List<VocabData> list);

        void showNull();

        void showDeleteOk();

        @Override
        void showError();
    }

    abstract class Presenter extends NormalPresenter<View> {

        public abstract void getVocab(int page, boolean isLoading);

        public abstract void getWrong(int page, boolean isLoading);

        public abstract void deleteWrong(List<String> selectId);

        public abstract void deleteVocab(List<String> selectId);
    }
}
