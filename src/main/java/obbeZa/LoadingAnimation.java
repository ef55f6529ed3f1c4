/*
 * Timer task that repaints the menu screen on each run and ignores repaint exceptions.
 */
package obbeZa;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask
{
	DLL_optionmenu lc;
	public LoadingAnimation(DLL_optionmenu lc)
	{
		super();
		this.lc = lc;
	}
	public void run()
	{
		try
		{		
			lc.mypaint();
		}catch (Exception e) {
			System.out.println("");
		}
	}
}
