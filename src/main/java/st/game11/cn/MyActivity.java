/*
 * Hosts the game as a full-screen activity. `onCreate` fixes orientation and the design
 * resolution, reads the device pixel size into statics, and puts a MyView in a FrameLayout. It
 * then initialises the purchase SDK with an IAPListener and shows a progress dialog, which the
 * listener's callbacks dismiss. `shoufei` pauses the NPC and WJ timers and asks before ordering.
 * Cancelling restarts them; after an order the listener restarts them. `onResume`/`onPause` attach
 * and detach the view's sensor listener and toggle its run flag. The back key is routed by the
 * current game screen.
 */
package st.game11.cn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.evnovik.game.Game;
import com.evnovik.game.Help;
import com.evnovik.game.MainMenu;
import com.evnovik.game.NpcManage;
import com.evnovik.game.WjManage;

import mm.purchasesdk.Purchase;

public class MyActivity extends Activity implements View.OnClickListener {
	private static final String APPID = "YOUR_APP_ID"; 
	private static final String APPKEY = "YOUR_APP_KEY";
	
	private static final String LEASE_PAYCODE = "YOUR_PAYCODE";
	


	/**
	 * Points to the most recently constructed activity, set in the constructor.
	 */
	public static MyActivity mid;
	public static Purchase purchase;
	public static int SJ_SW = 0;
	public static int SJ_SH = 0;
	public static int KF_SW = 0;
	public static int KF_SH = 0;
	public static boolean Landscape = true;
	public FrameLayout list;

	public Help help;

	LayoutInflater inflater;

	private ProgressDialog mProgressDialog;
	private EditText mPaycodeView;
	private IAPListener mListener;
	MyView myView;

	public MyActivity() {
		mid = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The design size must be set before MyView is built, because it is passed to it. Those
		// values, and the device metrics read below, feed the static scaling helpers.
		if (Landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			KF_SW = 800;
			KF_SH = 480;
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			KF_SW = 480;
			KF_SH = 800;
		}
		
		list = new FrameLayout(this);
		DisplayMetrics wh = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		SJ_SW = wh.widthPixels;
		SJ_SH = wh.heightPixels;

		myView = new MyView(this, KF_SW, KF_SH);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		help = new Help(this);
		list.addView(myView);
		setContentView(list);
		
		setTitle(getResources().getString(R.string.app_name) + "(APPID:" + APPID + ")");
		
		mProgressDialog = new ProgressDialog(this); 
		mProgressDialog.setIndeterminate(true); 
		mProgressDialog.setMessage("请稍后...");  
		
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);

		purchase = Purchase.getInstance();
		
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			 
			e1.printStackTrace();
		}
		
		try {
			purchase.init(this, mListener);
		} catch (Exception e) {
			 
			e.printStackTrace();
		}
		// Stays up until an IAPListener callback calls `dismissProgressDialog`.
		showProgressDialog();
 
	}
	
	private void showProgressDialog(){		
		// The dialog is normally created in `onCreate`; this rebuilds it if it is null.
		if(mProgressDialog == null) {				
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");			
		}		
		if(!mProgressDialog.isShowing()){
			mProgressDialog.show();		
		}		
	}
	
	
	public void shoufei() {
		// Timers stay paused while the dialog is open, and each exit path restarts them.
		NpcManage.object.pause_time();
		WjManage.object.pause_time();
		
		new AlertDialog.Builder(this).setMessage("确定话费3元解锁所有关卡？")  
	    .setNegativeButton("取消",   
	            new DialogInterface.OnClickListener() {   
	                
	                public void onClick(DialogInterface dialog, int which) {   
	                	NpcManage.object.start_time();
	                	WjManage.object.start_time();
	                
	                }   
	            })  
	    .setNeutralButton("确定",
	            new DialogInterface.OnClickListener() {   
	                
	       		public void onClick(DialogInterface dialog, int which) { 
					// Runs the order as a separate task on the main thread's queue, after the
					// click handler returns.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							purchase.order(MyActivity.this, LEASE_PAYCODE, mListener);
					}});
					
	                
	                }   
	            }).show();  
	}
	
	
	
	public void dismissProgressDialog() {
		if (mProgressDialog!=null&&mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}	
	} 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// true marks the key as consumed; cases that fall through to the superclass return its
		// result instead.
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// Back key handling depends on the current game screen
			switch (Game.canvasIndex) {
			case Game.MenuIndex:
				// On the menu screen its sub-index decides the action: 0 asks to exit, 1 hides help,
				// and any other value returns to sub-index 0.
				switch (MainMenu.canvasIndex) {
				case MainMenu.mainMenuIndex:
					showExit();
					break;
				case MainMenu.helpIndex:

					Help.help.hideHelp();
					Log.v("XX", "____________________________-");
					break;
				default:
					MainMenu.canvasIndex = 0;
					break;
				}
				break;

			case Game.ChooseLevel:
				MainMenu.object.showMenu();
				break;
			case Game.MyGameIndex:
				// The game screen asks for confirmation before returning to the menu.
				new AlertDialog.Builder(this).setTitle("回主菜单")
						.setMessage("确定回主菜单???")
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).setNeutralButton("确定",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int which) {

									MainMenu.object.showMenu();
									}
								}).show();

				break;
			default:
				// Other screens keep the platform's default back behaviour.
				result = super.onKeyDown(keyCode, event);
				break;
			}

			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	public void showAbout() {		
		new AlertDialog.Builder(this).setTitle("游戏关于")
				.setMessage("示例工作室")
				.setNeutralButton("确定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();
	}

	public void showExit() {
		new AlertDialog.Builder(this).setTitle("退出游戏")
				.setMessage("确定退出游戏???")
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).setNeutralButton("确定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						}).show();
	}

	@Override
	protected void onResume() {
		super.onResume();

		Sound.onResume();
		// Paired with the unregister in `onPause`, so the sensor is only listened to while the
		// activity is in the foreground.
		myView.sensorMgr.registerListener(myView.lsn, myView.sensor, SensorManager.SENSOR_DELAY_GAME);
		myView.run = true;
		Log.d("XX", "Resume");
	}

	@Override
	protected void onPause() {
		super.onPause();

		Sound.onPause();
		myView.sensorMgr.unregisterListener(myView.lsn);
		myView.run = false;
		Log.d("XX", "onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process, so static state such as `mid`, `purchase` and the sizes does not
		// survive into a new launch.
		System.exit(0);
	}

	public static int Sj_x(float x) {
		// Maps a design coordinate to device pixels using MyView's design width. For example, a
		// 1280-pixel screen on an 800 design maps x=100 to 160.
		return (int) ((float) SJ_SW / MyView.KF_SW * x);
	}

	public static int Sj_y(float y) {
		return (int) ((float) SJ_SH / MyView.KF_SH * y);
	}

	public View getView(int res) {
		return inflater.inflate(res, null);
	}

	@Override
	public void onClick(View v) {

	}

}
