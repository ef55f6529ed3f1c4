/*
 * Keeps a device key in a record store and in a text file under a media folder, and reconciles the
 * two at startup. The constructor makes a time-based candidate key and resolves the folder. Then
 * readKeyinDb checks the store and, unless the file type is "FullFile", starts a background read
 * of the file. Results are shared through static fields and EngineMidlet.isKeyExist, so they are
 * settled only after that thread ends. "Error" marks a missing value throughout.
 */
package obbeZa;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

class LicenceFile {
	
	String fileName[]={"Sys_E1ngine$$.txt","Sys_Engine$0$","Sys_Engine$0$"};

 String sysfileNamse = "genkey12.txt";
	
	public String Privatefolder = "Error";
	
	public String  currDirName = "root1/"; 
	
	DLL_optionmenu imainCanvas;
	private Save_BTName ifirstfolderName;
	private Save_BTName uniqueIDdb;
	
	public static String UniqueId = "Error" ;
	
	
	/**
	 * tempkey and Privatefolder must be set before readKeyinDb, whose branches may store tempkey
	 * or read the file in that folder.
	 */
	public LicenceFile(DLL_optionmenu imCanvas) {

		imainCanvas = imCanvas;
		System.out.println("LicenceFile1");
		uniqueIDdb = new Save_BTName(imainCanvas.ibluetooth,"uid");
			tempkey = createUkey();
		getfolderName();
		
		System.out.println("LicenceFile2221");
		readKeyinDb();
		
	}

	/**
	 * Outside "FullFile" builds the file is read even when a key is stored, so a missing file gets
	 * rewritten. Without a stored key, only "FullFile" builds save tempkey here.
	 */
	public void readKeyinDb()
	{
		{
		String temp = uniqueIDdb.getfileName();
		System.out.println("key from locat db = "+temp);
		dbstr = temp;
		if(temp.equals("Error"))
		{
			if(!DLL_optionmenu.fileType.equals("FullFile"))
			TreadKey_fromGallry();
			
			if(DLL_optionmenu.fileType.equals("FullFile")){ 
				writedatainDB(tempkey);
			 }
		}
		else
		{
			EngineMidlet.isKeyExist =  true ;
			UniqueId = temp;
			isWrite = true;
			if(!DLL_optionmenu.fileType.equals("FullFile"))
				TreadKey_fromGallry();
		}
		}
	}
	
	/**
	 * Returns up to 1024 bytes of the key file, or "Error" when the file is absent or any step
	 * throws, as on an empty file, where read returns -1.
	 */
	String readKeyfromfileGallary() {
		FileConnection fc = null;
		byte[] b = new byte[1024];
		int length;
		 InputStream fis;

		try {
			fileName1 = Privatefolder + sysfileNamse;
			fc = (FileConnection) Connector.open(fileName1, Connector.READ);
			String path = fc.getPath();
			if (!fc.exists()) {
				return "Error";
			}
			if (!fc.exists())
				return "Error";
			fis = fc.openInputStream();
			length = fis.read(b, 0, 1024);
			datafromfile = new String(b, 0, length);
			fis.close();
			fc.close();
			return datafromfile;
		} catch (Exception e) {
		}
		return "Error";
	}

	public static String valuefromFile = "Error";
	/**
	 * A folder saved by an earlier run is reused, so the key file is looked for in the same place
	 * each time.
	 */
	void getfolderName()
	{
		ifirstfolderName = new Save_BTName(imainCanvas.ibluetooth,"privateFolder");
		
		if(ifirstfolderName.getfileName().equals("Error"))
		{
			getSupportedFolderName();
		}
		else
		{
			Privatefolder = ifirstfolderName.getfileName();
		}
			
		System.out.println("Privatefolder = "+Privatefolder);
	}
	/**
	 * Uses the photos directory property, or the videos one when that is null. If neither exists,
	 * a placeholder text is saved, which later runs read back as the folder.
	 */
	boolean getSupportedFolderName()
	{
		try
		{
		Privatefolder = System.getProperty("fileconn.dir.photos");
		if(Privatefolder == null || Privatefolder.equals("Error"))
			Privatefolder = System.getProperty("fileconn.dir.videos");
		else if(Privatefolder == null || Privatefolder.equals("Error"))
			Privatefolder = System.getProperty("fileconn.dir.graphics");
		else if(Privatefolder == null || Privatefolder.equals("Error"))
			Privatefolder = System.getProperty("fileconn.dir.tones");
		else if(Privatefolder == null || Privatefolder.equals("Error"))
			Privatefolder = System.getProperty("fileconn.dir.music");
		else if(Privatefolder == null || Privatefolder.equals("Error"))
			Privatefolder = System.getProperty("fileconn.dir.recordings");
		else if(Privatefolder == null || Privatefolder.equals("Error"))
			Privatefolder = System.getProperty("fileconn.dir.private");
		if(Privatefolder != null && !Privatefolder.equals("Error"))
		{
			ifirstfolderName.addfileName(Privatefolder);
			return true;
		}
		ifirstfolderName.addfileName("no folder for save file");
		}
		catch (Exception e){}
		return false;
	}
	String fileName1 = "";

