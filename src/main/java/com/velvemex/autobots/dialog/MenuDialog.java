/*
 * Builds the share sheet from a view binding. Five rows each send the URL as plain text to one
 * fixed app package, another row copies the URL to the clipboard, and cancel closes the dialog.
 * The share and copy rows use SafeClickListener, so a quick second tap is dropped, and every tap
 * they handle ends by dismissing the dialog. The activity passed to the constructor supplies the
 * system services and starts the share intent.
 */
package com.velvemex.autobots.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import app.ui.binding.ShareDialogBinding;

import com.velvemex.autobots.utils.SafeClickListener;
import com.velvemex.autobots.utils.ToastUtils;
import com.velvemex.retrospeed.R;

/**
 * Share menu: sends the game link to a chosen app, or copies it.
 */
public class MenuDialog extends Dialog {
    private final Activity activity;
    private final String url;

    public MenuDialog(Activity activity, String url) {
        super(activity);
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareDialogBinding binding = ShareDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each package name must match an installed app's id exactly, or isInstalled reports that
        // app as missing.
        shareOnClick(binding.facebookLayout, "com.facebook.katana");
        shareOnClick(binding.instagramLayout, "com.instagram.android");
        shareOnClick(binding.messengerLayout, "com.facebook.orca");
        shareOnClick(binding.twitterLayout, "com.twitter.android");
        shareOnClick(binding.whatsappLayout, "com.whatsapp");
        binding.linkLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
                ToastUtils.show(activity, R.string.link_copied);
                dismiss();
            }
        });
        // Cancel uses a plain listener, with no double-tap filter.
        binding.shareDialogCancel.setOnClickListener(v -> dismiss());
    }

    private void shareOnClick(View target, String packageName) {
        target.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (isInstalled(packageName)) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    // setPackage sends the text to that one app instead of offering a chooser.
                    intent.setPackage(packageName);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.show(activity, R.string.app_not_installed);
                }
                // The dialog closes whether or not the target app was found.
                dismiss();
            }
        });
    }

    private boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package data; only whether the lookup throws matters.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
