/*
 * Is the real MIDlet: its constructor builds the shared option menu, starts the main application
 * flow and requests ads. Static helpers expose menu, licence and authentication state to the app
 * side. launchMidlet is the way into the app: the first call creates, wires and starts a
 * startMiddlet, and later calls restore the screen held in InterfaceMidlet.prevObj. dll_options is
 * assigned only in the constructor, so the static helpers that use it need an instance first.
 */
package obbeZa;

import Adds.AdsMidlet;

import app.startMiddlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public  class  EngineMidlet extends MIDlet {
  public          Display            display;
  public static startMiddlet proMidlet=null;
  public  static boolean        isLandscap=false;
  public static    DLL_optionmenu dll_options;
  public static boolean isprevKeyExist=false;
  public static boolean isKeyExist=false;
   
  AdsMidlet adsMidlet;
   public EngineMidlet(){
    try{
              System.out.println("debug");
              VirtDispl.mmLMMidlet=this;
	  	      display = Display.getDisplay(this);
	  	      dll_options= new DLL_optionmenu(null,this,display);
	  	      System.out.println("debug 2 = ");
	   }catch(Exception e){}
	   DLL_optionmenu.startMainApplication(); 
	   startAds();
   }
   
   public void startAds(){
	   System.out.println("debug 3 = ");
	   try{
	   adsMidlet=new AdsMidlet(this,setConfig.configValuefield[DLL_optionmenu.iDUCid], "YOUR_APP_ID");
       }catch(Exception e){
    	   }
       System.out.println("debug 4 = ");
	   AdsMidlet.setCordinates(240, 320, 0, 300);
	    AdsMidlet.TProcess();
   }
  public void startApp() {
	  // Queues a run on the UI thread that sets the current screen again, so resuming re-shows
	  // whatever was on display.
	  display.callSerially(new Runnable() {
		  public void run() {
			  display.setCurrent(display.getCurrent());
		  }
	  });
   }

  public void pauseApp() {

  }
  
  public void destroyApp(boolean b) {
    notifyDestroyed();
  }
 
	    public static Displayable MEnginedisplable(){
	      return dll_options.ilist;
	    }
	    public static void showAbout(Displayable prevdisplaybleObj){
	       dll_options.showDllabout(prevdisplaybleObj);
	    }
	    public static boolean isAutheticatedUser(){

	          String temp=DLL_optionmenu.AuticateUserValue;
	          // AuticateUserValue must be non-null; any value other than exactly "VALID USER"
	          // counts as unauthenticated.
	          if(temp.equals("VALID USER")){
	            return true;
	          }
	        return false;
	    }
     
      public void setCurrentdisplay(final Displayable obj){
        display.setCurrent(obj);
      }
      
      
      public static void stePrevdisplable(final Displayable obj){
      	dll_options.prevObject=obj;
      }
      public static boolean IsKeyExist(){
        return isKeyExist;	
      }
   
     public static String uniquekey(){
      System.out.println("call get key function = " +LicenceFile.UniqueId);
       // "Error" is treated as no usable id, and the register id is then built from tempkey
       // instead.
       if(!LicenceFile.UniqueId.equals("Error")){
          return KeyGenerator.getRegisterId(false,LicenceFile.UniqueId);
       }
      return  KeyGenerator.getRegisterId(false,LicenceFile.tempkey);
     }
     
     public static String uniquekeyTrial(){
      if(!LicenceFile.UniqueId.equals("Error")){
          return LicenceFile.UniqueId;
        }
      return LicenceFile.tempkey;
     }
     
     public static void SetValidUpto(String validity, String em){
     }

     
     public static void showAuthecationPendingView(Displayable obj){
    	InterfaceMidlet.prevObj=obj;
    	DLL_optionmenu.IsAuthePendFromApp=true;
         dll_options.authenticationPendingMessege();
     }
	 
	 boolean isFirstTimelunch=true;
	 
	 public  void launchMidlet(){
	    try{   
	    	System.gc();
	    	System.out.println("launchMidlet = ");
			    DLL_optionmenu.backfromAppPower=true;
	    		dll_options.screen=dll_options.Options_Screen;
			    dll_options.option_list("Options",dll_options.options,dll_options.imgoptions,DLL_optionmenu.ilist.getSelectedIndex());
			    dll_options.appendTabInList();
			    // startMiddlet.callBack reads this flag to choose between the pending view and
			    // returning to prevObj.
			    if(!isAutheticatedUser()){
			      DLL_optionmenu.pressNoFromEngine=1;
			    }else{
			      DLL_optionmenu.pressNoFromEngine=0;
			    }
			    if(isFirstTimelunch){
			    	proMidlet=new startMiddlet(this);
			    	proMidlet.vSetLMMidLet(this,DLL_optionmenu.ilist);
			    	proMidlet.startApp();
					isFirstTimelunch=false;
		    	}else
		    	{
		    		// The stored screen is shown before vSetLMMidLet overwrites prevObj with the
		    		// options list; swapping these two lines would show the list instead.
		    		display.setCurrent(InterfaceMidlet.prevObj);
		    		proMidlet.vSetLMMidLet(this,DLL_optionmenu.ilist);
		    	}
	     }catch(Exception e){
	    	System.out.println("Exception in launchMidlet = "+e);
	    }
	 }
}
