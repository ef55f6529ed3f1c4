/*
 * Loads four text resources when constructed and splits each on "#" into static arrays that other
 * classes read by position; for example, about reads configValuefield and configfield. Because
 * this state is static, the constructor must run before any of those arrays is read.
 */
package obbeZa;

import java.io.InputStream;
import java.util.Vector;

public class setConfig {public static String configdata="";
public static String[] configfield;
public static String configvaluedata="";
public static String[] configValuefield;
public static String config_Url_data="";
public static String[] config_Url_field;
public static String config_Url_valuedata="";
public static String[] config_Url_Valuefield;
public static String config_submenu="";
public static String[] config_submenu_Valuefield;
DLL_optionmenu ioptionmenu;

public setConfig(DLL_optionmenu idll){
	ioptionmenu=idll;
	 configdata=getdata_file("/obbeZa/dllFiles/config.txt");
	 configfield=split(configdata,"#");
	 configvaluedata=getdata_file("/obbeZa/dllFiles/config_values.txt");
	 configValuefield=split(configvaluedata,"#");
	 config_Url_valuedata=getdata_file("/obbeZa/dllFiles/config_URL_value.txt");
	 config_Url_Valuefield=split(config_Url_valuedata,"#");
	 
	 config_submenu=getdata_file("/obbeZa/dllFiles/option_dis_value.txt");
	 config_submenu_Valuefield=split(config_submenu,"#");
	 System.out.println("configfield length = "+configfield.length);
	}
	
	public String getdata_file(String datafile){
	InputStream is=null;
	// Reads the whole resource one byte at a time, widening each byte to one char. On any failure,
	// including a missing resource where the stream is null, it logs the error and returns null.
	is=this.getClass().getResourceAsStream(datafile);
	  StringBuffer sb = new StringBuffer();
      int chars;
      try {
          while( (chars = is.read()) != -1)
              sb.append((char)chars);
          is.close();
      } catch (Exception e) {
    	  System.out.println("Exc in getdata_file ="+e);  
      return null;		
	}
	  
		return sb.toString();
	}	
	
	/**
	 * Empty pieces are dropped, and pieces before a separator are trimmed while the trailing piece
	 * is kept as is. For example, split("a# b##c", "#") gives a, b, c, and an empty input gives an
	 * empty array.
	 */
	public static String[] split(String original, String sep) {

		Vector nodes = new Vector();
		String separator = sep;

		int index = original.indexOf(separator);
		while (index >= 0) {
			String part = original.substring(0, index);
			if (!part.equals("")) {
				nodes.addElement(part.trim());
			}

			original = original.substring(index + separator.length());
			index = original.indexOf(separator);
		}
		if (!original.equals("")) {
			nodes.addElement(original);
		}

		String result[] = new String[nodes.size()];

		if (nodes.size() > 0) {
			for (int loop = 0; loop < nodes.size(); loop++) {
				result[loop] = (String) nodes.elementAt(loop);
			}
			return result;
		} else {
			return result;
		}
	}
}
