/*
 * Static bridge from Unity to Android. Most public methods post work to the UI thread of
 * UnityPlayer.currentActivity and then call static methods on gameActivity to show or load banner,
 * native and rewarded video ads. adkaiguankongzhi picks the ad for a numeric type according to
 * AdShield.level(), with a random gate at levels 1 and 2. The shared jln flag is set to 1 before a
 * video request and checked in jiangli before a reward message goes back to Unity. yinsizhengce
 * shows a non-cancelable consent dialog, and refusing it ends the process.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nearme.game.sdk.GameCenterSDK;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class MyUtils {

	/**
	 * Singleton slot, written by the constructor and lazily filled by getInstance.
	 */
	private static MyUtils ins;

	public static Timer timer1 = new Timer();


	//隐私政策
	public static AlertDialog dialog,dialog1;
	public static TextView tv_terms,tv_privacy, tv_terms1, tv_privacy1;
	public static Button Bt_startgame, Bt_closegame;
	public static View view1;
	public static TimerTask task1;

	public static String TAG = "I/Unitybutton";
	/**
	 * Defaults to 3, the level with no random gate, and is overwritten from AdShield.level() on
	 * every adkaiguankongzhi call.
	 */
	public static int lockNumber = 3;

	/**
	 * Reward gate: it starts at 0 and is set to 1 by mmPlayvideo or by a type 7 request in
	 * adkaiguankongzhi, and jiangli pays out only while it is 1. No method here sets it back to 0.
	 */
	private static int jln;

	
	public MyUtils()
	{
		ins = this;
	}

	/**
	 * Runs on the UI thread of the current Unity activity. Agreeing only dismisses the dialog,
	 * while refusing finishes the activity and kills this process, so the game cannot go on
	 * without consent. Each of the two underlined texts opens a second non-cancelable dialog
	 * stored in dialog1, which a later click replaces; only its confirm button closes it.
	 */
	public static void yinsizhengce(){
		Log.i("IGIG", "Openopposdk");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(com.unity3d.player.UnityPlayer.currentActivity);
				builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						UnityPlayer.currentActivity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
				view1 = View.inflate(com.unity3d.player.UnityPlayer.currentActivity, R.layout.activity_termsmfy, null);
				builder.setView(view1);
				dialog = builder.create();
				// 设置dialog不可取消
				dialog.setCancelable(false);
				dialog.show();
				tv_terms = view1.findViewById(R.id.tv_Termsmfy);
				tv_privacy = view1.findViewById(R.id.tv_privacymfy);
				tv_terms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				tv_privacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				tv_terms.setMovementMethod(ScrollingMovementMethod.getInstance());
				tv_privacy.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialog.Builder  builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
						builder.setPositiveButton("确定",null);
						//将写好的布局文件转换成view对象
						View view = View.inflate(UnityPlayer.currentActivity, R.layout.privacymfy, null);
						tv_privacy1 = view.findViewById(R.id.tv_privacymfy);
						tv_privacy1.setMovementMethod(ScrollingMovementMethod.getInstance());
						//将布局文件设置给对话框
						builder.setView(view);
						dialog1 = builder.create();
						//设置dialog不可取消
						dialog1.setCancelable(false);
						dialog1.show();

					}
				});
				tv_terms.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AlertDialog.Builder  builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
						builder.setPositiveButton("确定",null);
						//将写好的布局文件转换成view对象
						View view = View.inflate(UnityPlayer.currentActivity, R.layout.termsmfy, null);
						tv_terms1 = view.findViewById(R.id.tv_Termsmfy);
						tv_terms1.setMovementMethod(ScrollingMovementMethod.getInstance());
						//将布局文件设置给对话框
						builder.setView(view);
						dialog1 = builder.create();
						//设置dialog不可取消
						dialog1.setCancelable(false);
						dialog1.show();

					}
				});
			}
		});
	}

	/**
	 * Posts gameActivity.xiaohuiBanner to the UI thread; shouBUT calls this for certain element
	 * paths.
	 */
	public static void xhshoubanner(){
		com.unity3d.player.UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				gameActivity.xiaohuiBanner();

			}
		});
	}
	/**
	 * Calls intBanner before loadBanner on the UI thread, in that order, on every banner request.
	 */
	public static void shoubanner(){
		com.unity3d.player.UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				gameActivity.intBanner();
				gameActivity.loadBanner();

			}
		});
	}
	/**
	 * Does not load anything at once: it queues message 0 on mhandler with a 4000 ms delay, and
	 * the handler then calls yuansheng1. Several calls within four seconds queue several loads.
	 */
	public static void yuansheng(){
		mhandler.sendEmptyMessageDelayed(0, 4000);
	}

	/**
	 * Asks before playing a rewarded video. Only the confirm button destroys the previous video,
	 * re-initialises it and loads a new one; cancel just logs. It does not set jln itself, so
	 * callers such as the type 7 branch set it first.
	 */
	public static void shipingDialog(){
		com.unity3d.player.UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("unity","showInputDialog");
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(com.unity3d.player.UnityPlayer.currentActivity);
				alertDialog.setTitle("");
				alertDialog.setMessage("观看视频增加金钱");
				alertDialog.setPositiveButton("观看", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						gameActivity.destroyVideo();
						gameActivity.initmRewardVideoAd();
						gameActivity.loadVideo();
						Log.i("unity","showInputDialog11");
					}
				});
				alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("unity","showInputDialog1222");
					}
				});
				alertDialog.show();

			}
		});
	}

	/**
	 * Runs the same destroy, init and load sequence as the dialog's confirm button, but without
	 * asking, and sets jln to 1 first so a later jiangli call pays out.
	 */
	public static void mmPlayvideo(){
		jln = 1;
		com.unity3d.player.UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				gameActivity.destroyVideo();
				gameActivity.initmRewardVideoAd();
				gameActivity.loadVideo();
			}
		});
	}

	/**
	 * Hands off to shipingDialog on the UI thread; shipingDialog posts its own Runnable as well.
	 */
	public static void shiping() {
		com.unity3d.player.UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				shipingDialog();

			}
		});
	}

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that first loads this
	 * class. Every message, whatever its what value, triggers yuansheng1, which posts the actual
	 * native ad work to the UI thread.
	 */
	public static Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			yuansheng1();
		};
	};


	public static void yuansheng1(){
		com.unity3d.player.UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				gameActivity.initNativeAdAD();
				gameActivity.NativeAdloadAd();

			}
		});
	}

	/**
	 * Reacts to an element path: "PlayerButton:Canvas" matches both checks, so it calls he() and
	 * then xhshoubanner(). "HelpButton:Canvas" only calls he(), and "LevelSelectButton:bg" only
	 * calls xhshoubanner(). Matching is exact and case-sensitive.
	 */
	public static void shouBUT(String v){
        Log.d(TAG,v);
        if(v.equals("HelpButton:Canvas") || v.equals("PlayerButton:Canvas") ) {
            he();
        }
        if(v.equals("PlayerButton:Canvas") || v.equals("LevelSelectButton:bg")) {
            xhshoubanner();
        }
    }
	
    public static void he(){
        Log.d(TAG,"");
        UnityPlayer.UnitySendMessage("", "", "");
    }
	
    public static void se(){
        Log.d(TAG,"");
        UnityPlayer.UnitySendMessage("", "", "");
    }
	
	public static void ob(){
		se();
	}
	public static void tuichu(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				gameActivity.tuichu();


			}
		});
	}

	/**
	 * Creates an instance only when none exists yet; since the constructor also writes ins, any
	 * direct construction replaces the stored instance too.
	 */
	public static MyUtils getInstance()
	{
		if(ins == null)
		{
			ins = new MyUtils();
		}
		System.out.println("gameActivity222222   gameActivitygameActivitygameActivity()");
		return ins;
	}

	/**
	 * Sends the "jiangli" Unity message only when jln is 1, that is after a video request through
	 * mmPlayvideo or a type 7 request; otherwise it only logs.
	 */
	public static void jiangli(){
		Log.i(TAG, "给用户发放奖励");
		if(jln == 1){
			Log.i(TAG, "给用户发放奖励11111");
			UnityPlayer.UnitySendMessage("", "jiangli", "");

		}

	}

	public static void Openopposdk(){
		Log.i("IGIG", "Openopposdk");
		GameCenterSDK.getInstance().jumpLeisureSubject();
	}

	/**
	 * Reads the level again on each call and runs the matching branch; a level outside 0 to 3 does
	 * nothing. Type 2 asks for a banner, types 3 to 6 for a delayed native ad, and type 7 for a
	 * rewarded video behind the confirmation dialog. Level 0 handles only type 7 and level 3
	 * handles every type unconditionally. Levels 1 and 2 always handle type 7 and handle the
	 * others only when the random draw passes.
	 */
	public static void adkaiguankongzhi(int type) {
		lockNumber = AdShield.level();
		Log.i("",""+type);
        Log.i("lockNumber=", "" + lockNumber);

		if(lockNumber == 0){
		    Log.i("000000", "0000000");
			switch (type) {
				case 7:
					//视频广告
					jln = 1;
					shiping();
					break;
			}
		}

		if(lockNumber == 1){
            Log.i("111111", "111111");
			switch (type) {
			case 7:
				//视频广告
				jln = 1;
				shiping();
				break;
			}
			// Math.random() * 9 + 1 lies in [1, 10), so the cast gives an integer from 1 to 9 with
			// equal chance, and accepting 1 to 6 lets 6 of 9 (about 67%) banner and native
			// requests through. Example: 0.75 gives 7.75, dur is 7, and no ad is requested.
			int dur = (int) (Math.random() * 9 + 1);
			if (dur == 1 || dur == 2  || dur == 3 || dur == 4 || dur == 5 || dur == 6) {
                Log.i("11111", "11111");
			switch (type) {
			case 2:
				//横幅广告
				shoubanner();
				break;
			case 3:
				//原生广告
				yuansheng();
				break;
			case 4:
				//原生广告
				yuansheng();
				break;
			case 5:
				//原生广告
				yuansheng();
				break;
			case 6:
				//原生
				yuansheng();
				break;
			}

			}
		}

		if(lockNumber == 2){
            Log.i("22222222", "22222222");
			switch (type) {
			case 7:
				//视频广告
				jln = 1;
				shiping();
				break;
			}
           // Same draw from 1 to 9 as level 1, but every value except 8 passes, so about 78% of
           // banner and native requests go through. Example: 0.8 gives 8.2, dur2 is 8, and the
           // request is dropped.
           int dur2 = (int) (Math.random() * 9 + 1);
            if (dur2 == 1 || dur2 == 2  || dur2 == 3 || dur2 == 4 || dur2 == 5 || dur2 == 6 ||dur2 == 7  ||dur2 == 9 ) {
                    Log.i("22222", "22222");
                    switch (type) {
                        case 2:
                            //横幅广告
                            shoubanner();
                            break;
                        case 3:
                            //原生广告
                            yuansheng();
                            break;
                        case 4:
                            //原生广告
                            yuansheng();
                            break;
                        case 5:
                            //原生广告
                            yuansheng();
                            break;
                        case 6:
                            //原生
                            yuansheng();
                            break;
                    }
           }
		}



        //没有屏蔽
		if(lockNumber == 3){
            Log.i("3333333", "3333333");
			switch (type) {
			case 2:
				//横幅广告
				shoubanner();
				break;
			case 3:
				//原生广告
				yuansheng();
				break;
			case 4:
				//原生广告
				yuansheng();
				break;
			case 5:
				//原生广告
				yuansheng();
				break;
			case 6:
				//原生
				yuansheng();
				break;
			case 7:
				//视频广告
				jln = 1;
				shiping();
				break;
			}
		}
	}
	/**
	 * Returns its argument unchanged, null included.
	 */
	public static String gps(String v){
		
		return v;
		
	}
}
