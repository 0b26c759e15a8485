// Stand-in of the form platform.
package kd.bos.form;

public enum ConfirmTypes {
    Delete
}
