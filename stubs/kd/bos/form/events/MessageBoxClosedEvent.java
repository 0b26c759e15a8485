// Stand-in of the form platform: the answer to a confirm dialog.
package kd.bos.form.events;

public class MessageBoxClosedEvent {
    private final String callBackId;

    private final String resultValue;

    public MessageBoxClosedEvent(String callBackId, String resultValue) {
        this.callBackId = callBackId;
        this.resultValue = resultValue;
    }

    public String getCallBackId() {
        return callBackId;
    }

    public String getResultValue() {
        return resultValue;
    }
}
