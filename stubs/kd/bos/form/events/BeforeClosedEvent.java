// Stand-in of the form platform: a form about to close.
package kd.bos.form.events;

public class BeforeClosedEvent {
    private boolean skipNoField;

    public void setSkipNoField(boolean skipNoField) {
        this.skipNoField = skipNoField;
    }
}
