/*
 * Builds and runs a configurable options menu for a MIDP application. It reads labels and on/off
 * flags from a setConfig instance, turns them into "#"-joined menu strings and icon arrays, and
 * shows them in an implicit List. A selection goes through commandAction to handle_ok, which opens
 * a submenu, form or alert, or calls get_correctUrl to pick one of three configured URLs for a
 * request name. That URL is either handed to the platform through OpenUrl or fetched on a worker
 * thread by getDataFromUrl, whose reply goes to checkAuthentication or get_datafrom_server. Trial,
 * authorization and reminder state is kept across runs in Save_BTName records.
 */
package obbeZa;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import obbeZa.SettingsNote.HandsetList;

/**
 * Listens both to screen commands (commandAction with a Displayable) and to item commands
 * (commandAction with an Item). The Yes/No buttons on the authorization-pending form use the item
 * form. Most state lives in fields shared between the UI thread and the network thread started by
 * TgetDataFromUrl. Many of those fields are static, so other classes can read them, and a second
 * instance would share them.
 */
public class DLL_optionmenu implements CommandListener,ItemCommandListener {
	
	
    /**
     * Menu label arrays, each produced by a set_MenuString_* method that splits a "#"-joined
     * string built from the configuration. When a split gives no elements, the array is replaced
     * by a single Noitem entry so the List is never built from an empty array.
     */
    String options[];
    String Try_suboption[];
    String BuyOption_submenu_str[];
    String upgrade_suboption[];
    String rating_suboption[];
    String share_suboption[];
    String mcare_suboption[];
    String feedback_suboption[];
    /**
     * Labels for the two authorization routes. They equal the iViaPhone and iViaWeb constants,
     * which handle_ok compares against on the Authetication_Screen.
     */
    String AuthPending[] = {"Via Phone (Wap)", "Via Web (Manually)"};
	protected Font font = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static boolean isAppStartByPR=false;
	/**
	 * True until the configured file type is "FullFile", the stored trial record says "FULL FILE",
	 * or a registration succeeds. While true, the trial line, the licence entry and the Buy entry
	 * can appear in the menus.
	 */
	public  boolean isTrial = true;
    setConfig ifilereder;
    SharaApp_sms isendSms;
    /**
     * Values stored in the "Auticate_user" record and mirrored in AuticateUserValue. Comparisons
     * elsewhere are exact string matches, so these literals must not change once records exist on
     * a device.
     */
    public static String iValidUser = "VALID USER";
    public static String iInValidUser = "INVALID USER";

    License ilicense_mng;
    getBluetooth ibluetooth;
    KeyGenerator igerateKey;
    public boolean isShowProgressBar = false;
    /**
     * Placeholder label used when a menu split gives no entries.
     */
    public final String Noitem="No item in list !";
	/**
	 * Index last chosen in whatever list was on screen, set at the start of handle_ok. handleBack
	 * reuses it to restore the options list selection. Example: choosing the third options entry
	 * stores 2; pressing Back in that submenu without choosing anything reselects entry 2.
	 */
	public int prevLindex=0;
	/**
	 * Drawing extent used by background, background1 and drawbottam. setConstructorData fixes it
	 * at 300 wide by 240 high rather than reading the display.
	 */
	public static int height;
	public static int width;
    /**
     * Screen identifiers held in the screen field. handle_ok and handleBack branch on them to
     * decide what a selection or Back means. The numbers only need to be distinct.
     */
    final int Options_Screen = 1;
    final int TryApps_submenu_Screen = 2;
    final int mcare_submenu_Screen = 3;
    final int share_app_submenu_Screen = 4;
    final int about_app_submenu_Screen = 5;
    final int update_app_submenu_Screen = 6;
    final int feedback_app_submenu_Screen = 7;
    final int rating_app_submenu_Screen = 8;
    public final int EnterLicenceKey_Screen = 9;
    public final int Authetication_Screen = 12;
    final int buyappScreen_Screen = 10;
    final int Setting_Screen = 11;
    /**
     * Decides where Back on the authorization-pending form goes. While true it clears itself and
     * launches the main application; once false, Back returns to the options list. It is also set
     * false when the grace period has expired.
     */
    public static boolean IsAuthePendFromApp = true;

    /**
     * Indexes into setConfig.configfield (the "1" enable flags) and setConfig.configValuefield
     * (labels and values). The same index is used in both arrays, so a flag and its label always
     * share a position.
     */
    public static final int iDUCid = 0;
    public static final int iProjectid = 1;
    public static final int iVersionNoid = 2;
    public static final int iBuildNoid = 3;
    public static final int iTryappsid = 4;
    public static final int iupdareupgradeid = 5;
    public static final int iShareApplicationid = 6;
    public static final int iMigitalCareid = 7;
    public static final int iaboutid = 8;

    /**
     * Submenu entry indexes into the same two configuration arrays, read by
     * set_MenuString_Tryapps_sub, set_MenuString_upgrade_suboption and
     * set_MenuString_shareApp_suboption.
     */
    public static final int iSimilarAppsid = 9;
    public static final int iMoreAppsid = 10;
    public static final int iFreeAppsid = 11;
    public static final int iupdateAppsid = 12;
    public static final int iupgradeAppsid = 13;
    public static final int iviasmsid = 14;
    public static final int iviabluethothid = 15;


    public static final int iGiveRatingid = 16;
    public static final int iGiveReviewid = 17;
    public static final int iNewMessegeid = 18;
    public static final int iHotNewsid = 19;
    public static final int iFAQid = 20;
    public static final int iForumid = 21;
    public static final int iFeedBackid = 22;

    /**
     * Five rating entries for set_MenuString_GiveRating. get_datafrom_server expects their labels
     * to be the strings "*" to "*****".
     */
    public static final int igiveratingid_1 = 23;
    public static final int igiveratingid_2 = 24;
    public static final int igiveratingid_3 = 25;
    public static final int igiveratingid_4 = 26;
    public static final int igiveratingid_5 = 27;

    public static final int iReportbugid = 28;
    public static final int iSuggestfeatureid = 29;
    public static final int iofeedbackid = 30;

    public static final int iAboutCompanyid = 31;
    public static final int iAboutProductid = 32;
    public static final int iAboutlicenceid = 33;

// URL
    public static final int iGiveRatingURL_id_1 = 0;
    /**
     * Indexes into setConfig.config_Url_Valuefield. Every request has three slots in a row, and
     * get_correctUrl picks slot option*3 + linkindex. The feedback ids 24–26, for example, are
     * request 8 with linkindex 0, 1 and 2.
     */
    public static final int iGiveRatingURL_id_2 = 1;
    public static final int iGiveRatingURL_id_3 = 2;

    public static final int iNewMessegeURL_id_1 = 3;
    public static final int iNewMessegeURL_id_2 = 4;
    public static final int iNewMessegeURL_id_3 = 5;

    public static final int iHotNewsURL_id_1 = 6;
    public static final int iHotNewsURL_id_2 = 7;
    public static final int iHotNewsURL_id_3 = 8;

    public static final int iFAQURL_id_1 = 9;
    public static final int iFAQURL_id_2 = 10;
    public static final int iFAQURL_id_3 = 11;

    public static final int iForumURL_id_1 = 12;
    public static final int iForumURL_id_2 = 13;
    public static final int iForumURL_id_3 = 14;

    public static final int iGiveReviewURL_id_1 = 15;
    public static final int iGiveReviewURL_id_2 = 16;
    public static final int iGiveReviewURL_id_3 = 17;

    public static final int iReportbugURL_id_1 = 18;
    public static final int iReportbugURL_id_2 = 19;
    public static final int iReportbugURL_id_3 = 20;

    public static final int iSuggestfeatureURL_id_1 = 21;
    public static final int iSuggestfeatureURL_id_2 = 22;
    public static final int iSuggestfeatureURL_id_3 = 23;

    public static final int iOtherfeedbackURL_id_1 = 24;
    public static final int iOtherfeedbackURL_id_2 = 25;
    public static final int iOtherfeedbackURL_id_3 = 26;

    public static final int iabout_app = 38;

    public static final int isharaApp_sms_id_1 = 60;
    public static final int iAboutProduct_text_id = 34;
    public static final int iAboutCompany_text_id = 35;
    public static final int iAboutlicence_text_id = 36;
    public static final int iAppNameid = 37;
    /**
     * Offset value read from the configuration. It is passed to KeyGenerator.genereateKeyL when
     * checking licence keys and is sent as the PId= and P= parameters in set_URL_value.
     */
    public static final int ioffsetValue = 38;
     public static final int iTrielperiod = 39;
     public static final int iTrialtext = 40;
     public static final int iLicenceMngid = 41;

     public static final int iBuyAppid = 42;
     public static final int iviaWap = 43;
     public static final int iviacreditcard = 44;
     public static final int iFileType = 45;
    public static final int iForceupdateDuration = 46;
     public static final int iSettingsid = 47;
     public static final int iInAboutUrlCheckId = 48;





    public static final int isTryappsid = 0;
    public static final int isupdareupgradeid = 1;
    public static final int isShareApplicationid = 2;
    public static final int isMigitalCareid = 3;
    public static final int isaboutid = 4;
    public static final int isGiveRatingid = 5;
    public static final int isGiveReviewid = 6;
    public static final int isNewMessegeid = 7;
    public static final int isHotNewsid = 8;
    public static final int isFAQid = 9;
    public static final int isForumid = 10;
    public static final int isFeedBackid = 11;
    public static final int isAboutCompanyid = 12;
    public static final int isAboutProductid = 13;
    public static final int isAboutlicenceid = 14;


	/**
	 * Receives the body returned by getDataFromUrl on the worker thread. It keeps only the last
	 * result, and "Nodata" after a failure.
	 */
	public static String getResponce="";
	 /**
	  * Displayed labels. handle_ok compares the selected list text against these exact strings, so
	  * the configured labels in configValuefield must match them for the selection to do anything.
	  */
	 public static final String iTrial = "Trial License..";
         public static final String  iLicenceMng="Enter License Key !";
	public static final String iTryApps = "Try & Buy Apps";
        public static final String iUpgradeApps = "Update & Upgrade Apps";
	public static final String iShareApps = "Share Application";
	public static final String iMigitalCare = "Migital Care";
	public static final String iAbout = "About";
        public static final String iGiveRating = "Give Ratings";
        public static final String iGiveReview = "Give Reviews";
	public static final String iNewMessege = "Unread Message";
        public static final String iHotNews = "Hot News";
        public static final String iFAQ = "FAQ";
	public static final String iForum = "Forum";
        public static final String iFeedBack = "Feed Back";

        public static final String iReportbug = "Report a Bug";
        public static final String iSuggestfeature = "Suggest a Feature";
        public static final String iotherfedback = "Other Feed Back";

        public static final String iSimilarApp = "Similar Apps";
        public static final String iMoreApps = "More Apps";
        public static final String iFreeApps = "Free Apps";
        public static final String iupdateApps = "Update Apps";
        public static final String iupgradeApps = "Upgrade Apps";
        public static final String iviasms = "Via Sms";
        public static final String iviabluethooth = "Via Social Networks !";

        /**
         * Request names passed to get_correctUrl. They must equal entries of
         * Mcare_request.url4what to select a URL slot, and set_URL_value and get_datafrom_server
         * branch on the same strings through selectedOption.
         */
        public static final String icheckVer = "check version";
        public static final String iAutheticate="Autheticate";
         

        public static final String iBuyapps ="Buy";
        public static final String iViaWap = "Via Wap..";
        public static final String iViaCreditcard ="Via Credit Card..";
        public static final String idownloadviawap = "Downloadviawap";
        public static final String isetting ="Settings";
        public static final String iAuthPen="Authorization Pending";
        public static final String iCountinueGrace="Continue (Grace Period)";
        public static final String iViaPhone="Via Phone (Wap)";
        public static final String iViaWeb="Via Web (Manually)";
     /**
      * URL for unread messages, set from the text after '$' in the mcare reply. get_correctUrl
      * uses it instead of a configured slot for iNewMessege and alerts while it is still empty.
      */
     public static String   imessegeURL="";

     /**
      * Which of a request's three URL slots to use next (0–2). Failed connections and non-OK
      * replies increment it. When get_correctUrl finds it at 3 or more, it resets it to 0 and
      * shows the connection error instead of trying again.
      */
     public static int linkindex=0;
	
