/*
 * One callback that delivers a text message with an integer source value.
 */
package app.popup.listener;

public interface MessageListener {

	void onMessage(int from, String message);

}
