/*
 * Binds the settings screen layout. inflate inflates the layout, and bind looks up five views in
 * order. bind throws a NullPointerException with the resource name of the first view that is
 * missing. The binding keeps the root, the about-us and rate-us rows, the close icon and the
 * instant-view switch.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvemex.retrospeed.R;

public final class SettingBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout aboutUsRl;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout rateUsRl;

    @NonNull
    public final SwitchCompat instantViewSwitch;

    /**
     * layoutInstantView must exist for bind to succeed but is not stored as a field.
     */
    public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout aboutUsRl,
                          @NonNull ImageView settingClose, @NonNull RelativeLayout rateUsRl,
                          @NonNull SwitchCompat switchInstantView,
                          @NonNull RelativeLayout layoutInstantView) {
        this.rootView = rootView;
        this.aboutUsRl = aboutUsRl;
        this.closeIcon = settingClose;
        this.rateUsRl = rateUsRl;
        this.instantViewSwitch = switchInstantView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflated without attaching so the method returns the layout root; parent still provides
        // layout params.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, so when several views are missing the exception names
        // the earliest one, for example setting_close before setting_rate_us_rl.
        missingId:
        {
            id = R.id.setting_about_us_rl;
            RelativeLayout aboutUsRl = rootView.findViewById(id);
            if (aboutUsRl == null) {
                break missingId;
            }

            id = R.id.setting_close;
            ImageView settingClose = rootView.findViewById(id);
            if (settingClose == null) {
                break missingId;
            }

            id = R.id.setting_rate_us_rl;
            RelativeLayout rateUsRl = rootView.findViewById(id);
            if (rateUsRl == null) {
                break missingId;
            }

            id = R.id.setting_switch_instant_view;
            SwitchCompat switchInstantView = rootView.findViewById(id);
            if (switchInstantView == null) {
                break missingId;
            }

            id = R.id.setting_switch_instant_view_rl;
            RelativeLayout layoutInstantView = rootView.findViewById(id);
            if (layoutInstantView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SettingBinding((ConstraintLayout) rootView, aboutUsRl, settingClose, rateUsRl,
                    switchInstantView, layoutInstantView);
        }
        // The message is built only on failure, from the id left by the last lookup attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
