// Stand-in of the form platform.
package kd.bos.form.events;

public class BeforeClosedEvent {
    public void setSkipNoField(boolean skipNoField) {
    }
}