      public static String AppName="";
      /**
       * Current menu level, one of the *_Screen constants. It starts at the top-level options
       * list.
       */
      int screen=Options_Screen;

      public int bgColor = 0xE0E0E0;
	public int topColor  = 0x736f6e;
	public int AppnameTcolor = 0xFFFFFF;




	about imabout;
        /**
         * Shared display, previous screen and midlet, set by the constructor. They are static so
         * that startMainApplication and setPrevDisp can use them without an instance.
         */
        public static Display display;
       public static Displayable prevObject;
         public static EngineMidlet midlet;
        /**
         * Persistent records, each opened by name through Save_BTName. The code treats the value
         * "Error" from getfileName as meaning nothing has been stored yet, and writes a default in
         * that case.
         */
        public Save_BTName isAunticate;
        public Save_BTName iCheakTrial;
        public Save_BTName showSecondTimeAppStar;
        public Save_BTName itimeforForceupdate;
        static public Save_BTName ikeyForlicence;
        public static Save_BTName Auotoupdatedb;
        public Save_BTName welcomeNote;
        /**
         * Cached content of the "Auticate_user" record: iValidUser, iInValidUser, or "Error"
         * before any authorization attempt.
         */
        public static String AuticateUserValue = "";
        public static boolean isLandscapeMode=false;
        private boolean IsRagisteredManually=false;
        /**
         * Set when the trial record says "Expire", when remaindays reports "(Expire)", or when the
         * stored user is invalid. It is cleared only by a successful authorization or
         * registration.
         */
        static boolean isExpire=false;
        /**
         * Configured file type. The value "FullFile" skips the trial logic.
         */
        public static String fileType ="";
	LicenceFile icreateFileinPhone;
        private boolean checkAuthorization = false;
        /**
         * Small state machine for the "No" path of the authorization prompt. 0 means the next No
         * or alert dismissal launches the main application and moves to 1; at 1, the same events
         * show the options list and move to 2; at 2 neither acts.
         */
        public static int pressNoFromEngine=0;

        public HandsetList showSetting;
        /**
         * Count of "No" answers, written as the fourth "~" field of the showSecondTimeAppStar
         * record.
         */
        private int authorizationCounter=0;
	boolean isRegisteredUser=false;
        setConfig setconfig;
        /**
         * Trial length in days parsed from the configuration by detTrielPeriod. It is left
         * unchanged if the value is not a number.
         */
        public static int trialday;
        public static String aboutOption[];
        /**
         * The list currently shown. option_list replaces it on every rebuild, so anything holding
         * the old reference sees a stale list.
         */
        public static List ilist;


	/**
	 * Stores the shared display objects, then checks the "Setting" record. If nothing has been
	 * stored yet, it shows the HandsetList settings note and skips menu setup. Otherwise
	 * setConstructorData builds the whole menu.
	 */
	public DLL_optionmenu(Displayable prevDisplayable,EngineMidlet m,Display dis) {
		super();
                System.out.println("debug 1");
		prevObject=prevDisplayable;
		midlet=m;
		display=dis;

                ibluetooth = new getBluetooth();

                // Record for the settings note. addsettingNoteNo writes "NO" to it, so after that
                // the constructor takes the setConstructorData path.
                accessDatabase = new Save_BTName(ibluetooth,"Setting");

               if(accessDatabase.getfileName().equals("Error"))
                {
                   showSetting=new HandsetList(m);
                }
                else
                {
                   setConstructorData();
                   
                }

             new setConfig(this);

        }
        public void addsettingNoteNo()
        {
               accessDatabase.addfileName("NO");
        }
        public Save_BTName accessDatabase;
        /**
         * Sets up everything in a fixed order. setConfig comes first because every later step
         * reads its arrays. License needs the trial length from detTrielPeriod. The menu strings
         * must exist before LoadImage sizes the icon arrays from them. The options list is built
         * last. Any exception stops the sequence part way and is only printed.
         */
        public void setConstructorData()
        {
             try
                {
                     ifilereder = new setConfig(this);

            System.out.println("debug 2");
            height=240;
            width=300;
                    ikeyForlicence =new Save_BTName(ibluetooth,"syskey12123");

		ibluetooth = new getBluetooth();

                    welcomeNote=new Save_BTName(ibluetooth,"welcomeMsg");

               // The reminder record has four "~" fields: three stage markers and the No counter.
               // The default "NO~NO~NO~0" gives option_list and the item handler the four fields
               // they index.
               showSecondTimeAppStar =new Save_BTName(ibluetooth,"showSecondTimeAppStar");
               if(showSecondTimeAppStar.getfileName().equals("Error"))
               {
                 showSecondTimeAppStar.addfileName("NO~NO~NO~"+authorizationCounter);
               }
		// License gets the trial length in milliseconds; a 30-day setting gives 2,592,000,000.
		ilicense_mng=new License(this,detTrielPeriod());

                igerateKey = new KeyGenerator();
                iCheakTrial = new Save_BTName(ibluetooth,"SNoK_user");
                String filestatus = iCheakTrial.getfileName();
                ikeyForlicence.addfileName(License.saveddate);
                // Read after License and the trial record, but before the trial decision below
                // that depends on it.
                fileType =ifilereder.configValuefield[iFileType];

                icreateFileinPhone = new LicenceFile(this);

		// Decides trial status. A full build is never a trial. Otherwise a "FULL FILE" record
		// marks a registered user, and an "Expire" record marks the trial as expired. Any other
		// record value leaves isTrial true.
		if(fileType.equals("FullFile"))
		{
			isTrial=false;
		}
		else if(! filestatus.equals("Expire"))
		{
			if(iCheakTrial.getfileName().equals("FULL FILE"))
			{
				isTrial=false;
				isRegisteredUser=true;
			}

		}
		else if(filestatus.equals("Expire"))
		{
                    License.isfirst_afterInstall=false;
                    isExpire=true;
		}


                AppName = ifilereder.configValuefield[iAppNameid];

         imabout=new about(midlet,null);
         // set_MenuString_about_sub writes into imabout, so the about object created just above
         // must exist first. set_MenuString_options and set_MenuString_mcare_options fill the
         // true/false strings that LoadImage reads.
         set_MenuString_options();
         set_MenuString_Tryapps_sub();
         set_MenuString_upgrade_suboption();
         set_MenuString_shareApp_suboption();
         set_MenuString_mcare_options();
         set_MenuString_GiveRating();
         set_MenuString_feedback_sub();
         set_MenuString_about_sub();
         set_MenuString_Buyapps_sub();

         LoadImage();
         // Records when the last forced version check ran. On the first run it stores the current
         // time, so the first forced check waits a full interval.
         itimeforForceupdate=new Save_BTName(ibluetooth,"forceUpdate");
        if(itimeforForceupdate.getfileName().equals("Error"))
        {
            Date date=new Date();
            itimeforForceupdate.addfileName(""+date.getTime());
        }

        getInitialTime();
        // A second expiry check after setup, so a trial that ran out since the last run also sets
        // isExpire.
        String rdata=ilicense_mng.remaindays();
        
        if(rdata.equals("(Expire)"))
        {
         isExpire=true;
        }
       	 imabout=new about(midlet, ilist);
         AppName= ifilereder.configValuefield[iAppNameid];
         // Interval in days between forced version checks. It defaults to "15", matching the first
         // choice on the Settings page, which overwrites it.
         Auotoupdatedb = new Save_BTName(ibluetooth,"Ayoinvoke");
      if(Auotoupdatedb.getfileName().equals("Error"))
      {
         Auotoupdatedb.addfileName("15");
       }
         isAunticate =  new Save_BTName(ibluetooth,"Auticate_user");
         AuticateUserValue=isAunticate.getfileName();
         System.out.println("AuticateUserValue = *************"+AuticateUserValue );

	   // An invalid authorization recorded earlier keeps the app in the expired state.
	   if(AuticateUserValue.equals(iInValidUser))
	   {
		isExpire=true;
	   }

           // The forced update check runs only when an authorization result exists and is not the
           // invalid one.
           if(!AuticateUserValue.equals("Error"))
           {
           if(!AuticateUserValue.equals(iInValidUser))
           {
                 checkForceUpdate();
           }
      
          
           }
       // Builds and shows the top-level list. option_list may show the welcome note or the
       // authorization reminder instead.
       option_list("Options",options,imgoptions,0);

                 }catch(Exception e)
             {
                 System.out.println("create file in db Exception = "+e);
             }
        }
        /**
         * Launches the main application for a valid user and marks authorization as done.
         * Otherwise it launches only if option_list has already set lunchAppWithouAuth because
         * every reminder stage was shown.
         */
        public static void startMainApplication()
        {
            if(AuticateUserValue.equals(iValidUser))
          {
              isExpire=false;
              IsAuthenticationPending = true;
              midlet.launchMidlet();
          }
        else
          {
              if(lunchAppWithouAuth)
               midlet.launchMidlet();

           }
        }

        public void checkInvokeType()
        {

        }

/**
 * Settings popup, created by settingPage. handleBack and handle_ok read its selection only while
 * screen is Setting_Screen.
 */
ChoiceGroup iforceupdateduration;

     /**
      * Set by checkForceUpdate and cleared by set_URL_value the first time it fills UType=. Only
      * the next URL built after a forced check sends the forced update type.
      */
     boolean updatebyforce = false;
       /**
        * Forces a version check once the stored interval has passed. Elapsed days are the
        * difference between now and the stored time in milliseconds, divided by 86,400,000.
        * Example: stored 20 days ago with an interval of 15 gives 20 >= 15, so the time is reset
        * to now and "check version" is requested. An unparsable time leaves ft at 1, and an
        * unparsable interval leaves forced at 0; both make the check fire.
        */
       void checkForceUpdate()
       {
            System.out.println("checkForceUpdate");
            String firsttime=itimeforForceupdate.getfileName();
            long ft=1;
            try
            {

                ft=Long.parseLong(firsttime);
            }
            catch(NumberFormatException nef)
            {
            }
            Date d=new Date();
            long ct=d.getTime();
            long remain=ct-ft;
           long date1 = remain/86400000;
           int forced=0;
             String forcedateindb=Auotoupdatedb.getfileName();
             try
            {

                forced=Integer.parseInt(forcedateindb);
            }
            catch(NumberFormatException nef)
            {
            }
              System.out.println("fd ="+forced+"date = "+date1+"forcedateindb"+forcedateindb);
             if(date1>=forced)
             {
                System.out.println("add current date in file");
                 itimeforForceupdate.addfileName(""+d.getTime());
             updatebyforce = true;
              selectedOption ="check version";
             get_correctUrl("check version");

             }


       }
       /**
        * Returns the configured trial length in milliseconds. "30" becomes 30*1000*24*60*60 =
        * 2,592,000,000 and sets trialday to 30. A non-numeric value keeps the default of 1, giving
        * 86,400,000, one day.
        */
       long detTrielPeriod()
	{
		String temp = ifilereder.configValuefield[iTrielperiod];
		long Tp= 1;
		try
		{
			Tp = Long.parseLong(temp);
			trialday=(int)Tp;
		}
		catch(NumberFormatException nef)
		{}
		Tp=Tp*1000*24*60*60;
		return Tp;
	}

	/**
	 * Rebuilds the about helper around the current list and has it build its submenu. LoadImage
	 * calls this after the about icons are loaded.
	 */
	void startAbout()
	{
                imabout=null;
		imabout=new about(midlet, ilist);
		imabout.setaboutsubMenu();
	}


       // loading animation timer
        Timer t;
	/**
	 * Starts the loading animation after 100 ms, repeating every 200 ms. The null check keeps a
	 * second call from scheduling a second timer.
	 */
	void startTimer(){

		if(t == null){

			t = new Timer();
			t.schedule(new LoadingAnimation(this), 100, 200);
		}
	}

	/**
	 * Cancels the animation timer and clears the reference, so startTimer can create a new one
	 * later.
	 */
	void endTimer(){
		if(t != null){

			t.cancel();
			t = null;

		}

	 }



         /**
          * Shows the about list and tells the about object which screen to return to.
          */
         public void showDllabout(Displayable prevDisplayable)
         {
             System.out.println("showDllabout = "+prevDisplayable);
             imabout.prevObject=prevDisplayable;
             display.setCurrent(imabout.iaboutlist);
         }


