/*
 * Second-level list for the first brand, offering four model families. Selecting one fills the
 * shared text box with that family's instructions and shows it. Skip follows the same two-step
 * rule as the other settings screens, driven by the static HandsetList.isAskMessage flag.
 */
package obbeZa.SettingsNote;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import obbeZa.DLL_optionmenu;
import obbeZa.EngineMidlet;

public class NokiaHandsetList extends List implements CommandListener
{
	private String sSeries[] = new String[]{"Series 40","S60 1st Edition","S60 3rd Edition", "S60 5th Edition"};
	private Command cmdSelect,cmdBack;
	public HandsetList handsetList;
	String sText1 = "" + "Go to Menu -> Apps/Applications -> Games/Collections -> Highlight over the 'Application Name'! " +
			"\n OR Go to Menu -> Gallery-> Highlight over the 'Application Name'! " + "\n" +
			"Select 'Options' -> 'Application access'. Select 'Communication' -> Select 'Network Access'. " +
			"\n Set the settings to 'Always  allowed'! " + "\n \n ";
	String sText2 = "" + "*Go to Applications/Installed Applications -> Application Manager. Select the desired Application " +
	"\n Select 'Options' ->  'Open/Suite Settings'!" + "\n" +
	"Select 'Network Access'. Set the settings to 'Always   allowed'! " +
	"\n  " + "\n ";
	String sText3 = "" + "*Go to Settings -> Application Manager -> Installed Apps -> Select the desired Application " +
	"\n Select 'Options' ->  'Suite Settings/Open'!" + "\n" +
	"Select 'Network Access'. Set the settings to 'Always   allowed'! " +
	"\n  " + "\n ";
	String sText4 = "" + "*Go to Menu -> Tools -> Manager. Select the desired Application " +
	"\n Select 'Options' ->  'Suite Settings'!" + "\n" +
	"Select 'Network Access'. Set the settings to 'Always   allowed'! " +
	"\n  " + "\n ";
	
	
	/**
	 * Instance initializers run in textual order, so the four strings above already hold their
	 * text here. The order differs from the names: position 1 shows sText4, position 2 shows
	 * sText2 and position 3 shows sText3.
	 */
	private String[] textToBeDisplayed = new String[] {sText1, sText4, sText2, sText3};
	private MyTextBox txtBox;
	private EngineMidlet midlet;
	/**
	 * Package-private, so only classes in this package build it; the HandsetList and text box
	 * passed in are kept as shared references.
	 */
	NokiaHandsetList(EngineMidlet mid, HandsetList list,MyTextBox bx)
	{
		super("Application Access For Nokia",List.IMPLICIT);
		midlet = mid;
		handsetList = list;
		txtBox = bx;
		for(byte b = 0; b < sSeries.length; b++)
			append(sSeries[b],null);
		cmdSelect = new Command("Select" ,Command.OK, 1);
		cmdBack = new Command("Skip",Command.BACK, 2);
		setSelectCommand(cmdSelect);
		addCommand(cmdBack);
		setCommandListener(this);
	}

	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command, javax.microedition.lcdui.Displayable)
	 */
	public void commandAction(Command cmd, Displayable disp)
	{
		if(cmd == cmdSelect)
		{
			
			int index = getSelectedIndex();
			switch(index)
			{
			case 0://Series 40
			case 1://S60 1st Edition
			case 2://S60 3rd Edition
			case 3://S60 5th Edition
				System.out.println(textToBeDisplayed[index]);
				txtBox.setDisplayable(this);
				// The text box limit is raised to the text length first because setString rejects
				// text longer than the limit.
				txtBox.setMaxSize(textToBeDisplayed[index].length());
				txtBox.setTitle(sSeries[index]);
				txtBox.setString(textToBeDisplayed[index]);
				midlet.display.setCurrent(txtBox);
				break;
			}
		}
		else if(cmd == cmdBack)
		{
			if(cmd == cmdBack)
			{
				// As on the other screens, the first Skip asks through the shared HandsetList and
				// a later one starts the main application.
				if(!HandsetList.isAskMessage)
				{
				EngineMidlet.dll_options.showSetting.askMessageForRms();
				HandsetList.isAskMessage = true;
				}
				else
				{
					EngineMidlet.dll_options.setConstructorData();
DLL_optionmenu.startMainApplication();
				}
			}
		}
	}
}
