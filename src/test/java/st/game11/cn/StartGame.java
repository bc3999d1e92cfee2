package st.game11.cn;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the game and plays the taps of -Dtaps ("x,y x,y ...", design coordinates; back presses
 * the Back key), writing the screen to target/screens/NN.png at the start and after each:
 * mvn test -Dtest=StartGame -Dtaps="400,187 400,260"
 */
public class StartGame extends GameTest {
	@Test
	public void play() throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		settle(1000);
		save(dir, 0);
		String taps = System.getProperty("taps", "").trim();
		int n = 1;
		for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			if (tap.equals("back")) {
				back();
			} else {
				String[] xy = tap.split(",");
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			settle(1000);
			save(dir, n++);
		}
	}

	private void save(File dir, int n) throws Exception {
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", n)))) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
