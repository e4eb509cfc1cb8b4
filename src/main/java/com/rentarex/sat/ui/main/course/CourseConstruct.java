/*
 * Contract between the course list screen and its presenter. getClass loads one page of a
 * category, and the presenter answers through showContentData or showNull.
 */
package com.rentarex.sat.ui.main.course;

import com.rentarex.sat.base.BaseView;
import com.rentarex.sat.base.NormalPresenter;
import com.rentarex.sat.data.main.ClassData;

import java.util.List;

public interface CourseConstruct {
    interface View extends BaseView {
        void showContentData(List<ClassData> classData);
        void showNull();
    }

    abstract class Presenter extends NormalPresenter<View> {
        /**
         * catId selects the category and page is the page number passed on to the request.
         */
        public abstract void getClass(int catId,int page);
    }
}
