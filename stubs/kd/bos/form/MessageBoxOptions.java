// Stand-in of the form platform.
package kd.bos.form;

public enum MessageBoxOptions {
    OKCancel
}
