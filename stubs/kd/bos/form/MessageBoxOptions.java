// Stand-in of the form platform: the buttons of a message box.
package kd.bos.form;

public enum MessageBoxOptions {
    OKCancel
}
