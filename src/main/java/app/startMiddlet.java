/*
 * Acts as the app-side pseudo-MIDlet: EngineMidlet creates it, wires it with vSetLMMidLet and
 * calls startApp, which shows the welcome page.
 */
package app;

import Adds.AdsMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import obbeZa.DLL_optionmenu;
import obbeZa.EngineMidlet;
import obbeZa.InterfaceMidlet;
import obbeZa.VirtDispl;
import obbeZa.setConfig;

public class startMiddlet extends InterfaceMidlet{
	public    Display  display;
	public    WelcomePage wP;
	static AdsMidlet adsMidlet;
	static EngineMidlet engineMidlet;

  public  startMiddlet(EngineMidlet eMidlet){
	  engineMidlet=eMidlet;
    display=VirtDispl.getDisplay(this);
    wP=new WelcomePage(this);
    // The ads refresh timer starts at construction, before startApp shows the welcome page.
    SlideShow.startAdsTimer();

  }
  public void startApp() { 
    setDisplay(wP);
    
    
  }

  public void pauseApp() 
  {
      
  }
  public static void initilizeAddsPacage(){
	  // Reads the static engineMidlet, which only the constructor sets, so this must run after an
	  // instance exists.
	  adsMidlet=new AdsMidlet(engineMidlet,setConfig.configValuefield[DLL_optionmenu.iDUCid], "YOUR_APP_ID");
	  AdsMidlet.setCordinates(240,320,0, 200);
	  AdsMidlet.TProcess();
  }
  
  public void callBack(){
      // The flag is 1 when launchMidlet found the user unauthenticated; the slideshow then becomes
      // the pending view's return screen.
      if(DLL_optionmenu.pressNoFromEngine==1){
        EngineMidlet.showAuthecationPendingView(wP.slideShow);
      }
      else
    	  display.setCurrent(prevObj);
	  // Runs on both paths, so later callbacks return to the slideshow.
	  prevObj=wP.slideShow;
  }
  
  public void destroyApp(boolean b) {
          try{
            notifyDestroyed();
          }catch(Exception e){e.getMessage();
          }
  }
  public void setDisplay(Displayable obj){
    display.setCurrent(obj);
  }  
 
}
