/*
 * Pairs the hot-article screen callbacks with the presenter operations. The presenter loads
 * details, likes and collects by id, and reports back through showContentData, showLike and
 * showCollect. Toasts and loading states come from BaseView.
 */
package com.rentarex.sat.ui.main.hot;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.main.CommonPagerDetailData;

public interface HotArticleConstruct {
    interface View extends BaseView {
        void showCollect();

        void showContentData(CommonPagerDetailData data);

        void showLike(String data);
    }

    abstract class Presenter extends NormalPresenter<View> {
        public abstract void getHotArticleData(String id);

        public abstract void addLike(String id);

        public abstract void collect(String id, int type, int val);
    }
}
