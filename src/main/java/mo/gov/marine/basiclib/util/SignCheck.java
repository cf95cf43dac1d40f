/*
 * Verifies the app's signing certificate by comparing its SHA-1 fingerprint, formatted as
 * colon-separated uppercase hex, against an embedded constant. The fingerprint is computed once in
 * the constructor from the first signature that PackageManager reports, and check() compares that
 * stored value.
 */
package mo.gov.marine.basiclib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Objects;

/** 应用签名校验 */
public class SignCheck {
	
	private String cer;
	/**
	 * Expected fingerprint, in the same format byte2HexFormatted produces, since check() compares
	 * case-sensitively.
	 */
	private static final String realCer = "96:33:30:77:45:61:1D:A8:AF:6A:14:A7:F0:BD:0F:8A:5D:FA:9C:FF";
	private Context context;
	
	public SignCheck(Context context) {
		this.context = context;
		String e = getCertificateSHA1Fingerprint();
		this.cer = e;
	}
	
	public String getRealCer() {
		return realCer;
	}
	
	// 获取应用程序的签名信息
	private String getCertificateSHA1Fingerprint() {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		int flags = PackageManager.GET_SIGNATURES;
		PackageInfo packageInfo = null;
		try {
			// 搜索带有签名信息
			packageInfo = pm.getPackageInfo(packageName, flags);
			// 获取签名信息
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Only the first signature is checked; if the package lookup failed, requireNonNull throws
		// NullPointerException out of the constructor.
		byte[] cert = Objects.requireNonNull(packageInfo).signatures[0].toByteArray();
		InputStream input = new ByteArrayInputStream(cert);
		CertificateFactory cf = null;
		try {
			cf = CertificateFactory.getInstance("X509");
		} catch (Exception e) {
			e.printStackTrace();
		}
		X509Certificate c = null;
		try {
			c = (X509Certificate) Objects.requireNonNull(cf).generateCertificate(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String hexString = null;
		try {
			// The digest covers the whole DER-encoded certificate, not only its public key.
			byte[] publicKey = MessageDigest.getInstance("SHA1").digest(Objects.requireNonNull(c).getEncoded());
			hexString = byte2HexFormatted(publicKey);
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (CertificateEncodingException e) {
			e.printStackTrace();
		}
		return hexString;
	}
	
	/**
	 * Each byte becomes two uppercase hex digits, separated by colons. toHexString sign-extends -1
	 * to "ffffffff", which is trimmed to "FF", and 10 gives "a", padded to "0A". So {10, -1}
	 * becomes "0A:FF", and a 20-byte SHA-1 gives 59 characters.
	 */
	private String byte2HexFormatted(byte[] arr) {
		StringBuilder str = new StringBuilder(arr.length * 2);
		for (int i = 0; i < arr.length; i++) {
			String h = Integer.toHexString(arr[i]);
			int l = h.length();
			if (l == 1)
				h = "0" + h;
			if (l > 2)
				h = h.substring(l - 2, l);
			str.append(h.toUpperCase());
			if (i < (arr.length - 1))
				str.append(':');
		}
		return str.toString();
	}
	
	public boolean check() {
		cer = cer.trim();//去除空格
		Log.i("cer", cer);
		Log.i("realCer", realCer);
		return cer.equals(realCer);
	}
	
}
