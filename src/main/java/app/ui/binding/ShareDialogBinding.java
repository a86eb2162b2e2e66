/*
 * Binds the share dialog layout to typed fields. inflate inflates the dialog layout and hands its
 * root to bind. bind checks ten views in order and throws a NullPointerException naming the first
 * one missing. The binding keeps the root, the cancel text view and six LinearLayout share
 * options. The horizontal scroll view and the two title text views must exist but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvemex.autobots.base.view.SansProRegularTextView;
import com.velvemex.retrospeed.R;

public final class ShareDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SansProRegularTextView shareDialogCancel;

    @NonNull
    public final LinearLayout facebookLayout;

    @NonNull
    public final LinearLayout instagramLayout;

    @NonNull
    public final LinearLayout linkLayout;

    @NonNull
    public final LinearLayout messengerLayout;

    @NonNull
    public final LinearLayout twitterLayout;

    @NonNull
    public final LinearLayout whatsappLayout;

    /**
     * The ten view arguments arrive in bind's lookup order; shareColumeHorizontalScroll,
     * shareLinkTitle and shareTitle are dropped after the presence check.
     */
    public ShareDialogBinding(@NonNull ConstraintLayout rootView,
                              @NonNull HorizontalScrollView shareColumeHorizontalScroll,
                              @NonNull SansProRegularTextView shareDialogCancel,
                              @NonNull LinearLayout shareFacebookLayout,
                              @NonNull LinearLayout shareInstagramLayout,
                              @NonNull LinearLayout shareLinkLayout,
                              @NonNull SansProRegularTextView shareLinkTitle,
                              @NonNull LinearLayout shareMessangerLayout,
                              @NonNull SansProRegularTextView shareTitle,
                              @NonNull LinearLayout shareTwitterLayout,
                              @NonNull LinearLayout shareWhatsappLayout) {
        this.rootView = rootView;
        this.shareDialogCancel = shareDialogCancel;
        // Field names are shortened from the layout ids, so a search by id name will not find the
        // field. For example, share_link_layout becomes linkLayout and share_messanger_layout
        // becomes messengerLayout.
        this.facebookLayout = shareFacebookLayout;
        this.instagramLayout = shareInstagramLayout;
        this.linkLayout = shareLinkLayout;
        this.messengerLayout = shareMessangerLayout;
        this.twitterLayout = shareTwitterLayout;
        this.whatsappLayout = shareWhatsappLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the return value is the dialog root even when parent is given.
        View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id holding that view's id; reaching the return means
        // all ten views were found.
        missingId:
        {
            // The scroll view is checked first, so a layout lacking both it and a share option
            // reports the scroll view.
            id = R.id.share_colume_horizontal_scroll;
            HorizontalScrollView shareColumeHorizontalScroll = rootView.findViewById(id);
            if (shareColumeHorizontalScroll == null) {
                break missingId;
            }

            id = R.id.share_dialog_cancel;
            SansProRegularTextView shareDialogCancel = rootView.findViewById(id);
            if (shareDialogCancel == null) {
                break missingId;
            }

            id = R.id.share_facebook_layout;
            LinearLayout shareFacebookLayout = rootView.findViewById(id);
            if (shareFacebookLayout == null) {
                break missingId;
            }

            id = R.id.share_instagram_layout;
            LinearLayout shareInstagramLayout = rootView.findViewById(id);
            if (shareInstagramLayout == null) {
                break missingId;
            }

            id = R.id.share_link_layout;
            LinearLayout shareLinkLayout = rootView.findViewById(id);
            if (shareLinkLayout == null) {
                break missingId;
            }

            id = R.id.share_link_title;
            SansProRegularTextView shareLinkTitle = rootView.findViewById(id);
            if (shareLinkTitle == null) {
                break missingId;
            }

            // The id is spelled share_messanger_layout and must match the layout id exactly, or
            // bind throws here.
            id = R.id.share_messanger_layout;
            LinearLayout shareMessangerLayout = rootView.findViewById(id);
            if (shareMessangerLayout == null) {
                break missingId;
            }

            id = R.id.share_title;
            SansProRegularTextView shareTitle = rootView.findViewById(id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.share_twitter_layout;
            LinearLayout shareTwitterLayout = rootView.findViewById(id);
            if (shareTwitterLayout == null) {
                break missingId;
            }

            id = R.id.share_whatsapp_layout;
            LinearLayout shareWhatsappLayout = rootView.findViewById(id);
            if (shareWhatsappLayout == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ShareDialogBinding((ConstraintLayout) rootView, shareColumeHorizontalScroll,
                    shareDialogCancel, shareFacebookLayout, shareInstagramLayout, shareLinkLayout,
                    shareLinkTitle, shareMessangerLayout, shareTitle, shareTwitterLayout,
                    shareWhatsappLayout);
        }
        // getResourceName gives the full package:type/name string, which the message appends after
        // the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
