/*
 * Checks CdeHelper against the app's own services, which Robolectric binds when the
 * robolectric.bindRealServices property is true. One test starts the helper and asks it for a
 * linkshell URL and a play URL. It follows the play URL through a local HTTP server that serves a
 * fixed playlist. The other test binds the service by its action and compares its answers with the
 * helper's. tearDown stops the server and helper, resets the static singleton and clears the
 * property when it was unset before, so no test depends on another's state.
 */
package com.letv.pp.cde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.letv.pp.callback.LifecycleListener;
import com.letv.pp.service.CloudInterface;
import com.letv.pp.service.IP2PService;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CdeHelperTest {
    private HttpServer source;
    /**
     * Holds the value System.setProperty returned, which is the property's previous value; null
     * means it was unset, and tearDown then clears it.
     */
    private String bindRealServices;

    @After
    public void tearDown() throws Exception {
        if (source != null) {
            source.stop(0);
        }
        // Unbinding destroys the stand-in service, which stops its proxy; the next test starts afresh.
        if (CdeHelper.getInstance() != null) {
            CdeHelper.getInstance().stop();
            // Idling the main looper lets the unbind started by stop() run before the next test.
            shadowOf(Looper.getMainLooper()).idle();
        }
        java.lang.reflect.Field instance = CdeHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static field named instance through reflection so the next createInstance
        // does not get this test's helper.
        instance.set(null, null);
        if (bindRealServices == null) {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    @Test
    public void startBindsTheCdeAndPlayUrlRedirectsToTheSource() throws Exception {
        // Robolectric then creates and binds the app's own CdeService for bindService.
        bindRealServices = System.setProperty("robolectric.bindRealServices", "true");
        // Port 0 on the loopback address lets the system pick a free port, read back later through
        // getAddress().
        source = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        source.createContext("/live/a.m3u8", exchange -> {
            byte[] body = "#EXTM3U".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        source.start();
        // A one-element array lets the anonymous listener set a flag the test reads afterwards.
        final boolean[] started = new boolean[1];
        CdeHelper helper = CdeHelper.createInstance(RuntimeEnvironment.getApplication(), "port=6990&app_id=YOUR_APP_ID&log_type=4");
        helper.setListener(new LifecycleListener() {
            public void onStart() {
                started[0] = true;
            }

            public void onStop() {
            }
        });

        helper.start();
        // Running the main looper lets the queued bind and its callbacks finish before the asserts
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(started[0]);
        assertTrue(helper.isReady());
        long port = helper.getServicePort();
        // The port the helper reports is required to differ from the port=6990 in the parameter
        // string.
        assertNotEquals(6990, port);
        String src = "http://127.0.0.1:" + source.getAddress().getPort() + "/live/a.m3u8";
        String linkshell = helper.getLinkshellUrl(src);
        assertTrue(linkshell, linkshell.startsWith(src + "?lstm="));
        String play = helper.getPlayUrl(linkshell);
        assertTrue(play, play.startsWith("http://127.0.0.1:" + port + "/play?enc=base64&url="));
        HttpURLConnection conn = (HttpURLConnection) new URL(play).openConnection();
        // With redirects off, the first request shows the 302, whose Location must be the
        // linkshell URL; the second request follows it and reads the playlist from the local
        // server.
        conn.setInstanceFollowRedirects(false);
        assertEquals(302, conn.getResponseCode());
        assertEquals(linkshell, conn.getHeaderField("Location"));
        conn = (HttpURLConnection) new URL(play).openConnection();
        try (InputStream in = conn.getInputStream()) {
            assertEquals("#EXTM3U", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    @Test
    public void anotherAppBindsCloudServiceAndReadsThisAppsCde() throws Exception {
        bindRealServices = System.setProperty("robolectric.bindRealServices", "true");
        Context app = RuntimeEnvironment.getApplication();
        CdeHelper helper = CdeHelper.createInstance(app, "port=6990&app_id=YOUR_APP_ID&log_type=4");
        helper.start();
        shadowOf(Looper.getMainLooper()).idle();

        final IBinder[] bound = new IBinder[1];
        // The intent names the service by action and restricts it to this app's package, the way
        // another app's bind would reach it.
        app.bindService(new Intent("com.letv.pp.service.IP2PBinder").setPackage(app.getPackageName()), new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();

        // bound[0] is set only once the main looper has been idled above; asInterface wraps the
        // binder in the service interface.
        IP2PService cloud = CloudInterface.asInterface(bound[0]);
        assertTrue(cloud.isReady());
        assertEquals(helper.getServicePort(), cloud.getServicePort());
        // Only the part before the first '?' is compared, which leaves the query each call appends
        // out of the check.
        assertEquals(helper.getLinkshellUrl("http://127.0.0.1/a.m3u8").split("\\?")[0],
                cloud.getLinkshellUrl("http://127.0.0.1/a.m3u8").split("\\?")[0]);
    }
}
