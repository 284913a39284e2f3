/*
 * Marker extension of ChannelMessenger that adds no members.
 */
package unnamed;

public interface MessengerHost extends ChannelMessenger {
}
