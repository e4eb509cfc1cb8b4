/*
 * Loads the course list by chaining two requests. The given page of catId becomes the "人气课程"
 * group, and the same page of category 23 becomes the "精品课程" group appended after it. Each group
 * is a header item plus at most two courses. The joined list goes to showContentData, and an error
 * reported through _onError makes the view show its empty state.
 */
package com.rentarex.sat.ui.main.course;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.ClassData;
import com.rentarex.sat.data.main.CommonPaperData;
import com.rentarex.sat.data.main.PaperData;
import com.rentarex.sat.http.HttpUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

public class CoursePresenter extends CourseConstruct.Presenter {
    /**
     * Built by the first response and extended by the second. flatMap makes sure the second
     * callback runs after the first.
     */
    private List<ClassData> firstClassData;

    @Override
    public void getClass(int catId, int page) {
        HttpUtil.getInformationData(catId, page).doOnNext(new Consumer<ResultBean<PaperData>>() {
            @Override
            public void accept(ResultBean<PaperData> paperDataResultBean) throws Exception {
                // Runs for the first response before flatMap starts the second request.
                firstClassData = convertData("人气课程", paperDataResultBean.getData().getData());
            }
        })
                .flatMap(new Function<ResultBean<PaperData>, Publisher<ResultBean<PaperData>>>() {
                    @Override
                    public Publisher<ResultBean<PaperData>> apply(ResultBean<PaperData> paperDataResultBean) throws Exception {
                        // The second request always uses category 23 with the same page, whatever
                        // catId is.
                        return HttpUtil.getInformationData(23, page);
                    }
                }).subscribeWith(new AweSomeSubscriber<ResultBean<PaperData>>() {
            @Override
            public void _onNext(ResultBean<PaperData> paperDataResultBean) {
                // The second group's header and courses follow the first group's items in the same
                // list.
                firstClassData.addAll(convertData("精品课程", paperDataResultBean.getData().getData()));
               if (firstClassData!=null){
                   mView.showContentData(firstClassData);
               }else{
                   mView.showNull();
               }

            }

            @Override
            public void _onError(int code, String msg) {
                mView.showNull();

            }
        });


    }

    /**
     * Example: 5 courses give the header plus the first two (3 items). 1 course gives the header
     * plus that one (2 items). An empty list gives just the header. t must not be null.
     */
    private List<ClassData> convertData(String head, List<CommonPaperData> t) {//每组最多取前两个
        List<ClassData> classData = new ArrayList<>();
        classData.add(new ClassData(true, head));
        if (t.size() > 2) {
            classData.add(new ClassData(t.get(0)));
            classData.add(new ClassData(t.get(1)));
        } else {
            for (CommonPaperData datum : t) {
                classData.add(new ClassData(datum));
            }
        }
        return classData;
    }

}
