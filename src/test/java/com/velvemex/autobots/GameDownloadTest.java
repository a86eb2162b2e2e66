/*
 * Before each test it builds a zip holding one index.html, records its MD5, and serves it from a
 * loopback HTTP server on a free port; the server stops after each test. The tests check three
 * things: link config from remote config leads MainActivity to unpack the game and open it on
 * play, a mismatched MD5 unpacks nothing, and a quick double click starts only one page.
 */
package com.velvemex.autobots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.velvemex.autobots.module.main.MainActivity;
import com.velvemex.autobots.utils.UnzipGamesUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Serves a game zip built here from a server on the loopback address.
 */
public class GameDownloadTest extends AppTestBase {
    private HttpServer server;
    private String zipUrl;
    private String zipMd5;

    @Before
    public void serveGameZip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html>game</html>".getBytes("UTF-8"));
        }
        byte[] body = bytes.toByteArray();
        // Signum 1 keeps the digest positive and %032x pads with leading zeros, so this text
        // matches md5Of's two-digits-per-byte form.
        zipMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/game.zip", exchange -> {
            // The length is given up front, so the response has a fixed size rather than being
            // chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        zipUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.zip";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void linkConfigDownloadsTheGameAndPlayOpensIt() {
        serverValues("html_link", "{\"playLink\":\"https://play.example/game\",\"gameCenterLink\":\"https://center.example/\","
                + "\"zip\":\"" + zipUrl + "\",\"md5\":\"" + zipMd5 + "\"}");
        MainActivity main = start(MainActivity.class, null);
        // Runs main-looper tasks posted while the activity started; io work has already run in
        // place.
        idle(0);
        assertEquals("https://play.example/game", main.playUrl);
        assertEquals("https://center.example/", main.gameCenterUrl);
        File index = new File(UnzipGamesUtils.getGameDir(), "index.html");
        assertTrue(index.isFile());
        assertTrue(UnzipGamesUtils.isDownloaded(zipUrl));

        main.binding.playButton.performClick();
        Intent web = nextStarted();
        // The local file gets utm_source after ?, unlike the & that the last test expects after
        // the play URL.
        assertEquals("file://" + index.getAbsolutePath() + "?utm_source=com.velvemex.retrospeed", web.getStringExtra("web_html_url"));
        assertTrue(events().stream().anyMatch(event -> event.startsWith("event play_click ")));
    }

    @Test
    public void wrongMd5UnpacksNothing() {
        // blockingFirst returns the single emitted value; the digest given here does not match the
        // served zip.
        assertFalse(UnzipGamesUtils.downloadGame(zipUrl, "00000000000000000000000000000000").blockingFirst());
        assertFalse(UnzipGamesUtils.getGameDir().exists());
        assertFalse(UnzipGamesUtils.isDownloaded(zipUrl));
    }

    @Test
    public void playOpensThePlayUrlOncePerQuickDoubleClick() {
        MainActivity main = start(MainActivity.class, null);
        main.binding.playButton.performClick();
        // Both clicks come at nearly the same moment, so only one start is expected.
        main.binding.playButton.performClick();
        Intent web = nextStarted();
        assertEquals(main.playUrl + "&utm_source=com.velvemex.retrospeed", web.getStringExtra("web_html_url"));
        assertEquals(1, web.getIntExtra("open_type", 0));
        // Null means no second start was queued.
        assertNull(nextStarted());
    }
}
