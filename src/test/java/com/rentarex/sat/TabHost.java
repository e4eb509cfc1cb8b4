package com.rentarex.sat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.data.user.UserRepository;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts one tab fragment the way MainActivity does (and hands it the results of what it starts), until the
 * tests move onto MainActivity; with helpers to read the screen and what Glide loaded into which view.
 */
public class TabHost extends BaseActivity {

    public Fragment tab;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setNeedToolBar(false);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        try {
            tab = (Fragment) Class.forName(getIntent().getStringExtra("tab")).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        getSupportFragmentManager().beginTransaction().add(container.getId(), tab).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        tab.onActivityResult(requestCode, resultCode, data);
    }

    public static TabHost show(Class<? extends Fragment> tab) {
        return TestSupport.launch(TabHost.class, new Intent().putExtra("tab", tab.getName()));
    }

    /** Logs in with a seed account (password sat123456) and saves the user, as the login screen does. */
    public static void login(String phone) {
        new UserRepository().loginByPsw(phone, "sat123456").subscribe();
        TestSupport.waitFor(() -> new UserRepository().isLogin());
    }

    /** The visible TextView under root showing text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Records, per view, the last image Glide loaded into it (the URL asked for); call Glide.tearDown() after the test. */
    public static Map<View, Object> recordGlide() {
        Map<View, Object> loaded = new HashMap<>();
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                loaded.put(((ViewTarget<?, ?>) target).getView(), model);
                return false;
            }
        }));
        return loaded;
    }
}
