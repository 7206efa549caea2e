/*
 * Tests HttpGetRequest: how appendQuery joins parameters onto a URL, and how execute() behaves
 * against a local HTTPS server that uses the key in test.p12. The HTTPS test replaces the
 * process-wide HttpsURLConnection socket factory and hostname verifier with versions that accept
 * the server's certificate. It restores both in finally so that other tests are not affected.
 */
package http;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import core.HttpResponse;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {
	static String query(String base, Map<String, String> params) {
		// Builds a request only to reach appendQuery, passing the same base and map again.
		return new HttpGetRequest(base, params).appendQuery(base, params);
	}

	@Test
	public void appendQuery() {
		Map<String, String> p = new LinkedHashMap<>();
		p.put("a", "1");
		// A LinkedHashMap keeps the order a then b for the expected strings; the null value
		// becomes an empty value after '='.
		p.put("b", null);
		assertEquals("https://h/p?a=1&b=", query("https://h/p", p));
		assertEquals("https://h/p?x=1&a=1&b=", query("https://h/p?x=1", p));
		// An existing query is extended with '&', and a trailing '&' is not doubled.
		assertEquals("https://h/p?x=1&a=1&b=", query("https://h/p?x=1&", p));
		// An empty map leaves the URL unchanged, with no '?' added.
		assertEquals("https://h/p", query("https://h/p", Collections.emptyMap()));
	}

	@Test
	public void httpsGet() throws Exception {
		char[] pass = "secret".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(getClass().getResourceAsStream("test.p12"), pass);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext server = SSLContext.getInstance("TLS");
		server.init(kmf.getKeyManagers(), null, null);
		// Port 0 lets the system pick a free port, which is read back when the base URL is built.
		HttpsServer hs = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		hs.setHttpsConfigurator(new HttpsConfigurator(server));
		String[] seen = new String[2];
		hs.createContext("/p", x -> {
			seen[0] = x.getRequestURI().toString();
			seen[1] = x.getRequestHeaders().getFirst("X-T");
			// The non-ASCII letter makes the body 6 UTF-8 bytes for 5 characters, so the test
			// checks that the response is decoded as UTF-8.
			byte[] body = "héllo".getBytes("UTF-8");
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		hs.start();
		X509TrustManager trustAll = new X509TrustManager() {
			public void checkClientTrusted(X509Certificate[] c, String a) {}
			public void checkServerTrusted(X509Certificate[] c, String a) {}
			public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
		};
		SSLContext client = SSLContext.getInstance("TLS");
		client.init(null, new TrustManager[] {trustAll}, null);
		SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		HostnameVerifier oldVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
		HttpsURLConnection.setDefaultHostnameVerifier((h, s) -> true);
		try {
			String base = "https://127.0.0.1:" + hs.getAddress().getPort();
			HttpGetRequest r = new HttpGetRequest(base + "/p", Map.of("a", "1"));
			r.headers.put("X-T", "1");
			HttpResponse res = r.execute();
			// The expected kind for this response is 2.
			assertEquals(List.of(200, "héllo", 2), List.of(res.code, res.body, res.kind));
			// The server received the path with the appended query and the custom header.
			assertArrayEquals(new String[] {"/p?a=1", "1"}, seen);
			// An unregistered path returns 404, and execute() lets the resulting
			// FileNotFoundException escape instead of returning a response.
			assertThrows(FileNotFoundException.class, () -> new HttpGetRequest(base + "/none", Map.of("a", "1")).execute());
			// A plain http URL is expected to fail with ClassCastException, not with a connection
			// error to port 1.
			assertThrows(ClassCastException.class, () -> new HttpGetRequest("http://127.0.0.1:1/p", Map.of("a", "1")).execute());
		} finally {
			HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
			HttpsURLConnection.setDefaultHostnameVerifier(oldVerifier);
			hs.stop(0);
		}
	}
}
