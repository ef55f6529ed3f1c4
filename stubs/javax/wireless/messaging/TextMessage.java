/*
 * Stand-in for the phone's Wireless Messaging API (WMA, JSR-120), which no registry serves and
 * MicroEmulator does not bring: only the members this app calls.
 */
package javax.wireless.messaging;

/** A message whose payload is text. */
public interface TextMessage extends Message {

    void setPayloadText(String text);
}
