/*
 * Holds mutable static ad identifiers, one for the app and one each for banner, two native, splash
 * and video placements, all initialised to empty strings.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

public class Constans {	
	public static String oppo_APPID = "";
	public static String oppo_BANNER_ID = "";
	public static String oppo_NATIVE_POSITION_ID1 = "";
	public static String oppo_NATIVE_POSITION_ID2 = "";
	public static String SPLASH_POSITION_ID = "";
    public static String oppo_VIDEO_POSITION_ID = "";
}
