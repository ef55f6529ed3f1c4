/*
 * Stand-in for the phone's Wireless Messaging API (WMA, JSR-120), which no registry serves and
 * MicroEmulator does not bring: only the members this app calls.
 */
package javax.wireless.messaging;

/** A message that a MessageConnection sends. */
public interface Message {
}
