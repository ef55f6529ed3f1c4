package obbeZa;

import Adds.LoadAds;

/**
 * Device id and licence key. The device id is made into 15 characters as the ad client makes its
 * id, so getRegisterId hands on to LoadAds.getRegisterId.
 */
public class KeyGenerator {

	public static String getRegisterId(boolean condi, String utime) {
		return LoadAds.getRegisterId(condi, utime);
	}

	/**
	 * The licence key of one device for one product: each character of the device id is moved on
	 * by the product offset and its own position, digits among digits and letters among letters.
	 */
	public String genereateKeyL(String deviceId, int offset) {
		StringBuffer key = new StringBuffer();
		for (int i = 0; i < deviceId.length(); i++) {
			char c = deviceId.charAt(i);
			int shift = offset + i * 7;
			if (c >= '0' && c <= '9') {
				key.append((char) ('0' + (c - '0' + shift) % 10));
			} else if (c >= 'A' && c <= 'Z') {
				key.append((char) ('A' + (c - 'A' + shift) % 26));
			} else if (c >= 'a' && c <= 'z') {
				key.append((char) ('a' + (c - 'a' + shift) % 26));
			} else {
				key.append(c);
			}
		}
		return key.toString();
	}
}
