// Stand-in of the form platform.
package kd.bos.mvc.list;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.mvc.form.FormView;

public class ListView extends FormView {
    private final List<DynamicObject> rows = new ArrayList<>();
    private final ListSelectedRowCollection selectedRows = new ListSelectedRowCollection();

    public ListView(FormShowParameter formShowParameter) {
        super(formShowParameter);
    }

    public List<DynamicObject> getRows() {
        return rows;
    }

    public ListSelectedRowCollection getSelectedRows() {
        return selectedRows;
    }

    /** A toolbar click; null when a plugin cancels it. */
    public OperationResult itemClick(String key) {
        BeforeItemClickEvent event = new BeforeItemClickEvent(key);
        getPlugins().forEach(p -> ((AbstractListPlugin) p).beforeItemClick(event));
        return event.isCancel() ? null : invokeOperation(key);
    }
}
