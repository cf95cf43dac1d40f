/*
 * Builds SSLSocketFactory instances whose trust managers are anchored only on certificates from
 * bundled assets, not on the system CA set. One method trusts a single X.509 certificate file. The
 * other trusts the entries of a password-protected BKS keystore.
 */
package mo.gov.marine.basiclib.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HttpsSSL {
	
	/**
	 * 获得 SSLSocketFactory
	 * @param context
	 * @return SSLSocketFactory
	 */
	public static SSLSocketFactory getSLLContext(Context context){
		// Any failure, including a missing asset or an unavailable AndroidOpenSSL provider, is
		// printed and yields null, so callers must handle null.
		try {
			
			// 添加自定义的证书
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			BufferedInputStream in = new BufferedInputStream(context.getAssets().open("m2.portal.example.crt"));
			Certificate ca = certificateFactory.generateCertificate(in);
			
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null creates an empty keystore, so the asset certificate stored under
			// alias "ca" is its only trust anchor.
			keyStore.load(null,null);
			keyStore.setCertificateEntry("ca",ca);
			
			// 校验服务器
			TrustManagerFactory trustManagerFactory =
					TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			
			SSLContext sslContext = SSLContext.getInstance("TLS","AndroidOpenSSL");
			sslContext.init(null, trustManagerFactory.getTrustManagers(),null);
			return sslContext.getSocketFactory();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@SuppressLint("TrulyRandom")
	public static SSLSocketFactory getSSLSocketFactory(Context context) {
		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance("TLS");
			
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			
			// Despite its name, this keystore is passed to the TrustManagerFactory and serves as
			// the trust store.
			KeyStore clientCerts = KeyStore.getInstance("BKS");
			InputStream is = new BufferedInputStream(context.getAssets().open("m.portal.example.bks"));
			try {
				clientCerts.load(is, "<KEYSTORE_PASSWORD>".toCharArray());
			} finally {
				// Closed in finally so the asset stream is released even when the password or
				// format is rejected.
				is.close();
			}
			
			trustManagerFactory.init(clientCerts);
			
			sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sslContext.getSocketFactory();
	}
	
}
