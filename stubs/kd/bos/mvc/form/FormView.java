// Stand-in of the form platform: the view of an open form, and the host that opens forms.
package kd.bos.mvc.form;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.EntityType;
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
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.operate.MutexHelper;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.RecordStore;
import kd.bos.orm.query.QFilter;

public class FormView {
    private static final Properties FORMS = new Properties();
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

    /** Opens a form of forms.properties with its plugins, the stored record of the pk or a new one. */
    public static FormView open(String number, FormShowParameter parameter) throws Exception {
        if (FORMS.isEmpty()) {
            FORMS.load(FormView.class.getResourceAsStream("/forms.properties"));
        }
        boolean list = parameter instanceof ListShowParameter;
        FormView view = list ? new ListView(parameter) : new FormView(parameter);
        for (String plugin : FORMS.getProperty(number + (list ? ".list" : ".plugins")).split(",")) {
            view.plugins.add((AbstractFormPlugin) Class.forName(plugin).getConstructor().newInstance());
        }
        view.plugins.forEach(p -> p.setView(view));
        view.plugins.forEach(p -> p.preOpenForm(new PreOpenFormEventArgs(parameter)));
        EventObject event = new EventObject(view);
        if (list) {
            SetFilterEvent filter = new SetFilterEvent();
            view.plugins.forEach(p -> ((AbstractListPlugin) p).setFilter(filter));
            ((ListView) view).getRows().addAll(RecordStore.query(number, filter.getQFilters().toArray(new QFilter[0])));
        } else {
            List<DynamicObject> stored = RecordStore.query(number, new QFilter("id", "=", parameter.getPkId()));
            view.status = parameter.getStatus();
            view.model = new FormModel(view, stored.isEmpty() ? new DynamicObject(new EntityType(number, FORMS.getProperty(number + ".fields"))) : stored.get(0));
            view.plugins.forEach(p -> {
                if (stored.isEmpty()) {
                    p.afterCreateNewData(event);
                } else {
                    p.afterLoadData(event);
                }
            });
        }
        view.plugins.forEach(p -> p.beforeBindData(event));
        return view;
    }

    public List<AbstractFormPlugin> getPlugins() {
        return plugins;
    }

    public FormModel getModel() {
        return model;
    }

    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    public Map<String, String> getPageCache() {
        return pageCache;
    }

    public Object getControl(String key) {
        // Any key gives an EntryGrid, made on first request and kept; on the platform the control
        // comes from the form's layout.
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

    /** Gives null when a plugin cancels the operation. */
    public OperationResult invokeOperation(String key) {
        BeforeDoOperationEventArgs before = new BeforeDoOperationEventArgs(new FormOperate(key));
        plugins.forEach(p -> p.beforeDoOperation(before));
        if (before.isCancel()) {
            return null;
        }
        // Here only keys beginning with save store the record; the platform runs whatever
        // operation the form's metadata binds to the key.
        if (key.startsWith("save")) {
            RecordStore.save(model.getDataEntity());
        }
        OperationResult result = new OperationResult(true);
        plugins.forEach(p -> p.afterDoOperation(new AfterDoOperationEventArgs(key, result)));
        return result;
    }

    public void showConfirm(String message, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener) {
        // Only remembers the message and listener; nothing is shown, and answerConfirm stands in
        // for the user's reply.
        confirmMessage = message;
        confirmListener = listener;
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    /** The user's answer to the open confirm dialog. */
    public void answerConfirm(String resultValue) {
        ConfirmCallBackListener listener = confirmListener;
        confirmMessage = null;
        confirmListener = null;
        listener.plugin().confirmCallBack(new MessageBoxClosedEvent(listener.callBackId(), resultValue));
    }

    public void close() {
        BeforeClosedEvent event = new BeforeClosedEvent();
        plugins.forEach(p -> p.beforeClosed(event));
    }

}
