/*
 * Caps bulk list operations: before a delete, enable, disable, audit, unaudit, submit or unsubmit
 * click proceeds, it counts the selected rows and, above 200, shows a tip and cancels the click.
 */
package kd.hrmp.soecs.formplugin.web.common;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListView;

/**
 * 操作数量限制
 */
public final class LimitExecutionNumberListPlugin extends AbstractListPlugin {
    private static final Log LOGGER = LogFactory.getLog(LimitExecutionNumberListPlugin.class);
    /**
     * Operation keys the limit applies to; any other key passes through unchecked.
     */
    private static final List<String> OPERATION_KEYS = Arrays.asList("delete", "enable", "disable", "audit", "unaudit", "submit", "unsubmit");

    @Override
    public void beforeItemClick(BeforeItemClickEvent evt) {
        super.beforeItemClick(evt);
        String operationKey = evt.getOperationKey();
        if(OPERATION_KEYS.contains(operationKey)){
            ListView view = (ListView) getView();
            ListSelectedRowCollection selectedRows = view.getSelectedRows();
            LOGGER.info("LimitExecutionNumberPlugin.beforeItemClick.operationKey:{},size:{}", operationKey, selectedRows.size());
            // Exactly 200 rows still run; 201 triggers the tip and cancellation.
            if(selectedRows.size()>200){
                // The 200 passed here fills the %d in the message and must match the check above.
                this.getView().showTipNotification(ResManager.loadKDString("最多可选择%d条数据执行。", "LimitExecutionNumberPlugin_0", "hrmp-soecs-formplugin", 200));
                evt.setCancel(true);
            }
        }
    }
}
