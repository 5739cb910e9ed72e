/*
 * Receives a numbered notification with a text payload.
 */
package dravovan;

public interface OrderExtension {
	void notify(int what, String info);
}
