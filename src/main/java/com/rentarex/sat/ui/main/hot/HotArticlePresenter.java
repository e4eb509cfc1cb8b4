/*
 * Runs the three hot-article requests through HttpUtil and routes each result to the view. A
 * success code triggers the matching view callback; any other code shows the server's message, and
 * transport errors also toast. Only the detail load drives the loading, content and error states.
 */
package com.rentarex.sat.ui.main.hot;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.main.CommonPagerDetailData;
import com.rentarex.sat.data.test.AddLikeData;
import com.rentarex.sat.http.HttpUtil;

public class HotArticlePresenter extends HotArticleConstruct.Presenter {

    @Override
    public void getHotArticleData(String id) {
        // Loading shows first. A reply with any code switches to content, and only a failed
        // request switches to the error state, so a non-success code leaves the content state
        // shown with a toast.
        mView.showLoading();
        HttpUtil.getArticleDetails(id).subscribeWith(new AweSomeSubscriber<CommonPagerDetailData>() {
            @Override
            public void _onNext(CommonPagerDetailData data) {
                mView.showContent();
                if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    mView.showContentData(data);
                } else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showError();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void addLike(String id) {
        // The id must be a decimal integer string, otherwise parseInt throws NumberFormatException
        // before any request is made.
        HttpUtil.addLike(Integer.parseInt(id)).subscribeWith(new AweSomeSubscriber<AddLikeData>() {
            @Override
            public void _onNext(AddLikeData data) {
                if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    mView.showLike(data.getMessage());
                } else {
                    mView.showToast(data.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }

    /**
     * @param type 1 文章 2 资料
     * @param val  1 收藏 0 取消收藏
     */
    @Override
    public void collect(String id, int type, int val) {
        HttpUtil.collect(id, type, val).subscribeWith(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean data) {
                // The message is shown for both success and failure codes. Only success flips the
                // view's collect state, which keeps the view's flag matched to the server.
                mView.showToast(data.getMessage());
                if (data.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    mView.showCollect();
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }
}
