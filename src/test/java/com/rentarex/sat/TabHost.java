package com.rentarex.sat;

import static com.rentarex.sat.TestSupport.click;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.rentarex.sat.data.user.UserRepository;
import com.rentarex.sat.ui.main.MainActivity;
import com.rentarex.sat.ui.main.MainFragment;
import com.rentarex.sat.ui.practice.PracticeFragment;
import com.rentarex.sat.ui.test.TestFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * A tab of the main screen, opened as the user opens it (MainActivity, then its tab button); with helpers
 * to read the screen and what Glide loaded into which view.
 */
public class TabHost {

    public final MainActivity main;
    public final Fragment tab;

    private TabHost(MainActivity main, Fragment tab) {
        this.main = main;
        this.tab = tab;
    }

    /** A view of the tab's own screen. */
    public View findViewById(int id) {
        return tab.getView().findViewById(id);
    }

    public static TabHost show(Class<? extends Fragment> tab) {
        MainActivity main = TestSupport.launch(MainActivity.class, new Intent());
        // Any class other than the three named tabs is treated as the nav_center tab.
        int nav = tab == MainFragment.class ? R.id.nav_main : tab == TestFragment.class ? R.id.nav_estimate
                : tab == PracticeFragment.class ? R.id.nav_review : R.id.nav_center;
        click(main.findViewById(nav));
        // Fragments of tabs opened earlier can stay in the manager while hidden, so only the
        // visible instance of the requested class counts.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == tab && fragment.isVisible()) {
                return new TabHost(main, fragment);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** Logs in with a seed account (password sat123456) and saves the user, as the login screen does. */
    public static void login(String phone) {
        // The result is not observed; waitFor below polls the stored login state for up to 10 s
        // and fails if it never appears.
        new UserRepository().loginByPsw(phone, "sat123456").subscribe();
        TestSupport.waitFor(() -> new UserRepository().isLogin());
    }

    /** The visible TextView under root showing text, or null. */
    public static TextView findText(View root, String text) {
        // Depth-first search: the first visible TextView whose whole text equals text wins, and
        // invisible subtrees are skipped.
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
        // Glide.init replaces the global Glide instance, which is why Glide.tearDown() is needed
        // afterwards.
        Glide.init(RuntimeEnvironment.getApplication(), new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                // Every load is assumed to target a view. A later load into the same view
                // overwrites the earlier URL. Returning false lets Glide still deliver the image
                // to its target.
                loaded.put(((ViewTarget<?, ?>) target).getView(), model);
                return false;
            }
        }));
        return loaded;
    }
}
