/*
 * Shows one block of read-only instructions with a Skip command. The first Skip raises the
 * see-again prompt through the shared HandsetList held by dll_options; once that prompt has been
 * shown, Skip starts the main application.
 */
package obbeZa.SettingsNote;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import obbeZa.DLL_optionmenu;
import obbeZa.EngineMidlet;

public class MyTextBox extends TextBox implements CommandListener
{
	private Command cmdBack;
	public EngineMidlet midlet;
	public Displayable currentDisplayable;
	
	public MyTextBox(EngineMidlet mid)
	{
		// Starts with a maximum size of 20; callers raise it with setMaxSize before setting longer
		// text.
		super("Text title", "text", 20, TextField.UNEDITABLE);
		midlet = mid;
		cmdBack = new Command("Skip", Command.BACK, 1);
		addCommand(cmdBack);
		setCommandListener(this);
	}

	public void setDisplayable(Displayable disp)
	{
		currentDisplayable = disp;
	}
	
	public void commandAction(Command cmd, Displayable disp)
	{
		System.out.println("In command action");
		if(cmd == cmdBack)
		{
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
