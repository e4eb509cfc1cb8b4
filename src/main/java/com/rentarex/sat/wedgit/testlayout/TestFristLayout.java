/*
 * Start screen view for the test flow: it inflates its layout into itself, pushes the content
 * below the status bar, and routes the start button by login and profile state. The host passes
 * the logged-in user through setCircleImageView, which also loads the avatar. Until then the
 * stored user is null, and a tap opens the password login screen.
 */
package com.rentarex.sat.wedgit.testlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentarex.sat.R;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.data.user.UserData;
import com.rentarex.sat.http.HeadUrlUtil;
import com.rentarex.sat.util.StatusBarUtils;
import com.rentarex.sat.util.img.GlideUtils;
import com.rentarex.sat.wedgit.imgview.CircleImageView;

public class TestFristLayout extends LinearLayout {
    private View view;
    private CircleImageView circleImageView;
    private TextView tvStart;
    private UserData userData;
    public TestFristLayout(Context context) {
        this(context,null);
    }

    public TestFristLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TestFristLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.fragment_test_frist, this, true);
        // Top padding equals the status bar height so the content is not drawn under it.
        view.findViewById(R.id.container).setPadding(0,StatusBarUtils.getStatusBarHeight(context),0,0);

        circleImageView = view.findViewById(R.id.iv_head_img);
        tvStart = view.findViewById(R.id.tv_start);

        tvStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so it reflects the latest user given to setCircleImageView.
                if (userData == null){
                    ARouter.getInstance().build(RouterConfig.ACTIVITY_LOGIN_PSW).navigation();
                }else {
                    // An isUserExtend of 1 goes to the test tip screen; any other value goes to
                    // the user-info collection screen first.
                    if (userData.getIsUserExtend()==1)
                        ARouter.getInstance().build(RouterConfig.ACTIVITY_MEASURE_TIP).navigation();
                    else
                        ARouter.getInstance().build(RouterConfig.ACTIVITY_COLLECT_USER).navigation();
                }
            }
        });
    }

    /**
     * 填充头像
     * @param userData
     */
    public void setCircleImageView(UserData userData) {
        // userData must not be null, since getImage is called on it; the avatar URL is
        // HeadUrlUtil.SATURL followed by the image path.
        this.userData =userData ;
        GlideUtils.loadHeadImage(circleImageView.getContext(), HeadUrlUtil.SATURL + userData.getImage(), circleImageView,null);
    }
}
