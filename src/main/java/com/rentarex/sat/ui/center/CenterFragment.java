/*
 * Personal-center screen that shows the user's nickname and avatar and a three-column grid of nine
 * entries, each opening another screen through ARouter. The user is reloaded from userSource on
 * every resume, so changes made on other screens appear when the user returns. Tapping the avatar
 * while logged in opens the picture picker for a result. onActivityResult compresses the chosen
 * image, and uploadHeader sends it as a multipart request. On success, the avatar view and the
 * saved user are updated.
 */
package com.rentarex.sat.ui.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseFragment;
import com.rentarex.sat.cammer.PictureSelectActivity;
import com.rentarex.sat.common.Constant;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.ResultBean;
import com.rentarex.sat.data.center.CenterItemData;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.data.user.UserSource;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.http.HttpUtil;
import com.rentarex.sat.ui.center.wrongtopic.WrongTopicActivity;
import com.rentarex.sat.util.img.GlideUtils;
import com.rentarex.sat.util.img.ImageUtils;
import com.rentarex.sat.wedgit.imgview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CenterFragment extends BaseFragment {
    // 选择头像图片的请求码
    private static final int REQUEST_CAMMER = 21;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.container)
    LinearLayout container;
    private CenterItemAdapter centerItemAdapter;
    /**
     * Set by ARouter injection; null until that injection has run for this fragment.
     */
    @Autowired
    UserSource userSource;
    /**
     * Last user read from userSource; null when none is stored, and then setUser leaves the header
     * as it was.
     */
    private UserData userData;
    @Override
    protected View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setNeedToolBar(false);
        // Turns on the base fragment's loading support for this screen.
        setNeedLoading(true);
        return inflater.inflate(R.layout.fragment_center, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRv();
    }

    @Override
    protected void _onResume_() {
        super._onResume_();
        // Reads the user again on each resume so that edits made on other screens, such as a new
        // nickname, show up here.
        userData=userSource.getUser();
        setUser();
    }

    private void setUser(){
        if(userData==null) return;
        tvName.setText(userData.getNickname());
        // Image paths from the server are relative, so the site base URL is put in front.
        GlideUtils.loadHeadImage(getContext(), HeadUrlUtil.SATURL+userData.getImage(),ivHead,null);
    }

    private void initRv() {
        // The adapter is created only once per fragment instance and reused if the view is built
        // again.
        if(centerItemAdapter==null)
            centerItemAdapter=new CenterItemAdapter(R.layout.fragment_center_item);
        // Nested scrolling and focus are turned off so the grid moves with its parent and does not
        // take focus.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
        // Three columns, so the nine entries from getData form three rows.
        rvList.setLayoutManager(new GridLayoutManager(getBaseActivity(),3));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(centerItemAdapter);
        // The order of getData's list sets the positions that toActivity switches on.
        centerItemAdapter.setNewData(getData());
        centerItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toActivity(position);
            }
        });
    }

    private void toActivity(int position){
        // Cases follow getData's order. For example, position 1 opens the same wrong-topic route
        // as position 0 but passes TYPE_VOCAB as "type". Any position above 8 does nothing.
        switch (position){
            case 0:
                ARouter.getInstance().build(RouterConfig.ACTIVITY_CENTER_WRONG_TOPIC)
                        .withInt("type", WrongTopicActivity.TYPE_WRONG).navigation();
                break;
            case 1:
                ARouter.getInstance().build(RouterConfig.ACTIVITY_CENTER_WRONG_TOPIC)
                        .withInt("type", WrongTopicActivity.TYPE_VOCAB).navigation();
                break;
            case 2:
                toOther(RouterConfig.ACTIVITY_CENTER_COLLECTION);
                break;
            case 3:
                toOther(RouterConfig.ACTIVITY_CENTER_LEI_BEAN);
                break;
            case 4:
                toOther(RouterConfig.ACTIVITY_CENTER_DOWNLOAD);
                break;
            case 5:
                toOther(RouterConfig.ACTIVITY_CENTER_PRACTICE_RECORD);
                break;
            case 6:
                toOther(RouterConfig.ACTIVITY_CENTER_TEST_RECORD);
                break;
            case 7:
                toOther(RouterConfig.ACTIVITY_CENTER_MESSAGE);
                break;
            case 8:
                toOther(RouterConfig.ACTIVITY_CENTER_SETTING);
                break;
        }
    }

    private void toOther(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * Each index here must match a case in toActivity; reordering or inserting entries means
     * updating that switch as well.
     */
    private List<CenterItemData> getData() {
        List<CenterItemData> centerItemDataList=new ArrayList<>();
        centerItemDataList.add(new CenterItemData("错题本",R.drawable.ic_my_wrong));
        centerItemDataList.add(new CenterItemData("生词本",R.drawable.ic_my_read_me));
        centerItemDataList.add(new CenterItemData("收藏夹",R.drawable.ic_my_oclack));
        centerItemDataList.add(new CenterItemData("我的雷豆",R.drawable.ic_leidou));
        centerItemDataList.add(new CenterItemData("我的资料",R.drawable.ic_my_feed_back));
        centerItemDataList.add(new CenterItemData("练习记录",R.drawable.ic_my_learn_record));
        centerItemDataList.add(new CenterItemData("测评记录",R.drawable.ic_my_test));
        centerItemDataList.add(new CenterItemData("消息中心",R.drawable.ic_my_message_center));
        centerItemDataList.add(new CenterItemData("更多设置",R.drawable.ic_my_setting));
        return centerItemDataList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the avatar-picker result is handled, and a null data intent, such as after the
        // picker is cancelled, is ignored.
        if (requestCode == REQUEST_CAMMER) {
            if (requestCode == REQUEST_CAMMER&&data!=null) {
                // The picker returns the image location in the "image_Path" extra; the file that
                // is uploaded is the path returned by compressImage.
                String imagePath = data.getStringExtra("image_Path");
                String filePath = ImageUtils.compressImage(getBaseActivity(), imagePath);
                uploadHeader(filePath);
            }
        }
    }

    private void uploadHeader(String headPath) {
        File file = new File(headPath);
        // If the file is missing, the method returns without sending anything and without showing
        // a message.
        if (!file.exists()) {
            return;
        }
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        // Sent as a multipart form field named "upload" with an image/jpg body and the file's own
        // name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("upload", file.getName(), requestFile);
        HttpUtil.uploadHeadImg(body)
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean resultBean) throws Exception {

                        // A reply that arrives but carries a code other than success shows the
                        // server's message and leaves the avatar unchanged.
                        if (resultBean.getCode() == Constant.CODE_SUCCESS_REQUEST) {
                            GlideUtils.loadImage(ivHead.getContext(), HeadUrlUtil.SATURL + resultBean.getImage(), ivHead,null);
                            // The new image path is written into the stored user so the next
                            // resume shows the new avatar as well.
                            userData.setImage(resultBean.getImage());
                            userSource.saveUser(userData, false);
                        }else {
                            CenterFragment.this.showToast(resultBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures all show the same generic upload-failed
                        // toast.
                        CenterFragment.this.showToast("上传失败");
                    }
                });
    }

    @OnClick({R.id.tv_edit, R.id.iv_head,R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            // The name and the edit label both open the settings screen.
            case R.id.tv_edit:
                ARouter.getInstance().build(RouterConfig.ACTIVITY_CENTER_SETTING).navigation();
                break;
            case R.id.iv_head:
                // A logged-out user tapping the avatar is sent to login instead of the picker.
                if(userSource.isLogin()){
                    startActivityForResult(PictureSelectActivity.class, REQUEST_CAMMER);
                }else {
                    ARouter.getInstance().build(RouterConfig.ACTIVITY_LOGIN).navigation();
                }
                break;
        }
    }
}