        /**
         * Builds the top-level menu in eight fixed slots: trial status, licence key, try/buy,
         * update, share, mcare, settings and about. An enabled slot adds its configured label, a
         * disabled one an empty field. In step, it builds tempOptionstring of "true"/"false"
         * flags, which loadmianMenuicon uses to choose icons 1.png to 8.png. tempOptionstring is
         * reset at the start, so the method can be called again after registration.
         */
        void set_MenuString_options()
         {
            try{

             String ioptions="";
             tempOptionstring="";
            // The trial line appears only for trial builds with the text enabled. It shows the
            // configured text followed by the remaindays result, or "Trial Expired".
            if(	(ifilereder.configfield[iTrialtext].equals("1")) && isTrial)
              {
                 String rdata=ilicense_mng.remaindays();
                                System.out.println("remaindays = "+rdata);
                 // Right after installation the remaining time is shown even if isExpire is
                 // already set, as long as remaindays does not report "(Expire)".
                 if(License.isfirst_afterInstall && !rdata.equals("(Expire)") )
                 {
                     ioptions += ifilereder.configValuefield[iTrialtext] + rdata + "#";
                 }

                else if((!isExpire )&& !rdata.equals("(Expire)"))
                   {
                      ioptions  += ifilereder.configValuefield[iTrialtext] + rdata + "#";
                 }
                else
                {
			// Records expiry persistently, so the next start takes the expired branch in
			// setConstructorData.
			iCheakTrial.addfileName("Expire");
                        ioptions +="Trial Expired#";
                }
                  tempOptionstring=tempOptionstring+"true#";
              }
              else
              {
                  ioptions+="#";
                  tempOptionstring+="false#";
              }

               // The licence-key entry is offered only while still in trial.
               if(ifilereder.configfield[iLicenceMngid].equals("1") && isTrial)
              {
                  ioptions += ifilereder.configValuefield[iLicenceMngid] + "#";
                  tempOptionstring=tempOptionstring+"true#";
              }
               else
              {
                  ioptions+="#";
                  tempOptionstring+="false#";
              }
            if(ifilereder.configfield[iTryappsid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iTryappsid] + "#";
                  tempOptionstring=tempOptionstring+"true#";
              }
               else
              {
                  ioptions+="#";
                  tempOptionstring+="false#";
              }

               if(ifilereder.configfield[iupdareupgradeid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iupdareupgradeid] + "#";
                  tempOptionstring=tempOptionstring+"true#";
              }
               else
              {
                  ioptions+="#";
                  tempOptionstring+="false#";
              }


                if(ifilereder.configfield[iShareApplicationid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iShareApplicationid] + "#";
                  tempOptionstring=tempOptionstring+"true#";
                 }
                 else
                 {
                  ioptions+="#";
                  tempOptionstring+="false#";
              }

                if(ifilereder.configfield[iMigitalCareid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iMigitalCareid] + "#";
                  tempOptionstring=tempOptionstring+"true#";
              }
                 else
                 {
                  ioptions+="#";
                  tempOptionstring+="false#";
              }

                   if(ifilereder.configfield[iSettingsid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iSettingsid] + "#";
                  tempOptionstring=tempOptionstring+"true#";
              }
                 else
                 {
                  ioptions+="#";
                  tempOptionstring+="false#";
              }

             if(ifilereder.configfield[iaboutid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iaboutid] + "#";
                  tempOptionstring=tempOptionstring+"true#";
              }
              else
                 {
                  ioptions+="#";
              }
           // Splits the collected labels into the options array that option_list shows.
           options=setConfig.split(ioptions,"#");

           if(options.length<=0) { options=new String[1]; options[0]=Noitem; }
            }catch(Exception e)
            {  System.out.println("Exception in set_MenuString_options = "+e); }


       }
         /**
          * Builds the Buy submenu from the Wap and credit-card flags, in that order. handle_ok
          * matches the entries against iViaWap and iViaCreditcard.
          */
         void set_MenuString_Buyapps_sub()
         {
             String ioptions="";
             try
             {
                    if(ifilereder.configfield[iviaWap].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iviaWap] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                  if(ifilereder.configfield[iviacreditcard].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iviacreditcard] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                  BuyOption_submenu_str=setConfig.split(ioptions,"#");
                  if(BuyOption_submenu_str.length<=0) { BuyOption_submenu_str =new String[1];BuyOption_submenu_str [0]="No item in list !"; }
  }catch(Exception e)
                              {  System.out.println("Exception in set_MenuString_Tryapps_sub = "+e); }

         }
      /**
       * Builds the try/buy submenu: Buy, Similar, More and Free apps. Buy is added only for an
       * unregistered trial, so it disappears after ManuallyRagistere or a download registration
       * calls this again.
       */
      void set_MenuString_Tryapps_sub()
         {
             String ioptions="";
             try
             {
                   if(ifilereder.configfield[iBuyAppid].equals("1") && !isRegisteredUser && isTrial)
              {
                  ioptions += ifilereder.configValuefield[iBuyAppid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
               if(ifilereder.configfield[iSimilarAppsid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iSimilarAppsid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
               if(ifilereder.configfield[iMoreAppsid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iMoreAppsid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
               if(ifilereder.configfield[iFreeAppsid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iFreeAppsid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }




                  Try_suboption=setConfig.split(ioptions,"#");
                  if(Try_suboption.length<=0) { Try_suboption =new String[1];Try_suboption [0]="No item in list !"; }
  }catch(Exception e)
                              {  System.out.println("Exception in set_MenuString_Tryapps_sub = "+e); }

         }
          /**
           * Builds the update/upgrade submenu from two flags. handle_ok sends both entries to a
           * version check.
           */
          void set_MenuString_upgrade_suboption()
         {
             String ioptions="";
             try
             {
                  if(ifilereder.configfield[iupdateAppsid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iupdateAppsid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
               if(ifilereder.configfield[iupgradeAppsid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iupgradeAppsid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
           upgrade_suboption=setConfig.split(ioptions,"#");
           if(upgrade_suboption.length<=0) { upgrade_suboption=new String[1]; upgrade_suboption[0]=Noitem; }


            }catch(Exception e)
            {  System.out.println("Exception in set_MenuString_upgrade_suboption = "+e); }


         }
          /**
           * Builds the share submenu: the SMS entry and the social-network entry.
           */
          void set_MenuString_shareApp_suboption()
         {
             String ioptions="";
             try
             {
                 if(ifilereder.configfield[iviasmsid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iviasmsid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                 if(ifilereder.configfield[iviabluethothid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iviabluethothid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
           share_suboption=setConfig.split(ioptions,"#");
           if(share_suboption.length<=0) { share_suboption=new String[1]; share_suboption[0]=Noitem; }


            }catch(Exception e)
            {  System.out.println("Exception in set_MenuString_shareApp_suboption = "+e); }


         }
     //============================= set mcare option//================================
     String tempOptionstring="";
     /**
      * "true"/"false" per mcare slot, read by LoadImage to choose menu_1.png to menu_7.png. Unlike
      * tempOptionstring it is only appended to, so calling set_MenuString_mcare_options a second
      * time would add seven more flags.
      */
     String mcareoptionStringforicon="";
      /**
       * Builds the mcare submenu in seven slots: rating, review, unread message, hot news, FAQ,
       * forum and feedback. get_datafrom_server later rewrites list index 2, which is the
       * unread-message slot in this order.
       */
      void set_MenuString_mcare_options()
         {
             String ioptions="";
             try
             {
                 if(ifilereder.configfield[iGiveRatingid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iGiveRatingid] + "#";
                   mcareoptionStringforicon+=("true#");                 }
                  else
                 {
                  ioptions+="#";
                  mcareoptionStringforicon+=("false#");
              }
                 if(ifilereder.configfield[iGiveReviewid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iGiveReviewid] + "#";
                    mcareoptionStringforicon+=("true#");
              }
                  else
                 {
                  ioptions+="#";
                  mcareoptionStringforicon+=("false#");

              }
                  // / for unread message
                  
                 if(ifilereder.configfield[iNewMessegeid].equals("1"))
              {
                  mcareoptionStringforicon+=("true#");
                  ioptions += ifilereder.configValuefield[iNewMessegeid] + "#";
              }
                  else
                 {
                  ioptions+="#";
                  mcareoptionStringforicon+=("false#");
              }


                  if(ifilereder.configfield[iHotNewsid].equals("1"))
              {
                  mcareoptionStringforicon+=("true#");
                   ioptions += ifilereder.configValuefield[iHotNewsid] + "#";
              }
                  else
                 {
                 mcareoptionStringforicon+=("false#");
                  ioptions+="#";
              }


                   if(ifilereder.configfield[iFAQid].equals("1"))
              {
                   mcareoptionStringforicon+=("true#");
                   ioptions += ifilereder.configValuefield[iFAQid] + "#";
              }
                  else
                 {
                 mcareoptionStringforicon+=("false#");
                  ioptions+="#";
              }

                  if(ifilereder.configfield[iForumid].equals("1"))
              {
                  mcareoptionStringforicon+=("true#");
                  ioptions += ifilereder.configValuefield[iForumid] + "#";
              }
                  else
                 {
                  ioptions+="#";
                  mcareoptionStringforicon+=("false#");
              }

                if(ifilereder.configfield[iFeedBackid].equals("1"))
              {
                  mcareoptionStringforicon+=("true#");
                  ioptions += ifilereder.configValuefield[iFeedBackid] + "#";
              }
                  else
                 {

                 mcareoptionStringforicon+=("false#");

                  ioptions+="#";
              }

           mcare_suboption=setConfig.split(ioptions,"#");
           if(mcare_suboption.length<=0) { mcare_suboption=new String[1]; mcare_suboption[0]=Noitem; }


            }catch(Exception e)
            {  System.out.println("Exception in set_MenuString_mcare_options = "+e); }


         }
     /**
      * Builds the rating submenu from five flags. Its labels reach get_datafrom_server as
      * selectedOption and must be "*" to "*****".
      */
     void set_MenuString_GiveRating()
         {
             String ioptions="";
             try
             {
                 if(ifilereder.configfield[igiveratingid_1].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[igiveratingid_1] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                 if(ifilereder.configfield[igiveratingid_2].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[igiveratingid_2] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                 if(ifilereder.configfield[igiveratingid_3].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[igiveratingid_3] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                 if(ifilereder.configfield[igiveratingid_4].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[igiveratingid_4] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                 if(ifilereder.configfield[igiveratingid_5].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[igiveratingid_5] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }

           rating_suboption=setConfig.split(ioptions,"#");
           if(rating_suboption.length<=0) { rating_suboption=new String[1]; rating_suboption[0]=Noitem; }


            }catch(Exception e)
            {  System.out.println("Exception in set_MenuString_GiveRating = "+e); }


         }
      /**
       * Builds the feedback submenu: report bug, suggest feature and other feedback, each handled
       * by opening its URL.
       */
      void set_MenuString_feedback_sub()
         {
             String ioptions="";
             try
             {
                 if(ifilereder.configfield[iReportbugid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iReportbugid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                if(ifilereder.configfield[iSuggestfeatureid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iSuggestfeatureid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }
                 if(ifilereder.configfield[iofeedbackid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iofeedbackid] + "#";
                 }
                  else
                 {
                  ioptions+="#";
              }

           feedback_suboption=setConfig.split(ioptions,"#");
           if(feedback_suboption.length<=0) { feedback_suboption=new String[1]; feedback_suboption[0]=Noitem; }


            }catch(Exception e)
            {  System.out.println("Exception in set_MenuString_feedback_sub = "+e); }


         }
             /**
              * "true"/"false" per about slot, read by LoadImage to choose about_icon/1.png to
              * 3.png. It is only appended to.
              */
             String setaboutsubTemp="";

         /**
          * Builds the about submenu and stores it twice: in the about helper for display, and in
          * aboutOption, whose length LoadImage uses to size about_icon.
          */
         void set_MenuString_about_sub()
         {
             String ioptions="";
             try
             {
                 if(ifilereder.configfield[iAboutCompanyid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iAboutCompanyid] + "#";
                  setaboutsubTemp+=("true#");
                 }
                  else
                 {
                  ioptions+="#";
                  setaboutsubTemp+=("false#");
              }
                 if(ifilereder.configfield[iAboutProductid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iAboutProductid] + "#";
                       setaboutsubTemp+=("true#");
                 }
                  else
                 {
                  ioptions+="#";
                     setaboutsubTemp+=("false#");
              }
                 if(ifilereder.configfield[iAboutlicenceid].equals("1"))
              {
                  ioptions += ifilereder.configValuefield[iAboutlicenceid] + "#";
                     setaboutsubTemp+=("true#");
                 }
                  else
                 {
                  ioptions+="#";
                  setaboutsubTemp+=("false#");
              }
           imabout.about_suboption=setConfig.split(ioptions,"#");
           aboutOption = setConfig.split(ioptions,"#");

           if(imabout.about_suboption.length<=0) { imabout.about_suboption=new String[1]; imabout.about_suboption[0]=Noitem; }


            }catch(Exception e)
            {  System.out.println("Exception in set_MenuString_about_sub = "+e); }


         }

         /**
          * Rebuilds the top-level list with the first entry selected.
          */
         void inilize_all_list()
         {
              option_list("Options",options,imgoptions,0);
         }



	/**
	 * Set by option_list once every reminder stage has been shown. startMainApplication then
	 * launches without authorization.
	 */
	public static  boolean lunchAppWithouAuth=false;

        /**
         * Command fields are created again whenever a screen is built. commandAction compares by
         * identity, so only the most recently created Back/OK objects are recognised.
         */
        private Command  cmdBack ;
        private Command cmdWelOK ;
        private Command cmdAutBack;
        private Command cmdPcancle;
        private Command cmdOk ;
        private Command cmdDebug;
        private Command cmdExit ;
        /**
         * True while the welcome note is the active step. setPrevDisp and the cmdPcancle branch
         * check it so the list does not replace the note.
         */
        private static boolean IsWelcomeNoteShow=false;
        /**
         * Limits the authorization reminder to one showing per instance.
         */
        private  boolean IsAuthenticateMsg=false ;
        public static boolean backfromAppPower=false;
        public static Form iform;
        TextField t1,t2;
        boolean isfirstTimedisply=true;
        boolean isOnappPrice = false;

        /**
         * Creates a fresh implicit List titled with AppName from the given labels and icons, and
         * selects index if it is in range. The top-level list gets Exit only when it has more than
         * four entries and no return from the app is pending; otherwise it gets Back. On first run
         * it shows the welcome note instead. Later it may show the authorization reminder, and
         * otherwise shows the list.
         */
        void option_list(String title,String[] data,Image img[], int index)
        {

                   ilist = new List(AppName, List.IMPLICIT , data,img);

		cmdBack = new Command("Back", Command.CANCEL, 2);
		cmdOk = new Command("Select", Command.OK, 5);
                cmdExit= new Command("Exit", Command.EXIT, 0);

                    if(ilist.size()>index)
                     ilist.setSelectedIndex(index, true);
                 displyPBar=false;

                 if(backfromAppPower || screen!=Options_Screen || ilist.size()<=4)
                    ilist.addCommand(cmdBack);
                 else
                    ilist.addCommand(cmdExit);

	    ilist.addCommand(cmdOk);
      ilist.setCommandListener(this);

       // Stores "MessegeShow" before showing the note, so the welcome note appears only on the
       // first run.
       if(!welcomeNote.getfileName().equals("MessegeShow"))
       {
          welcomeNote.addfileName("MessegeShow");
          IsWelcomeNoteShow = true;
          welcomeNote();
       }
       else
       {
           // Only users without a valid authorization get the reminder, and only once per instance
           // because of IsAuthenticateMsg.
           if(!AuticateUserValue.equals(iValidUser)&& !IsAuthenticateMsg)
           {
              IsAuthenticateMsg =true;
           long remaingTime=ilicense_mng.remaindays_forAuthorization();
        String get=showSecondTimeAppStar.getfileName();
            // Record fields are stage1~stage2~stage3~counter. Example: remaining 10 with
            // "seconddayFinish~NO~NO~2" fails the second test, so the else branch below writes
            // "seconddayFinish~3dayFinish~No~..." and shows the prompt. On the next start, field 1
            // is "3dayFinish" and 10 < 15, so the condition holds and lunchAppWithouAuth is set.
            String getarrayfromDb[]=setConfig.split(get,"~");
        System.out.println("show Authoization pending message ------------- >>>>>>>>>>"+getarrayfromDb.length+"remaingTime  = "+remaingTime);
        // launch without authorization once every reminder stage has been shown
        if(getarrayfromDb[0].equals("seconddayFinish")
                && (remaingTime<3 || getarrayfromDb[1].equals("3dayFinish"))
                && (remaingTime<15 || getarrayfromDb[2].equals("15dayFinish")))
        {
                    lunchAppWithouAuth=true;
        }
        else
        {
                         // Values from 3 up to 14 complete the second stage. Values of 15 or more
                         // complete the second and third stages together. Values below 3 leave the
                         // record unchanged and just show the prompt.
                         if(remaingTime>=3 && remaingTime<15)
                         {
                              showSecondTimeAppStar.addfileName("seconddayFinish~3dayFinish~No~"+authorizationCounter);
                                 System.out.println("add three days message");
                         }
                         else if(remaingTime>=15)
                            {
                                System.out.println("remaning days is more tha 15 *****************");
                                showSecondTimeAppStar.addfileName("seconddayFinish~"+"3dayFinish~15dayFinish~"+authorizationCounter);
                            }

                       IsAuthenticateMsg =true;
                         authenticationPendingMessege();
        }


           }
           else
           {
               System.out.println("IsAuthenticateMsg = 2");
		display.setCurrent(ilist);
           }
       }

        }


         /**
          * Shows a form with the device value (uniquekey) and a key field prefilled with key. The
          * value field is left out when the title is "Enter Authorization Key ..". handle_ok
          * checks the key while screen is EnterLicenceKey_Screen.
          */
         public void EnterLicence(String Title,String key)
        {
            iform = new Form(Title);
		cmdBack = new Command("Back", Command.BACK, 0);
                cmdOk = new Command("Save", Command.OK, 5);
                t1 = new TextField("Value :", "", 50, TextField.ANY);
                IMEI =EngineMidlet.uniquekey();
                t1.setString(IMEI);

                 t2 = new TextField("Key :",key,50,TextField.ANY);
                 
		iform.addCommand(cmdBack);
		iform.addCommand(cmdOk);
                 if(!Title.equals("Enter Authorization Key .."))
                    iform.append(t1);
               iform.append(t2);
		iform.setCommandListener(this);
		display.setCurrent(iform);

        }
        /**
         * Shows the price text returned by the server. isOnappPrice makes the next OK or Select in
         * commandAction start the Wap download request instead of going through handle_ok.
         */
        private void showapplicationPrice(String appPrice)
        {
             isOnappPrice = true;
            iform = new Form("Application price" );
		cmdBack = new Command("Back", Command.BACK, 0);
                cmdOk = new Command("Download", Command.BACK, 1);
               
		iform.addCommand(cmdBack);
		iform.addCommand(cmdOk);
                  iform.append(appPrice);

		iform.setCommandListener(this);
		display.setCurrent(iform);
        }

        /**
         * Returns the key typed into the licence form, or an empty string if no form has been
         * built. It lets the form keep the user's input when it is shown again after an alert.
         */
        private String preVkeyInLicensePage()
        {
            String temp="";            
            if(t2!=null)
            {
                temp = t2.getString();
            }
            return temp;

        }
        /**
         * Dispatches screen commands. Back goes to handleBack. Select or OK goes to handle_ok, or
         * to the download when the price form is open. The welcome OK leads to the authorization
         * prompt. The prompt's Back either launches the app or returns to the menu. Alert
         * dismissal resumes whichever flow raised the alert.
         */
        public void commandAction(Command command, Displayable displayable)
        {
		if(command==cmdBack)
		{
                    handleBack();
		}
		else if(command==List.SELECT_COMMAND  || command==cmdOk)
		{
                   
                   // Leaving the price form rebuilds the options list, then requests the Wap
                   // download with selectedOption set. set_URL_value uses selectedOption to fill
                   // BillMode=Wap.
                   if(isOnappPrice)
                   {
                       isOnappPrice = false;
                     screen=Options_Screen;
                     option_list("Options",options,imgoptions,0);
                      selectedOption = "Downloadviawap";
                     get_correctUrl("Downloadviawap");
                   }
                   else
                   {
                     handle_ok();
                   }
             
		}
              else if(command == cmdDebug)
             {

             }
            else if(command == cmdExit)
            {
                 midlet.destroyApp(true);
            }
            else if(command == cmdWelOK)
            {
                System.out.println("go to list 111");
                IsWelcomeNoteShow = false;
                
                pressNoFromEngine=1;

                pressNoFromEngine=0;
                authenticationPendingMessege();
            }
            else if(command == cmdAutBack)
            {
                 // Back on the authorization prompt. The first time during a start,
                 // IsAuthePendFromApp is true and the main app launches. Later it shows the
                 // options list instead.
                 System.out.println("Print cmdautBak& = "+IsAuthePendFromApp);
                  isauthenticationPendingMessegedisply=false;
                 if(IsAuthePendFromApp)
                 {
                    IsAuthePendFromApp = false;
                    midlet.launchMidlet();

                 }
                 else
                 {
                 screen=Options_Screen;
                 	option_list("Options",options,imgoptions,0);
                        isFirstTimeAMsg=false;
                        IsWelcomeNoteShow = true;
                        appendTabInList();
                 }
            }
             else if(command == Alert.DISMISS_COMMAND)
             {
                System.out.println("screen ="+screen);

                // Dismissing "Successfully Authorized" after a manual key: the key form is shown
                // again, then ManuallyRagistere stores the registration and launches the app.
                if(IsRagisteredManually)
                {
 		     IsAlertOnScreen = false;
                      EnterLicence("Enter Authorization Key ..",preVkeyInLicensePage());
                    IsRagisteredManually=false;
                    ManuallyRagistere();
                }
                else if(checkAuthorization)
                {
                	checkAuthorization = false;
                         // Dismissal after an authorization request (set by Authtenticate),
                         // stepped by pressNoFromEngine. The first time it launches the main app,
                         // the second time it shows the options list, and after that it does
                         // nothing.
                         if(pressNoFromEngine==0)
                        {
                            isauthenticationPendingMessegedisply=false;
                           midlet.launchMidlet();
                            pressNoFromEngine=1;
                        }
                        else if(pressNoFromEngine==1)
                        {
                           screen=Options_Screen;
                           option_list("Options",options,imgoptions,0);
                          pressNoFromEngine=2;
                        }
			

                }

                else
                {
                    System.out.println("check screen = "+screen+" displyPBar = "+displyPBar);

                    IsAlertOnScreen = false;
                	if(displyPBar)
                    display.setCurrent(ilist);
                // An "Invalid Key" alert returns to the key form with the typed key kept. Other
                // alerts return to the current list.
                if(screen==EnterLicenceKey_Screen)
                {
                    EnterLicence("Enter Authorization Key ..",preVkeyInLicensePage());
                }
                else
                display.setCurrent(ilist);
                }
                

             }
            else if(command == cmdPcancle)
            {
               // Cancel returns to the authorization prompt only once, and only when the welcome
               // note is not active. Otherwise it returns to the list.
               if(isFirstTimeAMsg && !IsWelcomeNoteShow ){ isFirstTimeAMsg=false;  authenticationPendingMessege(); }
               else { display.setCurrent(ilist); }
            }
		
	}

	/**
	 * Back from the top-level list returns to the main application. Back from the authentication
	 * screen shows the prompt again. Back from first-level submenus, settings, Buy or the key form
	 * returns to options at prevLindex; from Settings it also saves the chosen interval. Back from
	 * the rating or feedback lists returns to the mcare submenu.
	 */
	void handleBack()
	{
               if(screen==Options_Screen)
               {
                   midlet.launchMidlet();
               }
               else if(screen==Authetication_Screen)
               {
                   authenticationPendingMessege();
               }
               else
               {
		if(screen==Setting_Screen || screen==TryApps_submenu_Screen || screen==about_app_submenu_Screen || screen==mcare_submenu_Screen || screen==share_app_submenu_Screen
                        || screen==update_app_submenu_Screen ||screen==buyappScreen_Screen || screen==EnterLicenceKey_Screen )
		{
			if(screen==Setting_Screen)
                        {
                          // Choices look like "15 days", so the first two characters give the day
                          // count that checkForceUpdate reads, for example "30".
                          String temp=iforceupdateduration.getString(iforceupdateduration.getSelectedIndex());
                            temp=temp.substring(0, 2);
                              Auotoupdatedb.addfileName(temp);
                        }
                    screen=Options_Screen;
                   option_list("Options",options,imgoptions,prevLindex);
                  appendTabInList();


		}
		else
		{
			if(screen!=Options_Screen)
			{
				screen=mcare_submenu_Screen;
				option_list(iMigitalCare,mcare_suboption, mcare_icon, prevLindex);
			}
		}
               }

	}

        /**
         * Integer percentage of a number, truncated: 25% of 240 gives 60, and 33% of 10 gives
         * 330/100 = 3.
         */
        public int ReturnValue(int percentage,int Number){
			return (Number * percentage) / 100;

		}

        /**
         * Fixed-size icon arrays. LoadImage does not use them; it allocates about_icon, imgoptions
         * and mcare_icon to match the menu lengths.
         */
        static Image [] tempabout_icon=new Image[3];
        Image[] tempimgoptions= new Image[5];
	Image[] tempmcare_icon=new Image[7];

      static  Image[] about_icon=null;
	Image[] imgoptions=null;
	Image[] mcare_icon=null;
         Image NonewMsg;
         

        /**
         * Icon size in pixels. LoadImage and loadmianMenuicon set bw to 18 and bh to 20 before
         * scaling.
         */
        int bw =18;
        int bh =18;
        int bw1 =18;
        int bh1 =18;
      boolean displyPBar= false;
          private  StringItem AuthorizeNow;
          private  StringItem CGP;

	/**
	 * Loads and scales icons for the about, options and mcare menus and the new-message icon. Each
	 * array is filled only at the positions of enabled entries, packed from index 0 in menu order,
	 * so icon j belongs to the j-th visible label. It must run after the set_MenuString_* methods,
	 * because it reads their flag strings and array lengths. Any missing resource ends the method
	 * early and is only printed.
	 */
	void LoadImage()
	{
        try{


        		                bw = 18;
                                bh = 20;
                                // Flags in about slot order. Example: "true#false#true#" loads
                                // 1.png and 3.png into about_icon[0] and [1].
                                String abttemp[] = setConfig.split(setaboutsubTemp,"#");

                                about_icon = new Image[aboutOption.length];
			imgoptions = new Image[options.length];
			mcare_icon=new Image[mcare_suboption.length];
                                 // Kept for the unread-message row. get_datafrom_server puts it in
                                 // place when the server reports a count above zero.
                                 NonewMsg=Image.createImage("/obbeZa/DLL_icons/mcare_icon/menu_8.png");
                                NonewMsg= scale(NonewMsg,bw,bh);

                                int j=0;
                                for(int i=1;i<4;i++)
                                {
                                    if(abttemp[i-1].equals("true"))
                                    {
                                    String imgname = i + ".png";
                                    about_icon[j]=Image.createImage("/obbeZa/DLL_icons/about_icon/"+imgname.trim());
                                    about_icon[j]= scale(about_icon[j],bw,bh);
                                    j++;
                                                                        }
                                }
                                             // The about helper is rebuilt once its icons exist.
                                             startAbout();
                                             

      loadmianMenuicon();
                                String mcaretemp[] =setConfig.split(mcareoptionStringforicon,"#");

                                 int j1=0;
                                // Seven mcare flags, one per slot, map to menu_1.png to
                                // menu_7.png.
                                for(int i=1;i<8;i++)
                                {
                                    if(mcaretemp[i-1].equals("true"))
                                    {
                                        String imgname=i+".png";
                                         mcare_icon[j1]=Image.createImage("/obbeZa/DLL_icons/mcare_icon/menu_"+imgname.trim());
                                        mcare_icon[j1]= scale(mcare_icon[j1],bw,bh);
                                          j1++;
                                    }
                                }




        }catch(Exception e)
             {  System.out.println("Exception in LoadImage = "+e);        }


	}

        /**
         * Reloads the top-level icons from tempOptionstring: slot i (1–8) uses DLL_icons/i.png
         * when enabled. It is also called after registration, because the trial and licence slots
         * change.
         */
        private void  loadmianMenuicon()
        {
            try{

            			bw = 18;
                                bh = 20;
                                imgoptions = new Image[options.length];
                                
                                String temp[] =setConfig.split(tempOptionstring,"#");

                               int j=0;
                                for(int i=1;i<9;i++)
                                {
                                    if(temp[i-1].equals("true"))
                                    {
                                    String imgname = i + ".png";
                                    imgoptions[j]=Image.createImage("/obbeZa/DLL_icons/"+imgname);
                                    imgoptions[j]= scale(imgoptions[j],bw,bh);
                                    j++;
                                                                        }
                                }

            }
            catch(Exception e)
             {  System.out.println("Exception in LoadImage ****= "+e);        }
        }




   // nearest-neighbour resize
   public static Image scale(Image src, int width, int height) {

	// Nearest-neighbour: destination pixel (x, y) takes source pixel (x*srcw/width,
	// y*srch/height). Example: a 36x40 image scaled to 18x20 takes every second pixel in each
	// direction. The result keeps alpha because createRGBImage is called with processAlpha true.
	int scanline = src.getWidth();
	int srcw = src.getWidth();
	int srch = src.getHeight();
	int[] buf = new int[srcw * srch];
	src.getRGB(buf, 0, scanline, 0, 0, srcw, srch);
	int[] buf2 = new int[width * height];
	// c1 is the start of the destination row; c2 is the start of the chosen source row. Integer
	// division rounds down, so the chosen source indexes stay inside the source buffer.
	for (int y = 0; y < height; y++) {int c1 = y * width; int c2 = (y * srch / height) * scanline;for (int x = 0; x < width; x++) {buf2[c1 + x] = buf[c2 + (x * srcw / width)];}}
	Image img=Image.createRGBImage(buf2, width, height, true);
	return img;
}
	/**
	 * Clears the fixed 300x240 area to bgColor and sets the small monospace font.
	 */
	void background(Graphics g){

		g.setFont(font);
		g.setColor(bgColor);
		g.fillRect(0, 0, DLL_optionmenu.width, DLL_optionmenu.height);
	}

        void showTheProgressBar()
        {
        }

        /**
         * First-run welcome text. Its OK command (cmdWelOK) moves on to the authorization prompt
         * in commandAction.
         */
        void welcomeNote()
        {
         System.out.println("welcomeNote");
              Form progressForm = new Form("");
                cmdWelOK = new Command("Ok", Command.OK, 5);
                String msg = "Dear User\nWe Congratulate you for choosing "+AppName+" "+ "We have put Every Effort to Ensure its Smooth and Efficient Working.\nHowever we urge you to check often for updates from within the Application, Since we keep updating Newer Versions to fix any Bugs or Add New Features..." ;
		progressForm.addCommand(cmdWelOK);
                progressForm.setCommandListener(this);
                progressForm.append(msg);
                display.setCurrent(progressForm);


        }

         /**
          * True while the authorization prompt is showing. setPrevDisp uses it to decide whether
          * to swap in the list after a network attempt.
          */
         private static boolean isauthenticationPendingMessegedisply=false;
         String responcedebug="Error";
         int x=50;
        /**
         * Shows the authorization prompt with Yes and No buttons. Yes carries cmdWelOK and No
         * carries cmdOk, and both are handled by the item commandAction. When remaindays reports
         * "(Expire)", the message changes, the trial record is set to "Expire", Back stops
         * launching the app, and the No button is left out.
         */
        public void authenticationPendingMessege(){

     isauthenticationPendingMessegedisply=true;
     isFirstTimeAMsg=false;
    Form progressForm = new Form("");
    cmdOk = new Command("Ok", Command.OK, 5);
    cmdAutBack = new Command("Back", Command.BACK, 0);
                cmdWelOK = new Command("Ok", Command.OK, 5);
         String rdata=ilicense_mng.remaindays();
        String msg = "Recommendation:\nCheck for New Version and get Latest Updates and Fixes !\n"
                    +"\nConnect Now? ";
                if(rdata.equals("(Expire)"))
               {
                   IsAuthePendFromApp = false;
                    iCheakTrial.addfileName("Expire");
                    msg = "After Purchase, you need to Authorize your Application with Brightapp Server to get registered and continue using the Application !"
                            +"\n\nGrace period has expired !";
               }
                AuthorizeNow=new StringItem( "", "Yes", StringItem.BUTTON);

               CGP=new StringItem( "", "No", StringItem.BUTTON);
		progressForm.setCommandListener(this);

                progressForm.append(msg);
		progressForm.append(AuthorizeNow);
                 if(!rdata.equals("(Expire)"))
                 {
                   progressForm.append("");
                   progressForm.append(CGP);
                }

		// Default commands make pressing a button send these commands to the item listener. The
		// same objects are also compared there to tell Yes from No.
		AuthorizeNow.setDefaultCommand(cmdWelOK);
                AuthorizeNow.setItemCommandListener(this);
                CGP.setDefaultCommand(cmdOk);
                CGP.setItemCommandListener(this);

		display.setCurrent(progressForm);

	}

          /**
           * Handles the prompt buttons. No (cmdOk) advances the first-stage counter, then launches
           * the app or shows the menu, depending on pressNoFromEngine. Yes (cmdWelOK) marks the
           * first stage done and starts the authorization request.
           */
          public void commandAction(Command command, Item item) {
               if(command==cmdOk){
               if(pressNoFromEngine==0)
            {
                 isauthenticationPendingMessegedisply=false;
                     String get=showSecondTimeAppStar.getfileName();
                    System.out.println("getauthorizatioAlertValue = "+get);
                // During the first stage, each No increases the counter until it reaches 2; the
                // next No marks the stage finished. Example: "NO~NO~NO~0" becomes ~1, then ~2, and
                // the third No writes "seconddayFinish~NO~NO~2".
                if(get.startsWith("NO~NO~NO"))
                {
                      String counter[] = setConfig.split(get,"~");
                      int icounter=0;
                    try
                    {
                          icounter = Integer.parseInt(counter[3]);
                       }
                    catch(NumberFormatException nef)
                    {
                         icounter=0;
                    }
                    if(icounter==2)
                    {
                         showSecondTimeAppStar.addfileName("seconddayFinish~NO~NO~"+icounter);

                    }
                    else
                    {
                         icounter+=1;
                         authorizationCounter = icounter;
                         showSecondTimeAppStar.addfileName("NO~NO~NO~"+icounter);
                    }
                }
                // After the record update the main application is launched, and pressNoFromEngine
                // moves to 1, so the next No shows the options list instead.
                midlet.launchMidlet();
                pressNoFromEngine=1;

              }
                else if(pressNoFromEngine==1)
            {
                screen=Options_Screen;
               	option_list("Options",options,imgoptions,0);
               pressNoFromEngine=2;
            }             }
             else if(command == cmdWelOK)
            {
                String get=showSecondTimeAppStar.getfileName();
                System.out.println("getauthorizatioAlertValue = "+get);
                if(get.startsWith("NO~NO~NO"))
                {
                      String counter[] = setConfig.split(get,"~");
                      int icounter=0;
                    try
                    {
                          icounter = Integer.parseInt(counter[3]);
                       }
                    catch(NumberFormatException nef)
                    {
                         icounter=0;
                    }
                   // Yes during the first stage always writes "seconddayFinish", with the counter
                   // increased unless it is already 3.
                   if(icounter==3)
                    {
                       showSecondTimeAppStar.addfileName("seconddayFinish~NO~NO~"+icounter);
                    }
                    else
                    {
                        icounter+=1;
                       showSecondTimeAppStar.addfileName("seconddayFinish~NO~NO~"+icounter);
                    }
                }
               // Requests authorization. checkAuthentication handles the reply, and the resulting
               // alert dismissal goes through the checkAuthorization branch.
               Authtenticate();

            }
                  }

         /**
          * Draws a title bar one font-height tall across the fixed width, with AppName at the
          * top-left.
          */
         void background1(Graphics g){
		g.setColor(topColor);
                g.fillRect(0, 0, DLL_optionmenu.width, font.getHeight());
                g.setColor(AppnameTcolor);
                g.drawString(AppName,0,0,0);
	}

	/**
	 * Draws a bottom bar with a "Back" label. In landscape mode the label is anchored top-right;
	 * otherwise bottom-right.
	 */
	public void drawbottam(Graphics g)
	{
			g.setColor(topColor);
			g.fillRect(0, DLL_optionmenu.height-font.getHeight(), DLL_optionmenu.width,font.getHeight());
                        g.setColor(0x00000000);
                if(isLandscapeMode)
                  g.drawString("Back", DLL_optionmenu.width,0, Graphics.RIGHT|Graphics.TOP);
                else
                    g.drawString("Back", DLL_optionmenu.width, DLL_optionmenu.height, Graphics.RIGHT|Graphics.BOTTOM);

	}

        /**
         * Trimmed text of a list entry, so stray spaces in configured labels do not break the
         * comparisons in handle_ok.
         */
        String getString(int i)
        {
           return ilist.getString(i).trim();

        }

        /**
         * Shows the auto-update interval popup with the stored day count preselected. A stored
         * "30" matches "30 days" at index 1. A stored value that matches none of the four leaves
         * the popup's default selection.
         */
        void settingPage()
        {
            String days[] = {"15 days", "30 days", "45 days", "60 days"};
            iform = new Form("Settings");
            iforceupdateduration = new ChoiceGroup("Auto update after every", ChoiceGroup.POPUP, days, null);
            String dbdate = Auotoupdatedb.getfileName();
            dbdate.trim();
            if(!dbdate.equals("Error"))
            {
                for(int i=0;i<4;i++)
                {
                    if(dbdate.equals(days[i].substring(0, 2)))
                    {
                        System.out.println("dbdate = "+dbdate);
                        iforceupdateduration.setSelectedIndex(i, true);
                        break;
                    }
                }
            }
            cmdBack = new Command("Back", Command.CANCEL, 0);
            cmdOk = new Command("Ok", Command.OK, 1);
            iform.append(iforceupdateduration);
            iform.addCommand(cmdBack);
            iform.addCommand(cmdOk);
            // Screen is set before display so that OK (handle_ok) and Back (handleBack) both save
            // the chosen interval.
            screen=Setting_Screen;
            iform.setCommandListener(this);
            display.setCurrent(iform);
        }

        public static String initialiTimeforKey="";
        String IMEI="";
        int offsetValue=0;
        public String selectedOption="Migital Care";
        Mcare_request getUrl;
        int hit_attemt=0;
        public boolean setlinkid=false;
        int linkcounter=0;
        public Displayable prevDisplayble=ilist;

        /**
         * Copies the stored force-update time into initialiTimeforKey, so other classes can use it
         * as the time base for keys.
         */
        void getInitialTime()
        {
            initialiTimeforKey=itimeforForceupdate.getfileName();
        }

        /**
         * Acts on the selected entry, depending on the current screen. Top-level entries open
         * submenus, the licence form, settings or about. Submenu entries mostly call
         * get_correctUrl with a request name. The licence screen checks the typed key. The share
         * screen opens the SMS form. Matching uses the exact label constants, so a configured
         * label that differs does nothing.
         */
        void handle_ok()
        {
            prevLindex=ilist.getSelectedIndex();
            selectedOption=getString(ilist.getSelectedIndex());
            System.out.println("selectedOption ******= "+selectedOption+"screen = "+screen);
            if(screen==Options_Screen)
            {
                // These two tests are separate ifs, so a selection can match one of them and then
                // still be tested against the chain below.
                if(selectedOption.equals(iLicenceMng))
                {
                    IMEI=EngineMidlet.uniquekey();
                    EnterLicence("Enter Licence","");
                    screen=EnterLicenceKey_Screen;
                }
                if(selectedOption.equals(iAuthPen))
                {
                    authenticationPendingMessege();
                }
                if(selectedOption.equals(iTryApps))
                {
                    option_list(iTryApps,Try_suboption,null,0);
                    screen=TryApps_submenu_Screen;
                }
                else if(selectedOption.equals(iUpgradeApps))
                {
                    option_list(iUpgradeApps,upgrade_suboption,null,0);
                    screen=update_app_submenu_Screen;
                }
                else if(selectedOption.equals(iShareApps))
                {
                    option_list(iShareApps,share_suboption,null,0);
                    screen=share_app_submenu_Screen;
                }
                else if(selectedOption.equals(iMigitalCare))
                {
                    // Requests the mcare data (unread count and message URL) in the background and
                    // shows the mcare submenu straight away. The reply updates the unread row if
                    // that submenu is still showing.
                    get_correctUrl(iMigitalCare);
                    screen=mcare_submenu_Screen;
                    option_list(iMigitalCare,mcare_suboption,mcare_icon,0);
                }
                else if(selectedOption.equals(isetting))
                {
                    settingPage();
                }
                else if(selectedOption.equals(iAbout))
                {
                    showDllabout(ilist);
                }
            }
            else if(screen==Setting_Screen)
            {
                String temp=iforceupdateduration.getString(iforceupdateduration.getSelectedIndex());
                temp=temp.substring(0, 2);
                Auotoupdatedb.addfileName(temp);
                screen=Options_Screen;
                option_list("Options",options,imgoptions,0);
            }
            else if(screen==EnterLicenceKey_Screen)
            {
                // The key is valid when it equals, ignoring case, KeyGenerator's key for this
                // device's uniquekey and the configured offset. A non-numeric offset falls back to
                // 0.
                String offset=setConfig.configValuefield[ioffsetValue];
                int offsetValue=0;
                try
                {
                    offsetValue=Integer.parseInt(offset);
                }
                catch(NumberFormatException nef)
                {
                }
                String TempIMEI=EngineMidlet.uniquekey();
                if(t2.getString().equalsIgnoreCase(igerateKey.genereateKeyL(TempIMEI,offsetValue)))
                {
                    IsRagisteredManually=true;
                    showAlert("","Successfully Authorized");
                }
                else
                {
                    showAlert("","Invalid Key");
                }
            }
            else if(screen==mcare_submenu_Screen)
            {
                try
                {
                    System.out.println("selectedOption = "+selectedOption);
                    if(selectedOption.equals(iGiveRating))
                    {
                        option_list(iGiveRating,rating_suboption,null,0);
                        screen=rating_app_submenu_Screen;
                    }
                    else if(selectedOption.equals(iGiveReview))
                    {
                        get_correctUrl(selectedOption);
                    }
                    else if(selectedOption.equals(iHotNews))
                    {
                        get_correctUrl(selectedOption);
                    }
                    else if(selectedOption.equals(iFAQ))
                    {
                        System.out.println("go for FAQ");
                        get_correctUrl(selectedOption);
                    }
                    else if(selectedOption.equals(iForum))
                    {
                        get_correctUrl(selectedOption);
                    }
                    else if(selectedOption.equals(iFeedBack))
                    {
                        option_list(iGiveRating,feedback_suboption,null,0);
                        screen=feedback_app_submenu_Screen;
                    }
                    else if(selectedOption.equals(iNewMessege))
                    {
                        get_correctUrl(iNewMessege);
                    }
                    else if(selectedOption.startsWith(iNewMessege))
                    {
                        System.out.println("startsWith = "+selectedOption);
                        get_correctUrl(iNewMessege);
                    }
                }
                catch(Exception e)
                {
                }
            }
            else if(screen==feedback_app_submenu_Screen)
            {
                if(selectedOption.equals(iReportbug))
                {
                    get_correctUrl(selectedOption);
                }
                else if(selectedOption.equals(iSuggestfeature))
                {
                    get_correctUrl(selectedOption);
                }
                else if(selectedOption.equals(iotherfedback))
                {
                    get_correctUrl(selectedOption);
                }
            }
            else if(screen==TryApps_submenu_Screen)
            {
                // Choosing Buy opens the Buy submenu. The following tests cannot match the Buy
                // label, so nothing else runs.
                if(selectedOption.equals(iBuyapps))
                {
                    screen=buyappScreen_Screen;
                    option_list(iBuyapps,BuyOption_submenu_str,null,0);
                }
                if(selectedOption.equals(iSimilarApp))
                {
                    get_correctUrl(selectedOption);
                }
                else if(selectedOption.equals(iMoreApps))
                {
                    get_correctUrl(selectedOption);
                }
                else if(selectedOption.equals(iFreeApps))
                {
                    get_correctUrl(selectedOption);
                }
            }
            else if(screen==buyappScreen_Screen)
            {
                if(selectedOption.equals(iViaWap))
                {
                    get_correctUrl(selectedOption);
                }
                else if(selectedOption.equals(iViaCreditcard))
                {
                    // Credit card uses the Wap-download URL slot, while selectedOption stays
                    // iViaCreditcard. set_URL_value therefore fills BillMode= with "CC".
                    selectedOption=iViaCreditcard;
                    get_correctUrl(idownloadviawap);
                }
            }
            else if(screen==update_app_submenu_Screen)
            {
                // Both entries start a "check version" request while selectedOption keeps the
                // entry label. The reply is then judged by the iupdateApps or iupgradeApps branch
                // of get_datafrom_server.
                if(selectedOption.equals(iupdateApps))
                {
                    get_correctUrl(icheckVer);
                }
                else if(selectedOption.equals(iupgradeApps))
                {
                    get_correctUrl(icheckVer);
                }
            }
            else if(screen==rating_app_submenu_Screen)
            {
                // Every rating entry uses the same request. The chosen star label stays in
                // selectedOption, and get_datafrom_server checks the reply against it.
                get_correctUrl(iGiveRating);
            }
            else if(screen==share_app_submenu_Screen)
            {
                if(selectedOption.equals(iviasms))
                {
                    // The SMS form object is created once and reused.
                    if(isendSms==null)
                    {
                        isendSms=new SharaApp_sms(this);
                    }
                    display.setCurrent(isendSms.form);
                }
                else if(selectedOption.equals(iviabluethooth))
                {
                    get_correctUrl(selectedOption);
                }
            }
            else if(screen==Authetication_Screen && !selectedOption.equals(iCountinueGrace))
            {
                if(selectedOption.equals(iViaPhone))
                {
                    isFirstTimeAuth=false;
                    Authtenticate();
                }
                else
                {
                    selectedOption.equals(iViaWeb);
                }
            }
        }

        /**
         * Completes a manual registration. It stores the "FULL FILE" and valid-user records,
         * clears the trial and expiry flags, and rebuilds the options and try menus and the
         * top-level icons, which removes the trial, licence and Buy entries. It then launches the
         * main application.
         */
        private void ManuallyRagistere()
        {
            EnterLicence("Enter Authorization Key ..","");
            iCheakTrial.addfileName("FULL FILE");
            AuticateUserValue=iValidUser;
            isAunticate.addfileName(iValidUser);
            IsAuthenticationPending=true;
            showAlert("","Registered");
            isTrial=false;
            isExpire=false;
            isRegisteredUser=true;
            set_MenuString_options();
            set_MenuString_Tryapps_sub();
            loadmianMenuicon();
            screen=Options_Screen;
            option_list("Options",options,imgoptions,0);
            midlet.launchMidlet();
        }

        public void startProgressBar()
        {
        }

        public void stopProgressBar()
        {
        }

        /**
         * Finds the request's position in Mcare_request.url4what, picks the slot at position*3 +
         * linkindex in config_Url_Valuefield, and fills the query with set_URL_value. The request
         * name then decides whether the URL is opened in the platform browser or fetched in the
         * background. A name missing from url4what falls back to position 0; if a name appears
         * twice, the later match wins.
         */
        public void get_correctUrl(String option_name)
        {
            System.out.println("correctUrl = "+option_name);
            String url="";
            if(!option_name.equals(iNewMessege))
            {
                int correctUrl_num=0;
                if(getUrl==null)
                {
                    getUrl=new Mcare_request();
                }
                for(int i=0;i<getUrl.url4what.length;i++)
                {
                    if(option_name.equals(getUrl.url4what[i]))
                    {
                        correctUrl_num=i;
                    }
                }
                int correctid=0;
                // With linkindex 3 all three slots have failed. The counter is reset so the next
                // attempt starts with the first slot again.
                if(linkindex>=3)
                {
                    linkindex=0;
                    showAlert("Error","Unable to establish Connection !");
                    return;
                }
                // each option has three alternative urls
                correctid=correctUrl_num*3+linkindex;
                if(correctid<0)
                {
                    correctid=0;
                }
                System.out.println("correctUrl_num = "+correctUrl_num+"option_name = "+option_name);
                url=setConfig.config_Url_Valuefield[correctid];
                System.out.println("correctUrl = "+url);
            }
            else if(option_name.equals(iNewMessege))
            {
                // Unread messages use the URL from the last mcare reply instead of a configured
                // slot.
                url=imessegeURL;
                if("".equals(imessegeURL))
                {
                    showAlert("Error","Unable to establish Connection !");
                    return;
                }
            }
            url=set_URL_value(url);
            // These requests are opened directly by the platform. The next group is fetched so the
            // app can read the reply. A name in neither group only has its URL built.
            if(option_name.equals(iViaCreditcard) || option_name.equals(iviabluethooth)
                    || option_name.equals(iGiveReview) || option_name.equals(iHotNews) || option_name.equals(iFAQ)
                    || option_name.equals(iForum) || option_name.equals(iReportbug)
                    || option_name.equals(iSuggestfeature) || option_name.equals(iotherfedback)
                    || option_name.equals(iupdateApps) || option_name.equals(iupgradeApps)
                    || option_name.equals(iNewMessege))
            {
                OpenUrl(url);
            }
            else if(option_name.equals(idownloadviawap) || option_name.equals(iAutheticate)
                    || option_name.equals(iSimilarApp) || option_name.equals(iMoreApps)
                    || option_name.equals(iFreeApps) || option_name.equals(iMigitalCare)
                    || option_name.equals(icheckVer) || option_name.equals(iGiveRating)
                    || option_name.equals(iViaWap))
            {
                showTheProgressBar();
                TgetDataFromUrl(url);
            }
        }

        /**
         * Hands an http: URL to the platform with platformRequest. Under MIDP a true result means
         * the request can only run after the MIDlet exits, so the app exits. Other schemes are
         * ignored. A missing connection handler or other failure moves linkindex to the next slot;
         * a SecurityException shows the error without changing linkindex.
         */
        public void OpenUrl(String url)
        {
            try
            {
                setPrevDisp(null);
                if(!url.startsWith("http:"))
                {
                    return;
                }
                boolean Rc=midlet.platformRequest(url);
                if(Rc)
                {
                    midlet.notifyDestroyed();
                }
            }
            catch(ConnectionNotFoundException cnfe)
            {
                System.out.println("ConnectionNotFoundException in Open Url  ="+cnfe);
                linkindex++;
                showAlert("Error","Unable to establish Connection !");
            }
            catch(SecurityException sec)
            {
                showAlert("Error","Unable to establish Connection !");
            }
            catch(Exception e)
            {
                linkindex++;
                showAlert("Error","Unable to establish Connection !");
            }
        }

        /**
         * Runs getDataFromUrl on a new thread, so the blocking HTTP call does not hold up the UI
         * thread that delivered the command. The reply is stored in getResponce.
         */
        public void TgetDataFromUrl(final String url)
        {
            try
            {
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        getResponce=getDataFromUrl(url);
                    }
                }).start();
            }
            catch(Exception e)
            {
                System.out.println("Tinvokeapp: Exception Found = "+e);
            }
        }

        /**
         * Sets checkAuthorization and selectedOption before the request, because getDataFromUrl,
         * set_URL_value and the alert handling all read them.
         */
        void Authtenticate()
        {
            System.out.println("autheticate ****************");
            checkAuthorization=true;
            selectedOption=iAutheticate;
            get_correctUrl(selectedOption);
        }

        /**
         * After a network attempt, puts the list on screen, but only while the authorization
         * prompt is showing and no welcome note or alert is active.
         */
        private static void setPrevDisp(Displayable obj)
        {
            try
            {
                if(!IsWelcomeNoteShow && isauthenticationPendingMessegedisply && !IsAlertOnScreen)
                {
                    display.setCurrent(ilist);
                }
            }
            catch(Exception e)
            {
            }
        }

        static Displayable prevObj=DLL_optionmenu.ilist;

        private void setNewMessegeIcon()
        {
        }

        /**
         * Opens the URL and reads the whole body. An OK reply or a non-OK reply from the last slot
         * is passed to checkAuthentication (authorization requests) or get_datafrom_server (all
         * others), and the body is returned. On failure it moves linkindex to the next slot, shows
         * an error, lets an authorization request fall back to a version check, and returns
         * "Nodata".
         */
        public String getDataFromUrl(String url)
        {
            try
            {
                System.out.println("getDataFromUrl = "+url);
                StringBuffer b=new StringBuffer();
                InputStream is=null;
                HttpConnection c=null;
                long len=0;
                int ch=0;
                int rc=0;
                try
                {
                    c=(HttpConnection)Connector.open(url);
                    rc=c.getResponseCode();
                }
                catch(Exception io)
                {
                    linkindex++;
                    setPrevDisp(prevObj);
                    appendTabInList();
                    setNewMessegeIcon();
                    // Authorization requests fail without an alert; the fallback version check
                    // runs instead.
                    if(!selectedOption.equals(iAutheticate))
                    {
                        showAlert("","Unable to establish Connection !");
                    }
                    handleAuthPendingCondition();
                    return "Nodata";
                }
                // setlinkid latches on the first OK reply, and afterwards reply codes are no
                // longer checked. Before that, a non-OK reply retries with the next slot via
                // get_correctUrl, which starts a new thread. The third failure falls through and
                // reads the body anyway.
                if(rc==HttpConnection.HTTP_OK && !setlinkid)
                {
                    setlinkid=true;
                }
                else if(!setlinkid)
                {
                    linkindex++;
                    if(linkindex!=3)
                    {
                        get_correctUrl(selectedOption);
                        c.close();
                        return "Nodata";
                    }
                }
                is=c.openInputStream();
                len=c.getLength();
                // With a known length, exactly that many bytes are read. Otherwise reading
                // continues until the stream ends. Each byte becomes one char, so the text is
                // built byte by byte.
                if(len!=-1)
                {
                    for(int i=0;i<len;i++)
                    {
                        if((ch=is.read())!=-1)
                        {
                            b.append((char)ch);
                        }
                    }
                }
                else
                {
                    while((ch=is.read())!=-1)
                    {
                        len=is.available();
                        b.append((char)ch);
                    }
                }
                is.close();
                c.close();
                if(selectedOption.equals(iAutheticate))
                {
                    checkAuthentication(b.toString());
                }
                if(!selectedOption.equals(iAutheticate))
                {
                    get_datafrom_server(b.toString());
                }
                return b.toString();
            }
            catch(ConnectionNotFoundException cnfe)
            {
                setPrevDisp(prevObj);
                appendTabInList();
                setNewMessegeIcon();
                handleAuthPendingCondition();
                showAlert("Error","Unable to establish Connection !");
                linkindex++;
            }
            catch(SecurityException sec)
            {
                linkindex++;
                setPrevDisp(prevObj);
                appendTabInList();
                setNewMessegeIcon();
                showAlert("Error","Unable to establish Connection !");
                handleAuthPendingCondition();
            }
            catch(IOException e)
            {
                setPrevDisp(prevObj);
                appendTabInList();
                setNewMessegeIcon();
                linkindex++;
                showAlert("Error","Unable to establish Connection !");
                handleAuthPendingCondition();
            }
            setPrevDisp(prevObj);
            return "Nodata";
        }

        /**
         * A failed authorization request is turned into a "check version" request, so the user
         * still gets an update check.
         */
        private void handleAuthPendingCondition()
        {
            if(selectedOption.equals(iAutheticate))
            {
                selectedOption=icheckVer;
                get_correctUrl(icheckVer);
            }
        }

        /**
         * Set true when authorization succeeds or registration completes.
         */
        public static boolean IsAuthenticationPending=false;
         boolean isFirstTimeAMsg= true;
         boolean isFirstTimeAuth=true;

        public void appendTabInList()
        {
        }

        /**
         * Compares the server's code with two codes derived from this device's uniquekey. The
         * valid code is the first three characters followed by the last three; the invalid code is
         * the reverse. Example: key "ABCDEFGH" gives valid "ABCFGH" and invalid "FGHABC". A match
         * stores the result and either launches the app or marks it expired. A key of five
         * characters or fewer is not checked. Any outcome other than a valid user then starts a
         * version check.
         */
        private void checkAuthentication(String serVerResponce)
        {
            String Ukeyauthenticate=EngineMidlet.uniquekey();
            System.out.println("serVerResponce*** = "+serVerResponce+"Ukeyauthenticate = "+Ukeyauthenticate);
            int lenAuthe=Ukeyauthenticate.length();
            if(lenAuthe>5)
            {
                String msg="";
                String temp3="";
                String temp4="";
                String InvalidCode="";
                String authiticationCode="";
                String ValidCode="";
                String temp=Ukeyauthenticate.substring(0, 3);
                String temp1=Ukeyauthenticate.substring(lenAuthe-3, lenAuthe);
                System.out.println("temp = "+temp+"temp1 = "+ValidCode);
                // valid code is first three + last three chars of the key, invalid code the reverse
                ValidCode=temp.concat(temp1);
                InvalidCode=temp1.concat(temp);
                System.out.println("data from server *****= "+authiticationCode);
                // The reply is either "code#message$rest", with '#' before '$', or exactly six
                // characters that form the whole code. Example: "ABCFGH#-108$x" gives code
                // "ABCFGH" and message "-108".
                int id1=serVerResponce.indexOf('#');
                int id2=serVerResponce.indexOf('$');
                if(id1!=-1 && id2!=-1)
                {
                    authiticationCode=serVerResponce.substring(0, id1);
                    msg=serVerResponce.substring(id1+1, id2);
                    temp3=serVerResponce.substring(id2+1, serVerResponce.length());
                }
                else if(serVerResponce.length()==6)
                {
                    authiticationCode=serVerResponce.toString();
                }
                System.out.println("authiticationCode = "+authiticationCode);
                System.out.println("temp = "+id1+"b.toString() = "+id2+"temp2 = "+msg+"temp3="+temp3+"temp4 = "+temp4);
                // A valid code persists the full-file and valid-user records, so the next start
                // skips the trial and the reminder.
                if(authiticationCode.equals(ValidCode))
                {
                    isAunticate.addfileName(iValidUser);
                    AuticateUserValue=iValidUser;
                    iCheakTrial.addfileName("FULL FILE");
                    IsAuthenticationPending=true;
                    midlet.launchMidlet();
                }
                else if(authiticationCode.equals(InvalidCode))
                {
                    System.out.println("InvalidCode");
                    isExpire=true;
                    selectedOption=icheckVer;
                    get_correctUrl(icheckVer);
                    isAunticate.addfileName(iInValidUser);
                    appendTabInList();
                }
                else
                {
                    appendTabInList();
                }
                handleServerMsg(msg);
                // A forced update check may follow, now that authorization has been attempted.
                checkForceUpdate();
            }
            else
            {
                appendTabInList();
            }
            if(!AuticateUserValue.equals(iValidUser))
            {
                selectedOption=icheckVer;
                get_correctUrl(icheckVer);
                System.out.println("Authentication Not succsessful5555555555555");
            }
            isFirstTimeAuth=false;
            isFirstTimeAMsg=false;
        }

        private void handleServerMsg(String msg)
        {
            if(!msg.equals("-108"))
            {
                msg.equals("-101");
            }
        }

        /**
         * Interprets a reply according to the request that selectedOption names. Some branches
         * handle the reply fully and set b false. Otherwise the reply is treated as a URL and
         * handed to OpenUrl, which only accepts http: addresses. A null reply is treated as empty,
         * and a null selectedOption ends processing.
         */
        void get_datafrom_server(String newUrl)
        {
            System.out.println("get_datafrom_server = "+newUrl+"selectedOption = "+selectedOption);
            try
            {
                if(newUrl==null)
                {
                    newUrl="";
                }
                if(selectedOption==null)
                {
                    return;
                }
                boolean b=true;
                if(selectedOption.equals(iNewMessege))
                {
                    // The message reply carries its target after '$'. The URL's empty parameters
                    // are filled before it is opened.
                    int id=newUrl.indexOf('$');
                    if(id!=-1)
                    {
                        newUrl=newUrl.substring(id+1, newUrl.length());
                        newUrl=set_URL_value(newUrl);
                    }
                }
                else if(selectedOption.equals(iMigitalCare))
                {
                    b=false;
                    int NUM=0;
                    // response is "<unread count>$<message url>"
                    int id=newUrl.indexOf('$');
                    if(id!=-1)
                    {
                        imessegeURL=newUrl.substring(id+1, newUrl.length());
                        String i=newUrl.substring(0, id);
                        String nm="Unread Message ("+i+")";
                        if(screen==mcare_submenu_Screen)
                        {
                            try
                            {
                                NUM=Integer.parseInt(i);
                            }
                            catch(NumberFormatException e)
                            {
                                NUM=0;
                            }
                            // The new-message icon is shown only when the count is a number above
                            // zero. A non-numeric count is treated as 0.
                            if(NUM>0)
                            {
                                mcare_icon[2]=NonewMsg;
                            }
                            ilist.set(2, nm, mcare_icon[2]);
                            mcare_suboption[2]=nm;
                        }
                    }
                }
                else if(selectedOption.equals(iupdateApps))
                {
                    // The reply "version#build" is compared as integers with the local values.
                    // Example: local 2/10 and reply "3#12" opens the update URL; reply "2#10"
                    // shows "No Update Available". An update is offered if either number is
                    // higher. A reply of "-1", or one equal to the local version string, means no
                    // update.
                    if(!newUrl.equals("-1") && !newUrl.equals(setConfig.configValuefield[iVersionNoid]))
                    {
                        System.out.println("new URL = "+newUrl);
                        try
                        {
                            String ver=setConfig.configValuefield[iVersionNoid];
                            String build=setConfig.configValuefield[iBuildNoid];
                            String versionOnserVer="0";
                            String buildOnserVer="0";
                            int id=newUrl.indexOf('#');
                            int ibuild=0;
                            int iversion=0;
                            int pbuild=0;
                            int pversion=0;
                            if(id!=-1)
                            {
                                versionOnserVer=newUrl.substring(0, id);
                                buildOnserVer=newUrl.substring(id+1, newUrl.length());
                            }
                            try
                            {
                                pbuild=Integer.parseInt(build);
                                pversion=Integer.parseInt(ver);
                                System.out.println("versionOnserVer="+versionOnserVer+"buildOnserVer="+buildOnserVer);
                                ibuild=Integer.parseInt(buildOnserVer);
                                iversion=Integer.parseInt(versionOnserVer);
                            }
                            catch(NumberFormatException nef)
                            {
                                System.out.println("NumberFormatException   "+nef);
                            }
                            System.out.println("ibuild="+ibuild+"pbuild="+pbuild+"iversion="+iversion+"pversion="+pversion);
                            if(ibuild<=pbuild && iversion<=pversion)
                            {
                                showAlert("","No Update Available");
                            }
                            else
                            {
                                get_correctUrl(iupdateApps);
                            }
                            System.out.println("new URL = "+newUrl);
                        }
                        catch(Exception e)
                        {
                        }
                    }
                    else
                    {
                        b=false;
                        showAlert("","No Update Available");
                    }
                }
                else if(selectedOption.equals(iupgradeApps))
                {
                    // For upgrade, any reply other than "-1" or the local version string opens the
                    // upgrade URL.
                    if(!newUrl.equals("-1") && !newUrl.equals(setConfig.configValuefield[iVersionNoid]))
                    {
                        get_correctUrl(iupgradeApps);
                    }
                    else
                    {
                        b=false;
                        showAlert("info","No Update");
                    }
                }
                else if(selectedOption.equals("*") || selectedOption.equals("**") || selectedOption.equals("***")
                        || selectedOption.equals("****") || selectedOption.equals("*****"))
                {
                    b=false;
                    System.out.println("iGiveRating = "+newUrl);
                    if(newUrl.equals("1"))
                    {
                        showAlert("info"," Rating Successfully updated");
                    }
                    else
                    {
                        showAlert("info","Service Not Available ! Try Again Later..");
                    }
                }
                else if(selectedOption.equals(iViaWap))
                {
                    b=false;
                    if(newUrl.equals("0") || newUrl.equals("2"))
                    {
                        showAlert("","Sorry ! Currently this Service is not available for your operator, Please Continue with Credit Card Billing");
                    }
                    showapplicationPrice(newUrl);
                }
                else if(selectedOption.equals(idownloadviawap))
                {
                    b=false;
                    // Download replies are numeric codes or a key. Non-numeric text maps to 7
                    // ("contact care"), so only numbers can reach the key check in
                    // ShowResponceWhenUserClickOndownload.
                    int code=0;
                    try
                    {
                        code=Integer.parseInt(newUrl);
                    }
                    catch(NumberFormatException nef)
                    {
                        code=7;
                    }
                    ShowResponceWhenUserClickOndownload(code, newUrl);
                }
                else if(newUrl.equals("-1"))
                {
                    if(selectedOption.equals(icheckVer))
                    {
                        showAlert("","No Update Available");
                        return;
                    }
                    showAlert("","Service Not Available");
                    return;
                }
                // For a plain version check, replies shorter than 20 characters are not treated as
                // a URL, so short status codes are never opened.
                if(selectedOption.equals(icheckVer) && newUrl.length()<20)
                {
                    b=false;
                }
                if(!b)
                {
                    return;
                }
                if(!newUrl.equals("-1"))
                {
                    OpenUrl(newUrl);
                }
            }
            catch(Exception e)
            {
                System.out.println("IOException in get_datafrom_server = "+e);
            }
        }

        /**
         * Maps download reply codes to messages: 0 and 2 an error, 3–5 operator not supported, 6
         * low balance, 7 contact care. Any other number, 1 included, is compared as a key with the
         * KeyGenerator key for IMEI and offsetValue. A match registers the user in the same way as
         * ManuallyRagistere, without launching the app.
         */
        void ShowResponceWhenUserClickOndownload(int code,String key)
        {
            switch(code)
            {
                case 0:
                case 2:
                    showAlert("","Some error occurred, Please Try after sometime");
                    break;
                case 3:
                case 4:
                case 5:
                    showAlert("","Sorry ! Currently this Service is not available for your Operator");
                    break;
                case 6:
                    showAlert("","Sorry! Not Sufficient Balance");
                    break;
                case 7:
                    showAlert("","Please Contact Brightapp Care");
                    break;
                default:
                    // any other response is the license key for this device
                    if(key.equals(igerateKey.genereateKeyL(IMEI, offsetValue)))
                    {
                        getInitialTime();
                        IMEI=KeyGenerator.getRegisterId(false, LicenceFile.UniqueId);
                        iCheakTrial.addfileName("FULL FILE");
                        isAunticate.addfileName(iValidUser);
                        AuticateUserValue=iValidUser;
                        IsAuthenticationPending=true;
                        showAlert("","Registred");
                        isTrial=false;
                        isExpire=false;
                        isRegisteredUser=true;
                        set_MenuString_options();
                        set_MenuString_Tryapps_sub();
                        loadmianMenuicon();
                        option_list("Options",options,imgoptions,0);
                        screen=Options_Screen;
                    }
                    break;
            }
        }

        /**
         * True from showAlert until a dismissal branch clears it. setPrevDisp will not replace a
         * visible alert with the list.
         */
        private static boolean IsAlertOnScreen=false;

        /**
         * Shows msg in a modal info alert with this object as listener, so the dismissal is routed
         * through commandAction to resume the interrupted flow.
         */
        public void showAlert(String title,String msg)
        {
            try
            {
                IsAlertOnScreen=true;
                Alert shwNote=new Alert("", msg, null, AlertType.INFO);
                shwNote.setTimeout(Alert.FOREVER);
                shwNote.addCommand(Alert.DISMISS_COMMAND);
                shwNote.setCommandListener(this);
                display.setCurrent(shwNote);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        // fills the empty query parameters of the configured url
        public String set_URL_value(String url)
        {
            // Devices without a key send IMEI=0.
            String IMEI=EngineMidlet.uniquekey();
            if(IMEI.equals("Error"))
            {
                IMEI="0";
            }
            String IMSI="0";
            String Key="xyz";
            String UType="1";
            String forceUType="2";
            String FType="5";
            String Lang="1";
            String typeS="SMS";
            String typeS1="Social";
            String oName="j";
            String viaCC="CC";
            String viawap="Wap";
            String ccode="1";
            String offset=setConfig.configValuefield[ioffsetValue];
            // Keeps everything up to and including '?' and rebuilds the query. Without a '?',
            // indexOf gives -1, the prefix is empty and the whole URL is treated as the query.
            int i=url.indexOf('?');
            String firstp=url.substring(0, i+1);
            String rempart=url.substring(i+1, url.length());
            String temp[]=setConfig.split(rempart, "&");
            String temp2="";
            for(int j=0;j<temp.length;j++)
            {
                // A placeholder such as "DUC=x" loses its trailing "x" and becomes "DUC=", so it
                // is filled like an empty parameter. Parameters with other values pass through
                // unchanged.
                if(temp[j].endsWith("=x"))
                {
                    temp[j]=temp[j].substring(0, temp[j].length()-1);
                }
                if(temp[j].equals("DUC="))
                {
                    temp[j]+=setConfig.configValuefield[iDUCid];
                }
                if(temp[j].equals("PId="))
                {
                    temp[j]+=offset;
                }
                if(temp[j].equals("Version="))
                {
                    temp[j]+=setConfig.configValuefield[iVersionNoid];
                }
                if(temp[j].equals("BuildNo="))
                {
                    temp[j]+=setConfig.configValuefield[iBuildNoid];
                }
                if(temp[j].equals("IMSI="))
                {
                    temp[j]+=IMSI;
                }
                if(temp[j].equals("IMEI="))
                {
                    temp[j]+=IMEI;
                }
                if(temp[j].equals("Key="))
                {
                    temp[j]+=Key;
                }
                // UType is "2" for the first URL built after a forced check, and "1" after that,
                // because the flag is cleared here.
                if(temp[j].equals("UType="))
                {
                    if(updatebyforce)
                    {
                        temp[j]+=forceUType;
                        updatebyforce=false;
                    }
                    else
                    {
                        temp[j]+=UType;
                    }
                }
                if(temp[j].equals("FType="))
                {
                    temp[j]+=FType;
                }
                if(temp[j].equals("Lang="))
                {
                    temp[j]+=Lang;
                }
                if(temp[j].equals("D="))
                {
                    temp[j]+=setConfig.configValuefield[iDUCid];
                }
                if(temp[j].equals("P="))
                {
                    temp[j]+=offset;
                }
                if(temp[j].equals("RIMEI="))
                {
                    temp[j]+=IMEI;
                }
                // BillMode gets "Wap" for the Wap download and "CC" for the credit-card purchase;
                // for other requests it stays empty.
                if(temp[j].equals("BillMode="))
                {
                    if(selectedOption.equals(idownloadviawap))
                    {
                        temp[j]+=viawap;
                    }
                    if(selectedOption.equals(iViaCreditcard))
                    {
                        temp[j]+=viaCC;
                    }
                }
                // SType is "Social" for the social-network share and "SMS" for everything else.
                if(temp[j].equals("SType="))
                {
                    if(!selectedOption.equals(iviabluethooth))
                    {
                        temp[j]+=typeS;
                    }
                    else if(selectedOption.equals(iviabluethooth))
                    {
                        temp[j]+=typeS1;
                    }
                }
                if(temp[j].equals("OName="))
                {
                    temp[j]+=oName;
                }
                if(temp[j].equals("CCode="))
                {
                    temp[j]+=ccode;
                }
                temp2=temp2+temp[j]+"&";
            }
            firstp=firstp+temp2;
            firstp=firstp.substring(0, firstp.length()-1);
            return firstp;
        }

        /**
         * Returns a copy of s without any occurrence of c. For example, removeChar("a-b-c", '-')
         * gives "abc", and an empty string gives "".
         */
        public static String removeChar(String s,char c)
        {
            String r="";
            for(int i=0;i<s.length();i++)
            {
                if(s.charAt(i)!=c)
                {
                    r=r+s.charAt(i);
                }
            }
            return r;
        }


        public void mypaint() {


	}

}
