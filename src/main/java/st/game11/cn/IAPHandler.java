package st.game11.cn;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evnovik.util.ImageUtils;

/**
 * Takes IAPListener's messages on the main looper. 10000 is the billing init's result, with its
 * text in obj: it closes the progress dialog that onCreate shows.
 */
public class IAPHandler extends Handler {
	private final MyActivity context;

	public IAPHandler(MyActivity context) {
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10000) {
			context.dismissProgressDialog();
			ImageUtils.makeText((String) msg.obj);
		}
	}
}
