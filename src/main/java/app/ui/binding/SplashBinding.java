/*
 * Binds the splash layout, whose only required view is the progress bar. inflate inflates the
 * layout and calls bind, which throws a NullPointerException with the bar's resource name if the
 * bar is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvemex.retrospeed.R;

public final class SplashBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar splashProgressBar) {
        this.rootView = rootView;
        this.progressBar = splashProgressBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflated without attaching so the layout root is returned, not parent. A null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed, so the check and the throw are inline.
        int id = R.id.splash_progress_bar;
        ProgressBar splashProgressBar = rootView.findViewById(id);
        if (splashProgressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout for this cast.
        return new SplashBinding((ConstraintLayout) rootView, splashProgressBar);
    }
}
