// Stand-in of the form platform: kinds of confirm dialog.
package kd.bos.form;

public enum ConfirmTypes {
    Delete
}
