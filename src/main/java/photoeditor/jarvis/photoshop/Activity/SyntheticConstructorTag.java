/*
 * Carries no state. The public byte constructor only delegates to the private one.
 */
package photoeditor.jarvis.photoshop.Activity;

public final class SyntheticConstructorTag {

    private SyntheticConstructorTag() {
    }

    public SyntheticConstructorTag(byte b) {
        this();
    }
}
