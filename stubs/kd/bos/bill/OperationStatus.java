// Stand-in of the form platform: the status a form shows its record in.
package kd.bos.bill;

public enum OperationStatus {
    VIEW,
    EDIT
}
