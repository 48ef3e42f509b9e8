/*
 * Encrypts request JSON with AES in ECB mode with PKCS5 padding under the built-in key. bytesToHex
 * turns the ciphertext into lowercase hex, which DataService posts as the "data" field.
 */
package com.cytatec.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {
	// 16-byte key; the server replacement (stubs/appserver/AppServer) holds the same one.
	private static final String KEY = "weizhuan16keyAES";

	public byte[] encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
		// Ciphertext length is the UTF-8 length rounded up to the next multiple of 16, and an
		// exact multiple gains a full block: 20 bytes become 32, and 16 bytes also become 32.
		return cipher.doFinal(text.getBytes("UTF-8"));
	}

	public static String bytesToHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			// Masking with 0xff maps negative bytes to 0–255, so -1 becomes "ff". Every byte gives
			// two digits, so the hex is twice the byte length.
			sb.append(String.format("%02x", x & 0xff));
		}
		return sb.toString();
	}
}
