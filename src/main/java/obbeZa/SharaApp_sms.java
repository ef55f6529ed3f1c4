/*
 * Sends a share-this-app text message to a number the user types. The constructor builds the
 * message from a configured URL, then builds the form. Send checks the number and sends on a
 * separate thread. The result appears in an alert whose dismissal clears the number and returns to
 * the form. Back returns to DLL_optionmenu.ilist, and entering the showNote string shows build
 * details instead of sending.
 */
package obbeZa;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

class SharaApp_sms  implements  CommandListener, Runnable
{
	Command send ;
	Command exit ;
	TextField phone ;
	TextField message ;
	 StringItem smsResult;
	 Form form; 
	 Alert  shwNote ;

	 public DLL_optionmenu prevObject ;
	 String showNote = "000111000";
	/**
	 * setMessege must run first, because the form is built with the text Msg holds at that moment.
	 */
	public SharaApp_sms(DLL_optionmenu obj)
	{
		prevObject = obj;
		setMessege();
		set_SMS_interface();
	}
	String Msg = "";
	void set_SMS_interface()
	{
		form = new Form("SMS");
		phone = new TextField("Phone number", "", 15 , TextField.NUMERIC);
		form.append(phone);
		form.append(Msg);
		form.addCommand(send = new Command("Send", Command.OK, 1));
		form.addCommand(exit = new Command("Back", Command.EXIT , 1));
		form.setCommandListener(this);
	}
	void Error()
	{
		form = new Form("SMS");
		form.append("SMS feature not supported");
		form.addCommand(exit = new Command("Back", Command.EXIT , 1));
		form.setCommandListener(this);	
	}
/**
 * The URL is taken from config_Url_Valuefield at isharaApp_sms_id_1 and passed through
 * set_URL_value before it goes into the text.
 */
public void setMessege()
{
	String test = setConfig.config_Url_Valuefield[DLL_optionmenu.isharaApp_sms_id_1] ;
	test = prevObject.set_URL_value(test);
	Msg = "Hey,Checkout this Cool Mobile Software for Free! Download from : "+test +" Enjoy!";
}
	/**
	 * Any exception, including a refused permission, gives false. The number field is cleared
	 * whether or not sending worked.
	 */
	public boolean sendSms(String number) 
		{
			
		        boolean result = true;
		        try {
		            String addr = "sms://" + number;

		            MessageConnection conn = (MessageConnection) Connector.open(addr);

		            TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
		            
		            
		            msg.setPayloadText(Msg);

		            conn.send(msg);

		            conn.close();
		        } catch (SecurityException se) {
		            result = false;
		        } catch (Exception e) {
		            result = false;
		        }

		        phone.setString("");
		        return result;
		}
	private void showAlert(String msg) 
		{
		      shwNote = new Alert("", msg, null, AlertType.INFO); 
		      shwNote.setTimeout(Alert.FOREVER);
		      shwNote.setCommandListener(this);
		      DLL_optionmenu.display.setCurrent(shwNote);
		}
	/**
	 * Accepts an optional leading '+' followed by digits only. "+4412345" and "12345" pass, while
	 * "12-34" and "" fail. A lone "+" passes, because the loop has no characters to check.
	 */
	private static boolean isValidPhoneNumber(String number) {
	        char[] chars = number.toCharArray();
	        if(chars.length == 0) return false;
	        int startPos = 0;
	        
	        if(chars[0] == '+') startPos = 1;

	        for(int i = startPos; i < chars.length; i++) {
	            if(!Character.isDigit(chars[i])) return false;
	        }

	        return true;
	    }
	
	
	/**
	 * Lists DUC, version, build and offset from configValuefield, one per line.
	 */
	String setAppdetai()
	{
		String duc = "DUC: "+setConfig.configValuefield[DLL_optionmenu.iDUCid]+" ";
		String ver = "Version : "+setConfig.configValuefield[DLL_optionmenu.iVersionNoid]+" ";
		String build = "Build : "+setConfig.configValuefield[DLL_optionmenu.iBuildNoid]+" ";
		String pid = "Offset : "+setConfig.configValuefield[DLL_optionmenu.ioffsetValue]+" ";
		return duc+"\n"+ver+"\n"+build+"\n"+pid;
	}
	 /**
	  * Send starts a new thread for the network call, so the blocking send does not hold up the UI
	  * event thread.
	  */
	 public void commandAction(Command c, Displayable d) 
	    {

	    	if(c == exit)
	    	{
	    		DLL_optionmenu.display.setCurrent(DLL_optionmenu.ilist);
	    	}
	    		if(c == send)
	        {
	        	String number = phone.getString();
	       System.out.print("number = "+number+"IsValid = "+isValidPhoneNumber(number));
	       if(number.equals(showNote))
	       {
	        shwNote = new Alert("", setAppdetai(), null, AlertType.INFO); 
	        shwNote.setTimeout(Alert.FOREVER);
	        shwNote.setCommandListener(this);
	        DLL_optionmenu.display.setCurrent(shwNote);
	       }
	       else if(isValidPhoneNumber(phone.getString()))
	        new Thread(this).start();
	       else
	       {
	    	   shwNote = new Alert("", "Invalid Number", null, AlertType.INFO); 
		        shwNote.setTimeout(Alert.FOREVER);
		        shwNote.setCommandListener(this);
		        DLL_optionmenu.display.setCurrent(shwNote);
	       }
	        }
	        // Fires when an alert is dismissed, since every alert here registers this listener.
	        if(c == Alert.DISMISS_COMMAND)
	        {
	        	phone.setString("");
	        	DLL_optionmenu.display.setCurrent(form);
	        }
	    }
	 /**
	  * Runs on the thread started by Send and reports the outcome in an alert.
	  */
	 public void run() {
	        boolean result = sendSms(phone.getString());

	        if (!result) {
	            showAlert("Message sending failed..");
	        } else {
	            showAlert("Message sent successfully...");
	        }
	    }
	 
}
