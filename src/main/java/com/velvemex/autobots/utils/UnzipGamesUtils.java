/*
 * Keeps the game unpacked in a game folder under the app's files directory and records in
 * SharedPrefs which zip URL produced it. downloadGame streams the zip to a cache file, checks its
 * MD5, wipes and refills the folder, then stores the URL; isDownloaded needs both the folder and
 * that URL. The work runs inside the Observable's callable, so the subscribing scheduler decides
 * which thread it uses.
 */
package com.velvemex.autobots.utils;

import app.storage.SharedPrefs;

import base.context.AppContext;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the game zip, checks its MD5 and unpacks it into the game folder.
 */
public final class UnzipGamesUtils {
    public static final String TAG = "UnzipGamesUtils";
    private static final String KEY_GAME_ZIP = "game_zip";

    public static File getGameDir() {
        return new File(AppContext.getContext().getFilesDir(), "game");
    }

    /**
     * Whether the game from this zip URL is unpacked in the game folder.
     */
    public static boolean isDownloaded(String zip) {
        // A folder from another zip, or a stored URL without the folder, both read as not
        // downloaded.
        return getGameDir().isDirectory() && SharedPrefs.getString(KEY_GAME_ZIP, "").equals(zip);
    }

    /**
     * Emits true once unpacked, false when the MD5 differs; errors when the download fails
     * (getInputStream throws on an HTTP error status).
     */
    public static Observable<Boolean> downloadGame(String zip, String md5) {
        return Observable.fromCallable(() -> {
            // One fixed cache file, overwritten by each download and deleted in the finally below.
            File zipFile = new File(AppContext.getContext().getCacheDir(), "game.zip");
            HttpURLConnection connection = (HttpURLConnection) new URL(zip).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zipFile)) {
                copy(in, out);
            } finally {
                connection.disconnect();
            }
            try {
                // Case is ignored because md5Of writes lower-case hex.
                if (!md5Of(zipFile).equalsIgnoreCase(md5)) {
                    return false;
                }
                File gameDir = getGameDir();
                // Clearing first leaves no files from an earlier game beside the new ones.
                deleteAll(gameDir);
                unzip(zipFile, gameDir);
                // The URL is stored only after unzip returns, so an exception there never records
                // this URL.
                SharedPrefs.putString(KEY_GAME_ZIP, zip);
                return true;
            } finally {
                zipFile.delete();
            }
        });
    }

    public static Observable<Long> createTimer() {
        // Emits a single 0 and completes at once, with no delay.
        return Observable.just(0L);
    }

    private static String md5Of(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // %02x keeps each byte's leading zero, so the digest is always 32 hex characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void unzip(File zipFile, File dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
                File target = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        // copy stops at the end of this entry, because ZipInputStream reads as
                        // end-of-stream at each entry boundary.
                        copy(zin, out);
                    }
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    private static void deleteAll(File file) {
        // Children are deleted first because a non-empty folder cannot be deleted; a plain or
        // missing file lists as null.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
