/*
 * Stand-in for the SMS billing service that sends the game's fee messages. No message is sent:
 * every request answers unpaid (false), unless a test's own call sets paid.
 */
import javax.microedition.midlet.MIDlet;

public final class ImageBank {

	public static boolean paid = false;

	public ImageBank(MIDlet midlet, String resource) {
	}

	public final boolean sendMessage(int number, boolean confirm) {
		return paid;
	}
}
