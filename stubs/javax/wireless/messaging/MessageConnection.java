/*
 * Stand-in for the phone's Wireless Messaging API (WMA, JSR-120), which no registry serves and
 * MicroEmulator does not bring: only the members this app calls.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/** A connection, opened as "sms://<number>", that makes and sends messages. */
public interface MessageConnection extends Connection {

    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message msg) throws IOException;
}
