// Stand-in of the form platform: the view of an open form: its plugins, status, page cache, tips, operations and dialogs.
package kd.bos.mvc.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.FormModel;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.operate.MutexHelper;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.orm.RecordStore;

public class FormView {
    private final List<AbstractFormPlugin> plugins = new ArrayList<>();

    private final Map<String, String> pageCache = new HashMap<>();

    private final Map<String, EntryGrid> controls = new HashMap<>();

    private final List<String> tips = new ArrayList<>();

    private final FormShowParameter formShowParameter;

    private FormModel model;

    private OperationStatus status;

    private String confirmMessage;

    private ConfirmCallBackListener confirmListener;

    public FormView(FormShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
    }

    public List<AbstractFormPlugin> getPlugins() {
        return plugins;
    }

    public FormModel getModel() {
        return model;
    }

    public void setData(DynamicObject data) {
        model = new FormModel(this, data);
    }

    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    public Map<String, String> getPageCache() {
        return pageCache;
    }

    public Object getControl(String key) {
        return controls.computeIfAbsent(key, k -> new EntryGrid());
    }

    public List<String> getTips() {
        return tips;
    }

    public void showTipNotification(String tip) {
        tips.add(tip);
    }

    public OperationStatus getStatus() {
        return status;
    }

    public void setStatus(OperationStatus status) {
        this.status = status;
        if (status == OperationStatus.EDIT) {
            MutexHelper.lock(this);
        }
    }

    /** Runs an operation unless a plugin cancels it; gives its result, or null when cancelled. */
    public OperationResult invokeOperation(String key) {
        BeforeDoOperationEventArgs before = new BeforeDoOperationEventArgs(new FormOperate(key));
        plugins.forEach(p -> p.beforeDoOperation(before));
        if (before.isCancel()) {
            return null;
        }
        if (key.startsWith("save")) {
            RecordStore.save(model.getDataEntity());
        }
        OperationResult result = new OperationResult(true);
        plugins.forEach(p -> p.afterDoOperation(new AfterDoOperationEventArgs(key, result)));
        return result;
    }

    public void showConfirm(String message, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener) {
        confirmMessage = message;
        confirmListener = listener;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    /** Answers the open confirm dialog, as the user's click on one of its buttons. */
    public void answerConfirm(String resultValue) {
        ConfirmCallBackListener listener = confirmListener;
        confirmMessage = null;
        confirmListener = null;
        listener.getPlugin().confirmCallBack(new MessageBoxClosedEvent(listener.getCallBackId(), resultValue));
    }

    public void close() {
        BeforeClosedEvent event = new BeforeClosedEvent();
        plugins.forEach(p -> p.beforeClosed(event));
    }
}
