/**
 * Holds an integer value with a selected flag and no behaviour.
 */
public final class Slot {
	public boolean selected;
	public int value;
}
