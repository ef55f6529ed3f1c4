/*
 * Keeps one string in a persistent MIDP record store. The constructor opens the named store, or
 * creates it. addfileName writes the string as UTF, and getfileName reads it back. isdateavl tells
 * whether anything has been stored yet.
 */
package Adds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class AddImei {

    String DBname = "";
    /**
     * Stays null if opening the store fails; isdateavl then reports false.
     */
    RecordStore recordStore;

    public AddImei(String dbname) {
        DBname = dbname;
        try {
            recordStore = RecordStore.openRecordStore(DBname, true);

        } catch (Exception e) {
            System.out.println("" + e);
        }

    }

    public void addfileName(String ide) {
        System.out.println("Stirng add in db =" + ide);
        /* create byte array stream*/
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(baos);
        try {
            outputStream.writeUTF(ide);
            byte[] b = baos.toByteArray();
            // A store with no records gets its first one added, which MIDP numbers 1; after that
            // record 1 is overwritten, so the store keeps a single value.
            int a = recordStore.getNumRecords();

            if (a == 0) {

                recordStore.addRecord(b, 0, b.length);

            } else {
                System.out.println("set record name = " + ide);

                recordStore.setRecord(1, b, 0, b.length);
            }

        } catch (IOException ioe) {
            System.out.println(ioe);
            ioe.printStackTrace();
        } catch (RecordStoreException rse) {
            System.out.println(rse);
            rse.printStackTrace();

        }

    }

    public String getfileName() {
        try {
            RecordEnumeration re = recordStore.enumerateRecords(null,
                    null, true);
            // Only the first record the enumeration yields is read. With the single record
            // addfileName keeps, that is the stored string. An empty store and each caught
            // exception give the string "Error" instead of a name.
            if (re.hasNextElement() && re.numRecords() > 0) {
                int id = re.nextRecordId();
                ByteArrayInputStream bais = new ByteArrayInputStream(recordStore.
                        getRecord(id));
                DataInputStream inputStream = new DataInputStream(bais);
                String name = inputStream.readUTF();

                System.out.println("name = " + name);

                return name;

            }

        } catch (RecordStoreException rse) {

            System.out.println(rse);
            rse.printStackTrace();
            return "Error";
        } catch (EOFException eofe) {
            System.out.println("getfileName seting EOFException" + eofe);
            eofe.printStackTrace();
            return "Error";
        } catch (IOException ioe) {
            System.out.println(ioe);
            ioe.printStackTrace();
            return "Error";
        }
        return "Error";

    }

    public boolean isdateavl() {
        try {

            // Any exception counts as no data, including the NullPointerException from a store
            // that failed to open.
            if (recordStore.getNumRecords() < 1) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
