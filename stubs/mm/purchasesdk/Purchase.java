/*
 * Stand-in for the carrier billing SDK (served by no registry). It takes no payment: init reports
 * a finished init, and every order reports that nothing was paid. No key, setting or date changes
 * that.
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_NOT_PAID = 401;

	private static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(ORDER_NOT_PAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化完成(计费替身)";
		case ORDER_NOT_PAID:
			return "未付费:计费替身不收款";
		default:
			return "未知结果 " + code;
		}
	}
}
