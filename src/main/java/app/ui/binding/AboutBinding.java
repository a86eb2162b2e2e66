/*
 * Binds the about screen layout to typed view fields. inflate inflates the layout and hands the
 * root to bind. bind looks up each required view by id in a fixed order and builds the binding
 * only if all of them are found. The first missing view ends the search, and bind throws a
 * NullPointerException naming that view's resource. The binding exposes the root, the three
 * RelativeLayout rows, the version text view and the navigation bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvemex.autobots.base.view.NavigationBar;
import com.velvemex.autobots.base.view.SansProBlackTextView;
import com.velvemex.retrospeed.R;

public final class AboutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout privacyRl;

    @NonNull
    public final RelativeLayout userAgreementRl;

    @NonNull
    public final SansProBlackTextView versionName;

    @NonNull
    public final RelativeLayout versionRl;

    @NonNull
    public final NavigationBar navigationBar;

    /**
     * aboutLogoImg is checked for presence by bind but is not kept as a field; only the other
     * views are stored.
     */
    public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutLogoImg,
                        @NonNull RelativeLayout aboutPrivacyRl, @NonNull RelativeLayout aboutUserAgreementRl,
                        @NonNull SansProBlackTextView aboutVersionName, @NonNull RelativeLayout aboutVersionRl,
                        @NonNull NavigationBar navigationBar) {
        this.rootView = rootView;
        this.privacyRl = aboutPrivacyRl;
        this.userAgreementRl = aboutUserAgreementRl;
        this.versionName = aboutVersionName;
        this.versionRl = aboutVersionRl;
        this.navigationBar = navigationBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Inflating with attach false and adding the view by hand lets parent supply layout
        // params, while the method still returns the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, which skips the constructor.
        missingId:
        {
            id = R.id.about_logo_img;
            ImageView aboutLogoImg = rootView.findViewById(id);
            if (aboutLogoImg == null) {
                break missingId;
            }

            id = R.id.about_privacy_rl;
            RelativeLayout aboutPrivacyRl = rootView.findViewById(id);
            if (aboutPrivacyRl == null) {
                break missingId;
            }

            id = R.id.about_user_agreement_rl;
            RelativeLayout aboutUserAgreementRl = rootView.findViewById(id);
            if (aboutUserAgreementRl == null) {
                break missingId;
            }

            id = R.id.about_version_name;
            SansProBlackTextView aboutVersionName = rootView.findViewById(id);
            if (aboutVersionName == null) {
                break missingId;
            }

            id = R.id.about_version_rl;
            RelativeLayout aboutVersionRl = rootView.findViewById(id);
            if (aboutVersionRl == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            NavigationBar navigationBar = rootView.findViewById(id);
            if (navigationBar == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new AboutBinding((ConstraintLayout) rootView, aboutLogoImg, aboutPrivacyRl,
                    aboutUserAgreementRl, aboutVersionName, aboutVersionRl, navigationBar);
        }
        // getResourceName turns the id into its package:type/name form for the message; for
        // example it names about_version_rl when that row is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
