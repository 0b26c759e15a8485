// Stand-in of the form platform.
package kd.bos.form.events;

public record MessageBoxClosedEvent(String callBackId, String resultValue) {
    public String getCallBackId() {
        return callBackId;
    }

    public String getResultValue() {
        return resultValue;
    }
}
