/*
 * Persists one string per named RMS record store. The constructor opens the store or creates it,
 * addfileName adds the first record or overwrites record 1, and getfileName reads the first record
 * back. getfileName returns "Error" when the store is empty or a read fails.
 */
package obbeZa;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class Save_BTName 
{
	String DBname ="";
	 RecordStore recordStore;
	 getBluetooth getId; 
	 public Save_BTName(getBluetooth ifil,String dbname) {
	  getId = ifil;
		 DBname = dbname;
	  try {
	   recordStore = RecordStore.openRecordStore(DBname, true);
	  } catch (Exception e) {
	   System.out.println(e);
	  }
	 }

	 /**
	  * writeUTF prefixes a two-byte length, so strings over 65535 encoded bytes throw and nothing
	  * is stored. Record 1 is the first ID a new store hands out, and that is the record the else
	  * branch overwrites.
	  */
	 public void addfileName(String ide) {
		 System.out.println("Stirng add in db ="+ide);
	   String name = ide; 
	   ByteArrayOutputStream baos = new ByteArrayOutputStream();
	   DataOutputStream outputStream = new DataOutputStream(baos);
	  try {
	   outputStream.writeUTF(name);
	   byte[] b = baos.toByteArray();
	   
	   if (recordStore.getNumRecords() == 0)
	    recordStore.addRecord(b, 0, b.length);
	   else
		   {
		   System.out.println("set record name = "+name);
		   recordStore.setRecord(1,b, 0, b.length);
		   }
	  } catch (IOException ioe) {
	   System.out.println(ioe);
	   ioe.printStackTrace();
	  } catch (RecordStoreException rse) {
	   System.out.println(rse);
	   rse.printStackTrace();
	  }
	 }


	 /**
	  * A stored value of "Error" reads the same as an empty store, and LicenceFile.ResetAlldata
	  * relies on that.
	  */
	 public String getfileName() {
		  try {
		   RecordEnumeration re = recordStore.enumerateRecords(null, null, true);
		   if(!re.hasNextElement() || re.numRecords() <= 0 )
			   return "Error";
		   int id = re.nextRecordId();
		   
		   ByteArrayInputStream bais = new ByteArrayInputStream(
		     recordStore.getRecord(id));
		   
		   DataInputStream inputStream = new DataInputStream(bais);
		   String name = inputStream.readUTF();
		   System.out.println("name = "+name);
		   return name;
		  } catch (RecordStoreException rse) {
			  System.out.println(rse);
		  rse.printStackTrace();
		  } 
		   catch (EOFException eofe) {
			   System.out.println("getfileName seting EOFException"+eofe);
			   eofe.printStackTrace();
		}
		  catch (IOException ioe) {
		 System.out.println(ioe);
		 ioe.printStackTrace();
		} 
		  return "Error";
		 }
	 /**
	  * True when the store holds at least one record; false on any error.
	  */
	 public boolean isdateavl()
	 {
		 try{
			 if(recordStore.getNumRecords() < 1)
				 return false;
			 return true;
		 }catch (Exception e) {
		}
		 return false;
	 }
	 
	}
