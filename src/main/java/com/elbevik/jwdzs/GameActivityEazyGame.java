/*
 * Hosts a native OpenGL game and connects it to the QuickSDK account, payment and exit services.
 * onCreate loads the native library and starts this Runnable on its own thread. It then sets up
 * the GL view and text field, and finally registers the SDK notifiers and initialises the SDK.
 * Native code calls the static login, logout, submitExtraData and pay methods, which read or write
 * the static login and role fields and reach the activity through mContext, so onCreate must have
 * run first. Notifiers report back to native code through nativeGameLogin, nativeGameLogout and
 * nativePaymentResultSuccess, and the start, restart, pause, resume, stop, destroy, new-intent and
 * activity-result callbacks are forwarded to the SDK.
 */
package com.elbevik.jwdzs;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import com.eazygame.GameActivity;
import com.eazygame.GameGLSurfaceView;
import com.eazygame.GameRender;
import com.eazygame.SoundManager;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;

public class GameActivityEazyGame extends GameActivity
		implements MediaPlayer.OnCompletionListener, Runnable {

	GameGLSurfaceView mGLView;
	static private Button videoJumpButton;
	static private VideoView videoView;

	static private String videoPath;
	static private boolean splash_has_been_show = false;

	/**
	 * Message code that onCompletion posts to mHandler when video playback ends.
	 */
	private static int IS_VIDEO_FINISH = 1;
	public static Handler mHandler;

	private static int IS_VIDEO_BEGIN = 0;
	private static boolean playing_video = false;

	public static GameActivityEazyGame mContext;
	/**
	 * Set to true only by the switch-account callback, and cleared by logout or by login when
	 * _userId is null; while true, login sends the stored credentials to native code instead of
	 * opening the SDK login.
	 */
	private static boolean isLoginSuccess;
	private static String _userId;
	private static String _accessToken;

	/**
	 * Role details cached by a type "0" submitExtraData call and read back by pay; they stay empty
	 * strings until that call.
	 */
	private static String roleID = "";
	private static String roleName = "";
	private static String roleLevel = "";
	private static String serverName = "";
	private static String serverId = "";
	private static String moneyNum = "";
	private static String roleCreateTime = "";
	private static String vip = "";

	static EditText editText;
	boolean isLandscape = false; //是否是横版游戏

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		channelId = 0;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo deviceConfigInfo = am.getDeviceConfigurationInfo();
		// reqGlEsVersion keeps the major version in its high 16 bits, so 0x20000 means ES 2.0, and
		// a device reporting 0x30000 also passes.
		isSupportEs2 = deviceConfigInfo.reqGlEsVersion >= 0x20000; // OpenGL ES 2.0
		// Loaded before any native method of this class or of GameRender can be called.
		System.loadLibrary("TTMX");

		initPackageInfo();
		// Runs this object's run() on a separate thread while the UI setup below continues.
		Thread mainThread = new Thread(this);
		mainThread.start();

		initPaths(getPath());

		getWindow()
				.setFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.main);
		mGLView = findViewById(R.id.glView);
		editText = findViewById(R.id.textField);
		// Gives the layout's text field to the static main GL view.
		GameGLSurfaceView.mainView.setTextField(editText);
		mGLView.setVisibility(View.VISIBLE);

		// Every static entry point and notifier callback dereferences mContext, so it is set
		// before the SDK is initialised.
		GameActivityEazyGame.mContext = this;
		// onCreate already runs on the UI thread, so runOnUiThread executes this block
		// immediately.
		runOnUiThread(new Runnable() {
			public void run() {
				InitPlatformSDK();//渠道初始化
			}
		});
	}

	public static GameActivityEazyGame GetInstance() {
		return GameActivityEazyGame.mContext;
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs on both gain and loss of focus; sound resumes whenever isGameRunning is true, which
		// onResume sets and onPause and onStop clear.
		if (isGameRunning)
			SoundManager.OnResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared before native rendering pauses, so that a focus change while paused does not
		// resume sound.
		isGameRunning = false;
		GameRender.nativeOnPause();

		SoundManager.OnPause();
		Sdk.getInstance().onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isGameRunning = true;
		GameRender.nativeOnResume();

		Sdk.getInstance().onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		isGameRunning = false;

		Sdk.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reset because static fields outlive this activity instance.
		splash_has_been_show = false;
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}


	protected void onActivityResult(int requestCode, int resultCode,
									Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode,
				intent);
	}

	/**
	 * Returns true while the keyguard is up, restricting input.
	 */
	public static final boolean isScreenLocked(Context c) {
		KeyguardManager mKeyguardManager = (KeyguardManager) c
				.getSystemService(Context.KEYGUARD_SERVICE);
		return mKeyguardManager.inKeyguardRestrictedInputMode();
	}

	public void onCompletion(MediaPlayer mp) {
		Message msg = Message.obtain();
		msg.what = IS_VIDEO_FINISH;
		mHandler.sendMessage(msg);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}


	// Handle the back event
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a press opens the exit flow; auto-repeat events, whose repeat
		// count is above 0, fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onGameExit();
			// Consuming the event stops the default back handling from finishing the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	// 退出游戏提示
	private void onGameExit() {

		// If the SDK supplies its own exit screen, that screen is used; otherwise the local
		// dialog's neutral button calls the same SDK exit, while the positive button and
		// cancelling only dismiss it.
		if (QuickSDK.getInstance().isShowExitDialog()) {  // 判断是否显示SDK的退出界面
			//显示SDK的退出界面
			Sdk.getInstance().exit(GameActivityEazyGame.mContext);
		} else {
			// 不显示SDK退出界面，显示游戏自己的退出确认框
			AlertDialog.Builder builder = new AlertDialog.Builder(GameActivityEazyGame.mContext);
			builder.setTitle("退出确认");
			builder.setMessage("主公，现在还早，要不要再玩一会？");
			builder.setCancelable(true);
			builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The result of the exit arrives in the ExitNotifier.
					Sdk.getInstance().exit(GameActivityEazyGame.mContext);
				}
			});
			builder.show();
		}
	}

	private void InitPlatformSDK() {//渠道初始化
		System.out.println("==============初始化SDK ");
		QuickSDK.getInstance().setIsLandScape(isLandscape);
		// Notifiers are registered before init so that the init result has a listener; isLandscape
		// is false, matching the portrait orientation fixed in onCreate.
		InitSdkNotifiers();
		Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
		Sdk.getInstance().onCreate(this);
	}

	private void InitSdkNotifiers() {
		QuickSDK.getInstance()

				.setInitNotifier(new InitNotifier() {
					public void onSuccess() {
						//SDK初始化成功
					}

					public void onFailed(String code, String error) {
						//SDK初始化失败
					}
				})

				.setLoginNotifier(new LoginNotifier() {
					public void onSuccess(UserInfo userInfo) {
						if (userInfo != null) {// 登陆成功

							System.out.println("登陆成功" + "\n\r" +"UserID:  "+
									userInfo.getUID() + "\n\r" +"UserName:  "+
									userInfo.getUserName());

							// Credentials are stored, but isLoginSuccess is not set on this path,
							// so a later login() still opens the SDK login.
							_userId = userInfo.getUID();
							_accessToken = userInfo.getToken();

							nativeGameLogin(_userId,_accessToken);
						}
					}

					public void onFailed(String code, String error) {
						//SDK登陆失败
					}

					public void onCancel() {
						//SDK取消登陆
					}

				})

				.setLogoutNotifier(new LogoutNotifier() {
					public void onSuccess() {
						//SDK登出成功，游戏切换账号
						_userId = null;
						_accessToken = null;
						mContext.nativeLogout();
					}

					public void onFailed(String code, String error) {
						//SDK登出失败
					}
				})

				.setSwitchAccountNotifier(new SwitchAccountNotifier() {
					public void onSuccess(UserInfo userInfo) {
						//SDK切换账号成功，游戏登出当前账号
						if (userInfo != null){
							// The new account's credentials are stored with isLoginSuccess set,
							// and then native code is logged out; its next login() call replays
							// these credentials without opening the SDK login.
							isLoginSuccess = true;
							_userId = userInfo.getUID();
							_accessToken = userInfo.getToken();
							mContext.nativeLogout();
						}

					}

					public void onFailed(String code, String error) {
						//SDK切换账号失败
					}

					public void onCancel() {
						//SDK取消切换账号
					}
				})

				.setPayNotifier(new PayNotifier() {

					@Override
					public void onSuccess(String cpOrderID, String orderID,
										  String extrasParams) {
						//支付成功
						nativePaymentResultSuccess(orderID);
					}

					@Override
					public void onFailed(String cpOrderID, String code, String error) {
						//支付失败
					}

					@Override
					public void onCancel(String cpOrderID) {
						//SDK取消支付
					}

				})

				.setExitNotifier(new ExitNotifier() {
					public void onSuccess() {
						//SDK退出成功，游戏直接退出
						mContext.finish();
						System.exit(0);
					}

					public void onFailed(String code, String error) {
						//SDK退出失败
					}
				});
	}


	public static native void nativeGameLogin(String sid,String ssid);
	public static native void nativeGameLogout();
	public static native void nativePaymentResultSuccess(String orderID);

	/**
	 * 登出的回调
	 */
	public void nativeLogout(){
		// nativeGameLogout runs on the UI thread, whichever thread the logout request came from.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameActivityEazyGame.nativeGameLogout();
			}
		});
	}

	/**
	 * A null _userId forces the SDK login; otherwise the stored credentials are replayed only when
	 * isLoginSuccess is true. For example, after a switch-account callback _userId is set and the
	 * flag is true, so native login happens at once.
	 */
	public static void login() {  //游戏登陆请调用此方法
		if (_userId == null)
		{
			isLoginSuccess = false;
		}
		if (!isLoginSuccess)
		{
			System.out.println("==============login 1===========");
			mContext.loginInGame();
		} else {
			System.out.println("==============login success mContext._userId:" + _userId);
			nativeGameLogin(_userId, _accessToken);
		}
		System.out.println("==============login end===========");

	}

	/**
	 * 在UI线程调起SDK登陆
	 */
	public void loginInGame() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(mContext);
			}
		});
	}

	/**
	 * 退出当前用户
	 */
	public static void logout(){
		// Local state is cleared at once; the SDK logout is posted to the UI thread, and its
		// result comes through the LogoutNotifier, which also notifies native code.
		isLoginSuccess = false;

		_userId = null;
		_accessToken = null;
		mContext.logoutInGame();
	}


	/**
	 * 在UI线程调用SDK登出
	 */
	public void logoutInGame(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(mContext);
			}
		});
	}

	/**
	 * Null or empty level, server id, balance, vip and power get defaults, so an empty roleLevel
	 * becomes "1" and an empty moneyNum becomes "0"; serverName, roleName, roleID and
	 * roleCreateTime pass through unchanged.
	 */
	public static void submitExtraData(String type, String serverId,
									   String serverName, String roleID,String roleName, String roleLevel,
									   String moneyNum, String roleCreateTime, String power,String vip) throws JSONException
	{

		if (roleLevel == null || roleLevel.length() == 0) roleLevel = "1";  //等级
		if (serverId == null || serverId.length() == 0) serverId = "1";  //区服
		if (moneyNum == null || moneyNum.length() == 0) moneyNum = "0";  //当前用户金额
		if (vip == null || vip.length() == 0) vip = "1";  //vip
		if (power == null || power.length() == 0) power = "0";  //战力

		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(serverId);
		gameRoleInfo.setServerName(serverName);
		gameRoleInfo.setGameRoleName(roleName);
		gameRoleInfo.setGameRoleID(roleID);
		gameRoleInfo.setGameBalance(moneyNum);
		gameRoleInfo.setVipLevel(vip); //vip等级
		gameRoleInfo.setGameUserLevel(roleLevel);  //游戏角色等级
		gameRoleInfo.setPartyName("无");  //帮派
		gameRoleInfo.setRoleCreateTime(roleCreateTime); //角色创建时间
		gameRoleInfo.setGameRolePower(power); //战力

		// Type "0" only caches the role for pay, without power, and reports nothing; "1" does
		// nothing; "2" and "3" report with the flag false and "6" with true; any other type is
		// ignored, and a null type throws NullPointerException from the string switch.
		switch (type){
			case "0":
				//进入游戏时保存角色信息，供支付使用
				GameActivityEazyGame.serverId = serverId;
				GameActivityEazyGame.serverName = serverName;
				GameActivityEazyGame.roleName = roleName;
				GameActivityEazyGame.roleID = roleID;
				GameActivityEazyGame.moneyNum = moneyNum;
				GameActivityEazyGame.vip = vip;
				GameActivityEazyGame.roleLevel = roleLevel;
				GameActivityEazyGame.roleCreateTime = roleCreateTime;
				break;

			case "1":
				//创建角色时不上传
				break;

			case "2":
				//角色升级时设置
				User.getInstance().setGameRoleInfo(mContext, gameRoleInfo, false);
				break;

			case "3":
				//选择服务器时设置
				User.getInstance().setGameRoleInfo(mContext, gameRoleInfo, false);
				break;

			case "6":
				User.getInstance().setGameRoleInfo(mContext, gameRoleInfo, true);
				break;

		}
	}

	public static void pay(String itemID, String goodsID, String itemName, String itemDes,
						   String productcount, String baseprice, String extraid) {

		// Both strings are parsed first, so a non-numeric value throws NumberFormatException
		// before any order is built.
		float productprice=Float.parseFloat(baseprice);     //该商品的价格
		int productcountID=Integer.parseInt(productcount);      //购买数量

		//填充角色信息
		GameRoleInfo gameRoleInfo = new GameRoleInfo();

		// These come from the last type "0" submitExtraData call; before that, every one is an
		// empty string.
		gameRoleInfo.setServerID(serverId);   //服务器id
		gameRoleInfo.setServerName(serverName);  //服务器名称
		gameRoleInfo.setGameRoleName(roleName); //游戏角色名称
		gameRoleInfo.setGameRoleID(roleID);//游戏角色id
		gameRoleInfo.setGameUserLevel(roleLevel); //游戏角色等级
		gameRoleInfo.setVipLevel(vip); //vip等级
		gameRoleInfo.setGameBalance(moneyNum); //游戏币余额
		gameRoleInfo.setPartyName("无");//帮派


		//订单对象
		OrderInfo orderInfo = new OrderInfo();
		// itemID serves as the game's own order ID.
		orderInfo.setCpOrderID(itemID);        //设置CP订单号
		orderInfo.setGoodsName(itemName);            //设置商品名称
		orderInfo.setCount(productcountID);                      //设置购买数量
		// The price is not multiplied by the count: baseprice "6" with productcount "2" gives
		// amount 6.0 and count 2.
		orderInfo.setAmount(productprice);                     //设置支付总额
		orderInfo.setGoodsID(goodsID);                   //设置游戏自己定义的商品ID
		orderInfo.setExtrasParams(extraid);              //设置扩展信息
		Payment.getInstance().pay(mContext, orderInfo, gameRoleInfo);
	}
}
