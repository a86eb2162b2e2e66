/*
 * Binds the home screen layout. inflate inflates the main activity layout and passes its root to
 * bind, which looks up twelve views in a fixed order. If any lookup returns null, bind stops at
 * that view and throws a NullPointerException carrying its resource name. A layout edit that drops
 * or renames any of the twelve ids therefore breaks screen creation. The binding keeps the root
 * plus five views: the game center layout, the play button, the share image, the no-more-games
 * tips text and the setting image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvemex.autobots.base.view.SansProBlackTextView;
import com.velvemex.retrospeed.R;

public final class HomeBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout gameCenterLayout;

    @NonNull
    public final SansProBlackTextView playButton;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final SansProBlackTextView notMoreGamesTips;

    @NonNull
    public final ImageView settingImage;

    /**
     * Seven of the twelve view arguments are only presence-checked by bind and not stored: the
     * center image, the more text, the content background, the description, both banners and the
     * title.
     */
    public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeGameCenterImg,
                       @NonNull ConstraintLayout homeGameCenterLayout,
                       @NonNull SansProBlackTextView homeGameCenterMore,
                       @NonNull ImageView homeGameContentBgImg,
                       @NonNull SansProBlackTextView homeGameDescription,
                       @NonNull ImageView homeGameHorizontalBanner,
                       @NonNull SansProBlackTextView homeGamePlay,
                       @NonNull ImageView homeGameShareImg,
                       @NonNull SansProBlackTextView homeGameTitle,
                       @NonNull ImageView homeGameVerticalBanner,
                       @NonNull SansProBlackTextView homeNotMoreGamesTips,
                       @NonNull ImageView homeSetting) {
        this.rootView = rootView;
        this.gameCenterLayout = homeGameCenterLayout;
        this.playButton = homeGamePlay;
        this.shareImage = homeGameShareImg;
        this.notMoreGamesTips = homeNotMoreGamesTips;
        this.settingImage = homeSetting;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not applied; callers that need them
        // should pass the container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Always inflated detached, and attached by hand below, so the return value is the layout
        // root rather than parent.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit: a break leaves it with id naming the view that
        // failed, and normal completion returns before the throw.
        missingId:
        {
            id = R.id.home_game_center_img;
            ImageView homeGameCenterImg = rootView.findViewById(id);
            if (homeGameCenterImg == null) {
                break missingId;
            }

            id = R.id.home_game_center_layout;
            ConstraintLayout homeGameCenterLayout = rootView.findViewById(id);
            if (homeGameCenterLayout == null) {
                break missingId;
            }

            id = R.id.home_game_center_more;
            SansProBlackTextView homeGameCenterMore = rootView.findViewById(id);
            if (homeGameCenterMore == null) {
                break missingId;
            }

            id = R.id.home_game_content_bg_img;
            ImageView homeGameContentBgImg = rootView.findViewById(id);
            if (homeGameContentBgImg == null) {
                break missingId;
            }

            id = R.id.home_game_description;
            SansProBlackTextView homeGameDescription = rootView.findViewById(id);
            if (homeGameDescription == null) {
                break missingId;
            }

            id = R.id.home_game_horizontal_banner;
            ImageView homeGameHorizontalBanner = rootView.findViewById(id);
            if (homeGameHorizontalBanner == null) {
                break missingId;
            }

            id = R.id.home_game_play;
            SansProBlackTextView homeGamePlay = rootView.findViewById(id);
            if (homeGamePlay == null) {
                break missingId;
            }

            id = R.id.home_game_share_img;
            ImageView homeGameShareImg = rootView.findViewById(id);
            if (homeGameShareImg == null) {
                break missingId;
            }

            id = R.id.home_game_title;
            SansProBlackTextView homeGameTitle = rootView.findViewById(id);
            if (homeGameTitle == null) {
                break missingId;
            }

            id = R.id.home_game_vertical_banner;
            ImageView homeGameVerticalBanner = rootView.findViewById(id);
            if (homeGameVerticalBanner == null) {
                break missingId;
            }

            id = R.id.home_not_more_games_tips;
            SansProBlackTextView homeNotMoreGamesTips = rootView.findViewById(id);
            if (homeNotMoreGamesTips == null) {
                break missingId;
            }

            id = R.id.home_setting;
            ImageView homeSetting = rootView.findViewById(id);
            if (homeSetting == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new HomeBinding((ConstraintLayout) rootView, homeGameCenterImg,
                    homeGameCenterLayout, homeGameCenterMore, homeGameContentBgImg, homeGameDescription,
                    homeGameHorizontalBanner, homeGamePlay, homeGameShareImg, homeGameTitle,
                    homeGameVerticalBanner, homeNotMoreGamesTips, homeSetting);
        }
        // For example, if home_game_title is missing, the eight earlier lookups succeed, the last
        // three are never tried, id equals R.id.home_game_title, and the message ends with that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
