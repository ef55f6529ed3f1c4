/*
 * Returns the Display of the static mmLMMidlet, which must be assigned first; the argument is
 * unused.
 */
package obbeZa;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class VirtDispl{


	 public static MIDlet mmLMMidlet =null;

	    public static Display getDisplay(InterfaceMidlet midlet) {

	        return Display.getDisplay(mmLMMidlet);
	    }

}
