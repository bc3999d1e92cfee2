/*
 * Receives purchase SDK callbacks for the activity that built it. The init result is posted to the
 * handler as message 10000. A billing result of 102 or 104 is taken as success: it saves false
 * through the game's config, sets the surface view's run flag and restarts the NPC and WJ timers.
 * Any other code shows the main menu and restarts the timers as well. Billing and query results
 * are printed to standard output.
 */
package st.game11.cn;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.evnovik.game.MainMenu;
import com.evnovik.game.MyGame;
import com.evnovik.game.NpcManage;
import com.evnovik.game.WjManage;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private MyActivity context;
	private IAPHandler iapHandler;
	
	public IAPListener(Context context, IAPHandler iapHandler){
		// The cast requires the context to be a MyActivity; any other Context fails here with
		// ClassCastException.
		this.context = (MyActivity)context;
		this.iapHandler = iapHandler;
	}
	

	public void onAfterApply() {

	}

	
	public void onAfterDownload() {

	}

	
	public void onBeforeApply() {

	}

	
	public void onBeforeDownload() {

	}

	
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		if (code==102 ||code==104 ) {
			// Each optional field is appended only when present and not blank.
			if (arg1!=null) {
				String leftday = (String)arg1.get("LeftDay");
				if (leftday!=null&&leftday.trim().length()!=0) {
					result += ",剩余时间 ： "+leftday;
				}

				String orderID = (String)arg1.get("OrderId");
				if (orderID!=null&&orderID.trim().length()!=0) {
					result += ",OrderID ： "+orderID;
				}

				String paycode = (String)arg1.get("Paycode");
				if (paycode!=null&&paycode.trim().length()!=0) {
					result += ",Paycode:"+paycode;
				}

				String tradeID = (String)arg1.get("TradeID");
				if (tradeID!=null&&tradeID.trim().length()!=0) {
					result += ",tradeID:"+tradeID;
				}
			}
			MyGame.object.configUtil.saveBoolean(false);
			MyView.mySurfaceView.run = true;
			NpcManage.object.start_time();
			WjManage.object.start_time();
		}else {
			result = "订购结果："+Purchase.getReason(code);
			MainMenu.object.showMenu();
			NpcManage.object.start_time();
			WjManage.object.start_time();
		}
		
		// Closes the progress dialog opened while the SDK was initialising or ordering.
		context.dismissProgressDialog();
		
		System.out.println(result);
	}

	
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message msg = iapHandler.obtainMessage(10000);
		String result = "初始化结果："+Purchase.getReason(code);
		msg.obj = result;
		msg.sendToTarget();
	}

	
	public void onQueryFinish(int code, HashMap info) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only 101 is treated as already purchased; other codes replace the text with the SDK's
		// reason.
		if (code == 101){
			String leftday = (String)info.get("LeftDay");
			if (leftday!=null&&leftday.trim().length()!=0) {
				result += ",剩余时间 ： "+leftday;
			}
			
			String orderID = (String)info.get("OrderId");
			if (orderID!=null&&orderID.trim().length()!=0) {
				result += ",OrderID ： "+orderID;
			}

			String paycode = (String)info.get("Paycode");
			if (paycode!=null&&paycode.trim().length()!=0) {
				result += ",Paycode:"+paycode;
			}
		}else {
			result = "查询结果："+Purchase.getReason(code);
		}
		System.out.println(result);
		context.dismissProgressDialog();
	}
	
}
