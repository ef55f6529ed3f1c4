/*
 * Lets a class that is not itself a MIDlet behave like one. The forwarding methods delegate to the
 * real MIDlet held in mmLMMain. prevObj is static, so one return screen is shared by every
 * subclass and by EngineMidlet.
 */
package obbeZa;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class InterfaceMidlet  {
  /**
   * Null until vSetLMMidLet runs, and the forwarding methods below throw NullPointerException
   * until then.
   */
  public MIDlet mmLMMain = null;
  public static Displayable prevObj=null;
  protected Displayable displayable;
  protected abstract void startApp() throws MIDletStateChangeException;
  protected abstract void pauseApp();
  protected abstract void destroyApp(boolean b) 
    throws MIDletStateChangeException;


  public final int checkPermission(String permission){
    return mmLMMain.checkPermission(permission);
  }

  public final String getAppProperty(String key){
    return mmLMMain.getAppProperty(key);
  }

  public final void notifyDestroyed(){
    mmLMMain.notifyDestroyed();
  }

  public final void notifyPaused(){
  }
  
  public final boolean platformRequest(String url) throws ConnectionNotFoundException{
    return mmLMMain.platformRequest(url);
  }
  public final void resumeRequest(){
  }

  public final void vSetLMMidLet(MIDlet midlet, Displayable prev){
    mmLMMain = midlet;
    prevObj=prev;
  }
  public final void vSetLMPrevdis(Displayable prev){
    prevObj=prev;
  }
  
  public void _makeActive(){
    try{
      Display display = Display.getDisplay(this.mmLMMain);
      // Switches only when another screen is current; a null mmLMMain makes Display.getDisplay
      // throw, and that is rethrown as a RuntimeException.
      if( display.getCurrent() != displayable){
        display.setCurrent(this.displayable);
      }
    }catch(NullPointerException exception){
      throw new RuntimeException("Screen.midlet == null");
    }
  }
}
