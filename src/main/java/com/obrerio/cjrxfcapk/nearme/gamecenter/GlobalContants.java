/*
 * Holds one mutable static string key whose value is "agree".
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

public class GlobalContants {

	public static String AGREE = "agree";

}
