/*
 * Drives the About section: a list built from DLL_optionmenu.aboutOption leads to product, company
 * and license forms. The screen field tracks which one is showing, so Back from a form returns to
 * the list and Back from the list returns to the screen passed to the constructor. setaboutsubMenu
 * fills the product and company text from setConfig.configValuefield before the list appears; the
 * license text is built on first request. On a form, two link items can open web pages through
 * platformRequest, and any failure is reported in an alert.
 */
package obbeZa;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

class about implements CommandListener, ItemCommandListener {

	public String about_suboption[];

	protected Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	protected int aboutbgColor = 0xE0E0E0;

	public int width;

	public int height;
	/**
	 * Static, so the most recently constructed instance decides where Back from the list goes.
	 */
	public static Displayable prevObject;
	boolean isLandscapeMode = false;
	final int main_about_screen = 1; // List of About Product , Company ,License
	final int pro_about_screen = 2; // about product
	final int com_about_screen = 3; // about company
	final int lice_about_screen = 4; // about licence

	/**
	 * Positions in setConfig.configValuefield that hold the product, company and license texts.
	 */
	final int iAboutProduct_text_id = 34;
	final int iAboutCompany_text_id = 35;
	final int iAboutlicence_text_id = 36;

	int screen = main_about_screen;
	
	Image mlogo;
private String migitalWebUrl="http://www.vendor-net.example";
private String migitalWapUrl="http://www.vendor.example/scms/wap/index.aspx?DUC=S203";
public static String UniqueId="",Email="",ValidFrom="",ValidUpto="";
	StringItem imWebAboutLink;
	StringItem imWapAboutLink;
	EngineMidlet midlet;
	public static List iaboutlist;

	String abtpro = "";
	String abtcom = " ";
	/**
	 * "Error" marks the license text as not yet built; handle_Ok replaces it once and then reuses
	 * it.
	 */
	String abtlice = "Error";
	Form form;
	private Command cmdBack, cmdOk;

	public about(EngineMidlet mid, Displayable obj) {
		try {
			midlet = mid;
			prevObject = obj;
			mlogo = Image.createImage("/obbeZa/DLL_icons/about_icon/migitallogo.png");
		} catch (Exception e) {
			System.out.println("Exception in about = " + e);
		}
	}

	/**
	 * Builds a new list on each call, with fresh Back and Select commands that commandAction
	 * compares by identity.
	 */
	void option_list(String title, String data[], Image img[]) {
		iaboutlist = new List(DLL_optionmenu.AppName,
				List.IMPLICIT, data, img);
		cmdBack = new Command("Back", Command.BACK, 0);
		cmdOk = new Command("Select", Command.OK, 1);
		iaboutlist.addCommand(cmdBack);
		iaboutlist.addCommand(cmdOk);
		iaboutlist.setCommandListener(this);
	}

	public void calculate_time() {
		int min, ss;
		Date date = new java.util.Date();
		// Calendar in the GMT+5:30 time zone, starting from the current date and time
		TimeZone tz = TimeZone.getTimeZone("GMT+5:30");
		Calendar cal = Calendar.getInstance(tz);
		// Initialize cal month, day, hour, minute, seconds and milliseconds fields
		cal.setTime(date);
		cal.set(Calendar.MONTH, 11);
		cal.set(Calendar.DATE, 27);
		cal.set(Calendar.HOUR_OF_DAY, 10);
		min = 5;
		cal.set(Calendar.MINUTE, min);
		ss = 12;
		cal.set(Calendar.SECOND, ss);
		cal.set(Calendar.MILLISECOND, 0);
		date = cal.getTime();
	}

	public void startAbout() {
		option_list("About", DLL_optionmenu.aboutOption, DLL_optionmenu.about_icon);
	}

	/**
	 * Integer percentage of a number, multiplying first: 25 of 240 gives 6000/100 = 60, and 33 of
	 * 10 gives 330/100 = 3, with the fraction dropped.
	 */
	public int ReturnValue(int percentage, int Number) {
		return ((Number * percentage) / 100);
	}

	public void setaboutsubMenu() {
		try {
			// The product text joins the app name and the About Product value with a space, then
			// splits the result on "~" so that each piece gets its own line. The About Company
			// value is split on "!" in the same way.
			abtpro = setConfig.configValuefield[DLL_optionmenu.iAppNameid] + " "
					+ setConfig.configValuefield[iAboutProduct_text_id];
			String temp[] = setConfig.split(abtpro, "~");
			abtpro = setaboutonForm_formet(temp);
			abtcom = setConfig.configValuefield[iAboutCompany_text_id];
			temp = setConfig.split(abtcom, "!");
			abtcom = setaboutonForm_formet(temp);
		}
		catch (Exception e) {
			System.out
					.println("setaboutsubMenu Exception in set_MenuString_about_sub = "
							+ e);
		}

		// Runs even after a caught exception, so the list still appears with whatever product and
		// company text was set before the failure.
		startAbout();

	}

