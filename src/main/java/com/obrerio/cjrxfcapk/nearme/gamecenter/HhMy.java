/*
 * Provides two stateless static string checks. fix_text maps certain exact English messages,
 * compared ignoring case, to an empty string or a Chinese replacement. is_hide reports whether a
 * path written as name and parent joined by a colon is in a fixed set of entries. Both are chains
 * of independent if statements with no shared state, so they can be called from any thread.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

public class HhMy {

    public boolean aaa = true;

    /**
     * Each check runs against the text as already rewritten, so a match that yields an empty
     * result is what the later checks compare against; text that matches nothing comes back
     * unchanged. A null argument throws NullPointerException at the first equalsIgnoreCase call.
     * Example: "total" equals "TOTAL" ignoring case, so it is blanked.
     */
    public static String fix_text(String text){
        if(text.equalsIgnoreCase("Any purchase will remove advertisements forever.")){
            text = "";
        }
        if(text.equalsIgnoreCase("TOTAL")){
            text = "";
        }
	if(text.equalsIgnoreCase("Do you wanna upgrade this vehicle?")){
            text = "你想升级这辆车吗?";
        }
	if(text.equalsIgnoreCase("Do you wanna unlock this tyre?")){
            text = "你要解锁这个轮胎吗?";
        }
	if(text.equalsIgnoreCase("Do you wanna unlock this paint?")){
            text = "你要解锁这个油漆吗?";
        }
	if(text.equalsIgnoreCase("Not enough cash!\nAny purchase will remove advertisements forever.")){
            text = "你要解锁这个油漆吗?";
        }
	if(text.equalsIgnoreCase("No Ad Available.")){
            text = "观看视频获取";
        }
        return text;
    }

    /**
     * Uses case-sensitive equals, unlike fix_text, so "tButton:Canvas" and "TButton:Canvas" each
     * need their own entry. The first matching entry returns true and any other path falls through
     * to false. A null path throws NullPointerException on the first comparison.
     */
    public static boolean is_hide(String path){
        if(path.equals("fButton:Canvas")){
            return true;
        }
        if(path.equals("tButton:Canvas")){
            return true;
        }
        if(path.equals("moregameButton:Canvas")){
            return true;
        }
        if(path.equals("removeAdButton:Canvas")){
            return true;
        }
        if(path.equals("remogameButton:Canvas")){
            return true;
        }
        if(path.equals("BackButton 1:Shop")){
            return true;
        }
        if(path.equals("tButton:top")){
            return true;
        }
        if(path.equals("fButton:top")){
            return true;
        }
        if(path.equals("moregameButton:top")){
            return true;
        }
        if(path.equals("removeButton:top")){
            return true;
        }
        if(path.equals("NoAdButton:WatchAdToReward")){
            return true;
        }
        if(path.equals("TButton:Canvas")){
            return true;
        }
        if(path.equals("tButton:Shop")){
            return true;
        }
        if(path.equals("fButton:Shop")){
            return true;
        }
        if(path.equals("BuyButton 1:LockCar")){
            return true;
        }
        if(path.equals("FButton:Canvas")){
            return true;
        }
        if(path.equals("removeButton:Canvas")){
            return true;
        }
        if(path.equals("Button:SpecialOffer")){
            return true;
        }
        if(path.equals("NoAdButton:skip")){
            return true;
        }
        if(path.equals("TButton:bg")){
            return true;
        }
        if(path.equals("FButton:bg")){
            return true;
        }
        if(path.equals("MoreGameButton:bg")){
            return true;
        }
        if(path.equals("RemoveAdButton:bg")){
            return true;
        }
        if(path.equals("NoAdButton:skip")){
            return true;
        }
        if(path.equals("housead:Canvas")){
            return true;
        }
        if(path.equals("TButton:SocialButtons")){
            return true;
        }
        if(path.equals("FButton:SocialButtons")){
            return true;
        }
        if(path.equals("MoreGameButton:SocialButtons")){
            return true;
        }
        if(path.equals("RemoveAdButton:SocialButtons")){
            return true;
        }
        if(path.equals("NoAdButton:WatchAdToRewardWithTwoStates")){
            return true;
        }
        if(path.equals("NoAdButton:skip 1")){
            return true;
        }
	// Matching is exact, so a path carrying the "(Clone)" suffix needs its own entry apart from
	// any base name.
	if(path.equals("watchButton:WatchAdToUnlockItem(Clone)")){
            return true;
        }
        return false;
    }
}
