package utils;

import android.app.Application;

/**
 * The application class. Holds the category position tapped on the home screen, which
 * PrepareData reads.
 */
public class GlobalData extends Application {
	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
