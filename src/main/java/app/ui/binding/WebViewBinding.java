/*
 * Binds the web view screen layout, which holds the error-network view as a nested binding. bind
 * first finds that view by error_network_include and delegates to ErrorNetworkBinding.bind. It
 * then finds the navigation bar and the web view container. A missing view at either level ends in
 * a NullPointerException naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvemex.autobots.base.view.NavigationBar;
import com.velvemex.retrospeed.R;

public final class WebViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ErrorNetworkBinding errorNetwork;

    @NonNull
    public final NavigationBar navigationBar;

    @NonNull
    public final LinearLayout webviewContainer;

    public WebViewBinding(@NonNull LinearLayout rootView, @NonNull ErrorNetworkBinding errorNetwork,
                          @NonNull NavigationBar navigationBar,
                          @NonNull LinearLayout webviewContainer) {
        this.rootView = rootView;
        this.errorNetwork = errorNetwork;
        this.navigationBar = navigationBar;
        this.webviewContainer = webviewContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflated detached, then attached by hand, so the layout root is the return value; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.error_network_include;
            // Looked up as a plain View and then bound as a whole, so its children must carry the
            // ids ErrorNetworkBinding expects.
            View errorNetwork = rootView.findViewById(id);
            if (errorNetwork == null) {
                break missingId;
            }
            // A view missing inside the nested layout throws from ErrorNetworkBinding.bind before
            // the navigation bar is checked, and that nested root must itself be a
            // ConstraintLayout.
            ErrorNetworkBinding binding_errorNetwork = ErrorNetworkBinding.bind(errorNetwork);

            id = R.id.navigation_bar;
            NavigationBar navigationBar = rootView.findViewById(id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.webview_container;
            LinearLayout webviewContainer = rootView.findViewById(id);
            if (webviewContainer == null) {
                break missingId;
            }

            // Here the root must be a LinearLayout, unlike the ConstraintLayout roots of the other
            // bindings.
            return new WebViewBinding((LinearLayout) rootView, binding_errorNetwork, navigationBar,
                    webviewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
