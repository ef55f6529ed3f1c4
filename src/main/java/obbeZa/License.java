/*
 * Tracks a trial period from a saved start time, which the constructor reads through
 * EngineMidlet.uniquekeyTrial. getdate records a start on first use and later checks the current
 * time against it, and the day methods build on the time values it leaves behind.
 */
package obbeZa;

import java.util.Date;

import javax.microedition.lcdui.Display;

class License {
	
	Display display;
	String fileName[]={"Engine_files", "Engine_files_1.txt","Engine_files_2.txt","Engine_files_3.txt","Engine_files_4.txt","Engine_files_5.txt"};
	
	public String  currDirName = "root1/"; 
	DLL_optionmenu i_dll_option;
	
	public License(DLL_optionmenu iobtion,long tp) {
		i_dll_option = iobtion;
	trielPeriod = tp;
		isaveintiliedate = new Save_BTName(i_dll_option.ibluetooth,"intiliedate");
		saveddate = EngineMidlet.uniquekeyTrial();
	}
	long trielPeriod = 0;
	long currenttime = 0;
	long saveTimevalue = 0;
	
	long currenTime()
 {
Date d = new Date();
return d.getTime();  
	}
	
	public Save_BTName isaveintiliedate;
	
	public static boolean isfirst_afterInstall  = true ;
	
	/**
	 * On first use it saves the current time, or icreateFileinPhone.datafromfile when that is not
	 * "0", and returns true. Later it returns false if the saved time is in the future or more
	 * than trielPeriod milliseconds ago. An unparsable value keeps the previous saveTimevalue.
	 */
	public boolean getdate() 
	{
		currenttime = currenTime();
		if(saveddate.equals("Error"))
		{
			if(i_dll_option.icreateFileinPhone.datafromfile.equals("0") )
			{
				System.out.println("add date");
				isaveintiliedate.addfileName(currenttime+"");
				isfirst_afterInstall = true;
			}
			else
			{
				String datainfile = i_dll_option.icreateFileinPhone.datafromfile;
				if(datainfile.equals("Registred"))
					i_dll_option.iCheakTrial.addfileName("FULL FILE");
				isaveintiliedate.addfileName(datainfile);
				isfirst_afterInstall = true;
			}
		}
		else
		{
			
			saveddate = EngineMidlet.uniquekeyTrial();
			System.out.println("saveddate 2 = "+saveddate);
			try{
		saveTimevalue = Long.parseLong(saveddate);
			}catch (NumberFormatException e) {
			}
			if(saveTimevalue > currenttime)
				return false;
			if(saveTimevalue+trielPeriod < currenttime)
				return false;
		}
		return true;
	}
	
	static public String saveddate = "Error";
	public String remaindays()
	{
		if(!getdate())
			return "(Expire)";
		// Days elapsed since the start, rounded down: 3.5 days is 302400000 ms, and 302400000 /
		// 86400000 gives 3, shown as "(3)".
		long i = (currenttime - saveTimevalue)/86400000;
		return "("+i+")";
	}
	
	public long remaindays_forAuthorization()
	{
		getdate();
		long i = (currenttime - saveTimevalue)/86400000;
		return i;
	}
	
}