	/**
	 * Puts a newline after each piece, so pieces a and b give a, newline, b, newline; an empty
	 * array gives an empty string.
	 */
	String setaboutonForm_formet(String arr[]) {
		String temp = "";
		for (int i = 0; i < arr.length; i++) {
			temp = temp + arr[i] + "\n";

		}
		return temp;
	}

	void setAboutlic() {
		// Each line pairs a label with a value from EngineMidlet or LicenceFile; isprevKeyExist is
		// appended last with no label.
		String key = "PIN :"+EngineMidlet.uniquekey()+"\n";
		String Valid = "Valid Upto  :"+LicenceFile.dbstr+"\n";
		String em = "Email :"+LicenceFile.valuefromFile+"\n";
		abtlice = key + Valid + em+EngineMidlet.isprevKeyExist;
	}

	public void OpenUrl(String url) {
		try {

			// Only http: addresses are opened; anything else returns without effect.
			if (url.startsWith("http:")) {

				boolean Rc = midlet.platformRequest(url);
				// if connection is set then it is true
				if (Rc) {
					midlet.notifyDestroyed();
				}

			}

		}
		catch (ConnectionNotFoundException cnfe) {
			
			showAlert("Unable to establish Connection !");
		} catch (SecurityException sec) {
			showAlert("Unable to establish Connection !");
		} catch (Exception e) {
			showAlert("Unable to establish Connection !");
		}
		

	}

	public static void showAlert(String msg) {
		try {
			Alert shwNote = new Alert("", msg, null, AlertType.INFO);
			// FOREVER keeps the alert up until the user dismisses it.
			shwNote.setTimeout(Alert.FOREVER);
			shwNote.addCommand(Alert.DISMISS_COMMAND);
			DLL_optionmenu.display.setCurrent(shwNote);
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public void commandAction(Command command, Item item) {

		if (command == cmdOk) {

			// Matches on the exact label text, including the trailing space, that setText gave
			// each link.
			if (item.getLabel().equals("Mobile Site : ")) {
				OpenUrl(migitalWapUrl);				
			} else if (item.getLabel().equals("Website :")) {
				OpenUrl(migitalWebUrl);
			}
		}
	}

	public void commandAction(Command command, Displayable displayable) {

		if (command == cmdBack) {

			handleBack();

		} else if (command == cmdOk || command == List.SELECT_COMMAND) {

			handle_Ok();

		}
	}

	void setText(String title, String text) {
		form = new Form(title);
		imWebAboutLink = new StringItem("Mobile Site : ", "wap.vendor.example",
				StringItem.HYPERLINK);
		imWapAboutLink = new StringItem("Website :", "www.vendor.example",
				StringItem.HYPERLINK);
		cmdBack = new Command("Back", Command.BACK, 0);
		cmdOk = new Command("Open", Command.OK, 1);

		form.addCommand(cmdBack);
		if (title.equals("About Company"))
			form.append(mlogo);
		form.append("\n" + text);
		// Both links share cmdOk as their default command and this object as their item listener,
		// so activating either one reaches the Item commandAction.
		imWebAboutLink.setDefaultCommand(cmdOk);
		imWebAboutLink.setItemCommandListener(this);
		imWapAboutLink.setDefaultCommand(cmdOk);
		imWapAboutLink.setItemCommandListener(this);		
		// Tappable links appear only when config field iInAboutUrlCheckId is "1"; otherwise the
		// site is shown as plain text.
		if(setConfig.configfield[DLL_optionmenu.iInAboutUrlCheckId].equals("1")){
form.append(imWapAboutLink);
form.append(imWebAboutLink);
		}else{
			form.append("www.vendor.example");
		}
		

		form.setCommandListener(this);
		DLL_optionmenu.display.setCurrent(form);

	}

	void handleBack() {
		if (screen == main_about_screen) {
			// From the list, Back leaves the About section; from a form, the list is rebuilt and
			// shown again.
			DLL_optionmenu.display.setCurrent(prevObject);
		} else {
			screen = main_about_screen;
			startAbout();
			DLL_optionmenu.display.setCurrent(iaboutlist);
		}
	}

	protected void keyPressed(int keyCode) {
	}

	void handle_Ok() {

		// The entry text is trimmed and compared with fixed names, so aboutOption entries must
		// read exactly About Company, About Product or About License, apart from surrounding
		// spaces.
		String selectedOption = iaboutlist.getString(iaboutlist
				.getSelectedIndex()).trim();

		if (selectedOption.equals("About Company")) {
			setText("About Company", abtcom);
			screen = com_about_screen;

		} else if (selectedOption.equals("About Product")) {
			setText("About Product", abtpro);
			screen = pro_about_screen;

		} else if (selectedOption.equals("About License")) {
			if (abtlice.equals("Error")) {

				setAboutlic();

			}

			setText("About License", abtlice);
			screen = lice_about_screen;

		}

	}

	public void mypaint() {
	}
}
