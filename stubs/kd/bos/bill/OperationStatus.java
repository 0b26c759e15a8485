// Stand-in of the form platform.
package kd.bos.bill;

public enum OperationStatus {
    VIEW,
    EDIT
}
