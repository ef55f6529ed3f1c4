/*
 * Each timer run asks its WelcomePage to repaint through myPaint.
 */
package app;

import java.util.TimerTask;

class WelcomeTimer extends TimerTask{
	WelcomePage wel;
	public WelcomeTimer(WelcomePage wel) {
		this.wel=wel;
	}
	public void run() {
		wel.myPaint();
	}
}
