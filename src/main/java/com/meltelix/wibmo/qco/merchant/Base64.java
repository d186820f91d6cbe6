/*
 * Encodes bytes as Base64 text, turning each group of three input bytes into four alphabet
 * characters and padding a short last group with '='.
 */
package com.meltelix.wibmo.qco.merchant;

/**
 * Standard Base64 (RFC 4648 alphabet, with '=' padding, no line breaks), used by
 * WibmoMerchantUtility to encode the SHA-1 message hashes.
 */
public class Base64 {

	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	public static char[] encode(byte[] data) {
		// Four chars per started group: a 20-byte SHA-1 digest gives (20+2)/3*4 = 28 chars ending
		// in one '=', and empty input gives an empty array.
		char[] out = new char[((data.length + 2) / 3) * 4];
		int o = 0;
		for (int i = 0; i < data.length; i += 3) {
			int b0 = data[i] & 0xff;
			int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
			int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
			out[o++] = ALPHABET[b0 >> 2];
			out[o++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)];
			out[o++] = i + 1 < data.length ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >> 6)] : '=';
			out[o++] = i + 2 < data.length ? ALPHABET[b2 & 0x3f] : '=';
		}
		return out;
	}
}
