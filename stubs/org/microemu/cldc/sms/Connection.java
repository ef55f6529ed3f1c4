/*
 * Stand-in for the phone's SMS sending (a device service MicroEmulator does not have).
 * MicroEmulator's Connector opens "sms://<number>" through this class; send() writes
 * "SMS to <number>: <text>" on standard output instead of sending a message.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {

    private String number;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts)
            throws IOException {
        Connection connection = new Connection();
        connection.number = name.substring("sms://".length());
        if (connection.number.length() == 0) {
            throw new ConnectionNotFoundException("no number in " + name);
        }
        return connection;
    }

    public Message newMessage(String type) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages: " + type);
        }
        return new Text();
    }

    public void send(Message msg) throws IOException {
        if (number == null) {
            throw new IOException("connection closed");
        }
        System.out.println("SMS to " + number + ": " + ((Text) msg).text);
    }

    public void close() {
        number = null;
    }

    static class Text implements TextMessage {
        String text;

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
