/*
 * Computes an uppercase hex SHA-1 digest of a package's first signing certificate, which
 * VideoSearchTask sends with each request.
 */
package com.software.cohen.avi.arabictube;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureUtil {

	/**
	 * Gets the encoded SHA-1 hash of the first signature of the given package.
	 */
	public static String getSignatureHash(String packageName, Context context) {
		try {
			Signature[] signatures = context.getPackageManager().getPackageInfo(packageName,
																				PackageManager.GET_SIGNATURES).signatures;
			// Falls through to null when the package is unknown, SHA-1 is unavailable or there are
			// no signatures. A 20-byte digest encodes to 40 hex characters.
			if (signatures.length > 0) {
				Signature signatureToHash = signatures[0];
				MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
				messageDigest.update(signatureToHash.toByteArray());
				String hash = BaseEncoding.base16().encode(messageDigest.digest());
				return hash;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

}