	/**
	 * Writes key only when no file exists yet; an existing file is left unchanged.
	 */
	public String writekey(String key) {
		FileConnection fc = null;

		try {
			fileName1 =  Privatefolder + sysfileNamse;
			fc = (FileConnection) Connector.open(fileName1,
					Connector.READ_WRITE);

			if (!fc.exists()) {
				fc.create();
				writedata(fc, key);
			} else {
				if (fc.exists())
					return "Error";
			}
			return "Error";
		} catch (Exception e) {
		}
		return "Error";
	}

	/**
	 * Writing "Error" makes the store read as empty, so the next readKeyinDb takes the no-key
	 * branch. Failures to open or delete the file are ignored.
	 */
	public String ResetAlldata()
	{
		FileConnection fc = null;

		try {
			EngineMidlet.isKeyExist = false;
			UniqueId = "Error";
			uniqueIDdb.addfileName("Error");
			fileName1 =  Privatefolder + sysfileNamse + setConfig.configValuefield[1];
			fc = (FileConnection) Connector.open(fileName1,
					Connector.READ );
			fc.delete();
			return "Error";
		} catch (Exception e) {
		}
		return "Error";
	}
	
	String createUkey()
	{
		Date d = new Date();
		return d.getTime()+"";
	}
	
	public static String dbstr = "";
	/**
	 * If the file is missing, it is written with UniqueId, or with tempkey (also stored) when no
	 * key is known; both writes need isWrite. A key found in the file is stored only if the store
	 * is empty, and becomes UniqueId only if none is set, so an already stored key wins.
	 */
	public void TreadKey_fromGallry()
	{
		new Thread(new Runnable(){
			public void run()
			{
				valuefromFile = readKeyfromfileGallary();
				if(valuefromFile.equals("Error"))
				{
					if(UniqueId.equals("Error"))
					{
						if(LicenceFile.isWrite)
						{
						UniqueId = tempkey;
						writedatainDB(tempkey);
						TwriteKey_inGallary(tempkey);
						}
					}
					else
					{
						if(LicenceFile.isWrite)
						TwriteKey_inGallary(UniqueId);
					}
				}
				else
				{
					EngineMidlet.isKeyExist = true;
					isWrite = true;
					writedatainDB(valuefromFile);
					if(UniqueId.equals("Error"))
						UniqueId = valuefromFile;
				}
			}
		}).start();
	}
	
	public void TwriteKey_inGallary(final String key)
	{
		new Thread(new Runnable(){
			public void run()
			{
				writekey(key);
			}
		}).start();
	}
	
	public static  String tempkey = "0";
	public static boolean isWrite = true;
	 private void writedata(FileConnection fc,String k) {
		 byte[] data = k.getBytes();
	        OutputStream ops;
			try {
				ops = fc.openOutputStream();
				 ops.write(data);
			        ops.close();
			        fc.close();
			} catch (IOException ioe) {
				System.out.println("IOException: " + ioe.getMessage());
			} catch (SecurityException se) {
				System.out.println("Security exception:" + se.getMessage());
			}
		    
	    }
	 
	 public String firstdata = "";
		public String seconddata = "";
		public String datafromfile = "";
		
		/**
		 * Never replaces a key already in the store; only a direct addfileName, as in
		 * ResetAlldata, changes it.
		 */
		private void writedatainDB(String k) {
			if(uniqueIDdb.getfileName().equals("Error"))
		 {
			uniqueIDdb.addfileName(k); 
		 }
		 }	
	 
}
