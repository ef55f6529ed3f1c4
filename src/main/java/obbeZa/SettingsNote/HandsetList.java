/*
 * Runs a settings note at startup: an intro form with Next and Skip leads to a list of handset
 * brands. Choosing a brand shows its instructions in a shared read-only text box, or for the first
 * entry opens a further sub-list. The first Skip on these screens raises a prompt asking whether
 * to see the note again, and the static isAskMessage flag, which the text box and sub-list also
 * read and set, records that the prompt is up. After that, Skip or Yes starts the main
 * application, and No first calls addsettingNoteNo. The constructor puts the intro form on screen
 * at once.
 */
package obbeZa.SettingsNote;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import obbeZa.DLL_optionmenu;
import obbeZa.EngineMidlet;

public class HandsetList extends List implements CommandListener
{
	/* Dialog Box on showing the reminder first time on splash */
	private String firstMessage ="" + "In Order to optimize the Perfomance of the Application, " +
			"you need to set the Authorization Rights of the Application in the Phone. " + "\n" +
			"\nPlease select your Handset Brand on the Next Screen to check the Settings Details..";
	private String RmsMessage = "" + "Do you want to see" + "\n" + "This Note again ?";
	/* Final Text which needs to be displayed for different permission from different handsets */
	private String textcontent[] = new String[] {"",
			"Select Menu->File Manager->Applications -> Highlight over the 'Application Name'! " + 
			"\n 1.Select 'More' -> 'Permissions'-> 'Read user data'. Set the settings to 'Never Ask'!" + "\n" +
			"2. Select 'More' -> 'Permissions'. Select 'Write user Data'.  " +
			"Set the settings to 'Never Ask'!" + "\n" +
			"Select 'More' -> 'Internet Access'. Set the settings to 'Never Ask'! ",
			
			
			"Go to Menu -> Installed Applications -> Application Manager. Select the desired Application " +
			"\n Select 'Options' ->  'Open/Suite Settings'!" + "\n" +
			"1.Select 'Read user data'. Set the settings to 'Always  allowed'! " + "\n" +
			" 2.Select 'Edit user data'. Set the settings to 'Always   allowed'! " + "\n" +
			" Select 'Network Access'. Set the settings to 'Always   allowed'! " +
			"\n  " + "\n ", 
		
	
			"Go to Menu -> Multimedia -> Games & Apps. " +
			"- > Games/Apps-> Select the desired Application " +
			"\n Select 'Option' ->  'Settings'!"  + "\n" +
			"Select 'Network Access'. Set the settings to 'Allow'! " +
			"\n  " + "\n" +
			" 2.Select 'Read user data'. Set the settings to 'Allow'! " + "\n" +
			" 3.Select 'Edit user data'. Set the settings to 'Allow'! " +
			"\n " };

	
	/* List of Handset Manufactured Company*/
	private String sHandsetManufacturer[] = new String[] {"Nokia", "Sony Ericsson","Samsung","LG"};

	private Command cmdSelect,cmdSkip, cmdNext, cmdNoMsg, cmdBack;
	/**
	 * Shared by this list, MyTextBox and NokiaHandsetList. It is false until the see-again prompt
	 * has been shown; after that any Skip leaves the note and starts the main application.
	 */
	public static boolean isAskMessage = false;
	private MyTextBox txtBox;
	private EngineMidlet midlet;
	
	/**
	 * Set once the brand entries are appended, so a later return to the list reuses it instead of
	 * appending the four names again.
	 */
	private boolean isList = false;
	Form mesForm;
	public HandsetList(EngineMidlet mid)
	{
		super("Please Note Application Settings For Your",List.IMPLICIT);
		midlet = mid;
		txtBox = new MyTextBox(midlet);
		SetfirstScreenMessage();
	}
	
	/* Method to display the message on splash */
	private void SetfirstScreenMessage()
	{
		mesForm = new Form("Application Settings");
		cmdNext = new Command("Next",Command.OK, 1);
		cmdSkip = new Command("Skip", Command.BACK, 2);
		
		mesForm.addCommand(cmdNext);
		mesForm.addCommand(cmdSkip);
		mesForm.append(firstMessage);
		mesForm.setCommandListener(this);
		midlet.setCurrentdisplay(mesForm);
	}
	
	/* Method to create and display the list of manufacturing company */
	private void setList()
	{
		System.out.println("HandsetList statrt $%$$$$$$$$$$$$$$$$$$$$$$" );
		if(isList)
		{
		midlet.setCurrentdisplay(this);
		return;
		}
		for(byte b = 0; b<sHandsetManufacturer.length; b++)
			append(sHandsetManufacturer[b],null);
			
		
		cmdSelect = new Command("Select" ,Command.OK, 5);
		
		cmdSkip = new Command("Skip",Command.BACK, 2);
		
		removeCommand(cmdSelect);
		removeCommand(cmdSkip);
		
		// setSelectCommand makes choosing an entry deliver cmdSelect to commandAction instead of
		// the default select command.
		setSelectCommand(cmdSelect);
		addCommand(cmdSkip);
		setCommandListener(this);
		isList = true;
		midlet.setCurrentdisplay(this);
	}
	
	public void askMessageForRms()
	{
		isAskMessage = true;
		mesForm = new Form("");
		
		// The Yes command is stored in cmdSkip, so pressing Yes takes the Skip branch of
		// commandAction. Since isAskMessage is already true there, that branch starts the main
		// application.
		cmdSkip = new Command("Yes",Command.OK, 5);
		cmdNoMsg = new Command("No", Command.BACK, 2);
		
		mesForm.addCommand(cmdNoMsg);
		mesForm.addCommand(cmdSkip);
		mesForm.append(RmsMessage);
		mesForm.setCommandListener(this);
		midlet.setCurrentdisplay(mesForm);
	}
	
	private void avoidFlick()
	{
		Form mesForm = new Form("");
		midlet.setCurrentdisplay(mesForm);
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
			case 0://Nokia
				
				NokiaHandsetList nhl = new NokiaHandsetList(midlet, this,txtBox);
				midlet.setCurrentdisplay(nhl);
				break;
				
			case 1://Sony Ericsson
			case 2://Samsung	
			case 3://LG
				txtBox.setTitle(sHandsetManufacturer[index]);
				// The text box was created with a maximum size of 20, so the limit is raised to
				// the text length before setString, which rejects a string longer than the limit.
				txtBox.setMaxSize(textcontent[index].length());
				txtBox.setString(textcontent[index]);
				txtBox.setDisplayable(this);
				midlet.setCurrentdisplay(txtBox);
				break;
			}
		}
		else if(cmd == cmdSkip)
		{
			// The first Skip only shows the prompt. Once the flag is set, as when Yes is pressed
			// on that prompt, avoidFlick blanks the screen and the main application starts.
			if(!isAskMessage)
			{
				askMessageForRms();
				isAskMessage = true;
			
			}
			else
			{
				avoidFlick();
				EngineMidlet.dll_options.setConstructorData();
			DLL_optionmenu.startMainApplication();
				
			}
		}
		else if(cmd == cmdNext)
		{
			// Next does nothing once the prompt has been shown.
			if(!isAskMessage){
				setList();
				
			}
		}
		else if(cmd == cmdNoMsg)
		{
			// No records the choice, then leaves the note the same way Yes does.
			EngineMidlet.dll_options.addsettingNoteNo();
			avoidFlick();
			EngineMidlet.dll_options.setConstructorData();
		DLL_optionmenu.startMainApplication();
		}
		else if(cmd == cmdBack)
		{
			SetfirstScreenMessage();
		}
	}
}
