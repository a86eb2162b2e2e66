/*
 * Binds an already inflated error-network view. There is no inflate method, and WebViewBinding
 * calls bind on its nested view. bind requires five views, checked in order, and throws a
 * NullPointerException naming the first one missing. Only the root and the refresh button are kept
 * as fields, though all five must be present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvemex.autobots.base.view.SansProBlackTextView;
import com.velvemex.autobots.base.view.SansProRegularTextView;
import com.velvemex.retrospeed.R;

public final class ErrorNetworkBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SansProRegularTextView refreshButton;

    /**
     * backImg, centerImg, contentText and contentTips are accepted only for the presence check and
     * are not stored.
     */
    public ErrorNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
                               @NonNull ImageView centerImg, @NonNull SansProBlackTextView contentText,
                               @NonNull SansProRegularTextView contentTips,
                               @NonNull SansProRegularTextView refreshButton) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorNetworkBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id set to the missing view, so execution falls through to
        // the exception below.
        missingId:
        {
            id = R.id.error_network_back;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.error_network_center_img;
            ImageView centerImg = rootView.findViewById(id);
            if (centerImg == null) {
                break missingId;
            }

            id = R.id.error_network_content_text;
            SansProBlackTextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.error_network_content_tips;
            SansProRegularTextView contentTips = rootView.findViewById(id);
            if (contentTips == null) {
                break missingId;
            }

            id = R.id.error_network_refresh_button;
            SansProRegularTextView refreshButton = rootView.findViewById(id);
            if (refreshButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ErrorNetworkBinding((ConstraintLayout) rootView, backImg, centerImg,
                    contentText, contentTips, refreshButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
