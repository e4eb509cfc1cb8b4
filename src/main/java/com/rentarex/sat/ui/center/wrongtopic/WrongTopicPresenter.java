/*
 * Implements the presenter by calling HttpUtil endpoints and passing each reply to mView. The two
 * loaders can show a loading state first, then switch to content on any reply before choosing
 * between showContentData and showNull; a failed request maps to showError. The two deletes send
 * the selected ids and call showDeleteOk on a success code, or show the reply's message as a toast
 * otherwise.
 */
package com.rentarex.sat.ui.center.wrongtopic;

import com.rentarex.sat.base.rx.AweSomeSubscriber;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.center.VocabData;
import com.rentarex.sat.http.HttpUtil;

import java.util.List;

public class WrongTopicPresenter extends WrongTopicConstruct.Presenter {

    @Override
    public void getVocab(int page, boolean isLoading) {
        // Passing false skips showLoading, so the view state is left untouched until the reply
        // arrives.
        if (isLoading) {
            mView.showLoading();
        }
        HttpUtil.getVocab(page).subscribeWith(new AweSomeSubscriber<ResultBean<List<VocabData>>>() {
            @Override
            public void _onNext(ResultBean<List<VocabData>> resultBean) {
                mView.showContent();
                // Data reaches the view only when the code equals CODE_SUCCESS_REQUEST; with
                // another code the view stays in content state and gets no further call.
                if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    // A null list and an empty list both lead to showNull.
                    if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                        mView.showContentData(resultBean.getData());
                    } else {
                        mView.showNull();
                    }
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showError();
            }
        });
    }

    @Override
    public void getWrong(int page, boolean isLoading) {
        if (isLoading) {
            mView.showLoading();
        }
        HttpUtil.wrongNote(page).subscribeWith(new AweSomeSubscriber<ResultBean<List<VocabData>>>() {
            @Override
            public void _onNext(ResultBean<List<VocabData>> resultBean) {
                mView.showContent();
                // The response code is not checked here: any reply with a non-empty list is shown,
                // and a null or empty one leads to showNull.
                if (resultBean.getData() != null) {
                    if (resultBean.getData().size() > 0) {
                        mView.showContentData(resultBean.getData());
                    } else {
                        mView.showNull();
                    }
                } else {
                    mView.showNull();
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showError();
            }
        });
    }

    @Override
    public void deleteWrong(List<String> selectId) {
        // Success depends on the response code, not just on a reply arriving; a reply with another
        // code shows its message instead of confirming the delete.
        HttpUtil.wrongDelete(selectId).subscribeWith(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {
                if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    mView.showDeleteOk();
                } else {
                    mView.showToast(resultBean.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                // On a failed request, the message from the subscriber is shown as a toast, and
                // showError is not called.
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void deleteVocab(List<String> selectId) {
        // Same flow as deleteWrong, but against the vocabulary delete endpoint.
        HttpUtil.vocabDelete(selectId).subscribeWith(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {
                if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                    mView.showDeleteOk();
                } else {
                    mView.showToast(resultBean.getMessage());
                }
            }

            @Override
            public void _onError(int code, String msg) {
                mView.showToast(msg);
            }
        });
    }
}
