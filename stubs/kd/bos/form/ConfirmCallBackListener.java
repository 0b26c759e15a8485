// Stand-in of the form platform.
package kd.bos.form;

import kd.bos.form.plugin.AbstractFormPlugin;

public record ConfirmCallBackListener(String callBackId, AbstractFormPlugin plugin) {
}
