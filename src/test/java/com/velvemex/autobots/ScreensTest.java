/*
 * Exercises screens reached from home: the share menu dialog, settings with its saved switch and
 * store link, and about with its agreement pages. Tests click real views, then read the started
 * intent, the latest dialog or toast, or the clipboard.
 */
package com.velvemex.autobots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.velvemex.autobots.module.main.AboutActivity;
import com.velvemex.autobots.module.main.MainActivity;
import com.velvemex.autobots.module.main.WebViewActivity;
import com.velvemex.autobots.module.main.setting.SettingActivity;
import com.velvemex.retrospeed.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTestBase {
    @Test
    public void shareMenuSendsTheLinkToInstalledAppsOrCopiesIt() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Only com.facebook.katana is installed, so that share entry sends while the whatsapp
        // entry finds no app.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        MainActivity main = start(MainActivity.class, null);

        main.binding.shareImage.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.share_facebook_layout).performClick();
        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals(main.playUrl, send.getStringExtra(Intent.EXTRA_TEXT));
        // Picking an entry closes the menu, so showMenu is called again before each later choice.
        assertFalse(menu.isShowing());

        main.showMenu();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_whatsapp_layout).performClick();
        assertEquals("That app is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());

        main.showMenu();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_link_layout).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(main.playUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void settingsKeepTheSwitchAndOpenStoreAndAbout() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.binding.settingImage.performClick();
        // startNext gives the activity for the intent the click started, so the click itself is
        // what opens settings.
        SettingActivity setting = (SettingActivity) startNext();
        setting.binding.instantViewSwitch.performClick();
        setting.binding.closeIcon.performClick();
        assertTrue(setting.isFinishing());

        // A fresh SettingActivity showing the switch checked proves the click was saved, not just
        // held by the old view.
        setting = start(SettingActivity.class, null);
        assertTrue(setting.binding.instantViewSwitch.isChecked());
        setting.binding.rateUsRl.performClick();
        // The store id is com.velvemex.retrospeed, the package R comes from, not the Java package
        // of the activities.
        assertEquals("https://play.google.com/store/apps/details?id=com.velvemex.retrospeed", nextStarted().getDataString());

        setting.binding.aboutUsRl.performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndOpensAgreementPages() {
        AboutActivity about = start(AboutActivity.class, null);
        assertEquals("V1.0.20", about.binding.versionName.getText().toString());

        about.binding.privacyRl.performClick();
        Intent privacy = nextStarted();
        assertEquals(about.getString(R.string.privacy_policy_url), privacy.getStringExtra("web_html_url"));
        // Agreement pages use open type 4, apart from the 2 and 3 that game center and push links
        // use.
        assertEquals(4, privacy.getIntExtra("open_type", 0));
        about.binding.userAgreementRl.performClick();
        assertEquals(about.getString(R.string.user_agreement_url), nextStarted().getStringExtra("web_html_url"));

        WebViewActivity agreement = start(WebViewActivity.class, privacy);
        // Opened with that intent, the web screen hides its first navigation-bar child, which game
        // pages show and use as back.
        assertEquals(View.GONE, agreement.binding.navigationBar.getChildAt(0).getVisibility());

        about.binding.navigationBar.getChildAt(0).performClick();
        assertTrue(about.isFinishing());
    }
}
